package com.meltemex.gnc2.presenter.interactor;

/**
 * Single-method contract; getGalratorCards takes no arguments and returns nothing.
 */
public interface GalratorPresenterInteractor extends BasePresenterInteractor {

    void getGalratorCards();

}
