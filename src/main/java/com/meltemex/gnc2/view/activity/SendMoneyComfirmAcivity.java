/*
 * Confirmation step of a card-to-phone money transfer. onCreate reads the card, amount, currency
 * and phone from the start extras and asks the presenter for the fee, and getTransferFeeResponse
 * keeps the result in transferInfo. A tap on send calls checkCustomer. Its answer may first ask
 * for an 11-digit identity number and/or open a EULA screen; each of those ends in updateUserInfo,
 * whose response runs checkCustomer again. When neither is needed, doOtp is called, an OTP popup
 * collects the code, and completeTransaction either opens the success screen or shows the error.
 * transferInfo, tckn and eulaId are shared by these steps, so the fee response must arrive before
 * any later step.
 */
package com.meltemex.gnc2.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;

import com.meltemex.gnc2.R;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.CheckCustomerResponse;
import com.meltemex.gnc2.model.galrator.CompleteTransactionResponse;
import com.meltemex.gnc2.model.galrator.EulaInfo;
import com.meltemex.gnc2.model.galrator.GalratorCard;
import com.meltemex.gnc2.model.galrator.TransferCompleteRequest;
import com.meltemex.gnc2.model.galrator.TransferInfo;
import com.meltemex.gnc2.model.galrator.UpdateUserInfoRequest;
import com.meltemex.gnc2.model.galrator.VerifyOTPResponse;
import com.meltemex.gnc2.presenter.layer.SendMoneyComfirmPresenterLayer;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.customs.TTextView;
import com.meltemex.gnc2.view.viewinterface.SendMoneyComfirmView;

import okhttp3.ResponseBody;

public class SendMoneyComfirmAcivity extends BaseActivity implements SendMoneyComfirmView {

    /**
     * Request codes checked in onActivityResult. A RESULT_OK under either code can end in
     * updateUserInfo.
     */
    public static final int EULA_CODE = 34;
    public static final int REQUEST_CODE = 54;
    /**
     * Extra key under which openEulaWebview passes the EULA URL to the EULA screen.
     */
    private static final String INTENT_KEY_WEBVIEW_URL = "INTENT_KEY_WEBVIEW_URL";
    private SendMoneyComfirmPresenterLayer presenter;
    private GalratorCard galratorCard;
    /**
     * Null until getTransferFeeResponse runs. sendMoneyClick uses that to decide between
     * refetching the fee and continuing.
     */
    private TransferInfo transferInfo;
    TTextView tvFullAmount;
    TTextView tvTransferFee;
    ImageView ivFreeFeeLine;
    TTextView tvFreeFee;
    TTextView tvReceiverPhoneNo;
    TTextView tvSenderCardNo;
    TTextView tvSendMoney;
    ImageView ivToolbarLeft;
    ImageView ivGncFree;
    TTextView tvTransferAmount;
    TTextView tvDoYouComfirm;
    TTextView tvTransferAmountText;
    TTextView tvTransferFeeText;

    /**
     * tckn is set only by the identity popup and eulaId only by openEulaWebview. Until then,
     * updateUserInfo sends their initial values.
     */
    private String phoneNumber, amount, currency, tckn = "", eulaId = "";

    @Override
    String viewName() {
        return getString(R.string.send_money);
    }

    /**
     * The extra keys here must match the ones read in onCreate. GalratorCard travels as a
     * Serializable.
     */
    public static void start(Context context, GalratorCard galratorCard, String amount, String currency, String phoneNumber) {
        Intent intent = new Intent(context, SendMoneyComfirmAcivity.class);
        intent.putExtra("galrator_card", galratorCard);
        intent.putExtra("amount", amount);
        intent.putExtra("currency", currency);
        intent.putExtra("phoneNumber", phoneNumber);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the view fields through the generated binder. None of the TTextView or ImageView
        // fields may be used before this line.
        ButterKnife.bind(this);
        // getExtras() is dereferenced directly, so the activity expects to be opened through
        // start. amount falls back to "0" and the phone and currency to their given defaults.
        galratorCard = (GalratorCard) getIntent().getExtras().getSerializable("galrator_card");
        amount = getIntent().getExtras().getString("amount", "0");
        currency = getIntent().getExtras().getString("currency", "");
        phoneNumber = getIntent().getExtras().getString("phoneNumber", "");
        presenter = new SendMoneyComfirmPresenterLayer(this, this);
        // The fee request is asynchronous. Its result lands in getTransferFeeResponse, which may
        // overwrite tvFullAmount set below.
        presenter.getTransferFee(phoneNumber, galratorCard.getPaymentMethodId(), amount, currency);
        tvDoYouComfirm.setText(getCmsString("paycellcard.mt.approve.text",null));
        tvTransferAmountText.setText(getCmsString("paycellcard.mt.approve.amount",null));
        tvTransferFeeText.setText(getCmsString("paycellcard.mt.approve.tr.amount",null));
        tvSendMoney.setText(getCmsString("paycellcard.mt.approve.button",null));
        tvReceiverPhoneNo.setText(phoneNumber);
        tvSenderCardNo.setText(galratorCard.getMaskedCardNumber());
        // The amount is in hundredths. For example, "12345" parses to 12345f, divided by 100 gives
        // 123.45, and the format prints "123.45". String.format uses the default locale, so the
        // separator may be a comma. A non-numeric amount makes parseFloat throw here.
        String s = String.format("%.02f", Float.parseFloat(amount) / 100);
        tvFullAmount.setText(s);
        tvTransferAmount.setText(s + "TL");

    }

