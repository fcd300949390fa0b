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
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;

import java.util.ArrayList;

import app.core.AppConfig;
import core.ResponseExtras;

import retrofit2.Call;

/**
 * The view must be set before any request and be both a com.sysabex.dssgate.b_2 and a
 * flow.activeSessions.b_2, or the casts throw ClassCastException.
 */
public final class AccountPresenterImpl implements AccountPresenter {

    public SessionsView view;
    public Call<GetLoginTypeResponseDto> loginTypeCall;
    public Call<AutoLoginForAccountResponseDto> autoLoginCall;
    public Call<RemoveAccountResponseDto> removeCall;

    /**
     * Each field holds only the latest call of its kind, so only that one is cancelled here.
     */
    @Override
    public void cancelAll() {
        if (loginTypeCall != null) loginTypeCall.cancel();
        if (autoLoginCall != null) autoLoginCall.cancel();
        if (removeCall != null) removeCall.cancel();
    }

    @Override
    public void getLoginTypeForAccount(GetLoginTypeForAccountRequestDto reqDto) {

        // The local copy serves the synchronous checks; callbacks read the view field again when
        // the response arrives.
        SessionsView currentView = view;
        ((com.sysabex.dssgate.b_2) currentView).p();

        // With no client in e_3, report the generic error and return before any call is built, so
        // loginTypeCall keeps its previous value.
        if (com.sysabex.dssgate.c.b().e_3 == null){
            ((com.sysabex.dssgate.flow.activeSessions.b_2) currentView).f(AppConfig.getUnknownErrorMessage());
            ((com.sysabex.dssgate.b_2) currentView).r();
            return;
        }

        loginTypeCall = com.sysabex.dssgate.c.b().e_3.getLoginTypeForAccount(reqDto);
        loginTypeCall.enqueue(new r_2() {
            // Every callback calls r() first, so it runs on success, error and the c() path alike.
            @Override
            public void a(Object o) {
                GetLoginTypeResponseDto responseDto = (GetLoginTypeResponseDto) o;
                ((com.sysabex.dssgate.b_2) view).r();
                Fragment fragment = (com.sysabex.dssgate.flow.activeSessions.b_2) view;
                FlowType flowType = responseDto.getResultStatus().getFlowType();
                Intent intent = DGDispatcherActivity.o(fragment.getActivity(), flowType, ResponseExtras.fromResponse(responseDto));
                // o may return no intent for this flow type; then nothing is started.
                if (intent != null) {
                    // The fragment's result handling must check for request code 666.
                    fragment.startActivityForResult(intent, 666);
                }
            }

            @Override
            public void b(String errorMessage) {
                ((com.sysabex.dssgate.b_2) view).r();
                ((com.sysabex.dssgate.flow.activeSessions.b_2) view).f(errorMessage);
            }

            @Override
            public void c() {
                ((com.sysabex.dssgate.b_2) view).r();
                ((com.sysabex.dssgate.b_2) view).s();
            }
        });
    }

    @Override
    public void autoLoginForAccount(AutoLoginForAccountRequestDto reqDto) {

        SessionsView currentView = view;
        ((com.sysabex.dssgate.b_2) currentView).p();

        // Same no-client guard as getLoginTypeForAccount: error shown, no call created.
        if (com.sysabex.dssgate.c.b().e_3 == null){
            ((com.sysabex.dssgate.flow.activeSessions.b_2) currentView).f(AppConfig.getUnknownErrorMessage());
            ((com.sysabex.dssgate.b_2) currentView).r();
            return;
        }

        autoLoginCall = com.sysabex.dssgate.c.b().e_3.autoLoginForAccount(reqDto);
        autoLoginCall.enqueue(new r_2() {
            @Override
            public void a(Object o) {
                AutoLoginForAccountResponseDto responseDto = (AutoLoginForAccountResponseDto) o;
                ((com.sysabex.dssgate.b_2) view).r();
                Fragment fragment = (com.sysabex.dssgate.flow.activeSessions.b_2) view;
                FlowType flowType = responseDto.getResultStatus().getFlowType();
                Intent intent = DGDispatcherActivity.o(fragment.getActivity(), flowType, ResponseExtras.fromResponse(responseDto));
                if (intent != null) {
                    fragment.startActivityForResult(intent, 666);
                }
            }

            @Override
            public void b(String errorMessage) {
                ((com.sysabex.dssgate.b_2) view).r();
                ((com.sysabex.dssgate.flow.activeSessions.b_2) view).f(errorMessage);
            }

            @Override
            public void c() {
                ((com.sysabex.dssgate.b_2) view).r();
                ((com.sysabex.dssgate.b_2) view).s();
            }
        });
    }

    @Override
    public void removeAccount(RemoveAccountRequestDto reqDto) {

        SessionsView currentView = view;
        ((com.sysabex.dssgate.b_2) currentView).p();

        // Same no-client guard: error shown, removeCall left unchanged.
        if (com.sysabex.dssgate.c.b().e_3 == null){
            ((com.sysabex.dssgate.flow.activeSessions.b_2) currentView).f(AppConfig.getUnknownErrorMessage());
            ((com.sysabex.dssgate.b_2) currentView).r();
            return;
        }

        removeCall = com.sysabex.dssgate.c.b().e_3.removeAccount(reqDto);
        removeCall.enqueue(new r_2() {
            @Override
            public void a(Object o) {
                ((com.sysabex.dssgate.b_2) view).r();
                // fragment.n is the account picked for removal; it is read when the response
                // arrives.
                com.sysabex.dssgate.flow.activeSessions.b_2 fragment = (com.sysabex.dssgate.flow.activeSessions.b_2) view;
                // Keep every account except the one that was removed
                ArrayList<Account> remaining = new ArrayList<>();
                for (Account account : fragment.l) {
                    // Every entry whose id matches n's id is dropped, so duplicates go too.
                    if (account.getId() != fragment.n.getId()) {
                        remaining.add(account);
                    }
                }
                // The list is refilled in place rather than replaced, so any holder of fragment.l
                // sees the new contents before k is notified.
                fragment.l.clear();
                fragment.l.addAll(remaining);
                fragment.k.notifyDataSetChanged();
                // When the last account is gone, show the no-account text in g and hide i.
                if (fragment.l.isEmpty()) {
                    fragment.g.setText(com.sysabex.dssgate.b_2.o("accountmngpage.noaccount"));
                    fragment.g.setVisibility(View.VISIBLE);
                    fragment.i.setVisibility(View.GONE);
                }
            }

            @Override
            public void b(String errorMessage) {
                ((com.sysabex.dssgate.b_2) view).r();
                ((com.sysabex.dssgate.flow.activeSessions.b_2) view).f(errorMessage);
            }

            @Override
            public void c() {
                ((com.sysabex.dssgate.b_2) view).r();
                ((com.sysabex.dssgate.b_2) view).s();
            }
        });
    }

}
