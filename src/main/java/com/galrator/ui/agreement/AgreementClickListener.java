/*
 * Click listener shared by two screens, with the index choosing which handler receives the click.
 */
package com.galrator.ui.agreement;

import android.view.View;

import sg.torneto.tgasdk.ui.WebGameActivity;

public final class AgreementClickListener implements View.OnClickListener {
    public final int index;
    public final Object target;

    public AgreementClickListener(Object target, int index) {
        this.index = index;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Index 0 needs an AgreementFragment target and any other index a WebGameActivity, or the
        // cast throws ClassCastException.
        switch (index) {
            case 0 -> ((AgreementFragment) target).onDeclineClicked(v);
            default -> WebGameActivity.onReturnClicked((WebGameActivity) target, v);
        }
    }
}
