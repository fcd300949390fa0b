/*
 * Runs the code-entry step of the login flow for the number passed to newInstance, which arrives
 * through the fragment arguments and is shown in the header text. Four single-character boxes feed
 * verifyOtp, which posts the joined code and, on success, hands the original number to the host's
 * VerifyOTPListener. A CountDownTimer restarted by startTimer drives the visible countdown and
 * toggles between the input row and the re-send button. Both network paths share the dialogLoader
 * field and the LoginSDKSession singleton, which supplies colours and, when the number is masked,
 * the encrypted number for re-sending.
 */
package com.sysabex.loginsdk.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.sysabex.loginsdk.helper.FocusToViewTextWatcher;
import com.sysabex.loginsdk.helper.LogUtils;
import com.sysabex.loginsdk.helper.LoginSDKFontEdittext;
import com.sysabex.loginsdk.helper.LoginSDKFontTextView;
import com.sysabex.loginsdk.helper.LoginSDKRequestHelper;
import com.sysabex.loginsdk.helper.LoginSdkButton;
import com.sysabex.loginsdk.pojo.LoginSDKSession;
import com.sysabex.loginsdk.service.response.SendOTPResponse;
import com.sysabex.loginsdk.service.response.VerifyOTPResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * on start show timer
 *
 * when the timer finishes hide the otp inputs and show the re-send button
 *
 * on re-send success show the otp inputs, hide the button and restart the timer
 *
 * verify the otp once all four digits are entered
 *
 */

public class VerifyOtpFragment extends BaseFragment {

    // constants
    private static final String KEY_MSISDN = "key.msisdn";
    /**
     * 3 * 60 * 1000 = 180000 ms, a three-minute window; the value is used again for every restart
     * after a re-send.
     */
    private final long TIMER_LENGTH = 3 * 60 * 1000;
    /**
     * Asks the timer to call onTick about once a second so the label changes by one second each
     * time.
     */
    private final long TIMER_INTERVAL = 1000;

    /**
     * Read from the arguments in initViews; it may be a masked number, which the re-send path
     * detects and replaces with the encrypted value.
     */
    private String msisdn;

    private CountDownTimer countDownTimer;
    private LinearLayout linearLayoutEditTexts;
    private LoginSDKFontTextView textViewMsisdn;
    private LoginSDKFontTextView textViewDescription;
    private LoginSDKFontTextView textViewTimer;
    private LoginSdkButton buttonReSend;
    private LoginSDKFontEdittext editTextOtp1;
    private LoginSDKFontEdittext editTextOtp2;
    private LoginSDKFontEdittext editTextOtp3;
    private LoginSDKFontEdittext editTextOtp4;
    private VerifyOTPListener mCallback;
    /**
     * Shared by the re-send and verify requests; each request overwrites it before starting, and
     * its callbacks dismiss whichever dialog the field holds at that moment.
     */
    private Dialog dialogLoader;

    private LoginSDKSession session;
    private RelativeLayout relativeLayoutHeader;
    private ImageView imageViewHeaderLeft;
    private ImageView imageViewHeaderCenter;
    private LoginSDKFontTextView textViewHeader;
    private LinearLayout linearLayoutHeaderTextBg;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Make sure that container activity implement the callback interface
        try {
            mCallback = (VerifyOTPListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement SendOTPListener");
        }
    }

