/*
 * Collects an email address for the msisdn passed to newInstance and asks the backend to send a
 * mail to it. After the user confirms the information popup, it asks the backend to verify that
 * address for the session app id. Success of verification is reported through VerifyEmailListener,
 * which onAttach requires the host activity to implement. The email and dialogLoader fields are
 * shared between the click handler and verifyEmail, so verifyEmail relies on email set by an
 * earlier valid click. Failures show a one-button error popup and leave the screen open for
 * another try.
 */
package com.sysabex.loginsdk.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.sysabex.loginsdk.helper.CommonFunctions;
import com.sysabex.loginsdk.helper.LogUtils;
import com.sysabex.loginsdk.helper.LoginSDKFontEdittext;
import com.sysabex.loginsdk.helper.LoginSDKFontTextView;
import com.sysabex.loginsdk.helper.LoginSDKRequestHelper;
import com.sysabex.loginsdk.helper.LoginSdkButton;
import com.sysabex.loginsdk.pojo.LoginSDKSession;
import com.sysabex.loginsdk.service.response.SendEmailResponse;
import com.sysabex.loginsdk.service.response.VerifyEmailResponse;

import org.json.JSONObject;

/**
 * <b>SendMailFragment.java : </b> Fragment that sends a mail to the entered address and then verifies it.
 * 
 */

public class SendMailFragment extends BaseFragment {

	/**
	 * Argument key written by newInstance and read in initViews; a fragment built without
	 * newInstance has no arguments and getArguments returns null there.
	 */
	private static final String KEY_MSISDN = "key.msisdn";
	private ImageView imageViewHeaderLeft;
	private LoginSDKFontTextView textViewHeader;
	private ImageView imageViewHeaderCenter;
	private String msisdn;
	private LoginSdkButton buttonRememberMe;
	private LoginSDKFontEdittext editTextEmail;
	private RelativeLayout relativeLayoutHeader;
	private LinearLayout linearLayoutHeaderTextBg;
	private LoginSDKFontTextView textViewDescription;
	private Dialog dialogLoader;
	private String email;

	/**
	 * <b>VerifyEmailListener : </b> Interface the host activity implements to be told when the email is verified
	 * 
	 */
	public interface VerifyEmailListener {
		public void onEmailVerified();
	}

	/**
	 * Set in onAttach; a host that does not implement the interface makes attach throw
	 * ClassCastException.
	 */
	private VerifyEmailListener mCallback;

