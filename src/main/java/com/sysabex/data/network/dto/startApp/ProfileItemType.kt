/*
 * Design types a profile entry can have, and getProfileItems maps each one to its own ProfileItems
 * case.
 */
package com.sysabex.data.network.dto.startApp

enum class ProfileItemType {
    Square, PrimaryButton, SecondaryButton, PrimarySquare, SecondarySquare, Rectangle
}