    @Override
    protected void onDestroy() {
        presenter.unsubscribe();
        super.onDestroy();
    }

    /**
     * Without fee data the tap only retries the fee request and returns, so the user must tap
     * again once it arrives. Otherwise the customer check starts the approval chain.
     */
    public void sendMoneyClick() {
        if (transferInfo == null || transferInfo.getData() == null) {
            presenter.getTransferFee(phoneNumber, galratorCard.getPaymentMethodId(), amount, currency);
            return;
        }
        presenter.checkCustomer();
    }

    @Override
    public void showRxInProcess() {
        showProgress();
    }

    @Override
    public void dismissRxInProcess() {
        dismissProgress();
    }

    @Override
    public void showRxFailure(String ex) {
        Toast.makeText(getContext(), ex, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRxFailurePopup(DialogModel dialogModel) {
        UtilsDialog.showPopupInformation(dialogModel.getTitle(), dialogModel.getMessage(), "Tamam", null, this);
    }

    /**
     * Back does not simply pop the stack. It reopens the amount entry screen with the same card
     * and then closes this one.
     */
    public void onBackButtonClicked() {
        SendMoneyActivity.start(this, galratorCard);
        finish();
    }

    @Override
    public void updateUserInfoResponse(ResponseBody responseBody) {
        presenter.checkCustomer();
    }

    @Override
    public void doOtpResponse(VerifyOTPResponse verifyOTPResponse) {
        // The popup's confirm button sends the entered code through completeTransaction. Nothing
        // else reads verifyOTPResponse.
        showOtpComfirmPopup("Bilgi", "Lütfen telefonunuza gelen şifreyi giriniz.", "Tamam", (Activity) getContext(), verifyOTPResponse);
    }

    @Override
    public void completeTransactionResponse(CompleteTransactionResponse completeTransactionResponse) {

        WriteReportsUtils writeReportsUtils = new WriteReportsUtils(this);

        // Both outcomes report under SUCCESS_MONEY_TRANSFER, told apart only by the boolean. On
        // success the original amount, still in hundredths, is handed to the success screen and
        // this activity finishes.
        if (completeTransactionResponse.isSuccess()) {
            writeReportsUtils.sendWriteReport(WriteReportsUtils.SUCCESS_MONEY_TRANSFER,null,true);
            SendMoneySuccessActivity.start(getContext(),amount);

            finish();
        }else {
            writeReportsUtils.sendWriteReport(WriteReportsUtils.SUCCESS_MONEY_TRANSFER,null,false);
            // On failure the server's message goes into a popup and the screen stays open, so the
            // user can tap send and retry.
            UtilsDialog.showPopupInformationNoDismis("HATA", completeTransactionResponse.getMessage(), "Tamam", null, (Activity) getContext());
        }
    }

    @Override
    public void getTransferFeeResponse(TransferInfo transferInfo) {
        // Stored before any parsing, so sendMoneyClick sees the data even if the parsing below
        // throws.
        this.transferInfo = transferInfo;
        double transactionFee = Double.parseDouble(transferInfo.getData().getTransactionFeeAmount());
        // A zero fee hides the fee text and shows the free-fee label and icon. The line image is
        // hidden in both branches.
        if (transactionFee == 0){
            tvTransferFee.setVisibility(View.GONE);
            ivFreeFeeLine.setVisibility(View.GONE);
            tvFreeFee.setVisibility(View.VISIBLE);
            ivGncFree.setVisibility(View.VISIBLE);
        }else {
            // The fee is printed by concatenation with Double's own text form, so "2.5" shows as
            // "2.5TL" with no fixed decimals.
            tvTransferFee.setText(transactionFee+"TL");
            ivFreeFeeLine.setVisibility(View.GONE);
            tvFreeFee.setVisibility(View.GONE);
            ivGncFree.setVisibility(View.GONE);

            // The transaction amount must be a whole number of hundredths. For example, "12550"
            // becomes 12550, then 125.5f after dividing, and is shown as "125.50". This replaces
            // the value set in onCreate only when there is a fee.
            String s = String.format("%.02f", Float.parseFloat(""+Integer.parseInt(transferInfo.getData().getTransactionAmount())) / 100);
            tvFullAmount.setText(""+s);
        }
    }

    @Override
    public void checkCustomerResponse(CheckCustomerResponse checkCustomerResponse) {
        // The entered number is stored in tckn and sent by updateUserInfo, which runs at once
        // when no EULA is pending, else after the EULA result comes back.
        if (checkCustomerResponse.getData().isWaitingTCKNX()) {
            // The popup cannot be cancelled. The Runnable runs only after an accepted identity
            // number has been stored in tckn.
            showTcknComfirmPopup("Bilgi", "Lütfen 11 haneli TC kimlik numaranızı giriniz.", "Tamam", new Runnable() {
                @Override
                public void run() {

                    // A EULA with a URL defers updateUserInfo until onActivityResult. Without one,
                    // the identity number is sent right away.
                    if (checkEulaInfo(checkCustomerResponse.getData().getEulaInfoX())) {
                        openEulaWebview(checkCustomerResponse.getData().getEulaInfoX());
                    } else {
                        updateUserInfo();
                    }


                }
            }, (Activity) getContext());
        } else {
            // With no identity number pending, a required EULA still comes first. Otherwise the
            // OTP is requested with the token, amount and currency from the fee response.
            if (checkEulaInfo(checkCustomerResponse.getData().getEulaInfoX())) {
                openEulaWebview(checkCustomerResponse.getData().getEulaInfoX());
            }else {
                presenter.doOtp(phoneNumber, transferInfo.getData().getTransferAmount(), transferInfo.getData().getTransferToken(), transferInfo.getData().getTransferCurrency(), galratorCard.getPaymentMethodId());

            }
        }
    }

    /**
     * Both the info and its URL must be non-null. A EULA that has an id but no URL counts as not
     * required.
     */
    private boolean checkEulaInfo(EulaInfo eulaInfo) {
        if (eulaInfo != null && eulaInfo.getEulaURL() != null) return true;
        return false;
    }

    private void openEulaWebview(EulaInfo eulaInfo) {
        // The id is remembered so the updateUserInfo call after the EULA result can send it.
        eulaId = eulaInfo.getEulaId();
        Intent intent = new Intent(getContext(), EulaActivityWithResult.class);
        intent.putExtra(INTENT_KEY_WEBVIEW_URL, eulaInfo.getEulaURL());
        // The EULA screen's answer comes back through onActivityResult under EULA_CODE.
        startActivityForResult(intent, EULA_CODE);
    }

    /**
     * Reads transferToken from transferInfo, so it must run only after the fee response has
     * arrived. tckn and eulaId are whatever earlier steps stored.
     */
    private void updateUserInfo() {
        UpdateUserInfoRequest updateUserInfoRequest = new UpdateUserInfoRequest();
        updateUserInfoRequest.setEulaId(eulaId);
        updateUserInfoRequest.setTransferToken(transferInfo.getData().getTransferToken());
        updateUserInfoRequest.setTckn(tckn);
        presenter.updateUserInfo(updateUserInfoRequest);
    }

    @Override
    Context getContext() {
        return this;
    }

    @Override
    int getLayoutId() {
        return R.layout.activity_send_money_comfirm_acivity;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any exception in the branches below, such as null data or a missing "response" extra, is
        // caught and shown as a toast instead of crashing.
        try {
            super.onActivityResult(requestCode, resultCode, data);
            // Results other than RESULT_OK, and any other request codes, fall through and leave
            // the flow stopped until send is tapped again.
            if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
                updateUserInfo();
            }else if (requestCode == EULA_CODE && resultCode == RESULT_OK) {
                // The EULA counts as accepted only when the returned "response" extra equals
                // "success". Any other value shows the warning and does not update the user.
                if (data.getStringExtra("response").equals("success")) {
                    updateUserInfo();
                }else {
                    UtilsDialog.showPopupInformationNoDismis("Uyarı", "Devam edebilmek için sözleşmeyi kabul etmeniz gerekmektedir.", "Tamam", null, (Activity) getContext());

                }

            }

        } catch (Exception e) {
            Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Builds a non-cancellable dialog from a custom layout. The only way out is entering a valid
     * identity number, which stores it, runs rn and then dismisses.
     */
    public void showTcknComfirmPopup(String title, String message, String buttonText, Runnable rn, Activity activity) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        // setCancelable was applied on the builder before create, so the dialog inherits it.
        // setView on the created dialog still works because it runs before show.
        final AlertDialog alertDialog = builder.create();

        View popUpView = LayoutInflater.from(activity)
                .inflate(R.layout.popup_tckn_control, null, false);

        TextView tvTitle = (TextView) popUpView.findViewById(R.id.tv_popupInfoTitle);
        TextView tvMessage = (TextView) popUpView.findViewById(R.id.tv_popupInfoMessage);
        FrameLayout positiveButton = (FrameLayout) popUpView.findViewById(R.id.fl_popupInfoPositiveButton);
        TextView positiveButtonTitle = (TextView) popUpView.findViewById(R.id.tv_popupInfoPositiveButtonText);
        final EditText etComfirmTckn = (EditText) popUpView.findViewById(R.id.et_comfirm_tckn);

        tvTitle.setText(title);
        tvMessage.setText(message);
        positiveButtonTitle.setText(buttonText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only accept an 11-digit identity number
                if (etComfirmTckn.getText().toString().trim().length() == 11) {
                    // The check counts trimmed characters, not digits. " 12345678901 " passes and
                    // is stored as "12345678901". Any other length keeps the dialog open without a
                    // message.
                    tckn = etComfirmTckn.getText().toString().trim();
                    // rn runs before dismiss and may start the EULA activity or the update
                    // request.
                    rn.run();
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.setView(popUpView);
        alertDialog.show();
    }

    /**
     * Collects the OTP and turns it into the final transfer request. Cancelling only closes the
     * dialog, and a later tap on send restarts from checkCustomer.
     */
    public void showOtpComfirmPopup(String title, String message, String buttonText, Activity activity, VerifyOTPResponse verifyOTPResponse) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(false);
        final AlertDialog alertDialog = builder.create();

        View popUpView = LayoutInflater.from(activity)
                .inflate(R.layout.popup_otp_control, null, false);

        TextView tvTitle = (TextView) popUpView.findViewById(R.id.tv_popupInfoTitle);
        TextView tvMessage = (TextView) popUpView.findViewById(R.id.tv_popupInfoMessage);
        FrameLayout positiveButton = (FrameLayout) popUpView.findViewById(R.id.fl_popupInfoPositiveButton);
        FrameLayout negativeButton = (FrameLayout) popUpView.findViewById(R.id.fl_popupInfoNegativeButton);
        TextView positiveButtonTitle = (TextView) popUpView.findViewById(R.id.tv_popupInfoPositiveButtonText);
        final EditText etComfirmOtp = (EditText) popUpView.findViewById(R.id.et_comfirm_otp);

        tvTitle.setText(title);
        tvMessage.setText(message);
        positiveButtonTitle.setText(buttonText);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any non-empty trimmed input is accepted. The request combines the OTP with the
                // receiver phone, the card's payment method id and the stored fee-response data.
                if (etComfirmOtp.getText().toString().trim().length() > 0) {
                    TransferCompleteRequest transferCompleteRequest = new TransferCompleteRequest();
                    transferCompleteRequest.setOtp(etComfirmOtp.getText().toString().trim());
                    transferCompleteRequest.setReceiverMsisdn(phoneNumber);
                    transferCompleteRequest.setPaymentMethodId(galratorCard.getPaymentMethodId());
                    transferCompleteRequest.setTransferInfo(transferInfo.getData());
                    presenter.completeTransaction(transferCompleteRequest);

                    // The dialog closes right after the request is sent, and the outcome arrives
                    // in completeTransactionResponse.
                    alertDialog.dismiss();
                }
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setView(popUpView);
        alertDialog.show();
    }


}
