/*
 * Single-attribute state sets that AnswerLayout merges into its drawable state.
 */
@file:JvmName("AnswerLayoutKt")

package com.meltemex.gnc2.view.customview

import com.meltemex.gnc2.R

internal val STATE_CORRECT = intArrayOf(R.attr.state_correct)
internal val STATE_WRONG = intArrayOf(R.attr.state_wrong)
