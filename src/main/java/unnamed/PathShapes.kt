// throwIllegalStateExceptionForNullCheck is internal to compose ui.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable

/**
 * toBits takes the raw float bits, so 0f with index 4 and minIndex 2 gives (4 + 0) * 2 = 8. The
 * value -0f has different bits and gives a different result.
 */
fun combineFloatHash(hash: Float, index: Int, minIndex: Int) = (index + hash.toBits()) * minIndex

fun throwIllegalStateExceptionForNullCheck(message: String): Nothing {
    androidx.compose.ui.internal.throwIllegalStateExceptionForNullCheck(message)
}

/**
 * Links the given anchor to the parent's start, but returns this scope's end anchor, not the
 * anchor it linked.
 */
fun ConstrainScope.linkEndToParentStart(chain_bias: VerticalAnchorable, margin: Dp = 0.dp): VerticalAnchorable{
    chain_bias.linkTo(parent.start, margin = margin)
    return this.end
}

/**
 * Draws the line before closing, so it belongs to the subpath that gets closed. The moveTo then
 * starts a fresh subpath.
 */
fun PathBuilder.appendClosedMove(dx: Float, dy2: Float, x: Float, y: Float) {
    lineToRelative(dx, dy2)
    close()
    moveTo(x, y)
}

/**
 * Closes first, so the line from (x, y) is the opening segment of a new subpath.
 */
fun PathBuilder.appendMoveLine(x: Float, y: Float, dx: Float, dy2: Float) {
    close()
    moveTo(x, y)
    lineToRelative(dx, dy2)
}

/**
 * With y 5, dx 2, dy2 3 and x 0, starting from (1, 0), the path goes to (1, 5), (3, 5), (3, 8),
 * then (0, 8), and closes back to its start.
 */
fun PathBuilder.appendComplexPath(y: Float, dx: Float, dy2: Float, x: Float): List<PathNode> {
    verticalLineTo(y)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy2)
    horizontalLineTo(x)
    close()
    return nodes
}

/**
 * The last value is passed as a vertical offset, even though its name suggests x.
 */
fun PathBuilder.appendVerticalLine(dy: Float, dx: Float, dy2: Float, dx2: Float) {
    verticalLineToRelative(dy)
    lineToRelative(dx, dy2)
    verticalLineToRelative(dx2)
}

fun PathBuilder.appendHorizontalLine(dx: Float, dy: Float, x: Float, y: Float) {
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
    lineTo(x, y)
}
