/*
 * Contract for loading data and later releasing its subscriptions through rxUnSubscribe.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface MainPresenterInteractor extends BasePresenterInteractor {

    void loadRxData();

    void rxUnSubscribe();
}
