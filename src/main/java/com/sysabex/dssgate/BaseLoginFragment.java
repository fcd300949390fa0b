/*
 * Base fragment for the login screens. It implements the LoginView callbacks by showing or
 * dismissing one progress dialog, by showing error and info popups, and by finishing the host
 * activity with a DGResult stored under "bundle.key.item". On view creation it inflates the
 * subclass layout and sends a screen-view hit whose outcome is ignored. It then calls the subclass
 * hooks bindViews and initViews, in that order. A login-result response starts a flow activity,
 * and onActivityResult later either forwards that activity's result to the host or asks the
 * presenter for the login result again.
 */
package com.sysabex.dssgate;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.core.AccountHelper;
import app.core.AppConfig;
import app.core.ThemeStyler;

import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.dialog.PlainOneButtonDialog;
import com.sysabex.dssgate.dialog.ProgressDialog;
import com.sysabex.dssgate.dispatcher.DGDispatcherActivity;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;
import com.sysabex.dssgate.service.GoogleAnalyticsService;

import presenter.LoginResultPresenter;
import presenter.LoginPresenter;
import presenter.LoginView;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseLoginFragment extends Fragment implements LoginView {

    /**
     * Request code for the flow activity started in handleLoginResult. onActivityResult forwards a
     * RESULT_OK result for this code, and also for CONSTANT_1 and CONSTANT_2.
     */
    private static final int FLOW_REQUEST_CODE = 666;
    private static final int CONSTANT_1 = 555;
    private static final int CONSTANT_2 = 444;

    /**
     * Set from outside through setPresenter and may be null, so onDestroy checks it before calling
     * destroy.
     */
    public LoginPresenter presenter;
    /**
     * The progress dialog on screen, or null. showLoadingDialog replaces it and dismissLoading
     * clears it.
     */
    public ProgressDialog loadingDialog;

    public PlainOneButtonDialog popupDialog;

    /**
     * If the AppConfig lookup yields null, String.valueOf returns the text "null", so callers
     * never receive a null reference.
     */
    public static String localize(String resolutionKey) {
        return String.valueOf(AppConfig.getMessage(resolutionKey));
    }

    @Override
    public final void setPresenter(LoginPresenter currentPresenter) {
        presenter = currentPresenter;
    }

    @Override
    public final void showLoading() {
        showLoadingDialog();
    }

    @Override
    public final void hideLoading() {
        dismissLoading();
    }

    @Override
    public final void showErrorMessage(String errorMessage) {
        // The error is reported before the popup is built, so it is recorded even when no dialog
        // can be shown because the fragment has no context.
        AccountHelper.reportLoginError(getActivity(), errorMessage, "H\u0131zl\u0131 Giri\u015f");
        showErrorPopup(errorMessage);
    }

    @Override
    public final void onSessionLost() {
        finishWithSessionLost();
    }

    @Override
    public void handleLoginResult(McLoginResultResponseDto response) {
        AccountHelper.reportLoginResult(getActivity(), response, "H\u0131zl\u0131 Giri\u015f");

        // createFlowIntent chooses the target from the response's flow type. When it returns null,
        // no activity is started and the method ends after reporting.
        Intent intent = DGDispatcherActivity.createFlowIntent(getActivity(),
                response.getResultStatus().getFlowType(), AccountHelper.toBundle(response));
        if (intent != null) {
            // The request code must be FLOW_REQUEST_CODE so that onActivityResult recognises the OK
            // result and forwards it.
            startActivityForResult(intent, FLOW_REQUEST_CODE, AccountHelper.toBundle(response));
        }
    }

    /**
     * Returns null and shows nothing when getContext() is null, for example when the fragment is
     * detached. Unlike showInfoPopup, no confirm listener is attached.
     */
    public final PlainOneButtonDialog showErrorPopup(final String message) {

        String title = localize("popup.error.title");
        String button = localize("common.ok");
        Context context = getContext();
        PlainOneButtonDialog statusDialog;
        // getTheme falls back to a default theme when the context is null, so the image can be
        // read before the context check.
        int errorPopupImage = DGSessionManager.getInstance().getTheme(context).getErrorPopupImage();
        if (context != null) {
            statusDialog = new PlainOneButtonDialog(context);
            statusDialog.title = title;
            statusDialog.description = message;
            statusDialog.confirmText = button;
            statusDialog.headerImageRes = errorPopupImage;
            statusDialog.confirmListener = null;
            statusDialog.show();
        } else {
            statusDialog = null;
        }

        return statusDialog;
    }

    public final void showCommonError() {
        showErrorPopup(localize("common.error"));
    }

    /**
     * Works like showErrorPopup but uses the info title and image and sets clickListener, which
     * may be null, as the confirm listener. Returns null when there is no context.
     */
    public final PlainOneButtonDialog showInfoPopup(final String message,
                                                    @Nullable final View.OnClickListener clickListener) {

        Context context = getContext();
        String title = localize("popup.info.title");
        String button = localize("common.ok");
        int infoPopupImage =
                DGSessionManager.getInstance().getTheme(context).getInfoPopupImage();
        PlainOneButtonDialog statusDialog;
        if (context != null) {
            statusDialog = new PlainOneButtonDialog(context);
            statusDialog.title = title;
            statusDialog.description = message;
            statusDialog.confirmText = button;
            statusDialog.headerImageRes = infoPopupImage;
            statusDialog.confirmListener = clickListener;
            statusDialog.show();
        } else {
            statusDialog = null;
        }
        return statusDialog;
    }

    /**
     * Does nothing when the fragment has no activity, because there is nothing to finish.
     */
    public final void finishWithResult(int resultCode, Intent data) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(resultCode, data);
            activity.finish();
        }
    }

    /**
     * The client secret is saved only when needToRemeberHashMap is non-empty. The activity then
     * finishes with RESULT_OK and a SUCCESS_LOGIN DGResult that carries resultValue.
     */
    public final void finishWithSuccess(String resultValue, String needToRemeberHashMap) {

        if (!TextUtils.isEmpty(needToRemeberHashMap)) {
            AccountHelper.saveClientSecret(getContext(), needToRemeberHashMap);
        }

        Intent data = new Intent();
        data.putExtra("bundle.key.item", new DGResult(resultValue, DGResultType.SUCCESS_LOGIN));

        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }

    }

    /**
     * This also finishes with RESULT_OK. The caller tells a lost session from a success by the
     * DGResultType, ERROR_SESSION_LOST, not by the result code.
     */
    public final void finishWithSessionLost() {

        Intent data = new Intent();
        data.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_SESSION_LOST));

        Activity activity = getActivity();
        if (activity != null) {
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        }

    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void bindViews(View view);

    public abstract void initViews(ThemeStyler themeStyler);

    /**
     * Used as the screen path, the last argument of the screen-view hit sent in onCreateView.
     */
    public abstract String getScreenName();

    @Override
    @Nullable
    public final View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                                   @Nullable final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment container attaches the returned view itself.
        View view = inflater.inflate(getLayoutId(), container, false);

        DGSessionManager sessionManager = DGSessionManager.getInstance();
        Context context = getContext();
        String path = getScreenName();

        String userId = AccountHelper.getUniqueId(context);
        String clientVersion = AccountHelper.getClientVersion(context);
        String firebase = AccountHelper.getFirebaseId(context);
        String firebase1 = AccountHelper.getFirebaseId(context);

        GoogleAnalyticsService analyticsService = sessionManager.getAnalyticsService(context);

        // The hit is sent asynchronously and NoOpCallback drops both the response and any failure,
        // so the outcome of the hit has no effect on the screen.
        analyticsService.sendScreenView(userId, userId, "Android", clientVersion, firebase, firebase1, "FastLogin",
                "2.0.15", "com.example.fastlogin", path).enqueue(new NoOpCallback());

        // Subclasses get bindViews before initViews, so views looked up in bindViews are already
        // available when initViews styles them.
        bindViews(view);

        // Each view creation gets a new ThemeStyler that holds the current context.
        ThemeStyler stylerHelper = new ThemeStyler();
        stylerHelper.context = getContext();
        initViews(stylerHelper);

        return view;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK coming from one of the three known request codes is passed to the host
        // activity unchanged. A result code of 100 from any request starts a new login-result
        // request through the presenter instead. All other results are ignored.
        if (resultCode == Activity.RESULT_OK && (requestCode == FLOW_REQUEST_CODE ||
                requestCode == CONSTANT_1 || requestCode == CONSTANT_2)) {
            finishWithResult(resultCode, data);
        } else if (resultCode == 100) {
            if (presenter == null) {
                new LoginResultPresenter(this);
            }
            presenter.requestLoginResult(new McLoginResultRequestDto());
        }
    }

    @Override
    public void onDestroy() {
        // The presenter is destroyed and the loading dialog dismissed before super.onDestroy, so
        // the dialog does not outlive the fragment.
        if (presenter != null) {
            presenter.destroy();
        }
        dismissLoading();
        super.onDestroy();
    }

    /**
     * Returns null both when the fragment has no arguments and when the key is absent.
     */
    public final Object getArgument(String key) {
        Object object = null;
        if (getArguments() != null) {
            object = getArguments().get(key);
        }
        return object;
    }

    public final void showLoadingDialog() {
        // Any earlier dialog is dismissed first, so repeated showLoading calls leave only one
        // dialog on screen and in loadingDialog.
        dismissLoading();
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.show();
    }

    public final void dismissLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            // Clearing the field makes later calls return without doing anything until a new
            // dialog is shown.
            loadingDialog = null;
        }
    }

    /**
     * Callback for fire-and-forget calls: it ignores every response and every failure.
     */
    public static final class NoOpCallback implements Callback<ResponseBody> {
        @Override
        public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        }

        @Override
        public final void onFailure(Call<ResponseBody> call, Throwable t) {
        }
    }
}
