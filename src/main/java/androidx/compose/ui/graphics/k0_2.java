/*
 * Creates a notification channel from a caller-given id, name and importance, and gives up audio
 * focus previously requested with the given request.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.media.AudioFocusRequest;
import android.media.AudioManager;

public final class k0_2 {
    public static NotificationChannel a(String id, String name, int importance) {
        return new NotificationChannel(id, name, importance);
    }

    public static void g(AudioManager audioManager, AudioFocusRequest focusRequest) {
        audioManager.abandonAudioFocusRequest(focusRequest);
    }
}
