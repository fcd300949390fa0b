/*
 * Kinds of layout an edit group can use: text, date, picker or button.
 */
package com.sysabex.data.network.dto.startApp

enum class ProfileEditLayoutDesignType {
    TEXT, DATE, PICKER, BUTTON
}
