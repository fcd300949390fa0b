/*
 * Starts a new audio focus request builder that copies the fields of an existing request.
 */
package androidx.compose.ui.graphics;

import android.media.AudioFocusRequest;

public final class m0_2 {
    public static AudioFocusRequest.Builder d(
            AudioFocusRequest source) {
        return new AudioFocusRequest.Builder(source);
    }
}
