/*
 * Exposes the app elevation through a composition local, which falls back to a newly built
 * AppElevation when no provider sets one. Every accessor on MaterialTheme here reads that same
 * local.
 */
package com.meltemex.gnc2.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

val LocalElevation = compositionLocalOf { AppElevation() }

val MaterialTheme.elevation: AppElevation
    @Composable
    @ReadOnlyComposable
    get() = LocalElevation.current

/** The same elevation under the names screens call it by. */
@Composable
@ReadOnlyComposable
@JvmName("getElevationOf")
fun MaterialTheme.getElevation(): AppElevation = LocalElevation.current

/**
 * The JvmName values keep this function, the extension and the property getter from compiling to
 * the same getElevation(MaterialTheme) JVM signature.
 */
@Composable
@ReadOnlyComposable
@JvmName("elevationOf")
fun getElevation(theme: MaterialTheme): AppElevation = theme.elevation

val MaterialTheme.appElevation: AppElevation
    @Composable
    @ReadOnlyComposable
    get() = LocalElevation.current
