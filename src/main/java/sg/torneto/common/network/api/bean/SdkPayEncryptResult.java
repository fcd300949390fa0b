package sg.torneto.common.network.api.bean;

/**
 * The outcome of a store payment as reported to the server (encrypted with the app's payment key).
 */
public class SdkPayEncryptResult {
    public String order;
    public int payStatus;
    public String googleOrderId;
    public String googleToken;

    public SdkPayEncryptResult(String order, int payStatus) {
        this.order = order;
        this.payStatus = payStatus;
    }
}