	public static SendMailFragment newInstance(String msisdn) {

		Bundle bundle = new Bundle();
		bundle.putString(KEY_MSISDN, msisdn);
		SendMailFragment sendMailFragment = new SendMailFragment();
		sendMailFragment.setArguments(bundle);
		return sendMailFragment;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			mCallback = (VerifyEmailListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement SendOTPListener");
		}

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.login_sdk_fragment_sendmail, container, false);
		initViews(rootView);
		return rootView;
	}

	private void initViews(View view) {

		LoginSDKSession session = LoginSDKSession.getSession();
		msisdn = getArguments().getString(KEY_MSISDN);
		relativeLayoutHeader = (RelativeLayout) view.findViewById(R.id.lsdkRelativeLayoutHeader);
		linearLayoutHeaderTextBg = (LinearLayout) view.findViewById(R.id.lsdkLinearLayoutHeaderTextBg);

		imageViewHeaderLeft = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderLeft);
		imageViewHeaderLeft.setImageResource(R.drawable.lsdk_icon_ustbar_close);
		imageViewHeaderCenter = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderCenter);
		textViewHeader = (LoginSDKFontTextView) view.findViewById(R.id.lsdkTextViewHeader);
		textViewHeader.setText(getString(R.string.lsdk_send_mail_title));
		textViewDescription = (LoginSDKFontTextView) view.findViewById(R.id.textViewDescription);
		editTextEmail = (LoginSDKFontEdittext) view.findViewById(R.id.lsdkEditTextEmail);
		buttonRememberMe = (LoginSdkButton) view.findViewById(R.id.lsdkButtonRememberMe);
		buttonRememberMe.setBackgroundDrawable(session.getPositiveButtonDrawable());
		buttonRememberMe.setTextColor(session.getPositiveButtonTextColor());
		
		// The description shows the raw msisdn argument, then the resource text after one space.
		textViewDescription.setText(msisdn + " " + getString(R.string.lsdk_mail_description));
		buttonRememberMe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				email = editTextEmail.getText().toString();
				email = email.replaceAll(" ", "");
				if (CommonFunctions.isValidEmail(email)) {
					// Holds the loading popup; both listeners dismiss it first so it never stays
					// over a result popup.
					dialogLoader = CommonFunctions.LoadingPopup(getActivity());
					LoginSDKRequestHelper.postSendEmail(getActivity(), email, new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							dialogLoader.dismiss();
							GsonBuilder gsonBuilder = new GsonBuilder();
							Gson gson = gsonBuilder.create();
							String responseStr = response.toString();
							LogUtils.logD("<---response :postSendEmail" + responseStr + "<---");
							SendEmailResponse emailResponse = gson.fromJson(responseStr, SendEmailResponse.class);
							// Success is a code equal to "0", compared ignoring case.
							if (emailResponse.getCode().equalsIgnoreCase("0")) {
								// The information popup is stored in dialogLoader so its button
								// can dismiss it before verifyEmail replaces the field with a new
								// loading popup.
								dialogLoader = CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeInformation,
										emailResponse.getMessage(), getActivity(), new View.OnClickListener() {

									@Override
									public void onClick(View v) {
										dialogLoader.dismiss();
										verifyEmail();
									}
								});
							} else {
								CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError,
										emailResponse.getMessage(), getActivity(), null);
							}
						}
					}, new Response.ErrorListener() {

						@Override
						public void onErrorResponse(VolleyError error) {
							dialogLoader.dismiss();
							CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError,
									getString(R.string.loginServiceOnFailure), getActivity(), null);
						}
					});
				} else {
					// An invalid address sends no request and shows an error popup instead.
					CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError,
							getString(R.string.lsdk_mail_wrongmail_error), getActivity(), null);
				}
			}
		});

	    
	    
		relativeLayoutHeader.setBackgroundColor(session.getHeaderBackgroundColor());
		linearLayoutHeaderTextBg.setBackgroundColor(session.getHeaderTextBackgroundColor());
		textViewHeader.setTextColor(session.getHeaderTextColor());
		imageViewHeaderCenter.setImageResource(session.getSysabexLogoDrawable());
		// Replaces the close icon set earlier on the same view with the session's back drawable,
		// so the session drawable is what appears.
		imageViewHeaderLeft.setImageResource(session.getBackButtonDrawable());
	}

	/**
	 * Sends the email last captured by a valid click together with the app id from the session,
	 * showing its own loading popup while the request runs.
	 */
	private void verifyEmail() {
		dialogLoader = CommonFunctions.LoadingPopup(getActivity());
		LoginSDKRequestHelper.postVerifyEmail(getActivity(), email, LoginSDKSession.getSession().getAppId(),
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						dialogLoader.dismiss();

						GsonBuilder gsonBuilder = new GsonBuilder();
						Gson gson = gsonBuilder.create();
						String responseStr = response.toString();
						LogUtils.logD("<---response :postVerifyEmail" + responseStr + "<---");
						VerifyEmailResponse verifyEmailResponse = gson.fromJson(responseStr, VerifyEmailResponse.class);
						if (verifyEmailResponse.getCode().equalsIgnoreCase("0")) {
							// Only code "0" reaches the host; the fragment does not remove itself,
							// so the host decides what follows.
							mCallback.onEmailVerified();
						} else {
							CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError,
									verifyEmailResponse.getMessage(), getActivity(), null);
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						dialogLoader.dismiss();
						// Network or server errors show the generic service failure text rather
						// than a message from the response.
						CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError,
								getString(R.string.loginServiceOnFailure), getActivity(), null);
					}
				});
	}
}
