/*
 * Callbacks a host implements to react to bottom sheet button clicks, dismissals, retries and
 * Wi-Fi or payment actions.
 */
package com.galrator.helper;

public interface BottomSheetCallbacks {
    void onDismissOnUserChoice();

    void onMernisErrorDismissDialog(String displayText);

    void onMernisSuccessDismissDialog();

    void onPaymentBottomSheetButtonCallback(int position);

    void onSecondButtonClick();

    void onUserErrorInfoRetryButtonCallBack();

    void onUserErrorInfoRetryButtonCallBackWithoutDismiss();

    void onWifiBottomSheetCallback();
}
