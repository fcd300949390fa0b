package sg.torneto.common.network.api.bean;

import sg.torneto.common.util.SdkUtils;

/**
 * A payment request from a page: the store product and the game's order number.
 */
public class SdkPay {
    public String sku;
    public String order;

    /** Turns missing fields into empty strings. */
    public void safeStr() {
        sku = SdkUtils.safeStr(sku);
        order = SdkUtils.safeStr(order);
    }
}
