package com.obsalio;

/**
 * The outcome of a push token request: a token, or the reason there is none.
 */
public interface TokenResult {
    void onTokenReceived(String token, String message);
}
