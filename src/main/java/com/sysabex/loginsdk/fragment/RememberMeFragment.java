/*
 * Shows a screen asking whether to remember the user, styled from the LoginSDKSession singleton,
 * and every path ends the host activity with RESULT_OK and status "0". The No button records a
 * first-rejection time in private SharedPreferences and returns the session auth token with
 * loginType "3glogin". The Yes button posts a remember-me token request. On code "0" it returns
 * the server's remember-me token; any other code or a network error returns the same extras as No.
 * The result bundle and intent are fields shared by all handlers, and the handlers need mActivity,
 * which onAttach sets.
 */
package com.sysabex.loginsdk.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sysabex.loginsdk.R;
import com.sysabex.loginsdk.helper.LoginSDKFontTextView;
import com.sysabex.loginsdk.helper.LoginSDKRequestHelper;
import com.sysabex.loginsdk.pojo.LoginSDKSession;
import com.sysabex.loginsdk.service.response.RequestRememberMeTokenResponse;

import java.util.Date;

import org.json.JSONObject;

/**
 * 
 * <b>RememberMeFragment.java : </b> RememberMe page fragment
 * 
 * 
 * 	Show remember me screen 
 *
 */
public class RememberMeFragment extends BaseFragment{

	private LinearLayout linearLayoutBaseRememberMe;
	private RelativeLayout relativeLayoutHeaderLogin;
	private LoginSDKFontTextView textViewHeaderRememberMe;
	private LoginSDKFontTextView rememberMeInformationText;
	private LoginSDKFontTextView rememberMeYesButton;
	private LoginSDKFontTextView rememberMeNoButton;
	private ImageView imageViewRememberMeLogo;
	private ImageView imageViewHeaderLeft;
	private LinearLayout linearLayoutRememberMe;
	private Activity mActivity;
	private SharedPreferences sharedPref;
	private SharedPreferences.Editor sharedEditor;
	/**
	 * Created once per fragment and filled by whichever handler runs; each handler writes status,
	 * message, authToken and loginType before copying them into the intent.
	 */
	private Bundle bundle = new Bundle();
	private Intent intent = new Intent();
	private View view;

	public static RememberMeFragment newInstance() {
		return new RememberMeFragment();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Kept for the click handlers, which use it for SharedPreferences, setResult and finish;
		// they can only fire once the view exists, which is after attach.
		mActivity=activity;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated with a null parent, so layout params of the root come from the layout alone and
		// the fragment manager attaches the returned view.
		view = inflater.inflate(R.layout.login_sdk_remember_me_fragment, null);
		initViews();
		return view;
	}

	private void initViews() {

		linearLayoutBaseRememberMe = (LinearLayout) view
				.findViewById(R.id.lsdkLinearLayoutHeaderTextBg);
		linearLayoutBaseRememberMe.setBackgroundColor(LoginSDKSession.getSession().getPageBackgroundColor());

		relativeLayoutHeaderLogin = (RelativeLayout) view
				.findViewById(R.id.lsdkRelativeLayoutHeader);
		relativeLayoutHeaderLogin.setBackgroundColor(LoginSDKSession.getSession().getHeaderBackgroundColor());

		// Looks up the same id as linearLayoutBaseRememberMe, so both fields hold one view, and
		// this header text background color replaces the page background color set above.
		linearLayoutRememberMe = (LinearLayout) view
				.findViewById(R.id.lsdkLinearLayoutHeaderTextBg);
		linearLayoutRememberMe.setBackgroundColor(LoginSDKSession.getSession().getHeaderTextBackgroundColor());

		textViewHeaderRememberMe = (LoginSDKFontTextView) view
				.findViewById(R.id.lsdkTextViewHeader);
		// Only a null title falls back to the string resource; a non-null title from the session
		// is shown as given.
		if (LoginSDKSession.getSession().getHeaderTitle() != null) {
			textViewHeaderRememberMe.setText(LoginSDKSession.getSession().getHeaderTitle());	
		} else {
			textViewHeaderRememberMe.setText(getString(R.string.lsdkRememberMeHeader));	
		}
		textViewHeaderRememberMe.setTextColor(LoginSDKSession.getSession().getHeaderTextColor());
		

		rememberMeInformationText = (LoginSDKFontTextView) view
				.findViewById(R.id.rememberMeInformationText);
		String infoTextPart1 = getString(R.string.rememberMeInfoPart1);
		String infoTextPart2 = getString(R.string.rememberMeInfoPart2);
		// The masked msisdn sits between the two resource strings, joined by single spaces.
		rememberMeInformationText.setText(infoTextPart1+" "+LoginSDKSession.getSession().getMaskedMsisdn()+" "+infoTextPart2);
		rememberMeInformationText.setTextColor(LoginSDKSession.getSession().getPageTextColor());

		rememberMeYesButton = (LoginSDKFontTextView) view
				.findViewById(R.id.rememberMeYesButton);
		rememberMeYesButton.setBackgroundDrawable(LoginSDKSession.getSession()
				.getPositiveButtonDrawable());
		rememberMeYesButton.setTextColor(LoginSDKSession.getSession()
				.getPositiveButtonTextColor());

		rememberMeNoButton = (LoginSDKFontTextView) view
				.findViewById(R.id.rememberMeNoButton);
		rememberMeNoButton.setBackgroundDrawable(LoginSDKSession.getSession()
				.getNegativeButtonDrawable());
		rememberMeNoButton.setTextColor(LoginSDKSession.getSession()
				.getNegativeButtonTextColor());
		
		imageViewRememberMeLogo = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderCenter);
		imageViewRememberMeLogo.setImageResource(LoginSDKSession.getSession().getSysabexLogoDrawable());

