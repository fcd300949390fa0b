/*
 * Provides a composable slot showing the crown drawable tinted with AppColors.crownTint.
 */
package com.meltemex.gnc2.ui.pro.common

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.meltemex.gnc2.R
import com.meltemex.gnc2.ui.theme.AppColors

/**
 * The accessibility description is the pro_status_in_progress string resource.
 */
val proStatusLambda: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_crown),
        contentDescription = stringResource(R.string.pro_status_in_progress),
        tint = AppColors.crownTint
    )
}
