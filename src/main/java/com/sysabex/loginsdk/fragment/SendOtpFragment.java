/*
 * Lets the user request a one-time password for a phone number and reports the outcome to the
 * hosting activity through SendOTPListener. onAttach first casts the activity to the listener,
 * then onCreateView inflates the layout and initViews wires it up, reading colours, drawables and
 * a stored masked and encrypted number from the shared LoginSDKSession. The msisdnIsMasked flag,
 * set when the session holds a masked number and cleared by the other-number button, decides
 * whether the typed number is validated and sent or the session's encrypted number is sent
 * instead. A server code of "0" calls onOtpSend, "200" calls onOtpNotSend, and any other code
 * shows the server's message in a popup.
 */
package com.sysabex.loginsdk.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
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
import com.sysabex.loginsdk.service.response.SendOTPResponse;

import org.json.JSONObject;

public class SendOtpFragment extends BaseFragment {

    private LoginSDKFontEdittext editTextMsisdn;
    private LoginSdkButton buttonRememberMe;
    private LoginSdkButton buttonOtherMsisdn;
    private ImageView lsdkImageViewHeaderLeft;
    /**
     * Set in onAttach, so it is available before onCreateView builds the buttons whose request
     * callbacks call it.
     */
    private SendOTPListener mCallback;
    private Dialog dialogLoader;
    /**
     * Non-null only during a masked send; the plain-number path resets it to null before each
     * request.
     */
    private String encryptedMsisdn;
    /**
     * Holds the masked number for display, the typed number, the encrypted number briefly, or null
     * when a masked send is in progress.
     */
    private String msisdn;

    private LoginSDKSession session;
    private RelativeLayout relativeLayoutHeader;
    private ImageView imageViewHeaderLeft;
    private ImageView imageViewHeaderCenter;
    private LoginSDKFontTextView textViewHeader;
    private LinearLayout linearLayoutHeaderTextBg;
    /**
     * True while the field shows the session's masked number; the send button checks it to choose
     * between validating the input and sending the encrypted number.
     */
    private boolean msisdnIsMasked = false;

    public static SendOtpFragment newInstance() {
        SendOtpFragment frg = new SendOtpFragment();
        return frg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_sdk_fragment_sendotp, container, false);
        initViews(view);
        return view;
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        // Make sure that container activity implement the callback interface
        try {
            mCallback = (SendOTPListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SendOTPListener");
        }
    }


    private void initViews(View view) {

        this.session = LoginSDKSession.getSession();

        // Looks up the same view id as imageViewHeaderLeft, so both fields refer to one view and
        // its click listener serves as the header's close action.
        lsdkImageViewHeaderLeft = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderLeft);

