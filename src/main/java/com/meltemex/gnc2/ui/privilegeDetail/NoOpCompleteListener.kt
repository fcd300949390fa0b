/*
 * A completion listener that does nothing, for tasks whose outcome is ignored.
 */
package com.meltemex.gnc2.ui.privilegeDetail

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

class NoOpCompleteListener<T> : OnCompleteListener<T> {
    override fun onComplete(task: Task<T>) {}
}
