/*
 * Lists the layout variants that a settings entry's designType can select.
 */
package com.sysabex.data.network.dto.startApp

enum class AppSettingItemType {
    Text,
    Point,
    Switch,
    ListWithArrow,
    ListWithActionIconAndArrow,
    ListWithSwitch
}
