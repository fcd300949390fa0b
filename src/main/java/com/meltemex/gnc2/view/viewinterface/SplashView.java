/*
 * Declares login and auto-login callbacks, two showAlertDialog overloads that differ by argument
 * count, a two-button dialog, and clientSecretOff, which takes a boolean.
 */
package com.meltemex.gnc2.view.viewinterface;

public interface SplashView extends BaseView {

    void onLogin();

    void onAutoLogin();

    void showAlertDialog(String title, String message, String buttonText, String tryagainmessage);

    /**
     * This dialog's last argument is a Runnable, where the showAlertDialog overloads take strings.
     */
    void showAlertDialogTwoButton(String title, String message,String approve, String cancel,String buttonText, Runnable tryagainmessage);

    void showAlertDialog(String title, String message, String buttonText, String canceltext, String canceltext2, String activeCodeText);

    void clientSecretOff(boolean tokenReady);
}
