/*
 * Exposes the app spacing through a composition local, which falls back to a newly built
 * AppSpacing when no provider sets one. The extension properties, extension functions and plain
 * functions here all resolve to that same local, so any of them returns the provided value.
 */
package com.meltemex.gnc2.ui.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.compositionLocalOf

val LocalSpacing = compositionLocalOf { AppSpacing() }

val MaterialTheme.spacing: AppSpacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current

/** The same spacing under the names screens call it by. */
@Composable
@ReadOnlyComposable
@JvmName("getSpacingOf")
fun MaterialTheme.getSpacing(): AppSpacing = LocalSpacing.current

/**
 * The JvmName values keep this function, the extension and the property getter from compiling to
 * the same getSpacing(MaterialTheme) JVM signature.
 */
@Composable
@ReadOnlyComposable
@JvmName("spacingOf")
fun getSpacing(theme: MaterialTheme): AppSpacing = theme.spacing

@Composable
@ReadOnlyComposable
fun of(theme: MaterialTheme): AppSpacing = theme.spacing

val MaterialTheme.appSpacing: AppSpacing
    @Composable
    @ReadOnlyComposable
    get() = LocalSpacing.current

/**
 * This can share the property's name because the property's getter compiles to getAppSpacing.
 */
@Composable
@ReadOnlyComposable
fun MaterialTheme.appSpacing(): AppSpacing = LocalSpacing.current
