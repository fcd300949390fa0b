/*
 * Groups an app number with nullable from, par and cmd fields and an untyped payload that defaults
 * to null.
 */
package com.sysabex.gaming.library.api.model.ws.message

data class SendMessage(
  val app: Int,
  val from: String?,
  val par: String?,
  val cmd: Int?,
  val pyld: Any? = null
)
