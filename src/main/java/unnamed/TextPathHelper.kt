// BaseTextPreparedSelection and its text are internal to compose foundation.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.HorizontalAnchorable
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * Evaluated left to right in Int, so 3.multiplyAdd(4, 5, 6) = 12 + 5 + 6 = 23. Large products
 * wrap.
 */
fun Int.multiplyAdd(multiplier: Int, base: Int, offset: Int): Int =
    this * multiplier + base + offset

/**
 * Clears the remembered horizontal caret position, so the next vertical move measures x again. It
 * then returns the length of the selection's text.
 */
internal fun BaseTextPreparedSelection<*>.resetSelectionCache(): Int {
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
        horizontalLineTo(width)
    }

/**
 * Links the given horizontal anchor to the parent's top, then returns this scope's start anchor.
 */
fun ConstrainScope.linkStartToParentTop(verticalAnchor: HorizontalAnchorable, margin: Dp = 0.dp): VerticalAnchorable{
    verticalAnchor.linkTo(parent.top, margin = margin)
    return this.start
}

/**
 * The returned nodes include everything built before this call, plus these two segments and the
 * close.
 */
fun PathBuilder.appendRelativeTriangle(verticalDelta: Float, dx: Float, dy2: Float): List<PathNode> {
    verticalLineToRelative(verticalDelta)
    lineToRelative(dx, dy2)
    close()
    return nodes
}

/**
 * Only dy is relative, so with x 4, dy 2 and x2 0 from (1, 1), the path runs to (4, 1), then (4,
 * 3), then (0, 3), and closes.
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
 * verticalLineTo takes an absolute y, so with startY 10 and verticalDelta 4 the line ends at y 4.
 */
fun createVerticalPath(startX: Float, startY: Float, verticalDelta: Float) =
    PathBuilder().apply {
        moveTo(startX, startY)
        verticalLineTo(verticalDelta)
    }
