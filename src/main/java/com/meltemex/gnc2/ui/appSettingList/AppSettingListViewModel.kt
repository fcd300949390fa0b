/*
 * Supplies the settings list, loaded once when the view model is built.
 */
package com.meltemex.gnc2.ui.appSettingList

import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.network.dto.startApp.AppSettingItem
import com.sysabex.data.network.dto.startApp.AppSettingsDto

class AppSettingListViewModel : BaseViewModel() {

    /**
     * A missing list in the parsed settings becomes empty, never null.
     */
    val appSettingList: List<AppSettingItem> = fromJsonOrNew(
        AppSettingsDto::class.java,
        "application.settings.list.json"
    ).applicationSettingsList.orEmpty()

}
