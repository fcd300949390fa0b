/*
 * Loads card transfer limits and the customer-check result for a SelectAmountView, which is passed
 * in explicitly rather than cast from the Context. Both requests use the application token and
 * show progress first. Each ends in one of three ways: a non-null result is forwarded to the view,
 * a null result becomes a popup built from fixed title and message literals, or an error puts the
 * exception's message in a popup. Both calls store their subscription in the same field, so it
 * refers only to the latest request.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.SelectAmountPresenterInteractor;
import com.meltemex.gnc2.view.viewinterface.SelectAmountView;

import okhttp3.ResponseBody;

import rx.Observer;
import rx.Subscription;

public class SelectAmountPresenterLayer extends BasePresenterLayer implements SelectAmountPresenterInteractor {
    private NetworkService networkService;
    private SelectAmountView view;

    /**
     * Despite its name, this field is shared by getTransferLimits and checkCustomer, and each call
     * overwrites it.
     */
    private Subscription subscriptionGetGalratorCardLimits;

    public SelectAmountPresenterLayer(Context context, SelectAmountView view) {
        super(context);
        this.view = view;
        this.networkService = gncApplication.getNetworkService();
    }

    @Override
    public void getTransferLimits(String senderCardNo) {
        view.showRxInProcess();
        subscriptionGetGalratorCardLimits = networkService.getPreparedObservable(networkService.getAPI().getTransferLimits(gncApplication.getToken(), senderCardNo),
                GalratorCardTransferLimit.class, true, true).subscribe(new Observer<GalratorCardTransferLimit>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The popup title is a fixed literal and the message is the exception's own text,
                // which can be null for exceptions created without a message.
                DialogModel model = new DialogModel();
                model.setTitle("Uyarı");
                model.setMessage(e.getMessage());
                view.showRxFailurePopup(model);
                e.printStackTrace();
                view.dismissRxInProcess();
            }

            @Override
            public void onNext(GalratorCardTransferLimit galratorCardTransferLimit) {
                // Progress is dismissed on both branches before the view is told anything, so
                // transferLimits and the failure popup both run after the indicator is gone.
                if (galratorCardTransferLimit != null) {
                    view.dismissRxInProcess();
                    view.transferLimits(galratorCardTransferLimit);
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
        // The body is requested as a raw okhttp3 ResponseBody, so any parsing is left to the
        // view's checkCustomerResponse; SendMoneyComfirmPresenterLayer asks the same endpoint for
        // a CheckCustomerResponse instead.
        subscriptionGetGalratorCardLimits = networkService.getPreparedObservable(networkService.getAPI().checkCustomer(gncApplication.getToken()),
                okhttp3.ResponseBody.class, true, true).subscribe(new Observer<okhttp3.ResponseBody>() {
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
            public void onNext(okhttp3.ResponseBody responseBody) {
                if (responseBody != null) {
                    view.dismissRxInProcess();
                    view.checkCustomerResponse(responseBody);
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
}
