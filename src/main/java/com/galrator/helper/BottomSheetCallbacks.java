package com.galrator.helper;

/**
 * Callbacks a host implements to react to bottom sheet buttons and dismissals.
 */
public interface BottomSheetCallbacks {
    void onDismissOnUserChoice();

    void onMernisErrorDismissDialog(String str);

    void onMernisSuccessDismissDialog();

    void onPaymentBottomSheetButtonCallback(int i);

    void onSecondButtonClick();

    void onUserErrorInfoRetryButtonCallBack();

    void onUserErrorInfoRetryButtonCallBackWithoutDismiss();

    void onWifiBottomSheetCallback();
}
