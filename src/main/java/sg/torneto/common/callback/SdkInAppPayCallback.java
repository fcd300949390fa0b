package sg.torneto.common.callback;

/**
 * Result of an in-app (third-party) payment of an order.
 */
public interface SdkInAppPayCallback {
    void onInAppPay(String order, boolean isSuccess);
}
