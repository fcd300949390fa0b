/*
 * Holds one task's texts, progress label, button link and its completion and master flags.
 */
package com.meltemex.gnc2.ui.pro.mission

data class TaskModel(
    val title: String,
    val description: String,
    val progress: String,
    val buttonText: String,
    val buttonUrl: String,
    val isCompleted: Boolean,
    val isMaster: Boolean
)
