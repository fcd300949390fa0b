/*
 * Turns one ProfileItem into the matching ProfileItems case and passes its detail list through
 * unchanged; Java callers see these functions under the class name ProfileDtoKt.
 */
@file:JvmName("ProfileDtoKt")

package com.sysabex.data.network.dto.startApp

fun getProfileItems(profileItem: ProfileItem): ProfileItems {
    // A null designType falls to the else branch and gives ProfileItems.Unknown, while a null
    // items list is passed on as it is.
    return when (profileItem.designType) {
        ProfileItemType.Square -> ProfileItems.Square(profileItem.items)
        ProfileItemType.PrimaryButton -> ProfileItems.PrimaryButton(profileItem.items)
        ProfileItemType.SecondaryButton -> ProfileItems.SecondaryButton(profileItem.items)
        ProfileItemType.PrimarySquare -> ProfileItems.PrimarySquare(profileItem.items)
        ProfileItemType.SecondarySquare -> ProfileItems.SecondarySquare(profileItem.items)
        ProfileItemType.Rectangle -> ProfileItems.Rectangle(profileItem.items)
        else -> ProfileItems.Unknown
    }
}