        relativeLayoutHeader = (RelativeLayout) view.findViewById(R.id.lsdkRelativeLayoutHeader);
        linearLayoutHeaderTextBg = (LinearLayout) view.findViewById(R.id.lsdkLinearLayoutHeaderTextBg);
        imageViewHeaderLeft = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderLeft);
        imageViewHeaderLeft.setImageResource(R.drawable.lsdk_icon_ustbar_close);
        imageViewHeaderCenter = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderCenter);
        textViewHeader = (LoginSDKFontTextView) view.findViewById(R.id.lsdkTextViewHeader);
        textViewHeader.setText(getString(R.string.lsdk_otp_gsm_title));


        editTextMsisdn = (LoginSDKFontEdittext) view.findViewById(R.id.lsdkEditTextEmail);
        buttonRememberMe = (LoginSdkButton) view.findViewById(R.id.lsdkButtonRememberMe);
        buttonOtherMsisdn = (LoginSdkButton) view.findViewById(R.id.lsdkButtonOtherMsisdn);

        buttonRememberMe.setBackgroundDrawable(session.getPositiveButtonDrawable());
        buttonRememberMe.setTextColor(session.getPositiveButtonTextColor());

        buttonOtherMsisdn.setBackgroundDrawable(session.getNegativeButtonDrawable());
        buttonOtherMsisdn.setTextColor(session.getNegativeButtonTextColor());

        // A stored masked number pre-fills the field and locks it; an empty or null value leaves
        // the field editable and the other-number button in its layout state.
        if (!TextUtils.isEmpty(session.getMaskedMsisdn())) {
            msisdnIsMasked = true;
            msisdn = session.getMaskedMsisdn();
            editTextMsisdn.setText(msisdn);
            // Blocks editing by touch so the masked text cannot be changed; the other-number
            // button restores focusability.
            editTextMsisdn.setFocusableInTouchMode(false);
            buttonOtherMsisdn.setVisibility(View.VISIBLE);
        }

        // Switches to typed entry: clears the masked text, makes the field editable again, hides
        // this button and drops the flag so the next send validates the typed input.
        buttonOtherMsisdn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTextMsisdn.setText("");
                editTextMsisdn.setFocusableInTouchMode(true);
                buttonOtherMsisdn.setVisibility(View.GONE);
                msisdnIsMasked = false;
            }
        });

        buttonRememberMe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                boolean isMsisdnValid = true;
                // A masked number is not run through CommonFunctions.isMsisdnValid, so
                // isMsisdnValid stays true and the request always proceeds on that path.
                if(msisdnIsMasked){
                    msisdn = session.getEncMsisdn();
                } else {
                    msisdn = editTextMsisdn.getText().toString();
                    isMsisdnValid = CommonFunctions.isMsisdnValid(msisdn);
                }

                if(isMsisdnValid){

                    dialogLoader= CommonFunctions.LoadingPopup(getActivity());
                    // Reset on each click so an encrypted value from an earlier masked send is not
                    // carried into a plain-number request.
                    encryptedMsisdn = null;
                    if(msisdnIsMasked){
                        encryptedMsisdn = session.getEncMsisdn();
                        // With msisdn null the request carries only the encrypted number, and the
                        // success handler then falls back to the session's masked number for the
                        // callback.
                        msisdn = null;
                    }

                    LoginSDKRequestHelper.postSendOTP(getActivity(), msisdn, encryptedMsisdn,
                            new Response.Listener<JSONObject>() {
                                @Override
                                public void onResponse(JSONObject response) {
                                    // The loading popup created just before the request is closed
                                    // first, whatever the response code turns out to be.
                                    dialogLoader.dismiss();

                                    GsonBuilder g = new GsonBuilder();
                                    Gson gson = g.create();
                                    final String responseStr = response.toString();
                                    LogUtils.logD("<---response :postSendOTP"+responseStr+"<---");

                                    SendOTPResponse sendOTPResponse = gson.fromJson(responseStr, SendOTPResponse.class);

                                    // Code "0" means the OTP was sent; the comparison ignores case
                                    // and throws if the parsed code is null.
                                    if(sendOTPResponse.getCode().equalsIgnoreCase("0")){

                                        // After a plain send msisdn holds the typed number; after
                                        // a masked send it is null, so the host receives the
                                        // masked number instead, never the encrypted one.
                                        if(!TextUtils.isEmpty(msisdn)) {
                                            mCallback.onOtpSend(msisdn);
                                        } else {
                                            mCallback.onOtpSend(session.getMaskedMsisdn());
                                        }

                                    } else if(sendOTPResponse.getCode().equalsIgnoreCase("200")){
                                        // Code "200" is passed to the host as a separate not-sent
                                        // outcome rather than shown as an error popup.
                                        mCallback.onOtpNotSend();
                                    } else {
                                        // Every other code shows the server's own message text in
                                        // a one-button error popup.
                                        CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, sendOTPResponse.getMessage(), getActivity(), null);
                                    }

                                }
                            },
                            new Response.ErrorListener() {
                                @Override
                                public void onErrorResponse(VolleyError error) {
                                    dialogLoader.dismiss();
                                    CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.loginServiceOnFailure), getActivity(), null);
                                }
                            });

                } else {
                    // Reached only on the plain-number path, when the typed value fails
                    // CommonFunctions.isMsisdnValid; no request is made.
                    CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError, getString(R.string.lsdkLoginCheckUsername), getActivity(), null);
                }

            }
        });

        lsdkImageViewHeaderLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's left icon hands back navigation to the activity rather than
                // removing the fragment itself.
                getActivity().onBackPressed();
            }
        });

        relativeLayoutHeader.setBackgroundColor(LoginSDKSession.getSession().getHeaderBackgroundColor());
        linearLayoutHeaderTextBg.setBackgroundColor(LoginSDKSession.getSession().getHeaderTextBackgroundColor());
        textViewHeader.setTextColor(LoginSDKSession.getSession().getHeaderTextColor());

        imageViewHeaderCenter.setImageResource(LoginSDKSession.getSession().getSysabexLogoDrawable());
        // Replaces the close icon set earlier in this method with the session's back-button
        // drawable, so the session value is the one shown.
        imageViewHeaderLeft.setImageResource(LoginSDKSession.getSession().getBackButtonDrawable());


    }

    /**
     * Implemented by the hosting activity; onAttach throws ClassCastException when it does not.
     */
    public interface SendOTPListener {
        void onOtpSend(String msisdn);
        void onOtpNotSend();
    }
}
