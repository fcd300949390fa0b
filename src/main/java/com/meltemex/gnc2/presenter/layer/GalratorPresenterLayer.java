/*
 * Requests the user's Galrator cards with the stored token through the shared network service and
 * hands the outcome to the GalratorView. A progress indicator is shown before the request starts.
 * A non-null response goes to showResult. A stream error or a null response becomes a failure
 * popup built from a DialogModel.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.model.galrator.ResponseGetGalratorCards;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.GalratorPresenterInteractor;
import com.meltemex.gnc2.view.viewinterface.GalratorView;

import rx.Observer;
import rx.Subscription;

/**
 * Loads the user's Galrator cards and reports errors in a popup.
 */
public class GalratorPresenterLayer extends BasePresenterLayer implements GalratorPresenterInteractor {
    GalratorView view;
    private NetworkService networkService;
    /**
     * Holds the subscription of the latest request; each call to getGalratorCards replaces it.
     */
    private Subscription subscriptionServiceGetGalratorCards;


    public GalratorPresenterLayer(Context context, GalratorView view) {
        super(context);
        this.view = view;
        // gncApplication is inherited from BasePresenterLayer, so super(context) has to run before
        // this line.
        networkService = gncApplication.getNetworkService();

    }

    @Override
    public void getGalratorCards() {
        view.showRxInProcess();
        // The token is read at call time, so a request made before login sends whatever getToken
        // returns then.
        subscriptionServiceGetGalratorCards = networkService.getPreparedObservable(networkService.getAPI().getGalratorCards(gncApplication.getToken()), ResponseGetGalratorCards.class, true, true).subscribe(new Observer<ResponseGetGalratorCards>() {


            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {


                e.printStackTrace();
                // The popup uses the throwable's own message as its body, and Throwable.getMessage
                // may return null.
                DialogModel dialogModel = new DialogModel();
                dialogModel.setTitle("Uyarı");
                dialogModel.setMessage(e.getMessage());
                view.showRxFailurePopup(dialogModel);
                e.printStackTrace();
                view.dismissRxInProcess();

            }

            @Override
            public void onNext(ResponseGetGalratorCards responseGetGalratorCards) {

                view.dismissRxInProcess();
                // A null response counts as a failure even though the stream itself reported no
                // error.
                if (responseGetGalratorCards != null) {
                    view.dismissRxInProcess();
                    view.showResult(responseGetGalratorCards);
                } else {

                    DialogModel dialogModel = new DialogModel();
                    dialogModel.setMessage("Hata");
                    dialogModel.setTitle("Uyarı");
                    view.showRxFailurePopup(dialogModel);


                }

            }
        });


    }
}
