/*
 * Defines a contract for holding one token string; AtomicTokenStore implements it with an
 * AtomicReference.
 */
package com.sysabex.data

interface TokenStore {
    fun setToken(token: String)

    fun getToken(): String
}
