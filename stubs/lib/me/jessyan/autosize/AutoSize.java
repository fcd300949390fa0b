/* Stand-in for AndroidAutoSize's AutoSize (see me.jessyan.autosize.AutoSizeConfig): keeps the application. */
package me.jessyan.autosize;

import android.app.Application;
import android.content.Context;

public final class AutoSize {
    private AutoSize() {
    }

    public static void checkAndInit(Application application) {
        // Init here only stores the application, unlike AutoSize's manifest-reading init.
        if (AutoSizeConfig.getInstance().getApplication() == null) AutoSizeConfig.getInstance().init(application);
    }

    public static void initCompatMultiProcess(Context context) {
        checkAndInit((Application) context.getApplicationContext());
    }
}
