/*
 * Single no-argument operation, loadRemainingTL, under the common interactor supertype.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface RemainingTlInteractor  extends BasePresenterInteractor{

    void loadRemainingTL();
}
