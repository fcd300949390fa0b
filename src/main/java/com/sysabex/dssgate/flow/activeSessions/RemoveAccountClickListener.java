/*
 * Confirm handler for the remove-account dialog. It records the chosen account on the owning
 * fragment, sends a remove request with that account's id through the fragment's presenter, then
 * dismisses the dialog the fragment stored. The item must be an Account, and the fragment's
 * presenter must already be set.
 */
package com.sysabex.dssgate.flow.activeSessions;

import android.app.Dialog;
import android.view.View;

import com.sysabex.dssgate.client.dto.request.RemoveAccountRequestDto;
import com.sysabex.dssgate.client.model.Account;

public final class RemoveAccountClickListener implements View.OnClickListener {

    public final ActiveSessionsFragment owner;
    public final Object item;

    public RemoveAccountClickListener(ActiveSessionsFragment activeSessionsFragment, Object item) {
        this.owner = activeSessionsFragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActiveSessionsFragment activeSessionsFragment = this.owner;
        RemoveAccountRequestDto removeAccountRequestDto = new RemoveAccountRequestDto();
        // selectedAccount is written before the request goes out, so it holds this account from
        // the moment the remove is sent.
        activeSessionsFragment.selectedAccount = (Account) this.item;
        removeAccountRequestDto.setId(activeSessionsFragment.selectedAccount.getId());
        activeSessionsFragment.presenter.removeAccount(removeAccountRequestDto);
        Dialog dialog = activeSessionsFragment.removeDialog;
        // removeDialog is null when the dialog could not be shown for lack of a context.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
