package sg.torneto.common.util;

import android.app.Application;
import android.widget.Toast;

/**
 * Short messages of the SDK, shown with the application's context.
 */
public class ToastUtils {
    private static Application application;

    public static void initApplication(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application != null && text != null && text.length() > 0) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        }
    }
}
