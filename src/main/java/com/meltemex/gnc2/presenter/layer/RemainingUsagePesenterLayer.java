/*
 * Shows the user's package balance (PackageBalanceResponse) and opens a web page for buying more.
 * loadRemainingResult reuses the balance cached on the application while its stored time is
 * younger than TOKEN_EXPIRE_TIME. Otherwise it asks gncApplication.tokenRefresh(this) for a token,
 * and tokenRefresh(String) then requests the balance, caches it with a new time, shows it, and
 * reports the outcome through WriteReportsUtils. unsubscribe cancels a pending request.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.appmodel.request.UserInfoRequest;
import com.meltemex.gnc2.model.tapimodel.PackageBalanceResponse;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.pagemanager.CmsManager;
import com.meltemex.gnc2.pagemanager.PageManager;
import com.meltemex.gnc2.presenter.interactor.RemainingUsagePresenterInteractor;
import com.meltemex.gnc2.utils.TokenRefresh;
import com.meltemex.gnc2.view.activity.WebViewActivity;
import com.meltemex.gnc2.view.viewinterface.RemainingUsageView;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class RemainingUsagePesenterLayer extends BasePresenterLayer implements RemainingUsagePresenterInteractor, TokenRefresh {
    private static final String SUCCESS ="Success";
    private RemainingUsageView view;
    private Subscription subscribe;
    NetworkService networkService;
    Context context;

    public RemainingUsagePesenterLayer(Context context, RemainingUsageView view) {
        super(context);
        this.view=view;
        networkService = gncApplication.getNetworkService();
        this.context=context;
    }


    @Override
    public void loadRemainingResult() {

        PackageBalanceResponse packageBalanceResponse = gncApplication.getPackageBalanceResponse();

        long tempPackageBalanceTime = gncApplication.getTempPackageBalanceTime();
        // The cache counts only when both a non-null response and a stored time younger than
        // TOKEN_EXPIRE_TIME milliseconds exist; otherwise the network path runs.
        boolean isTempTimeValid = (System.currentTimeMillis() - tempPackageBalanceTime) < GncApplication.TOKEN_EXPIRE_TIME;

        if( packageBalanceResponse != null && isTempTimeValid) {

            // Showing and at once dismissing progress gives the view the same show/dismiss pair as
            // a network load.
            view.showRxInProcess();
            view.dismissRxInProcess();
            view.showUsage(packageBalanceResponse);
        }

        else{
            view.showRxInProcess();
            // The indicator stays up until onCompleted dismisses it, or until onError reports
            // through showRxFailure.
            gncApplication.tokenRefresh(this);
        }


    }

    @Override
    public void buyPackage() {
        // The purchase URL is read from CMS text through getCmsString rather than built in code.
        WebViewActivity.newIntent(context,getCmsString("remaingin.usages.add.packages.button.url"));
    }


    @Override
    public void tokenRefresh(String token) {

        // The token is sent both as the first API argument and inside the UserInfoRequest body.
        UserInfoRequest userInfoRequest = new UserInfoRequest(token);

        Observable<PackageBalanceResponse> observable = networkService.getAPI().getPackageBalance(token,userInfoRequest);
        Observable<PackageBalanceResponse> preparedObservable = networkService.getPreparedObservable(observable, PackageBalanceResponse.class, true, true);

        subscribe = preparedObservable.subscribe(new Observer<PackageBalanceResponse>() {
            @Override
            public void onCompleted() {
                view.dismissRxInProcess();
            }

            @Override
            public void onError(Throwable e) {
                view.showRxFailure(e.getMessage());
                new WriteReportsUtils(context).sendWriteReportFail(WriteReportsUtils.REMAINING_USAGE, null, e.getMessage());

            }

            @Override
            public void onNext(PackageBalanceResponse packageBalanceResponse) {

                // The response is cached before it is shown, and the time is stamped after it, so
                // a later loadRemainingResult within TOKEN_EXPIRE_TIME skips the network.
                gncApplication.setPackageBalanceResponse(packageBalanceResponse);
                view.showUsage(packageBalanceResponse);
                gncApplication.setTempPackageBalanceTime(System.currentTimeMillis());

                new WriteReportsUtils(context).sendWriteReport(WriteReportsUtils.REMAINING_USAGE, null, true);
            }
        });

    }

    public void unsubscribe(){
        if(subscribe!=null)
            subscribe.unsubscribe();
    }

    private String getCmsString(String key) {
        // Every CMS lookup here reads from the GeneralGncPageManager page and passes null as the
        // last argument.
        return CmsManager.Companion.getInstance().getString(PageManager.GeneralGncPageManager, key, null);
    }
}
