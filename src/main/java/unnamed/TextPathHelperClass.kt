/*
 * Serves as both a Compose VisualTransformation and a Play services task completion listener,
 * passing each callback's argument on unchanged: the text goes to VisualTransformation.a and the
 * finished task to NMFirebaseService.b.a.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obsalio.nmfcm.NMFirebaseService

class TextPathHelper : VisualTransformation,
    OnCompleteListener<Any?> {

    override fun filter(text: AnnotatedString): TransformedText {
        return VisualTransformation.a(text)
    }

    override fun onComplete(task: Task<Any?>) {
        NMFirebaseService.b.a(task)
    }
}
