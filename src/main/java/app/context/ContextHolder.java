/*
 * Wraps one Context, passed in as a Hilt_GncApp instance, in a final public field that is set once
 * in the constructor.
 */
package app.context;

import android.content.Context;

import com.meltemex.gnc2.core.Hilt_GncApp;

/**
 * 全局context
 */
public final class ContextHolder {

    public final Context context;

    public ContextHolder(Hilt_GncApp context) {
        this.context = context;
    }
}
