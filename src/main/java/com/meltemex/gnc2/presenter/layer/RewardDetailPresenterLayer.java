/*
 * Presents one reward and toggles its bookmark for a RewardDetailView, which must be the same
 * Context the presenter is built with. A reward object already in hand is shown directly, while a
 * reward id is fetched through the NetworkService with the application token. Adding and removing
 * a bookmark each make one authenticated call and report the resulting state back through
 * bookmarkStatus. Each request shows the view's progress indicator first and replaces the
 * reference in subscription with its own.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.model.appmodel.ActionResult;
import com.meltemex.gnc2.model.appmodel.Reward;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.RewardDetailPresenterInteractor;
import com.meltemex.gnc2.view.viewinterface.RewardDetailView;

import rx.Observer;
import rx.Subscription;

public class RewardDetailPresenterLayer extends BasePresenterLayer implements RewardDetailPresenterInteractor {

    RewardDetailView view;
    NetworkService networkService;

    private Subscription subscription;

    public RewardDetailPresenterLayer(Context context) {
        super(context);
        // The cast throws ClassCastException unless the Context also implements RewardDetailView,
        // so only such screens can host this presenter.
        view = (RewardDetailView) context;
        networkService = gncApplication.getNetworkService();
    }

    @Override
    public void getRewardDetail(Reward reward) {
        // No network call and no progress indicator: the given reward goes straight to the view.
        view.showRxResults(reward);
    }

    @Override
    public void getRewardDetail(String gncRewardId) {
        view.showRxInProcess();
        // Reward.class is the type the prepared observable parses into; unlike every other call in
        // these presenters, both boolean flags are false here.
        subscription = networkService.getPreparedObservable(networkService.getAPI().getReward(
                gncApplication.getToken(),
                gncRewardId,
                2
        ), Reward.class, false, false).subscribe(new Observer<Reward>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                view.showRxFailure(e.getMessage());
            }

            @Override
            public void onNext(Reward reward) {
                view.showRxResults(reward);
                view.dismissRxInProcess();
            }
        });
    }

    @Override
    public void addBookmark(String gncRewardId) {
        view.showRxInProcess();
        subscription = networkService.getPreparedObservable(networkService.getAPI().addBookmark(
                gncApplication.getToken(),
                gncRewardId
        ), ActionResult.class, false, false).subscribe(new Observer<ActionResult>() {
            @Override
            public void onCompleted() {
                // Progress is cleared on completion rather than in onNext, so the indicator stays
                // up until the stream finishes after the result arrives.
                view.dismissRxInProcess();
            }

            @Override
            public void onError(Throwable e) {
                view.showRxFailure(e.getMessage());
                view.bookmarkStatus(false);
            }

            @Override
            public void onNext(ActionResult actionResult) {
                // A response that arrives but reports failure still sets the toggle to not
                // bookmarked and shows the server's message in a popup; only a successful result
                // sets it to true.
                if (!actionResult.getSuccess()) {
                    view.bookmarkStatus(false);
                    DialogModel dialogModel = new DialogModel();
                    dialogModel.setMessage(actionResult.getMessage());
                    view.showRxFailurePopup(dialogModel);
                } else {
                    view.bookmarkStatus(true);
                }
            }
        });
    }

    @Override
    public void removeBookmark(String gncRewardId) {
        view.showRxInProcess();
        subscription = networkService.getPreparedObservable(networkService.getAPI().removeBookmark(
                gncApplication.getToken(),
                gncRewardId
        ), ActionResult.class, false, false).subscribe(new Observer<ActionResult>() {
            @Override
            public void onCompleted() {
                view.dismissRxInProcess();
            }

            @Override
            public void onError(Throwable e) {
                view.showRxFailure(e.getMessage());
                view.bookmarkStatus(true);
            }

            @Override
            public void onNext(ActionResult actionResult) {
                // Mirrors addBookmark with the states inverted: any failure restores the
                // bookmarked state (true), and the server's message goes to showRxFailure instead
                // of a popup.
                if (!actionResult.getSuccess()) {
                    view.showRxFailure(actionResult.getMessage());
                    view.bookmarkStatus(true);
                } else {
                    view.bookmarkStatus(false);
                }
            }
        });
    }
}
