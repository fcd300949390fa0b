/*
 * Sends three account requests (login type, auto-login and removal) through the session manager's
 * service client and applies each outcome to the active-sessions fragment held in view. Each
 * request method shows the loading dialog and falls back to the generic error when there is no
 * client. Otherwise it stores the new call in its field, so cancelRequests can reach it, and
 * enqueues a callback with success, error and session-loss hooks. Login-type and auto-login
 * successes both build a flow intent from the result's flow type and start it for a result, while
 * a removal success filters the fragment's account list in place.
 */
package app.account;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.facebook.share.internal.r_2;
import com.sysabex.dssgate.client.dto.request.AutoLoginForAccountRequestDto;
import com.sysabex.dssgate.client.dto.request.GetLoginTypeForAccountRequestDto;
import com.sysabex.dssgate.client.dto.request.RemoveAccountRequestDto;
import com.sysabex.dssgate.client.dto.response.AutoLoginForAccountResponseDto;
import com.sysabex.dssgate.client.dto.response.GetLoginTypeResponseDto;
import com.sysabex.dssgate.client.dto.response.RemoveAccountResponseDto;
import com.sysabex.dssgate.client.model.Account;
import com.sysabex.dssgate.BaseLoginFragment;
import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.flow.activeSessions.ActiveSessionsFragment;

import java.util.ArrayList;

import app.core.AccountHelper;
import app.core.AppConfig;

import retrofit2.Call;

/**
 * The view must be set before any request and be an ActiveSessionsFragment, or the casts throw
 * ClassCastException.
 */
public final class AccountPresenterImpl implements AccountPresenter {

    /**
     * Public and assigned from outside; every request method and every callback reads it, so it
     * must hold the fragment before the first request is made.
     */
    public SessionsView view;
    /**
     * Each call field keeps only the most recent call of its kind and is reassigned on every
     * request that gets past the client check.
     */
    public Call<GetLoginTypeResponseDto> loginTypeCall;
    public Call<AutoLoginForAccountResponseDto> autoLoginCall;
    public Call<RemoveAccountResponseDto> removeCall;

    /**
     * A field is still null if no request of that kind has yet passed the client check, so the
     * null tests skip kinds that were never sent.
     */
    @Override
    public void cancelRequests() {
        if (loginTypeCall != null) loginTypeCall.cancel();
        if (autoLoginCall != null) autoLoginCall.cancel();
        if (removeCall != null) removeCall.cancel();
    }

    @Override
    public void getLoginTypeForAccount(GetLoginTypeForAccountRequestDto reqDto) {

        // currentView is used only for the synchronous steps; the callbacks read the view field
        // when they run, so they update whichever view is set at that time.
        SessionsView currentView = view;
        ((BaseLoginFragment) currentView).showLoadingDialog();

        // With no service client, report the generic error and return before any call is built, so
        // loginTypeCall keeps its previous value.
        if (DGSessionManager.getInstance().dgService == null){
            ((ActiveSessionsFragment) currentView).showErrorMessage(AppConfig.getUnknownErrorMessage());
            ((BaseLoginFragment) currentView).dismissLoading();
            return;
        }

        // Storing the call before enqueueing lets cancelRequests cancel it while it is still in
        // flight.
        loginTypeCall = DGSessionManager.getInstance().dgService.getLoginTypeForAccount(reqDto);
        loginTypeCall.enqueue(new r_2() {
            // Every callback dismisses the loading dialog first, on success, error and session loss alike.
            @Override
            public void onSuccess(Object o) {
                // The cast assumes the callback passes this call's response type, and
                // getResultStatus must return a non-null status for the flow type to be read.
                GetLoginTypeResponseDto responseDto = (GetLoginTypeResponseDto) o;
                ((BaseLoginFragment) view).dismissLoading();
                Fragment fragment = (ActiveSessionsFragment) view;
                FlowType flowType = responseDto.getResultStatus().getFlowType();
                // createFlowIntent gets the host activity, the flow type and the whole response
                // converted to a bundle; getActivity is null if the fragment was detached before
                // the response arrived.
                Intent intent = DGDispatcherActivity.createFlowIntent(fragment.getActivity(), flowType, AccountHelper.toBundle(responseDto));
                // createFlowIntent may return no intent for this flow type; then nothing is started.
                if (intent != null) {
                    // The result comes back to this fragment's onActivityResult with request code
                    // 666, the same code autoLoginForAccount uses.
                    fragment.startActivityForResult(intent, 666);
                }
            }

            // The server's message is shown as given, unlike the no-client branch, which shows the
            // generic unknown-error text.
            @Override
            public void onError(String errorMessage) {
                ((BaseLoginFragment) view).dismissLoading();
                ((ActiveSessionsFragment) view).showErrorMessage(errorMessage);
            }

            @Override
            public void onSessionLost() {
                ((BaseLoginFragment) view).dismissLoading();
                ((BaseLoginFragment) view).finishWithSessionLost();
            }
        });
    }

