/*
 * Fetches one page of up to 20 inbox objects, expired ones included, through the Obsalio SDK and
 * shows the result in NotificationView, with a progress indicator around the fetch.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.obsalio.Obsalio;
import com.obsalio.ObsalioError;
import com.obsalio.ObsalioInbox;
import com.obsalio.ObsalioInboxFilter;
import com.meltemex.gnc2.presenter.interactor.NotificationPresenterInteractor;
import com.meltemex.gnc2.view.viewinterface.NotificationView;

/**
 * Loads the notification inbox through Obsalio.
 */
public class NotificationPresenterLayer extends BasePresenterLayer implements NotificationPresenterInteractor {

    private ObsalioInbox   mInbox;

    NotificationView view;

    public NotificationPresenterLayer(Context context, NotificationView view) {
        super(context);
        this.view = view;
    }

    @Override
    public void loadMyNotif() {

        view.showRxInProcess();

        final ObsalioInboxFilter obsalioInboxFilter = new ObsalioInboxFilter.Builder()
                .pageSize(20)
                .includeExpiredObjects(true)
                .build();

        Obsalio.fetchInbox(obsalioInboxFilter, new ObsalioInbox.ObsalioInboxFetchCallback() {
            @Override
            public void onFetchInbox(ObsalioInbox obsalioInbox, ObsalioError obsalioError) {
                // The inbox is handed to the view before the error is checked, so showResult runs
                // even when the fetch failed. The progress indicator is dismissed only when there
                // is no error.
                view.showResult(obsalioInbox);

                if (obsalioError == null){
                    view.dismissRxInProcess();
                }
                else{
                    view.showRxFailure(obsalioError.getMessage());
                }
            }
        });


    }
}
