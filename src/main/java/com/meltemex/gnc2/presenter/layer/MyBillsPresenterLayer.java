/*
 * Shows the user's invoices, using a cache held on the application object. A cached response is
 * reused while it is younger than GncApplication.TOKEN_EXPIRE_TIME. Otherwise a token refresh is
 * requested with this presenter as the TokenRefresh callback. tokenRefresh(token) then fetches the
 * invoices, stores them with the current time, shows them and writes a report. viewBill and payNow
 * open WebViewActivity with URLs taken from CMS strings.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.GncApplication;
import com.meltemex.gnc2.events.WriteReportsUtils;
import com.meltemex.gnc2.model.tapimodel.InvoicesResponse;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.pagemanager.CmsManager;
import com.meltemex.gnc2.pagemanager.PageManager;
import com.meltemex.gnc2.presenter.interactor.MyBillsPresenterInteractor;
import com.meltemex.gnc2.utils.TokenRefresh;
import com.meltemex.gnc2.view.activity.WebViewActivity;
import com.meltemex.gnc2.view.viewinterface.MyBillsView;

import rx.Observer;
import rx.Subscription;

public class MyBillsPresenterLayer extends BasePresenterLayer implements MyBillsPresenterInteractor, TokenRefresh {

    private NetworkService networkService;
    private MyBillsView view;
    Context context;
    private Subscription subscribe;
    private static final String SUCCESS = "Success";

    public MyBillsPresenterLayer(Context context, MyBillsView view) {
        super(context);
        this.view = view;
        this.networkService = gncApplication.getNetworkService();
        this.context = context;
    }

    @Override
    public void loadMyInvoices() {
        InvoicesResponse invoices = gncApplication.getInvoicesResponse();
        long currentTime = gncApplication.getTempInvoicesTime();
        // wd is true when the cache is younger than the limit. A cache whose age equals the limit
        // counts as stale.
        boolean wd = System.currentTimeMillis() - currentTime < GncApplication.TOKEN_EXPIRE_TIME;


        if (invoices == null || !wd) {
            view.showRxInProcess();
            // The invoice request itself is made in tokenRefresh(String), which is the callback
            // this presenter supplies.
            gncApplication.tokenRefresh(this);

        } else {
            view.showRxInProcess();
            // In the cached branch, the progress indicator is opened and closed at once before the
            // bill is shown.
            view.dismissRxInProcess();
            view.showBill(invoices);

        }
    }

    @Override
    public void tokenRefresh(String token) {
        // The refreshed token is passed as both arguments of getInvoices.
        subscribe = networkService.getPreparedObservable(networkService.getAPI().getInvoices(token, token), InvoicesResponse.class,
                true, true).subscribe(new Observer<InvoicesResponse>() {
            @Override
            public void onCompleted() {
                view.dismissRxInProcess();

            }

            @Override
            public void onError(Throwable e) {
                view.showRxFailure(e.getMessage());
                // Each failure also writes a failure report under SHOW_BILL with the error
                // message.
                new WriteReportsUtils(context).sendWriteReportFail(WriteReportsUtils.SHOW_BILL, null, e.getMessage());

            }

            @Override
            public void onNext(InvoicesResponse invoicesResponse) {
                // The cache and its timestamp are updated before the bill is shown, so the next
                // loadMyInvoices within the time limit skips the network.
                gncApplication.setInvoicesResponse(invoicesResponse);
                gncApplication.setTempInvoicesTime(System.currentTimeMillis());
                view.showBill(invoicesResponse);
                new WriteReportsUtils(context).sendWriteReport(WriteReportsUtils.SHOW_BILL, null, true);
            }
        });
    }

    @Override
    public void viewBill() {
        String redirectLink = getCmsString("view.bill.button.url");
        WebViewActivity.newIntent(context, redirectLink);
    }

    @Override
    public void payNow() {

        String redirectLink = getCmsString("paid.bill.button.url");
        WebViewActivity.newIntent(context, redirectLink);
    }

    public void unsubscribe() {
        // subscribe stays null until tokenRefresh has run, hence the null check.
        if (subscribe != null)
            subscribe.unsubscribe();
    }


    private String getCmsString(String key) {
        // Looks the key up on the general page with a null default, so a missing key yields
        // whatever CmsManager returns for that default.
        return CmsManager.Companion.getInstance().getString(PageManager.GeneralGncPageManager, key, null);
    }

}