    /**
     * Stores the number in the arguments bundle that initViews reads; a fragment made with the
     * plain constructor has no arguments, so getArguments() returns null and initViews throws.
     */
    public static VerifyOtpFragment newInstance(String msisdn) {
        Bundle args = new Bundle();
        args.putString(KEY_MSISDN, msisdn);
        VerifyOtpFragment frg = new VerifyOtpFragment();
        frg.setArguments(args);
        return frg;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.login_sdk_fragment_verifyotp, container, false);
        initViews(view);
        return view;
    }


    private void initViews(View view) {
        // Read again each time the view is created, so a recreated view keeps the same number.
        msisdn = getArguments().getString(KEY_MSISDN);
        session = LoginSDKSession.getSession();

        relativeLayoutHeader = (RelativeLayout) view.findViewById(R.id.lsdkRelativeLayoutHeader);
        buttonReSend = (LoginSdkButton) view.findViewById(R.id.lsdkButtonReSend);
        linearLayoutEditTexts = (LinearLayout) view.findViewById(R.id.lsdkLinearLayoutEditTexts);
        linearLayoutHeaderTextBg = (LinearLayout) view.findViewById(R.id.lsdkLinearLayoutHeaderTextBg);
        imageViewHeaderLeft = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderLeft);
        imageViewHeaderLeft.setImageResource(R.drawable.lsdk_icon_ustbar_back);
        imageViewHeaderCenter = (ImageView) view.findViewById(R.id.lsdkImageViewHeaderCenter);
        textViewHeader = (LoginSDKFontTextView) view.findViewById(R.id.lsdkTextViewHeader);
        textViewHeader.setText(getString(R.string.lsdk_send_otp_title));
        textViewMsisdn = (LoginSDKFontTextView) view.findViewById(R.id.lsdkTextViewMsisdn);
        textViewMsisdn.setText(msisdn);
        textViewDescription = (LoginSDKFontTextView) view.findViewById(R.id.lsdkDescription);
        textViewTimer = (LoginSDKFontTextView) view.findViewById(R.id.lsdkTextViewTimer);
        editTextOtp1 = (LoginSDKFontEdittext) view.findViewById(R.id.lsdkEditTextOtp1);
        // Focus starts on the first box so typing can begin without a tap.
        editTextOtp1.requestFocus();
        editTextOtp2 = (LoginSDKFontEdittext) view.findViewById(R.id.lsdkEditTextOtp2);
        editTextOtp3 = (LoginSDKFontEdittext) view.findViewById(R.id.lsdkEditTextOtp3);
        editTextOtp4 = (LoginSDKFontEdittext) view.findViewById(R.id.lsdkEditTextOtp4);

        // Boxes one to three are each linked by FocusToViewTextWatcher to the box after them; the
        // fourth box has its own watcher instead.
        editTextOtp1.addTextChangedListener(new FocusToViewTextWatcher(editTextOtp2, 1));
        editTextOtp2.addTextChangedListener(new FocusToViewTextWatcher(editTextOtp3, 1));
        editTextOtp3.addTextChangedListener(new FocusToViewTextWatcher(editTextOtp4, 1));
        editTextOtp4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after any change to the fourth box, including a deletion; verifyOtp sends
                // nothing unless all four boxes hold text.
                verifyOtp();
            }
        });

        buttonReSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading popup is shown before the request and must be dismissed in both
                // callbacks, or it stays on screen.
                dialogLoader = CommonFunctions.LoadingPopup(getActivity());
                String encryptedMsisdn = null;
                // keep the field intact so it can still be shown and passed on after verification
                String msisdnToSend = msisdn;
                // When CommonFunctions.isMsisdnMasked reports the number as masked, only the
                // session's encrypted number is sent, mirroring the masked path of the send
                // screen.
                if(CommonFunctions.isMsisdnMasked(msisdn)){
                    encryptedMsisdn = session.getEncMsisdn();
                    msisdnToSend = null;
                }

                LoginSDKRequestHelper.postSendOTP(getActivity(), msisdnToSend, encryptedMsisdn,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {

                                dialogLoader.dismiss();

                                GsonBuilder g = new GsonBuilder();
                                Gson gson = g.create();
                                final String responseStr = response.toString();
                                LogUtils.logD("<---response :postSendOTP"+responseStr+"<---");

                                SendOTPResponse sendOTPResponse = gson.fromJson(responseStr, SendOTPResponse.class);

                                // On code "0" the input row hidden by the timer's onFinish is
                                // shown again, the button is hidden and a new three-minute
                                // countdown starts.
                                if(sendOTPResponse.getCode().equalsIgnoreCase("0")){

                                    linearLayoutEditTexts.setVisibility(View.VISIBLE);
                                    buttonReSend.setVisibility(View.GONE);
                                    startTimer();

                                } else {
                                    // Any non-zero code leaves the button visible and the inputs
                                    // hidden, so the user can try the re-send again.
                                    CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError,
                                            sendOTPResponse.getMessage(), getActivity(), null);
                                }

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                dialogLoader.dismiss();
                                // After dismissing the dialog, the popup is skipped once the
                                // fragment is detached, because getString needs an attached
                                // fragment and throws IllegalStateException otherwise.
                                if (!isAdded()) return;
                                CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError,
                                        getString(R.string.loginServiceOnFailure), getActivity(), null);
                            }
                        });

            }
        });

        relativeLayoutHeader.setBackgroundColor(LoginSDKSession.getSession().getHeaderBackgroundColor());
        linearLayoutHeaderTextBg.setBackgroundColor(LoginSDKSession.getSession().getHeaderTextBackgroundColor());
        textViewHeader.setTextColor(LoginSDKSession.getSession().getHeaderTextColor());
        imageViewHeaderCenter.setImageResource(LoginSDKSession.getSession().getSysabexLogoDrawable());
        imageViewHeaderLeft.setImageResource(LoginSDKSession.getSession().getBackButtonDrawable());

        startTimer();
    }

    private void verifyOtp(){
        StringBuilder stringBuilder = new StringBuilder();
        String otp1 = editTextOtp1.getText().toString();
        String otp2 = editTextOtp2.getText().toString();
        String otp3 = editTextOtp3.getText().toString();
        String otp4 = editTextOtp4.getText().toString();

        // A request is made only with four non-empty boxes: "1", "2", "3", "" sends nothing, while
        // "1", "2", "3", "4" posts "1234".
        if(!TextUtils.isEmpty(otp1) && !TextUtils.isEmpty(otp2) && !TextUtils.isEmpty(otp3) && !TextUtils.isEmpty(otp4)){
            stringBuilder.append(otp1).append(otp2).append(otp3).append(otp4);

            dialogLoader = CommonFunctions.LoadingPopup(getActivity());
            LoginSDKRequestHelper.postVerifyOTP(getActivity(), stringBuilder.toString(),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // get response data
                            dialogLoader.dismiss();
                            GsonBuilder g = new GsonBuilder();
                            Gson gson = g.create();
                            final String responseStr = response.toString();
                            LogUtils.logD("<---response :postVerifyOTP"+responseStr+"<---");

                            VerifyOTPResponse verifyOTPResponse = gson.fromJson(responseStr, VerifyOTPResponse.class);

                            // Code "0" accepts the code and passes the number as given to
                            // newInstance, masked or not, to the host.
                            if(verifyOTPResponse.getCode().equalsIgnoreCase("0")){

                                mCallback.onOTPVerified(msisdn);
                            }
                            else {
                                // Other codes show the server's message and leave the entered
                                // digits in place for editing.
                                CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError,
                                        verifyOTPResponse.getMessage(), getActivity(), null);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            dialogLoader.dismiss();
                            if (!isAdded()) return;
                            CommonFunctions.showPopupOneButton(CommonFunctions.popupTypeError,
                                    getString(R.string.loginServiceOnFailure), getActivity(), null);
                        }
                    });
        }
    }

    private void startTimer() {
        // Each call builds a new timer and stores it in countDownTimer, replacing the reference to
        // any earlier one.
        countDownTimer = new CountDownTimer(TIMER_LENGTH, TIMER_INTERVAL) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Example: about 125000 ms remaining shows 02:05 and the first tick shows 03:00 or
                // 02:59.
                textViewTimer.setText(getFormattedTimeForTimer(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                // The last onTick can report a value above zero, so the label is set to 00:00
                // explicitly when time runs out.
                textViewTimer.setText(getFormattedTimeForTimer(0));
                // Hiding the inputs stops further entry until a successful re-send shows them
                // again.
                linearLayoutEditTexts.setVisibility(View.GONE);
                buttonReSend.setVisibility(View.VISIBLE);
            }
        };
        countDownTimer.start();
    }

    @NonNull
    private String getFormattedTimeForTimer(long millisUntilFinished) {
        // The pattern uses only the minute and second fields, so times under an hour read as
        // mm:ss, e.g. 125000 ms shows as 02:05. UTC keeps the zone's offset out of the duration.
        SimpleDateFormat format = new SimpleDateFormat("mm:ss");
        // Without UTC the device zone's offset would be added to the formatted value; an offset
        // with non-zero minutes would shift the mm field.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millisUntilFinished));
    }


    /**
     * Implemented by the hosting activity; onAttach throws ClassCastException when the activity
     * does not implement it.
     */
    public interface VerifyOTPListener {
        void onOTPVerified(String msisdn);
    }
}
