/*
 * Requests checksums for an installed package and marks a track change event as the track turning
 * on.
 */
package androidx.compose.ui.graphics;

import android.content.pm.PackageManager;
import android.media.metrics.TrackChangeEvent;

public final class k1_2 {
    public static void c(PackageManager pm,
                                        String packageName,
                                        java.util.ArrayList<java.security.cert.Certificate> certs,
                                        com.google.android.gms.internal.ads.zzauf callback)
            throws PackageManager.NameNotFoundException, java.security.cert.CertificateEncodingException {
        // false leaves out split APKs, 8 is passed as the required checksum type mask, and certs
        // lists the trusted installers whose checksums may be returned.
        pm.requestChecksums(packageName, false, 8, certs, callback);
    }

    public static void d(TrackChangeEvent.Builder builder) {
        builder.setTrackState(TrackChangeEvent.TRACK_STATE_ON);
    }
}
