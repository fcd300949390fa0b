/*
 * Generic response envelope; LoginRequest reads only data and treats null data as failure.
 */
package sg.torneto.common.network.api.bean;

public class SdkHttpResult<T> {
    public boolean success;
    public int code;
    public String msg;
    public int total;
    public T data;
}
