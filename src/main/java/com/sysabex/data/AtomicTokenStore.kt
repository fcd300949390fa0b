/*
 * Keeps one token in an AtomicReference so that writes are visible to other threads; reads return
 * "" until the first set.
 */
package com.sysabex.data

import java.util.concurrent.atomic.AtomicReference

class AtomicTokenStore : TokenStore {

    private val token = AtomicReference("")

    override fun setToken(token: String) {
        this.token.set(token)
    }

    override fun getToken(): String {
        return token.get()
    }
}
