/*
 * Declares callbacks for the three outcomes of a drawable's loading, all marked to run on the main
 * thread.
 */
package app.drawable

import android.graphics.drawable.Drawable
import androidx.annotation.MainThread

interface DrawableListener {
    @MainThread
    fun onLoaded(drawable: Drawable)

    @MainThread
    fun onFailed(drawable: Drawable)

    @MainThread
    fun onCleared(drawable: Drawable)
}
