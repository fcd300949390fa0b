/*
 * Function0 that stores a fragment and, when invoked, runs one of three static actions picked by
 * id. The fragment is cast to the handler's class at call time, so it must match the id given to
 * the constructor.
 */
package com.galrator.base;

import androidx.fragment.app.Fragment;

import com.galrator.ui.dialog.SuspendedBottomSheet;
import com.galrator.ui.login.EntryPasswordFragment;

import kotlin.jvm.functions.Function0;

public final class WebDispatchFunction0 implements Function0 {
    public final int id;
    public final Fragment target;

    public WebDispatchFunction0(Fragment fragment, int i) {
        this.id = i;
        this.target = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BaseWebFragment.onWebAction((BaseWebFragment) this.target);
            case 1:
                return SuspendedBottomSheet.onSuspendedAction((SuspendedBottomSheet) this.target);
            // Id 2 and any other id outside 0 and 1 end up here, requiring an
            // EntryPasswordFragment target.
            default:
                return EntryPasswordFragment.onPasswordAction((EntryPasswordFragment) this.target);
        }
    }
}
