/*
 * Maps each of the twelve months to its number and to two drawable resources, a normal icon and a
 * pro icon.
 */
package com.meltemex.gnc2.ui.pro.common.utils

import androidx.annotation.DrawableRes
import com.meltemex.gnc2.R

enum class MonthEnum(
    val monthNumber: Int,
    @DrawableRes val normalIcon: Int,
    @DrawableRes val proIcon: Int
) {
    /**
     * monthNumber rises from 1 in declaration order, so each entry's ordinal plus one equals its
     * monthNumber.
     */
    OCAK(1, R.drawable.ic_january, R.drawable.ic_january_pro),
    ŞUBAT(2, R.drawable.ic_february, R.drawable.ic_february_pro),
    MART(3, R.drawable.ic_march, R.drawable.ic_march_pro),
    NİSAN(4, R.drawable.ic_april, R.drawable.ic_april_pro),
    MAYIS(5, R.drawable.ic_may, R.drawable.ic_may_pro),
    HAZİRAN(6, R.drawable.ic_june, R.drawable.ic_june_pro),
    TEMMUZ(7, R.drawable.ic_july, R.drawable.ic_july_pro),
    AĞUSTOS(8, R.drawable.ic_august, R.drawable.ic_august_pro),
    EYLÜL(9, R.drawable.ic_september, R.drawable.ic_september_pro),
    EKİM(10, R.drawable.ic_october, R.drawable.ic_october_pro),
    KASIM(11, R.drawable.ic_november, R.drawable.ic_november_pro),
    ARALIK(12, R.drawable.ic_december, R.drawable.ic_december_pro)
;
    /**
     * An empty companion still lets extension functions be declared on MonthEnum.Companion and
     * called on the type name.
     */
    companion object
}
