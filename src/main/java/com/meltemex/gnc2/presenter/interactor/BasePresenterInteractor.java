/*
 * Declares no methods; it is the common supertype that most interactor interfaces in this package
 * extend.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface BasePresenterInteractor {
}
