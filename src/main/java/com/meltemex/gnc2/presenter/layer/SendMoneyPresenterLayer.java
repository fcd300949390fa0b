/*
 * Fetches the transfer limits of a sender card for a SendMoneyView, using the application token.
 * Progress is shown before the request. A non-null limits object is passed to transferLimits,
 * while a null result or an error becomes a popup with a fixed title; in the error case the popup
 * carries the exception's message.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.SendMoneyPresenterInteractor;
import com.meltemex.gnc2.view.viewinterface.SendMoneyView;

import rx.Observer;
import rx.Subscription;

public class SendMoneyPresenterLayer extends BasePresenterLayer implements SendMoneyPresenterInteractor {
    private NetworkService networkService;
    private SendMoneyView view;
    Context context;
    /**
     * Overwritten by each getTransferLimits call, so it refers only to the latest request.
     */
    private Subscription subscriptionGetGalratorCardLimits;

    public SendMoneyPresenterLayer(Context context, SendMoneyView view) {
        super(context);
        this.view = view;
        this.networkService = gncApplication.getNetworkService();
        this.context = context;
    }

    @Override
    public void getTransferLimits(String senderCardNo) {
        view.showRxInProcess();
        // Both boolean flags are true here, as in the other card-transfer calls, whereas the
        // reward calls pass false.
        subscriptionGetGalratorCardLimits = networkService.getPreparedObservable(networkService.getAPI().getTransferLimits(gncApplication.getToken(), senderCardNo),
                GalratorCardTransferLimit.class, true, true).subscribe(new Observer<GalratorCardTransferLimit>() {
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
            public void onNext(GalratorCardTransferLimit galratorCardTransferLimit) {
                // Progress is dismissed on both branches before the view acts, so neither
                // transferLimits nor the failure popup runs while the indicator is still up.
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
}
