/*
 * Generic envelope pairing a typed result payload with an integer state code.
 */
package sg.torneto.common.network.api.bean;

public class SdkOldHttpResult<T> {
    public T resultInfo;
    public int stateCode;

}
