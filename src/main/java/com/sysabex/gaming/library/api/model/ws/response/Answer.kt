/*
 * Holds one answer option; text defaults to empty and status to false.
 */
package com.sysabex.gaming.library.api.model.ws.response

data class Answer(
    val id:Long,
    val text:String="",
    val answer:Int,
    val status:Boolean=false
)
