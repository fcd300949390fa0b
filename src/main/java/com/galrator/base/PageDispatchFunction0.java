/*
 * Function0 that turns a stored fragment into one of five deferred no-argument calls. The id
 * chosen at construction selects the static handler, and the fragment is cast to that handler's
 * type when invoke runs. The handler's result is returned unchanged. Passing a fragment of the
 * wrong class for the id only shows up as a ClassCastException at call time.
 */
package com.galrator.base;

import androidx.fragment.app.Fragment;

import com.galrator.ui.home.DetailPageFragment;
import com.galrator.ui.login.CreateEmailAndConditionFragment;
import com.galrator.ui.login.ValidatePhoneNumberFragment;
import com.galrator.ui.raffle.raffleDetailPage.RaffleDetailFragment;

import kotlin.jvm.functions.Function0;

public final class PageDispatchFunction0 implements Function0 {
    public final int id;
    public final Fragment target;

    public PageDispatchFunction0(Fragment fragment, int i) {
        this.id = i;
        this.target = fragment;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return BaseFragment.onFragmentAction((BaseFragment) this.target);
            case 1:
                return DetailPageFragment.setListener((DetailPageFragment) this.target);
            case 2:
                return CreateEmailAndConditionFragment.checkKepsLoyaltyStep((CreateEmailAndConditionFragment) this.target);
            case 3:
                return ValidatePhoneNumberFragment.checkShowPasswordSheet((ValidatePhoneNumberFragment) this.target);
            // Taken for id 4 and for any unlisted id.
            default:
                return RaffleDetailFragment.onRaffleSecondaryAction((RaffleDetailFragment) this.target);
        }
    }
}
