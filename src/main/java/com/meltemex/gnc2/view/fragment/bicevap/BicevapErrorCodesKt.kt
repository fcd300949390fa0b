/*
 * Extension that converts a gaming-library QuizException into a BicevapError through its secondary
 * constructor.
 */
@file:JvmName("BicevapErrorCodesKt")

package com.meltemex.gnc2.view.fragment.bicevap

import com.sysabex.gaming.library.common.exceptions.QuizException

fun QuizException.toBicevapError(): BicevapError {
    return BicevapError(this)
}
