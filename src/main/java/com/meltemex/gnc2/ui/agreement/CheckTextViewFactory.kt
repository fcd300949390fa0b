/*
 * A factory lambda that creates a plain TextView for the given context.
 */
package com.meltemex.gnc2.ui.agreement

import android.content.Context
import android.widget.TextView

private val CheckTextViewFactory = { context: Context -> TextView(context)}
