/*
 * Each constant carries a fully qualified class name string in value, one name per icon variant,
 * with DEFAULT pointing at MainActivity.
 */
package com.sysabex.data.util

enum class AppIconType(val value: String) {
    DEFAULT("com.meltemex.gnc2.MainActivity"),
    GIFT("com.meltemex.gnc2.Gift"),
    FLAG("com.meltemex.gnc2.Flag"),
    FESTIVAL("com.meltemex.gnc2.Festival"),
    GAME("com.meltemex.gnc2.Game"),
    GALAXY("com.meltemex.gnc2.Galaxy"),
    WINTER("com.meltemex.gnc2.Winter"),
    GRADUATION("com.meltemex.gnc2.Graduation"),
    DARK("com.meltemex.gnc2.Dark"),
    SUMMER("com.meltemex.gnc2.Summer"),
    NEW_YEAR("com.meltemex.gnc2.NewYear")
    ;
}
