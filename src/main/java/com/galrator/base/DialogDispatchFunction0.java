/*
 * Function0 that defers one of two static calls, chosen by id, and passes along the stored target
 * and argument. Both fields are untyped, and their meaning changes with the id.
 */
package com.galrator.base;

import android.app.Dialog;

import com.galrator.ui.ivr.IvrSimChangeFragment;

import kotlin.jvm.functions.Function0;

public final class DialogDispatchFunction0 implements Function0 {
    public final int id;
    public final Object target;
    public final Object argument;

    public DialogDispatchFunction0(Object obj, Object obj2, int i) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BaseWebFragment.onDialogCancel((Dialog) this.target, (Function0) this.argument);
            default:
                // Here the roles swap: target holds the number string and argument holds the
                // fragment. This branch also catches every id other than 0.
                return IvrSimChangeFragment.dialNumber((String) this.target, (IvrSimChangeFragment) this.argument);
        }
    }
}
