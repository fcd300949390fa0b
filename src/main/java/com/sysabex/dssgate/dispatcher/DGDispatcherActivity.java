/*
 * Runs a login and hands its outcome back to the caller. The caller builds the launch intent with
 * createLoginIntent, and onCreate reads the options back from the same extra keys, creates the
 * DispatcherAuthFlowImpl, clears cookies and requests the context URL. The authorize answer is
 * reported, and createFlowIntent turns its flow type into either a WebLoginActivity intent or an
 * immediate result and finish. Follow-up screens return through onActivityResult, which
 * re-authorizes, forwards the result or asks for the login result. The option fields and
 * DGSessionManager's singleton state are shared by these steps.
 */
package com.sysabex.dssgate.dispatcher;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import com.sysabex.dssgate.DGSessionManager;
import com.sysabex.dssgate.dialog.ProgressDialog;
import com.sysabex.dssgate.client.dto.request.AuthorizeRequestDto;
import com.sysabex.dssgate.client.dto.request.GetContextUrlRequestDto;
import com.sysabex.dssgate.client.dto.request.McLoginResultRequestDto;
import com.sysabex.dssgate.client.dto.response.AuthorizeResponseDto;
import com.sysabex.dssgate.client.dto.response.McLoginResultResponseDto;
import com.sysabex.dssgate.client.model.ActionType;
import com.sysabex.dssgate.client.model.FlowType;
import com.sysabex.dssgate.client.model.NativeType;
import com.sysabex.dssgate.flow.weblogin.WebLoginActivity;
import com.sysabex.dssgate.model.result.DGResult;
import com.sysabex.dssgate.model.result.DGResultType;

import app.core.AccountHelper;
import app.core.AppConfig;
import app.core.Logger;

import dispatcher.auth.DispatcherAuthFlow;
import dispatcher.auth.DispatcherAuthFlowImpl;
import dispatcher.auth.DispatcherView;

import presenter.LoginResultPresenter;
import presenter.LoginPresenter;
import presenter.LoginView;

public class DGDispatcherActivity extends AppCompatActivity implements DispatcherView, LoginView {

	public static final int DEFAULT_CODE = 0;

	/**
	 * Holds at most one dialog, and is null when none is shown.
	 */
	public ProgressDialog			loadingDialog;
	/**
	 * Set in onCreate; authorize and onDestroy depend on it being non-null.
	 */
	public DispatcherAuthFlow		presenter;
	/**
	 * Assigned only through setPresenter and used in onActivityResult for request code 100.
	 */
	public LoginPresenter			mcResultHandler;

	/**
	 * Read from intent extras in onCreate, defaulting to false, and copied into each
	 * AuthorizeRequestDto.
	 */
	public boolean					disableCellLogin;
	public boolean					autoLoginOnly;
	public boolean					disableAutoLogin;
	public boolean					closeDisabled;

	/**
	 * Both stay null when their extras are absent; demoFlow is sent only when non-null, while
	 * transferToken is sent as is.
	 */
	public String					demoFlow;
	public String					transferToken;

	/**
	 * A result code of 100 for request code 100 triggers a login-result request.
	 */
	private static final int NO_RESULT_CODE = 100;

	/**
	 * Each option goes under a fixed key that onCreate reads back, so the two sides must use the
	 * same keys. A null demoFlow or transferToken is left out, which leaves the matching field
	 * null after onCreate.
	 */
	public static Intent createLoginIntent(Context context, boolean disableCellLogin, boolean autoLoginOnly, boolean disableAutoLogin, boolean closeDisabled, String demoFlow, String transferToken) {

		Intent intent = new Intent(context, DGDispatcherActivity.class);
		intent.putExtra("bundle.key.item", ActionType.LOGIN);
		intent.putExtra("bundle.key.item.two", disableCellLogin);
		intent.putExtra("bundle.key.item.three", autoLoginOnly);
		intent.putExtra("bundle.key.item.four", disableAutoLogin);
		if (demoFlow != null)
			intent.putExtra("bundle.key.item.five", demoFlow);
		if (transferToken != null) {
			intent.putExtra("bundle.key.item.six", transferToken);
		}
		intent.putExtra("bundle.key.item.seven", closeDisabled);

		return intent;
	}

	/**
	 * Dismissing first means a second call does not leave an earlier dialog showing with no
	 * reference to it.
	 */
	public final void showLoading() {
		hideLoading();
		loadingDialog = new ProgressDialog(this);
		loadingDialog.show();
	}

