/*
 * Describes one quiz application by id and name, with a nullable game and a list of future games
 * that defaults to empty.
 */
package com.sysabex.gaming.library.api.model.api.response

import com.sysabex.gaming.library.api.model.ws.response.Game

data class QuizApplication(
  val id: Int,
  val applicationName: String,
  val futureGames: List<Game> = emptyList(),
  val game: Game?)
