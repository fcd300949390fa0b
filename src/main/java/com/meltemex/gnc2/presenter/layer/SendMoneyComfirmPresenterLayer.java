/*
 * Drives the confirmation step of a money transfer for a SendMoneyComfirmView: it updates user
 * info, verifies a one-time password, fetches the transfer fee, checks the customer and completes
 * the transaction. Every method follows one pattern: show progress, call the API with the
 * application token, then send an error to a popup carrying the exception message, a null result
 * to a popup with fixed literals, and a non-null result to the matching view callback. Three of
 * the responses carry a success flag, and when it is false the server's message is shown through
 * UtilsDialog with the stored Context instead of reaching the view. All calls share one
 * subscription field, which unsubscribe cancels.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.CheckCustomerResponse;
import com.meltemex.gnc2.model.galrator.CompleteTransactionResponse;
import com.meltemex.gnc2.model.galrator.TransferCompleteRequest;
import com.meltemex.gnc2.model.galrator.TransferInfo;
import com.meltemex.gnc2.model.galrator.UpdateUserInfoRequest;
import com.meltemex.gnc2.model.galrator.VerifyOTPResponse;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.SendMoneyComfirmPresenterInteractor;
import com.meltemex.gnc2.utils.UtilsDialog;
import com.meltemex.gnc2.view.viewinterface.SendMoneyComfirmView;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;

public class SendMoneyComfirmPresenterLayer extends BasePresenterLayer implements SendMoneyComfirmPresenterInteractor {
    private NetworkService networkService;
    private SendMoneyComfirmView view;
    /**
     * Kept for the UtilsDialog popups, which take a Context rather than the view interface.
     */
    Context context;
    /**
     * Holds only the most recent request's subscription; each method overwrites it, so earlier
     * requests still in flight can no longer be reached through this field.
     */
    private Subscription subscriptionServiceGetGalratorCards;

    public SendMoneyComfirmPresenterLayer(Context context, SendMoneyComfirmView view) {
        super(context);
        this.view = view;
        this.networkService = gncApplication.getNetworkService();
        this.context = context;
    }

    @Override
    public void updateUserInfo(UpdateUserInfoRequest updateUserInfoRequest) {
        view.showRxInProcess();
        // The update response is requested as a raw ResponseBody and passed on unparsed; no
        // success flag is checked, so any non-null body counts as a result.
        subscriptionServiceGetGalratorCards = networkService.getPreparedObservable(networkService.getAPI().updateUserInfo(gncApplication.getToken(), updateUserInfoRequest),
                ResponseBody.class, true, true).subscribe(new Observer<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Each error handler builds a DialogModel from a fixed title literal and the
                // exception's message, which can be null, and dismisses progress only after the
                // popup has been requested.
                e.printStackTrace();
                DialogModel model = new DialogModel();
                model.setTitle("Uyarı");
                model.setMessage(e.getMessage());
                view.showRxFailurePopup(model);
                e.printStackTrace();
                view.dismissRxInProcess();
            }

            @Override
            public void onNext(ResponseBody updateUserInfoResponse) {
                if (updateUserInfoResponse != null) {
                    view.dismissRxInProcess();
                    view.updateUserInfoResponse(updateUserInfoResponse);
                } else {
                    view.dismissRxInProcess();

                    DialogModel model = new DialogModel();
                    model.setMessage("Hata");
                    model.setTitle("Uyarı");
                    view.showRxFailurePopup(model);
                }
            }
        });
    }

    @Override
    public void doOtp(String otp, String phoneNumber, String transferId, String pageType, String receiverPhoneNo) {
        view.showRxInProcess();
        // The arguments are positional, so otp, phoneNumber, transferId, pageType and
        // receiverPhoneNo reach the API in the same order as this method's parameters.
        subscriptionServiceGetGalratorCards = networkService.getPreparedObservable(networkService.getAPI().doOtp(gncApplication.getToken(), otp,phoneNumber,transferId, pageType,receiverPhoneNo),
                VerifyOTPResponse.class, true, true).subscribe(new Observer<VerifyOTPResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                DialogModel model = new DialogModel();
                model.setTitle("Uyarı");
                model.setMessage(e.getMessage());
                view.showRxFailurePopup(model);
                e.printStackTrace();
                view.dismissRxInProcess();
            }

            @Override
            public void onNext(VerifyOTPResponse doOtpResponse) {
                // On the non-null branch, progress is dismissed first, whichever way isSuccess
                // turns out.
                if (doOtpResponse != null) {
                    view.dismissRxInProcess();

                    // Example: a non-null VerifyOTPResponse with isSuccess false skips
                    // doOtpResponse and opens a UtilsDialog popup with the server's message and
                    // fixed title and button literals; the view gets no OTP callback.
                    if (doOtpResponse.isSuccess()){
                        view.doOtpResponse(doOtpResponse);
                    }else
                        UtilsDialog.showPopupInformationNoDismis("Hata", doOtpResponse.getMessage(), "Tamam", null, context);

                } else {
                    view.dismissRxInProcess();

                    DialogModel model = new DialogModel();
                    model.setMessage("Hata");
                    model.setTitle("Uyarı");
                    view.showRxFailurePopup(model);
                }
            }
        });
    }

    @Override
    public void completeTransaction(TransferCompleteRequest transferCompleteRequest) {
        view.showRxInProcess();
        subscriptionServiceGetGalratorCards = networkService.getPreparedObservable(networkService.getAPI().completeTransaction(gncApplication.getToken(), transferCompleteRequest),
                CompleteTransactionResponse.class, true, true).subscribe(new Observer<CompleteTransactionResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                DialogModel model = new DialogModel();
                model.setTitle("Uyarı");
                model.setMessage(e.getMessage());
                view.showRxFailurePopup(model);
                e.printStackTrace();
                view.dismissRxInProcess();
            }

            @Override
            public void onNext(CompleteTransactionResponse completeTransactionResponse) {
                // Any non-null CompleteTransactionResponse is forwarded without checking a success
                // flag.
                if (completeTransactionResponse != null) {
                    // Here the view receives the response before progress is dismissed, the
                    // reverse of the other methods, so completeTransactionResponse runs before
                    // dismissRxInProcess is called.
                    view.completeTransactionResponse(completeTransactionResponse);
                    view.dismissRxInProcess();
                } else {
                    view.dismissRxInProcess();

                    DialogModel model = new DialogModel();
                    model.setMessage("Hata");
                    model.setTitle("Uyarı");
                    view.showRxFailurePopup(model);
                }
            }
        });
    }

    @Override
    public void getTransferFee(String phoneNumber, String key, String amount, String galratorToken) {
        view.showRxInProcess();
        // The amount is passed through as a String together with the galrator token.
        subscriptionServiceGetGalratorCards = networkService.getPreparedObservable(networkService.getAPI().getTransferFee(gncApplication.getToken(), phoneNumber,key,amount,galratorToken),
                TransferInfo.class, true, true).subscribe(new Observer<TransferInfo>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                DialogModel model = new DialogModel();
                model.setTitle("Uyarı");
                model.setMessage(e.getMessage());
                view.showRxFailurePopup(model);
                e.printStackTrace();
                view.dismissRxInProcess();
            }

            @Override
            public void onNext(TransferInfo getTransferInfoResponse) {
                // The fee reaches getTransferFeeResponse only when isSuccess is true; otherwise
                // the server's message is shown through UtilsDialog and the view gets no callback
                // at all.
                if (getTransferInfoResponse != null) {
                    view.dismissRxInProcess();

                    if (getTransferInfoResponse.isSuccess())
                        view.getTransferFeeResponse(getTransferInfoResponse);
                    else
                        UtilsDialog.showPopupInformationNoDismis("Hata", getTransferInfoResponse.getMessage(), "Tamam", null, context);

                } else {
                    view.dismissRxInProcess();

                    DialogModel model = new DialogModel();
                    model.setMessage("Hata");
                    model.setTitle("Uyarı");
                    view.showRxFailurePopup(model);
                }
            }
        });
    }

    @Override
    public void checkCustomer() {
        view.showRxInProcess();
        // Uses the same endpoint as SelectAmountPresenterLayer.checkCustomer, but parses the
        // result into CheckCustomerResponse so its success flag can decide whether the view
        // callback runs.
        subscriptionServiceGetGalratorCards = networkService.getPreparedObservable(networkService.getAPI().checkCustomer
                (gncApplication.getToken()),
                CheckCustomerResponse.class, true, true).subscribe(new Observer<CheckCustomerResponse>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                DialogModel model = new DialogModel();
                model.setTitle("Uyarı");
                model.setMessage(e.getMessage());
                view.showRxFailurePopup(model);
                e.printStackTrace();
                view.dismissRxInProcess();
            }

            @Override
            public void onNext(CheckCustomerResponse checkCustomerResponse) {
                if (checkCustomerResponse != null) {
                    view.dismissRxInProcess();

                    // The blank lines do not change control flow: the if and the else each govern
                    // a single statement, either the checkCustomerResponse callback or the
                    // UtilsDialog popup.
                    if (checkCustomerResponse.isSuccess())

                        view.checkCustomerResponse(checkCustomerResponse);

                    else
                        UtilsDialog.showPopupInformationNoDismis("Hata", checkCustomerResponse.getMessage(), "Tamam", null, context);

                } else {
                    view.dismissRxInProcess();

                    DialogModel model = new DialogModel();
                    model.setMessage("Hata");
                    model.setTitle("Uyarı");
                    view.showRxFailurePopup(model);
                }
            }
        });
    }

    public void unsubscribe() {
        // Cancels only the latest request held in the shared field, and the null check covers a
        // call made before any request started. After unsubscribing, RxJava delivers no further
        // callbacks for that request.
        if (subscriptionServiceGetGalratorCards != null)
            subscriptionServiceGetGalratorCards.unsubscribe();
    }
}
