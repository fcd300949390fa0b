package com.meltemex.gnc2.utils;

/**
 * Receives the user's current token (GncApplication.tokenRefresh) to make an authorised call with it.
 */
public interface TokenRefresh {
    void tokenRefresh(String token);
}
