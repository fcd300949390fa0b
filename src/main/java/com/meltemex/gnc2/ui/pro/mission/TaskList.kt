/*
 * Shows tasks in a lazily built vertical column: the master task, if any, comes first through
 * MasterCard, then every non-master task in list order through TaskCard, each given the same View.
 */
package com.meltemex.gnc2.ui.pro.mission

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun TaskList(
    tasks: List<TaskModel>,
    view: View,
    modifier: Modifier = Modifier
) {
    // With several master tasks only the first is picked; with none the master row is skipped.
    val masterTask = tasks.firstOrNull { it.isMaster }
    val normalTasks = tasks.filter { !it.isMaster }

    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(
            // Sistem gezinme çubuğunun boşluğu
            bottom = WindowInsets.navigationBars.asPaddingValues()
                .calculateBottomPadding()
        ),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        if (masterTask != null) {
            item { MasterCard(masterTask, view) }
        }
        items(normalTasks) { task ->
            TaskCard(task, view)
        }
        // Adds 16 dp after the last card, on top of the navigation-bar bottom padding.
        item { Spacer(modifier = Modifier.height(16.dp)) }
    }
}
