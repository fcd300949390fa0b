package com.galrator

/**
 * How the session starts. FAST_TOKEN: the host handed a seamless token, which splash validates
 * before init.
 */
enum class LoginMode {
    FAST_TOKEN
}