	/**
	 * Does nothing when no dialog is shown, so it may be called repeatedly, as onDestroy does.
	 */
	public final void hideLoading() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
	}

	public final void handleAuthorizeResponse(final AuthorizeResponseDto dto) {
		if (AccountHelper.getClientSecret(this) != null) {
			AccountHelper.getClientSecret(this);
		}

		// The first label is the default, and the second is used only when a non-empty client
		// secret is stored.
		String loginMethod = "Header Enrichment (cellular) ile giriş";

		if (AccountHelper.getClientSecret(this) != null && !AccountHelper.getClientSecret(this).isEmpty())
			loginMethod = "Beni hatırla ile giriş";
		AccountHelper.reportLoginResult(this, dto, loginMethod);

		// The native screens read the app config that comes with the answer; its texts replace
		// any built before.
		if (dto.getAppConfig() != null) {
			DGSessionManager.getInstance().appConfig = dto.getAppConfig();
			AppConfig.instance = null;
		}

		// The flow type decides the next step (see createFlowIntent), and the bundle supplies
		// "url", "clientSecret" or "loginToken".
		final FlowType flowType = dto.getResultStatus().getFlowType();
		final Bundle dataBundle = AccountHelper.toBundle(dto);

		final Intent intent = createFlowIntent(this, flowType, dataBundle);
		if (intent != null) {

			// The launched screen is marked as the first one, and the close-disabled flag is
			// passed on only when true.
			intent.putExtra("bundle.key.item.is.first.screen", true);

			if (closeDisabled) {
				intent.putExtra("bundle.key.item.is.close.disabled", true);
			}

			// The result returns to onActivityResult under request code 666.
			startActivityForResult(intent, 666);
		}
	}

	/**
	 * Session loss is reported with RESULT_OK, so callers must inspect the DGResult, not the
	 * result code.
	 */
	public final void handleSessionLost() {
		Intent intent = new Intent();
		intent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_SESSION_LOST));
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Builds the request from the session singleton and the option fields. fromWeb is true only
	 * when onActivityResult re-authorizes after the web screen, and it selects
	 * presenter.authorizeResult over presenter.authorize.
	 */
	public final void authorize(boolean fromWeb) {
		AuthorizeRequestDto authorizeRequestDto = new AuthorizeRequestDto();
		authorizeRequestDto.setAppId(DGSessionManager.getInstance().appId);
		authorizeRequestDto.setLanguage(DGSessionManager.getInstance().getLanguage());
		authorizeRequestDto.setSysabexSim(AccountHelper.isSysabexSim(getApplicationContext()));
		Boolean darkMode = DGSessionManager.getInstance().darkMode;
		// A null darkMode is sent as false, which avoids unboxing a null Boolean.
		authorizeRequestDto.setDarkMode(darkMode == null ? false : darkMode);
		authorizeRequestDto.setClientVersion("2.0.15");
		authorizeRequestDto.setDeviceId(AccountHelper.getDeviceId(this));
		authorizeRequestDto.setNativeType(NativeType.ANDROID);

		if (demoFlow != null)
			authorizeRequestDto.setDemoFlow(demoFlow);

		authorizeRequestDto.setAutoLoginOnly(autoLoginOnly);

		authorizeRequestDto.setDisableAutoLogin(disableAutoLogin);

		authorizeRequestDto.setDisableCellLogin(disableCellLogin);

		if (AccountHelper.getClientSecret(getApplicationContext()) != null) {
			AccountHelper.getClientSecret(getApplicationContext());
		}
		AccountHelper.getMaskedMsisdn(getApplicationContext());
		// Sends whatever client secret is stored, which CONTINUE_LOGIN in createFlowIntent writes.
		authorizeRequestDto.setClientSecret(AccountHelper.getClientSecret(getApplicationContext()));

		authorizeRequestDto.setTransferToken(transferToken);

		if (fromWeb) {
			presenter.authorizeResult(authorizeRequestDto);
		}
		else {
			presenter.authorize(authorizeRequestDto);
		}
	}

	public final void handleAuthorizeError(String errorCode) {
		if (AccountHelper.getClientSecret(this) != null) {
			AccountHelper.getClientSecret(this);
		}

		String loginMethod = "Header Enrichment (cellular) ile giriş";

		if (AccountHelper.getClientSecret(this) != null && !AccountHelper.getClientSecret(this).isEmpty())
			loginMethod = "Beni hatırla ile giriş";
		AccountHelper.reportLoginError(this, errorCode, loginMethod);
		Logger.log(Log.ERROR, "default", ("DG_LOG: DGDispatcherActivity onErrorAuthorizeClient" + errorCode));

		// Failure also returns RESULT_OK, with the error code inside the DGResult.
		Intent intent = new Intent();
		intent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_APPLICATON, errorCode));
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Returns an intent only in the default case, a WebLoginActivity carrying the bundle's "url".
	 * NONE returns null and leaves the activity open, while EXIT and CONTINUE_LOGIN set a result,
	 * finish the given activity and yield null. Any exception, including a null flowType thrown by
	 * the switch, is logged and gives null.
	 */
	public static Intent createFlowIntent(Activity activity, final FlowType flowType, Bundle dataBundle) {
		try{
			switch (flowType) {
				case NONE:
					return null;

				case EXIT:
					Intent intent = new Intent();
					intent.putExtra("bundle.key.item", new DGResult(DGResultType.ERROR_APPLICATON, DGResultType.ERROR_APPLICATON.getResultMessage()));
					activity.setResult(RESULT_OK, intent);
					activity.finish();
					return null;
				case CONTINUE_LOGIN:
					Intent intent2 = new Intent();

					// The secret is saved before finishing, so the next authorize sends it and
					// picks the second login label.
					AccountHelper.saveClientSecret(activity, dataBundle.getString("clientSecret"));

					intent2.putExtra("bundle.key.item", new DGResult(dataBundle.getString("loginToken"), DGResultType.SUCCESS_LOGIN));

					activity.setResult(RESULT_OK, intent2);
					activity.finish();
					// The break falls through to the final return null.
					break;

				default:
					String url = dataBundle.getString("url");
					// This reuses the intent variable declared in the EXIT case, because switch
					// cases share one scope.
					intent = new Intent(activity, WebLoginActivity.class);
					intent.putExtra("bundle.key.item", url);

					return intent;
			}
		}catch (Exception e){
			Logger.log(Log.ERROR, "default", e.getMessage());
		}
		return null;
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Session state is restored before anything reads it; savedInstanceState is null on a
		// first start.
		DGSessionManager.getInstance().restoreState(savedInstanceState, this);

		ActionType actionType = null;

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			if (extras.containsKey("bundle.key.item")) {
				actionType = (ActionType) extras.get("bundle.key.item");
			}
			if (extras.containsKey("bundle.key.item.five")) {
				demoFlow = (String) extras.get("bundle.key.item.five");
			}
			if (extras.containsKey("bundle.key.item.six")) {
				transferToken = (String) extras.get("bundle.key.item.six");
			}
		}

		disableCellLogin = getIntent().getBooleanExtra("bundle.key.item.two", false);
		autoLoginOnly = getIntent().getBooleanExtra("bundle.key.item.three", false);
		disableAutoLogin = getIntent().getBooleanExtra("bundle.key.item.four", false);
		closeDisabled = getIntent().getBooleanExtra("bundle.key.item.seven", false);

		// The presenter must exist before requestContextUrl below and before onDestroy.
		presenter = new DispatcherAuthFlowImpl(this);

		DGSessionManager.getInstance().clearCookies(this);

		DGSessionManager.getInstance().autoLoginOnly = autoLoginOnly;

		new GetContextUrlRequestDto();
		presenter.requestContextUrl();
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Pairs with restoreState in onCreate.
		DGSessionManager.getInstance().saveState(outState);
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// This check must come before the general 666 case below, or a web-login result would be
		// forwarded to the caller instead of triggering re-authorization.
		if (resultCode == RESULT_OK && requestCode == 666 && data != null && data.getBooleanExtra("bundle.key.item.via.web", false)) {
			authorize(true);
		}
		else if (resultCode == RESULT_OK && (requestCode == 666 || requestCode == 555 || requestCode == 444)) {
			setResult(RESULT_OK, data);
			finish();
		}
		else if (requestCode == 100) {
			if (resultCode == NO_RESULT_CODE) {

				if (mcResultHandler == null) {
					// created for its side effects, the result is not kept here
					new LoginResultPresenter(this);
				}

				// mcResultHandler must have been set through setPresenter by this point.
				mcResultHandler.requestLoginResult(new McLoginResultRequestDto());

			}
			else if (resultCode == RESULT_CANCELED) {
				setResult(RESULT_CANCELED);
				finish();
			}
		}
	}

	@Override
	public final void onStop() {
		super.onStop();
	}

	@Override
	public final void onDestroy() {
		// Runs before super.onDestroy, and relies on onCreate having created the presenter.
		presenter.destroy();
		hideLoading();
		super.onDestroy();
	}

	@Override
	public final void setPresenter(LoginPresenter presenter) {
		this.mcResultHandler = presenter;
	}

	@Override
	public final void onShowLoading() {
		showLoading();
	}

	@Override
	public final void onHideLoading() {
		hideLoading();
	}

	@Override
	public final void onSessionLost() {
		handleSessionLost();
	}

	/**
	 * Follows the same path as handleAuthorizeResponse but uses a fixed label, skips the app
	 * config, and adds no first-screen or close-disabled extras.
	 */
	@Override
	public final void handleLoginResult(McLoginResultResponseDto mcLoginResultResponseDto) {
		AccountHelper.reportLoginResult(this, mcLoginResultResponseDto, "Hızlı Giriş");

		Intent intent = createFlowIntent(this, mcLoginResultResponseDto.getResultStatus().getFlowType(), AccountHelper.toBundle(mcLoginResultResponseDto));
		if (intent != null) {
			startActivityForResult(intent, 666);
		}
	}

	@Override
	public final void showErrorMessage(String errorCode) {
		// Unlike handleAuthorizeError, no DGResult is attached here.
		Logger.log(Log.ERROR, "default", ("DG_LOG: DGDispatcherActivity onErrorMcResult: " + errorCode));
		AccountHelper.reportLoginError(this, errorCode, "Hızlı Giriş");
		Intent intent = new Intent();
		// The activity finishes here, so the empty OK result reaches the caller.
		setResult(RESULT_OK, intent);
		finish();
	}
}
