/*
 * Declares loading remaining-usage results and buying a package, both argument-free.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface RemainingUsagePresenterInteractor extends BasePresenterInteractor{

    void loadRemainingResult();
    void buyPackage();
}
