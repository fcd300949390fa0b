/*
 * Sealed hierarchy of profile item groups: six variants each wrap a nullable ProfileItemDetail
 * list, so a when over ProfileItems can be exhaustive without an else branch.
 */
package com.sysabex.data.network.dto.startApp

sealed class ProfileItems {
    data class Square(val squareItemList: List<ProfileItemDetail>?) : ProfileItems()
    data class PrimarySquare(val primarySquareItemList: List<ProfileItemDetail>?) : ProfileItems()
    data class SecondarySquare(val secondarySquareItemList: List<ProfileItemDetail>?) : ProfileItems()
    data class Rectangle(val rectangleItemList: List<ProfileItemDetail>?) : ProfileItems()
    data class PrimaryButton(val primaryButtonItemList: List<ProfileItemDetail>?) : ProfileItems()
    data class SecondaryButton(val secondaryButtonItemList: List<ProfileItemDetail>?) : ProfileItems()
    /**
     * Singleton that carries no list, unlike the other six variants.
     */
    object Unknown: ProfileItems()
}
