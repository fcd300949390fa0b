// BaseTextPreparedSelection and its text are internal to compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.obsalio.nmfcm.NMFirebaseService

/**
 * Int overflow wraps. For example, 3.multiplyAdd(4, 10, 2) = 3 * 4 + 10 + 2 = 24.
 */
fun Int.multiplyAdd(multiplier: Int, base: Int, offset: Int): Int =
    this * multiplier + base + offset

fun BaseTextPreparedSelection<*>.resetSelectionCache(): Int {
    // Clearing the cached x first keeps later cursor moves from reusing a stale position.
    state.resetCachedX()
    return this.text.length
}

/**
 * A null value is appended as the text "null".
 */
fun concatObject(prefix: String, value: Any?): String {
    return StringBuilder(prefix).append(value).toString()
}

fun createHorizontalPath(startX: Float, startY: Float, width: Float) =
    PathBuilder().apply {
        moveTo(startX, startY)
        // width is an absolute x target: the segment ends at x = width, not startX + width.
        horizontalLineTo(width)
    }

/**
 * Links the given anchor to parent.top, then returns this scope's start anchor so the caller can
 * link it.
 */
fun ConstrainScope.linkStartToParentTop(verticalAnchor: ConstrainScope.HorizontalAnchorable, margin: Dp = 0.dp): ConstrainScope.VerticalAnchorable{
    verticalAnchor.linkTo(parent.top, margin = margin)
    return this.start
}

fun PathBuilder.appendRelativeTriangle(verticalDelta: Float, dx: Float, dy2: Float): List<PathNode> {
    verticalLineToRelative(verticalDelta)
    lineToRelative(dx, dy2)
    close()
    return nodes
}

/**
 * x and x2 are absolute coordinates, and only dy is relative.
 */
fun PathBuilder.appendHorizontalZigzag(x: Float, dy: Float, x2: Float) {
    horizontalLineTo(x)
    verticalLineToRelative(dy)
    horizontalLineTo(x2)
    close()
}

fun PathBuilder.appendVerticalZigzag(dy: Float, dx: Float, y: Float, x: Float) {
    verticalLineToRelative(dy)
    horizontalLineToRelative(dx)
    verticalLineTo(y)
    horizontalLineTo(x)
}

/**
 * verticalLineTo ends at y = verticalDelta, which is an absolute coordinate rather than an offset.
 */
fun createVerticalPath(startX: Float, startY: Float, verticalDelta: Float) =
    PathBuilder().apply {
        moveTo(startX, startY)
        verticalLineTo(verticalDelta)
    }

/**
 * One instance serves as both a visual transformation and a task completion listener; each
 * override only forwards its argument.
 */
class TextPathHelper : VisualTransformation,
    OnCompleteListener<Any?> {

    override fun filter(text: AnnotatedString): TransformedText {
        return VisualTransformation.a(text)
    }

    override fun onComplete(task: Task<Any?>) {
        NMFirebaseService.b.a(task)
    }
}
