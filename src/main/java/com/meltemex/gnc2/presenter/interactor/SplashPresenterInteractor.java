/*
 * Declares splash-screen routing to main, login, signup or auto-login, plus logout and a user-info
 * lookup by token.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface SplashPresenterInteractor extends BasePresenterInteractor {

    void logout();

    void toMain();

    void toLogin();

    void toSignup();

    void toAutoLogin();

    void getUserInfo(String authToken);
}
