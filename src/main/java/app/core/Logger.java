package app.core;

import android.annotation.TargetApi;
import android.util.Log;

public final class Logger {

    public static boolean supported;

    static {
        // supported becomes true only if ReflectionCheck initializes, which means wtf(String,
        // String) was found by reflection.
        boolean tempSupported = false;

        try {
            // Loading ReflectionCheck fails when wtf(String, String) cannot be found
            int value = ReflectionCheck.value;
            tempSupported = true;
        } catch (Throwable e) {
            // Not supported
        }

        supported = tempSupported;
    }

    // Looked up by name in ReflectionCheck
    public static int wtf(String tag, String msg) {
        return log(Log.ASSERT, tag, msg);
    }

    public static int log(int priority, String tag, String msg) {
        // Priorities below VERBOSE return -1 without logging.
        if (Log.VERBOSE > priority) {
            return -1;
        } else {
            switch (priority) {
            case Log.VERBOSE:
                return Log.v(tag, msg);
            case Log.DEBUG:
                return Log.d(tag, msg);
            case Log.INFO:
                return Log.i(tag, msg);
            case Log.WARN:
                return Log.w(tag, msg);
            case Log.ERROR:
                return Log.e(tag, msg);
            case Log.ASSERT:
                // Without support, println at priority ASSERT writes the same level that wtf
                // would.
                if (supported) {
                    return Log.wtf(tag, msg);
                }

                return Log.println(Log.ASSERT, tag, msg);
            default:
                return -1;
            }
        }
    }

    @TargetApi(8)
    public static final class ReflectionCheck {

        public static final int value;

        static {
            int tempValue = 0;

            try {
                Logger.class.getMethod("wtf", String.class, String.class);
            } catch (Exception e) {
                // Rethrowing fails class initialization. Logger's static block catches that and
                // leaves supported false.
                throw new RuntimeException(e);
            }

            value = tempValue;
        }

    }
}
