/*
 * Shows the accounts handed in through the fragment arguments and turns taps on them into
 * presenter requests. bindViews reads the list under "bundle.key.item" and gives that same list
 * object to an AccountAdapter. It then installs the adapter's selection and remove callbacks. A
 * selection asks the presenter either for the account's login type or for an automatic login. A
 * remove opens a confirmation dialog whose confirm button is a RemoveAccountClickListener. The
 * presenter field is filled in by the hosting activity, so it must be set before any list callback
 * fires, and onDestroy releases it.
 */
package com.sysabex.dssgate.flow.activeSessions;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountPresenter;
import app.account.SessionsView;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.R;
import com.sysabex.dssgate.adapter.AccountAdapter;
import com.sysabex.dssgate.dialog.TwoButtonDialog;
import com.sysabex.dssgate.client.dto.request.AutoLoginForAccountRequestDto;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeForAccountRequestDto;
import com.sysabex.dssgate.client.model.Account;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.view.DGButton;

import java.util.List;

import app.core.ThemeStyler;

/**
 * Active sessions screen
 */
public class ActiveSessionsFragment extends BaseLoginFragment implements SessionsView {

    /* ═══════════════ VARIABLES ═══════════════ */

    public TextView titleView;
    public TextView noAccountView;
    public TextView descriptionView;
    public RecyclerView sessionsList;
    public DGButton newUserButton;

    /**
     * Renders the accounts. Its accounts field points at the same list object as the accounts
     * field below, so a change to one list is seen by both.
     */
    public AccountAdapter adapter;

    public List<Account> accounts;
    /**
     * Account whose removal was last confirmed. RemoveAccountClickListener writes it just before
     * it sends the remove request.
     */
    public Account selectedAccount;

    /**
     * Set from outside by DGActiveSessionsActivity rather than created here. Both list callbacks
     * and onDestroy go through it.
     */
    public AccountPresenter presenter;
    /**
     * Remove popup dialog
     */
    public Dialog removeDialog;

    public static final int DEFAULT_FLAG = 0;

    /* ═══════════════ CONSTRUCTORS ═══════════════ */

    public ActiveSessionsFragment() {
    }

    /* ═══════════════ PUBLIC ═══════════════ */

    @Override
    public final int getLayoutId() {
        return R.layout.dg_fragment_activesessions;
    }

    @Override
    public final String getScreenName() {
        return "Aktif oturumlar ekranı";
    }

    @Override
    public final void bindViews(View rootView) {
        titleView = (TextView) rootView.findViewById(R.id.textViewTitle);
        noAccountView = (TextView) rootView.findViewById(R.id.textViewNoAccount);
        descriptionView = (TextView) rootView.findViewById(R.id.textViewDescription);
        sessionsList = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        newUserButton = (DGButton) rootView.findViewById(R.id.buttonNewUser);

        // The list must be present under "bundle.key.item". The adapter shares this reference
        // rather than receiving a copy.
        accounts = (List<Account>) getArguments().getSerializable("bundle.key.item");
        adapter = new AccountAdapter(0);
        adapter.accounts = accounts;
        sessionsList.setLayoutManager(new LinearLayoutManager(getContext()));
        sessionsList.setHasFixedSize(true);

        /*
         * Disabling nested scrolling of the list
         * */
        sessionsList.setNestedScrollingEnabled(false);

        sessionsList.setAdapter(adapter);

        titleView.setText(localize("accountmngpage.title"));
        descriptionView.setText(localize("accountmngpage.desc"));
        newUserButton.setText(localize("accountmngpage.remove.link.text"));

        // An empty list swaps the recycler view for the "no account" text. For example, zero
        // accounts shows only the message and hides the list.
        if (accounts.isEmpty()) {
            noAccountView.setText(localize("accountmngpage.noaccount"));
            noAccountView.setVisibility(View.VISIBLE);
            sessionsList.setVisibility(View.GONE);
        } else {
            noAccountView.setVisibility(View.GONE);
            sessionsList.setVisibility(View.VISIBLE);
        }

        // The tapped item arrives as Object and is cast to Account. Only its id goes into either
        // request.
        adapter.selectionListener = item -> {
            final Account data = (Account) item;
            /*
             * is login required
             * */
            if (data.isLoginRequired()) {
                // Accounts that need a login first ask which login type applies. All other
                // accounts go straight to an automatic login by id.
                GetLoginTypeForAccountRequestDto dto = new GetLoginTypeForAccountRequestDto();
                dto.setId(data.getId());
                presenter.getLoginTypeForAccount(dto);
            } else {
                AutoLoginForAccountRequestDto dto = new AutoLoginForAccountRequestDto();
                dto.setId(data.getId());
                presenter.autoLoginForAccount(dto);
            }
        };

        /*
         * Show the remove popup for the item
         * */
        adapter.removeListener = item -> {
            // Texts and the header image are gathered before the context check. The confirm
            // handler captures this fragment and the tapped item so it can act once the user
            // confirms.
            String title = localize("accountmngpage.popup.remove.title");
            String description = localize("accountmngpage.popup.remove.description");
            String positiveText = localize("accountmngpage.popup.remove.button.accept");
            String negativeText = localize("accountmngpage.popup.remove.button.decline");
            View.OnClickListener rc = new RemoveAccountClickListener(this, item);
            Context context = getContext();
            int infoPopupImage = DGSessionManager.getInstance()
                    .getTheme(context)
                    .getInfoPopupImage();

            // With no attached context no dialog is shown and removeDialog becomes null. The
            // confirm handler then finds nothing to dismiss.
            TwoButtonDialog dialog = null;
            if (context != null) {
                dialog = new TwoButtonDialog(context);
                dialog.title = title;
                dialog.description = description;
                dialog.confirmText = positiveText;
                dialog.headerImageRes = infoPopupImage;
                dialog.confirmListener = rc;
                dialog.cancelText = negativeText;
                // Cancelling only closes the dialog; no remove request is made.
                dialog.cancelListener = null;
                dialog.show();
            } else {
                DGSessionManager.getInstance();
            }
            removeDialog = dialog;
        };

        // Starts the login-page flow as a separate activity, with an empty argument bundle and
        // request code 666.
        newUserButton.setOnClickListener(v -> {
            startActivityForResult(
                    DGDispatcherActivity.createFlowIntent(getActivity(),
                            FlowType.SHOW_LOGIN_PAGE,
                            new Bundle()),
                    666);
        });
    }

    @Override
    public final void initViews(ThemeStyler themeStyler) {
        themeStyler.applyTitleColor(titleView);
        themeStyler.applyDescriptionColor(descriptionView);
        themeStyler.applyDescriptionColor(noAccountView);
        themeStyler.applyPositiveStyle(newUserButton);
    }

    /* ═══════════════ LIFECYCLE ═══════════════ */

    @Override
    public final void onDestroy() {
        // The presenter is released before the fragment's own teardown. The null check covers a
        // fragment whose presenter was never wired.
        if (presenter != null) {
            presenter.destroy();
        }
        super.onDestroy();
    }

}
