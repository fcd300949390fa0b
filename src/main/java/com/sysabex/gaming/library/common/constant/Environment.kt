/*
 * Binds each of the two environments to three endpoints: an HTTPS API base, a WebSocket base and
 * an adLiveUrl address.
 */
package com.sysabex.gaming.library.common.constant

enum class Environment(val apiUrl: String, val wsUrl: String, val adLiveUrl: String) {
    TEST("https://quiz-test.example:443/gs/api", "wss://quiz-test.example:443", "https://quiz-test-api.example/gs/api/lives"),
    PROD("https://quiz.example:443/gs/api", "wss://quiz.example:443", "https://quiz-api.example/gs/api/lives")
}
