/*
 * Declares three constants, KVKK, HOW_TO_USE and CANCEL, with no other behaviour.
 */
package com.meltemex.gnc2.ui.ai

enum class AiChooserItemType {
    KVKK,
    HOW_TO_USE,
    CANCEL,
}
