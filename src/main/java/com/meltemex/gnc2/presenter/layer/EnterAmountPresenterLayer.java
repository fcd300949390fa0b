/*
 * Presenter for the amount-entry screen: it fetches transfer limits for an msisdn and checks the
 * customer, passing each result to the EnterAmountView. Both calls show a progress indicator and
 * subscribe to a prepared observable built with the session token. On an error they build a
 * warning DialogModel with the error message, show it as a popup and dismiss the indicator. A null
 * response is handled the same way with a generic message, while a non-null one goes to the view
 * and this class does not dismiss the indicator. Both methods store their subscription in one
 * field, so the later call replaces the earlier reference.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.CheckCustomerResponse;
import com.meltemex.gnc2.model.galrator.GalratorCardTransferLimit;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.SelectAmountPresenterInteractor;
import com.meltemex.gnc2.view.viewinterface.EnterAmountView;

import rx.Observer;
import rx.Subscription;

public class EnterAmountPresenterLayer extends BasePresenterLayer implements SelectAmountPresenterInteractor {

    private EnterAmountView view;
    /**
     * Used by both getTransferLimits and checkCustomer despite its name; it holds whichever
     * subscription was made last.
     */
    private Subscription subscriptionGetGalratorCardLimits;
    private NetworkService networkService;

    public EnterAmountPresenterLayer(Context context, EnterAmountView view) {
        super(context);
        this.view = view;
        networkService = gncApplication.getNetworkService();
    }

    @Override
    public void getTransferLimits(String msisdn) {
        view.showRxInProcess();
        subscriptionGetGalratorCardLimits = networkService.getPreparedObservable(networkService.getAPI()
                .getTransferLimits(gncApplication.getToken(),msisdn),GalratorCardTransferLimit.class,true,true)
                .subscribe(new Observer<GalratorCardTransferLimit>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DialogModel dialogModel = new DialogModel();
                        dialogModel.setTitle("Uyarı");
                        dialogModel.setMessage(e.getMessage());
                        view.showRxFailurePopup(dialogModel);
                        e.printStackTrace();
                        view.dismissRxInProcess();
                    }

                    @Override
                    public void onNext(GalratorCardTransferLimit cardTransferLimit) {
                        // A null payload gets the same warning popup as an error, with a fixed
                        // message instead of the exception text.
                        if (cardTransferLimit == null) {
                            view.dismissRxInProcess();
                            DialogModel model = new DialogModel();
                            model.setMessage("Hata");
                            model.setTitle("Uyarı");
                            view.showRxFailurePopup(model);
                        } else {
                            // On success the indicator stays up here; neither onNext nor the empty
                            // onCompleted dismisses it.
                            view.transferLimits(cardTransferLimit);
                        }
                    }
                });

    }

    @Override
    public void checkCustomer(){
        view.showRxInProcess();
        // Writes the same field as getTransferLimits, so running both in turn keeps only this
        // reference.
        subscriptionGetGalratorCardLimits = networkService.getPreparedObservable(networkService.getAPI()
                .checkCustomer(gncApplication.getToken()),CheckCustomerResponse.class,true,true)
                .subscribe(new Observer<CheckCustomerResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DialogModel dialogModel = new DialogModel();
                        dialogModel.setTitle("Uyarı");
                        dialogModel.setMessage(e.getMessage());
                        view.showRxFailurePopup(dialogModel);
                        e.printStackTrace();
                        view.dismissRxInProcess();
                    }

                    @Override
                    public void onNext(CheckCustomerResponse checkCustomerResponse) {
                        if (checkCustomerResponse == null) {
                            view.dismissRxInProcess();
                            DialogModel model = new DialogModel();
                            model.setMessage("Hata");
                            model.setTitle("Uyarı");
                            view.showRxFailurePopup(model);
                        } else {
                            // Mirrors getTransferLimits: the view gets the response and the
                            // indicator is not dismissed here.
                            view.checkCustomerResponse(checkCustomerResponse);
                        }
                    }
                });
    }




}
