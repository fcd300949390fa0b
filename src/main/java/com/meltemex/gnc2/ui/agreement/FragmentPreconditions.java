/*
 * Provides two static checks: one throws IllegalStateException with a formatted message when a
 * condition fails, and the other probes for Android's main looper through reflection.
 */
package com.meltemex.gnc2.ui.agreement;

import java.lang.reflect.InvocationTargetException;

public final class FragmentPreconditions {
  public static void checkState(boolean condition, String template, Object... args) {
    if (!condition) {
      // The template is formatted only when the check fails.
      throw new IllegalStateException(String.format(template, args));
    }
  }

  public static boolean isMainLooperAvailable() {
    try {
      // Reflection lets this run where the Looper class is absent. Any lookup or invocation
      // failure yields false.
      return Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
    } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
      return false;
    }
  }
}
