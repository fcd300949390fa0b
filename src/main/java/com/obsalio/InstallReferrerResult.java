package com.obsalio;

import java.util.HashMap;

/**
 * The install referrer's campaign values, or the reason there are none.
 */
public interface InstallReferrerResult {
    void onInstallReferrerReceived(HashMap<String, String> referrer, String message);
}
