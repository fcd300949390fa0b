package com.galrator.remote.model

/**
 * Where the wallet login stands, as the server reports it (init, checkAuthState, validatePin,
 * validateOtp, registerAccount, createMainPassword). Gson reads the constant names.
 */
enum class AuthState {
    AUTHENTICATED,
    WAITING_PIN_VALIDATION,
    WAITING_OTP_VALIDATION,
    WAITING_CARD_VALIDATION,
    WAITING_REGISTRATION,
    WAITING_UPDATE_PIN_VALIDATION,
    WAITING_CREATE_MAIN_PASSWORD,
    WAITING_UPDATE_MAIN_PASSWORD,
    WAITING_CREATE_SECURE_QUESTION,
    WAITING_UPDATE_SECURE_QUESTION
}
