/*
 * Generic callback that reports success or failure together with an untyped result object.
 */
package sg.torneto.common.callback;

public interface ResultCallback {
    void onResult(boolean success, Object data);
}
