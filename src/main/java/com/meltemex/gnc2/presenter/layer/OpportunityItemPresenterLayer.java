/*
 * Adds or removes a bookmark through the network service and reports the resulting state to
 * OpportunityItemFragment through bookmarkStatus. When a request fails, the fragment is set back
 * to the state it had before that request: false after a failed add, true after a failed remove.
 * The progress indicator opens before each request and closes in onCompleted. Both getRewardDetail
 * overloads have empty bodies.
 */
package com.meltemex.gnc2.presenter.layer;

import com.meltemex.gnc2.model.appmodel.ActionResult;
import com.meltemex.gnc2.model.appmodel.Reward;
import com.meltemex.gnc2.model.appmodel.utils.DialogModel;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.RewardDetailPresenterInteractor;
import com.meltemex.gnc2.view.fragment.OpportunityItemFragment;

import rx.Observer;
import rx.Subscription;

public class OpportunityItemPresenterLayer extends BasePresenterLayer implements RewardDetailPresenterInteractor {

    NetworkService networkService;
    private OpportunityItemFragment fragment;
    /**
     * Holds the subscription of the latest bookmark request; each call replaces it.
     */
    private Subscription subscription;

    public OpportunityItemPresenterLayer(OpportunityItemFragment fragment) {
        super(fragment.getContext());
        this.fragment = fragment;

        networkService = gncApplication.getNetworkService();
    }

    @Override
    public void addBookmark(String id) {
        fragment.showRxInProcess();

        // The token comes from the fragment's application object at call time.
        subscription = networkService.getPreparedObservable(networkService.getAPI().addBookmark(fragment.getGncApplication().getToken()
                , id), ActionResult.class, false, false).subscribe(new Observer<ActionResult>() {
            @Override
            public void onCompleted() {
                fragment.dismissRxInProcess();
            }

            @Override
            public void onError(Throwable e) {
                fragment.showRxFailure(e.getMessage());
                fragment.bookmarkStatus(false);
            }

            @Override
            public void onNext(ActionResult actionResult) {
                // A response with success false is treated as a failure. The bookmark is marked
                // absent, and the server message is shown in a popup.
                if (actionResult.getSuccess() == false) {
                    fragment.bookmarkStatus(false);
                    DialogModel dialog = new DialogModel();
                    dialog.setMessage(actionResult.getMessage());
                    fragment.showRxFailurePopup(dialog);
                    return;
                }
                fragment.bookmarkStatus(true);
            }
        });
    }

    @Override
    public void removeBookmark(String id) {
        fragment.showRxInProcess();
        subscription = networkService.getPreparedObservable(networkService.getAPI().removeBookmark(fragment.getGncApplication().getToken()
                , id), ActionResult.class, false, false).subscribe(new Observer<ActionResult>() {
            @Override
            public void onCompleted() {
                fragment.dismissRxInProcess();
            }

            @Override
            public void onError(Throwable e) {
                fragment.showRxFailure(e.getMessage());
                // A failed removal marks the item as still bookmarked.
                fragment.bookmarkStatus(true);
            }

            @Override
            public void onNext(ActionResult actionResult) {
                if (actionResult.getSuccess() == false) {
                    // Unlike a failed add, a refused removal shows its message through
                    // showRxFailure rather than a popup.
                    fragment.showRxFailure(actionResult.getMessage());
                    fragment.bookmarkStatus(true);
                    return;
                }
                fragment.bookmarkStatus(false);
            }
        });

    }

    @Override
    public void getRewardDetail(String id) {

    }

    @Override
    public void getRewardDetail(Reward reward) {

    }
}
