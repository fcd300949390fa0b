/*
 * Rebuilds the game list screen's navigation arguments from a Bundle, where the segmentType key
 * must be present.
 */
package com.meltemex.gnc2.ui.gameList

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameListFragmentArgs(
  val segmentType: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GameListFragmentArgs {
      bundle.classLoader = GameListFragmentArgs::class.java.classLoader
      val __segmentType : String?
      if (bundle.containsKey("segmentType")) {
        __segmentType = bundle.getString("segmentType")
      } else {
        throw IllegalArgumentException("Required argument \"segmentType\" is missing and does not have an android:defaultValue")
      }
      return GameListFragmentArgs(__segmentType)
    }
  }
}
