/*
 * Callback that reports, for a named share channel, whether the share happened.
 */
package sg.torneto.common.callback;

public interface SdkShareCallback {
    void onShare(String channel,boolean isShare);
}
