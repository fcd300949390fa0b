/*
 * Loads the tutorial content from the "tutorial.list" JSON, falling back to a new empty
 * TutorialDto.
 */
package com.meltemex.gnc2.ui.tutorial

import com.meltemex.gnc2.base.BaseViewModel
import com.meltemex.gnc2.ui.gameList.fromJsonOrNew
import com.sysabex.data.network.dto.startApp.TutorialDto

class TutorialViewModel : BaseViewModel() {
    val tutorialDto = fromJsonOrNew(TutorialDto::class.java, "tutorial.list")
}
