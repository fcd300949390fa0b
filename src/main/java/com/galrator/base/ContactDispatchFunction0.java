/*
 * One Function0 class serves as three different no-argument callbacks. The id given at
 * construction picks which static handler receives the stored fragment. The fragment must be the
 * type that id expects, or invoke throws ClassCastException.
 */
package com.galrator.base;

import androidx.fragment.app.Fragment;

import com.galrator.ui.dialog.errorInfoBottomSheet.UserErrorInfoBottomSheet;
import com.galrator.ui.sendmoney.ContactSelectFragment;

import kotlin.jvm.functions.Function0;

public final class ContactDispatchFunction0 implements Function0 {
    public final int id;
    public final Fragment target;

    public ContactDispatchFunction0(Fragment fragment, int i) {
        this.id = i;
        this.target = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BaseWebFragment.onWebCloseAction((BaseWebFragment) this.target);
            case 1:
                return UserErrorInfoBottomSheet.onErrorInfoAction((UserErrorInfoBottomSheet) this.target);
            default:
                // Any id other than 0 or 1 lands here, so an unknown id is treated as the
                // contact-select case.
                return ContactSelectFragment.showFavoriteContactsError((ContactSelectFragment) this.target);
        }
    }
}
