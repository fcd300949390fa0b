/*
 * Single-method contract for loading notifications, taking no arguments.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface NotificationPresenterInteractor extends BasePresenterInteractor {
    void loadMyNotif();
}
