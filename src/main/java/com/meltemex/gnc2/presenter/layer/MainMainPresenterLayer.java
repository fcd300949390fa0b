/*
 * Loads a card list for a given type and list type, splits it into unexpired and expired cards for
 * MainView, and pushes the full list into the shared OpportunityAdapter. The constructor rewrites
 * only "package" and "privilege" to capitalised forms. The progress indicator is closed in
 * onCompleted, and errors go to showRxFailure. rxUnSubscribe stops a pending load.
 */
package com.meltemex.gnc2.presenter.layer;

import android.content.Context;

import com.meltemex.gnc2.model.appmodel.Card;
import com.meltemex.gnc2.network.NetworkService;
import com.meltemex.gnc2.presenter.interactor.MainPresenterInteractor;
import com.meltemex.gnc2.view.adapters.OpportunityAdapter;
import com.meltemex.gnc2.view.viewinterface.MainView;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;

public class MainMainPresenterLayer extends BaseFavoritePresenterLayer implements MainPresenterInteractor {
    private NetworkService                         service;
    private Subscription                           subscription;
           String                                  type;
           String                                  listType;
           OpportunityAdapter                      opportunityAdapter;
    private MainView                               view;


    public MainMainPresenterLayer(Context context, MainView view, String type, String listType, OpportunityAdapter opportunityAdapter) {
        super(context, view, opportunityAdapter);
        this.view = view;
        // type must not be null, because a switch on a null String throws NullPointerException.
        switch (type) {
            case "banner":
                this.type = "banner";
                break;
            case "package":
                this.type = "Package";
                break;
            case "privilege":
                this.type = "Privilege";
                break;
            case "games":
                this.type = "games";
                break;
            case "myAccount":
                this.type = "myAccount";
                break;

        }
        // Any value the switch does not match, for example "news", is passed through unchanged, so
        // only "package" becomes "Package" and "privilege" becomes "Privilege".
        if (this.type == null)
            this.type = type;
        this.listType = listType;
        service = gncApplication.getNetworkService();
        this.opportunityAdapter = opportunityAdapter;
    }


    @Override
    public void loadRxData() {
        view.showRxInProcess();
        // The token is read at call time, while type and listType stay fixed from construction.
        subscription = service.getPreparedObservable(service.getAPI().getCardList(gncApplication.getToken(), type, listType), Card.class, false, false)
                .subscribe(new Observer<List<Card>>() {
                    @Override
                    public void onCompleted() {
                        view.dismissRxInProcess();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        view.showRxFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(List<Card> cards) {
                        // The same list is split twice by isExpired. For flags false, true, false
                        // the current list holds the first and third cards and the old list holds
                        // the second, each in its original order.
                        view.showRxResults(cards, getCurrentCards(cards), getOldCards(cards));
                        // The adapter gets the whole unsplit list and is then told to redraw.
                        opportunityAdapter.setCards(cards);
                        opportunityAdapter.notifyDataSetChanged();

                    }

                });


    }

    @Override
    public void rxUnSubscribe() {
        // The subscription is null until loadRxData runs, and the isUnsubscribed check keeps a
        // second call from unsubscribing twice.
        if (subscription != null && !subscription.isUnsubscribed())
            subscription.unsubscribe();
    }

    /**
     * Keeps the order of the input and returns a new list, empty when no card is unexpired.
     */
    public List<Card> getCurrentCards(List<Card> cards) {
        List<Card> temp = new ArrayList<>();
        for (Card card : cards) {
            if (card.isExpired() == false)
                temp.add(card);
        }

        return temp;

    }


    public List<Card> getOldCards(List<Card> cards) {
        List<Card> temp = new ArrayList<>();
        for (Card card : cards) {
            if (card.isExpired() == true)
                temp.add(card);
        }

        return temp;

    }


}
