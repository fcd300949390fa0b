/*
 * Adds and removes bookmarks on the server for cards shown in an OpportunityAdapter and keeps each
 * card's bookmarked flag in step with the result. Each call shows a progress indicator and
 * subscribes to a prepared observable for the API call made with the application token. On a
 * successful response it sets the card at the given adapter position, refreshes the adapter and
 * shows a snackbar on the hosting MainActivity. On a transport error the flag is set to the
 * opposite of the requested state, and both methods write the same subscription field.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.model.appmodel.ActionResult;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.view.activity.MainActivity;
import com.meltemex.gnc2.view.adapters.OpportunityAdapter;
import com.meltemex.gnc2.view.viewinterface.BaseFavouriteView;

import rx.Observer;
import rx.Subscription;

public class BaseFavoritePresenterLayer extends BasePresenterLayer {

    /**
     * Also cast to MainActivity to show snackbars, so the context given to the constructor must be
     * a MainActivity or the success path throws ClassCastException.
     */
    Context context;
    NetworkService service;
    BaseFavouriteView view;
    OpportunityAdapter opportunityAdapter;
    /**
     * Replaced by every addBookmark or removeBookmark call, so it only refers to the latest
     * request.
     */
    private Subscription subscription;

    public BaseFavoritePresenterLayer(Context context, BaseFavouriteView view, OpportunityAdapter adapter) {
        super(context);
        this.context = context;
        // gncApplication is assigned by the BasePresenterLayer constructor, which has already run
        // through super(context).
        this.service = gncApplication.getNetworkService();
        this.view = view;
        this.opportunityAdapter = adapter;
    }

    /**
     * adapterPos must still be a valid index into opportunityAdapter.getCards() when the callbacks
     * run, since get throws for an out-of-range position.
     */
    public void addBookmark(String bookmarkID, int adapterPos) {
        view.showRxInProcess();
        subscription = service.getPreparedObservable(service.getAPI().addBookmark(gncApplication.getToken(), bookmarkID), ActionResult.class, false, false)
                .subscribe(new Observer<ActionResult>() {
                    @Override
                    public void onCompleted() {
                        view.dismissRxInProcess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRxFailure(e.getMessage());
                        // A failed add leaves the card marked as not bookmarked.
                        opportunityAdapter.getCards().get(adapterPos).setBookmarked(false);
                    }

                    @Override
                    public void onNext(ActionResult response) {
                        // A server-side refusal is shown as a popup with the response message, and
                        // the card's flag is left as it was.
                        if (!response.getSuccess()) {
                            DialogModel model = new DialogModel();
                            model.setMessage(response.getMessage());
                            view.showRxFailurePopup(model);
                        } else {
                            // Flag is set before notifyDataSetChanged so the refreshed row shows
                            // the new state.
                            opportunityAdapter.getCards().get(adapterPos).setBookmarked(true);
                            ((MainActivity) context).showConfirmationSnackbar(
                                    "Favorilerinize eklendi.");
                            opportunityAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    public void removeBookmark(String bookmarkID, int adapterPos) {
        view.showRxInProcess();
        subscription = service.getPreparedObservable(service.getAPI().removeBookmark(gncApplication.getToken(), bookmarkID), ActionResult.class, false, false)
                .subscribe(new Observer<ActionResult>() {
                    @Override
                    public void onCompleted() {
                        view.dismissRxInProcess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showRxFailure(e.getMessage());
                        // A failed removal leaves the card marked as bookmarked.
                        opportunityAdapter.getCards().get(adapterPos).setBookmarked(true);
                    }

                    @Override
                    public void onNext(ActionResult response) {

                        // Unlike addBookmark, a refusal here goes through showRxFailure rather
                        // than a popup.
                        if (!response.getSuccess()) {
                            view.showRxFailure(response.getMessage());
                        } else {
                            opportunityAdapter.getCards().get(adapterPos).setBookmarked(false);
                            opportunityAdapter.notifyDataSetChanged();
                            ((MainActivity) context).showConfirmationSnackbar(
                                    "Favorilerinizden çıkarıldı.");

                        }
                    }
                });
    }

}