		imageViewHeaderLeft = (ImageView) view
				.findViewById(R.id.lsdkImageViewHeaderLeft);
		// The left header icon is hidden, so this screen offers no back action; leaving it goes
		// through Yes or No.
		imageViewHeaderLeft.setVisibility(View.GONE);
		
		rememberMeNoButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				//Store the current time in millis as the last reject time, if none is stored yet
				sharedPref=mActivity.getSharedPreferences("LLRememberMeInformation", Context.MODE_PRIVATE);
				// A stored value of 0, also the default when the key is absent, means no rejection
				// is recorded. Because only 0 triggers a write, the first rejection time is kept
				// and later refusals leave it unchanged.
				long LLRejectedTokenTime=sharedPref.getLong("lastLLRejectTime", 0);
				if(LLRejectedTokenTime==0){
					sharedEditor=sharedPref.edit();
					// Milliseconds since the epoch, from the device clock.
					sharedEditor.putLong("lastLLRejectTime",new Date().getTime());
					sharedEditor.commit();						
				}
				/**
				* Set the activity result as Success and return the appropriate values
				* to the Parent Application
				*/
				bundle.putString("status", "0");
				bundle.putString("message", "LightLogin without rememberMe Success");

				//Get AuthToken from LoginSDKSession
				String authToken = LoginSDKSession.getSession().getAuthToken();
				bundle.putString("authToken", authToken);
				bundle.putString("loginType","3glogin");
				intent.putExtras(bundle);

				Log.i("LoginSDKMainActivity ", "LightLogin without rememberMe");
				// The result is RESULT_OK even on refusal; the caller tells the cases apart by
				// loginType and message, not by the result code.
				mActivity.setResult(Activity.RESULT_OK, intent);
				mActivity.finish();//finishing activity

			}
		});

		rememberMeYesButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The fragment stays on screen until one of the two listeners below finishes the
				// activity; nothing is shown while the request runs.
				LoginSDKRequestHelper.postRequestRememberMeToken(mActivity.getApplicationContext(), LoginSDKSession.getSession()
						.getAuthToken(), new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						GsonBuilder gsonBuilder = new GsonBuilder();
						Gson gson = gsonBuilder.create();
						String responseStr = response.toString();
						RequestRememberMeTokenResponse rememberMeTokenResponse = gson.fromJson(responseStr, RequestRememberMeTokenResponse.class);
						// A missing or empty code is treated as "0", so a response holding only a
						// rememberMeToken still takes the success branch.
						String code = "0";
						if (!TextUtils.isEmpty(rememberMeTokenResponse.getCode()))
							code = rememberMeTokenResponse.getCode();

						LoginSDKSession session = LoginSDKSession.getSession();
						if("0".equals(code))
						{
							String rememberMeToken = rememberMeTokenResponse.getRememberMeToken();
							/**
							* Set the activity result as Success and return the appropriate values
							* to the Parent Application
							*/
							bundle.putString("status", "0");
							bundle.putString("message", "LightLogin with rememberMe Success");
							// On success the authToken key carries the server's remember-me token
							// instead of the session auth token.
							bundle.putString("authToken", rememberMeToken);
							try {
								// loginType depends on whether the session already holds a backend
								// remember-me token: null or empty gives "3glogin", otherwise
								// "rememberMeLogin". An exception from the lookup also gives
								// "rememberMeLogin".
								String amRememberMeToken=session.getRememberMeTokenFromBackend();
								
								if (TextUtils.isEmpty(amRememberMeToken)) {
									bundle.putString("loginType","3glogin");
								}else {
									bundle.putString("loginType","rememberMeLogin");
								}
							}catch (Exception e) {
								bundle.putString("loginType","rememberMeLogin");
							}
							intent.putExtras(bundle);
							Log.i("LoginSDKMainActivity ", "LightLogin with rememberMe");
							mActivity.setResult(Activity.RESULT_OK, intent);
							mActivity.finish();//finishing activity	

						}else
						{
							/**
							* Set the activity result as Success and return the appropriate values
							* to the Parent Application
							*/
							bundle.putString("status", "0");
							// Any code other than "0" produces the same extras as the No button,
							// but no reject time is written to SharedPreferences here.
							bundle.putString("message", "LightLogin without rememberMe Success");

							//Get AuthToken from LoginSDKSession
							String authToken = session.getAuthToken();
							bundle.putString("authToken", authToken);
							bundle.putString("loginType","3glogin");
							intent.putExtras(bundle);

							Log.i("LoginSDKMainActivity ", "LightLogin without rememberMe");
							mActivity.setResult(Activity.RESULT_OK, intent);
							mActivity.finish();//finishing activity
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// The error is only printed to standard output; the user sees no message
						// and the flow finishes as a plain login.
						System.out.println(error);
						//Treat error as a success
						/**
						* Set the activity result as Success and return the appropriate values
						* to the Parent Application
						*/

						bundle.putString("status", "0");
						bundle.putString("message", "LightLogin without rememberMe Success");

						//Get AuthToken from LoginSDKSession
						String authToken = LoginSDKSession.getSession().getAuthToken();
						bundle.putString("authToken", authToken);
						bundle.putString("loginType","3glogin");
						intent.putExtras(bundle);

						Log.i("LoginSDKMainActivity ", "LightLogin without rememberMe");
						mActivity.setResult(Activity.RESULT_OK, intent);
						mActivity.finish();//finishing activity
					}
				});

			}
		});
	}
}
