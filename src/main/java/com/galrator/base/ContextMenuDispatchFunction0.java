/*
 * Two deferred calls share this Function0 class, and the id picks between them. Each call passes
 * the stored target and argument to a static handler. The target is held as a
 * View.OnCreateContextMenuListener, a type that both Dialog and Fragment implement, and invoke
 * casts it back to its concrete type.
 */
package com.galrator.base;

import android.app.Dialog;
import android.view.View;

import com.galrator.ui.login.EntryPhoneNumberFragment;
import com.eltetra.databinding.EntryPhoneNumberBinding;

import kotlin.jvm.functions.Function0;

public final class ContextMenuDispatchFunction0 implements Function0 {
    public final int id;
    public final View.OnCreateContextMenuListener target;
    public final Object argument;

    public ContextMenuDispatchFunction0(View.OnCreateContextMenuListener obj, Object obj2, int i) {
        this.id = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BaseWebFragment.onDialogConfirm((Dialog) this.target, (Function0) this.argument);
            // Every id except 0 takes this branch, so the target must then be an
            // EntryPhoneNumberFragment and the argument its binding.
            default:
                return EntryPhoneNumberFragment.checkPhoneNumber((EntryPhoneNumberFragment) this.target, (EntryPhoneNumberBinding) this.argument);
        }
    }
}