    /**
     * Follows the same steps as getLoginTypeForAccount and differs only in the service method, the
     * call field it fills and the response type; a success with a non-null intent also starts the
     * flow with request code 666.
     */
    @Override
    public void autoLoginForAccount(AutoLoginForAccountRequestDto reqDto) {

        SessionsView currentView = view;
        ((BaseLoginFragment) currentView).showLoadingDialog();

        // Same early exit as in getLoginTypeForAccount; autoLoginCall keeps its previous value.
        if (DGSessionManager.getInstance().dgService == null){
            ((ActiveSessionsFragment) currentView).showErrorMessage(AppConfig.getUnknownErrorMessage());
            ((BaseLoginFragment) currentView).dismissLoading();
            return;
        }

        autoLoginCall = DGSessionManager.getInstance().dgService.autoLoginForAccount(reqDto);
        autoLoginCall.enqueue(new r_2() {
            @Override
            public void onSuccess(Object o) {
                AutoLoginForAccountResponseDto responseDto = (AutoLoginForAccountResponseDto) o;
                ((BaseLoginFragment) view).dismissLoading();
                Fragment fragment = (ActiveSessionsFragment) view;
                FlowType flowType = responseDto.getResultStatus().getFlowType();
                Intent intent = DGDispatcherActivity.createFlowIntent(fragment.getActivity(), flowType, AccountHelper.toBundle(responseDto));
                if (intent != null) {
                    fragment.startActivityForResult(intent, 666);
                }
            }

            @Override
            public void onError(String errorMessage) {
                ((BaseLoginFragment) view).dismissLoading();
                ((ActiveSessionsFragment) view).showErrorMessage(errorMessage);
            }

            @Override
            public void onSessionLost() {
                ((BaseLoginFragment) view).dismissLoading();
                ((BaseLoginFragment) view).finishWithSessionLost();
            }
        });
    }

    /**
     * reqDto is sent as given, but on success the fragment's selectedAccount decides which list
     * entries are removed, so both must refer to the same account.
     */
    @Override
    public void removeAccount(RemoveAccountRequestDto reqDto) {

        SessionsView currentView = view;
        ((BaseLoginFragment) currentView).showLoadingDialog();

        if (DGSessionManager.getInstance().dgService == null){
            ((ActiveSessionsFragment) currentView).showErrorMessage(AppConfig.getUnknownErrorMessage());
            ((BaseLoginFragment) currentView).dismissLoading();
            return;
        }

        removeCall = DGSessionManager.getInstance().dgService.removeAccount(reqDto);
        removeCall.enqueue(new r_2() {
            // The response object is not read; any success callback is treated as a completed
            // removal.
            @Override
            public void onSuccess(Object o) {
                ((BaseLoginFragment) view).dismissLoading();
                // fragment.selectedAccount is the account picked for removal; it is read when the
                // response arrives.
                ActiveSessionsFragment fragment = (ActiveSessionsFragment) view;
                // Keep every account except the one that was removed
                ArrayList<Account> remaining = new ArrayList<>();
                for (Account account : fragment.accounts) {
                    // Every entry whose id matches the selected id is dropped, so duplicates go too.
                    if (account.getId() != fragment.selectedAccount.getId()) {
                        remaining.add(account);
                    }
                }
                // The list is refilled in place rather than replaced, so the adapter, which holds
                // the same list, sees the new contents before it is notified.
                fragment.accounts.clear();
                fragment.accounts.addAll(remaining);
                // A full refresh is used because removed entries can sit anywhere in the list.
                fragment.adapter.notifyDataSetChanged();
                // When the last account is gone, show the no-account text and hide the list.
                if (fragment.accounts.isEmpty()) {
                    fragment.noAccountView.setText(BaseLoginFragment.localize("accountmngpage.noaccount"));
                    fragment.noAccountView.setVisibility(View.VISIBLE);
                    fragment.sessionsList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String errorMessage) {
                ((BaseLoginFragment) view).dismissLoading();
                ((ActiveSessionsFragment) view).showErrorMessage(errorMessage);
            }

            @Override
            public void onSessionLost() {
                ((BaseLoginFragment) view).dismissLoading();
                ((BaseLoginFragment) view).finishWithSessionLost();
            }
        });
    }

}
