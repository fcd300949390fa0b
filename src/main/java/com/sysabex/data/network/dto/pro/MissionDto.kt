/*
 * Holds optional mission text, button link and progress counts.
 */
package com.sysabex.data.network.dto.pro

data class MissionDto(
    val title: String? = null,
    val desc: String? = null,
    val buttonName: String? = null,
    val buttonUrl: String? = null,
    val target: Int? = null,
    val completed: Int? = null,
    val master: Boolean? = null,
){
    /**
     * Null counts read as zero, so with no target this returns true.
     */
    fun isCompleted(): Boolean {
        return (completed ?: 0) >= (target ?: 0)
    }
}
