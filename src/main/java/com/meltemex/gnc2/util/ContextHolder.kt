package com.meltemex.gnc2.util

import android.content.Context
import android.os.Build
import androidx.annotation.RequiresApi
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * Holds a context.
 *
 * @property context The context.
 */
@RequiresApi(Build.VERSION_CODES.Q)
class ContextHolder(val context: Context, iODispatcher: CoroutineDispatcher = Dispatchers.IO)
