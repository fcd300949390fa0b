/*
 * Displays the remaining-TL data (RemainingTLResponse), reusing the copy cached on the application
 * object while it is younger than GncApplication.TOKEN_EXPIRE_TIME. Otherwise it calls
 * gncApplication.tokenRefresh(this), which calls back tokenRefresh(String) with a token. That
 * callback requests the data, shows it, reports the outcome through WriteReportsUtils, and stores
 * the response and its fetch time on the application for the next loadRemainingTL. Call
 * unsubscribe when the view goes away to cancel a pending request.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.response.RemainingTLResponse;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.RemainingTlInteractor;
import com.meltemex.gnc2.utils.TokenRefresh;
import com.meltemex.gnc2.view.viewinterface.RemainingTLView;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class PresenterLayerRemainingTL extends BasePresenterLayer implements RemainingTlInteractor, TokenRefresh {

    private static final String SUCCESS ="Success";
    private RemainingTLView view;
    private Subscription subscribe;
    private NetworkService networkService;
    Context context;

    public PresenterLayerRemainingTL(Context context, RemainingTLView view) {
        super(context);
        this.view=view;
        networkService = gncApplication.getNetworkService();
        this.context=context;
    }



    @Override
    public void loadRemainingTL() {

        // Both a non-null cached response and a stored time younger than TOKEN_EXPIRE_TIME
        // milliseconds are needed to skip the network; if either is missing, the token path runs.
        RemainingTLResponse response = gncApplication.getRemaining();

        long time =  gncApplication.getTempRemainingTLTime();
        boolean valid = (System.currentTimeMillis() - time) < GncApplication.TOKEN_EXPIRE_TIME;
        if(response!=null && valid){
            // Showing and at once dismissing the progress indicator gives the view the same
            // show/dismiss pair it gets on a network load.
            view.showRxInProcess();
            view.dismissRxInProcess();
            view.showBill(response);
        }else{
            // The indicator stays up until onCompleted dismisses it; onError calls showRxFailure
            // instead.
            view.showRxInProcess();
            gncApplication.tokenRefresh(this);
        }

    }

    @Override
    public void tokenRefresh(String token) {
        // The same token is passed for both request arguments.
        Observable<RemainingTLResponse> observable = networkService.getAPI().getRemainingTL(token,token);
        Observable<RemainingTLResponse> preparedObservable = networkService.getPreparedObservable(observable, RemainingTLResponse.class, true, true);
        subscribe = preparedObservable.subscribe(new Observer<RemainingTLResponse>() {

            @Override
            public void onCompleted() {
                view.dismissRxInProcess();

            }

            @Override
            public void onError(Throwable e) {
                view.showRxFailure(e.getMessage());
                new WriteReportsUtils(context).sendWriteReportFail(WriteReportsUtils.REMAINING_TL, null, e.getMessage());

            }

            @Override
            public void onNext(RemainingTLResponse remainingTLResponse) {

                new WriteReportsUtils(context).sendWriteReport(WriteReportsUtils.REMAINING_TL, null, true);


                view.showBill(remainingTLResponse);
                // The fetch time and the response are stored together, so they always describe the
                // same result when loadRemainingTL checks the cache.
                gncApplication.setTempRemainingTLTime(System.currentTimeMillis());
                gncApplication.setRemaining(remainingTLResponse);

            }
        });

    }

    public void unsubscribe(){
        if(subscribe!=null)
            subscribe.unsubscribe();
    }
}
