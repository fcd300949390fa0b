/*
 * Gathers helpers for Compose vector paths, canvas state, ConstraintLayout links, protobuf field
 * tags and string building. The PathBuilder functions add segments in a fixed order to the
 * receiver's current path. Absolute calls such as horizontalLineTo take positions, while the
 * relative calls take offsets from the current point.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.VerticalAnchorable
import com.applovin.exoplayer2.l.q
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf

/**
 * Closes the current subpath, then opens a new one at (x, y) and draws a horizontal step dx from
 * there.
 */
fun PathBuilder.appendVerticalMoveLine(dy: Float, x: Float, y: Float, dx: Float) {
    verticalLineToRelative(dy)
    close()
    moveTo(x, y)
    horizontalLineToRelative(dx)
}

fun PathBuilder.appendHorizontalSteps(x: Float, y: Float, x2: Float) {
    horizontalLineTo(x)
    verticalLineTo(y)
    horizontalLineTo(x2)
}

fun PathBuilder.appendStepPath(y: Float, dx: Float, dy: Float, x: Float) {
    verticalLineTo(y)
    horizontalLineToRelative(dx)
    verticalLineToRelative(dy)
    horizontalLineTo(x)
}

/**
 * With start (0, 0), midX 4, midY 2 and dx 3, the path goes to (4, 0), then (4, 2), then (7, 2).
 */
fun createPathSegment(startX: Float, startY: Float, midX: Float, midY: Float, dx: Float) =
    PathBuilder().apply {
        moveTo(startX, startY)
        horizontalLineTo(midX)
        verticalLineTo(midY)
        horizontalLineToRelative(dx)
    }

/**
 * Pops the last saved canvas state, so a matching save must come before this call. It then puts
 * back the size the caller passes in.
 */
fun DrawContext.restoreCanvasSize(size: Size) {
    canvas.restore()
    this.size = size
}

fun appendRelativeQuad(builder: PathBuilder, dx: Float, dy: Float, dx2: Float, dy2: Float) {
    builder.apply {
        lineToRelative(dx, dy)
        lineToRelative(dx2, dy2)
        close()
    }
}

fun ConstrainScope.linkEndToParentEnd(verticalAnchor: VerticalAnchorable, margin: Dp = 0.dp) {
    verticalAnchor.linkTo(parent.end, margin = margin)
}

/**
 * Adds a protobuf tag property to the field descriptor, so the encoder writes the field under that
 * tag number.
 */
fun buildProtoField(tag: Int, builder: FieldDescriptor.Builder) =
    builder.withProperty(
        AtProtobuf.builder()
            .tag(tag)
            .build()
    ).build()

fun StringBuilder.appendBooleanString(value: Boolean, suffix: String): String {
    append(value).append(suffix)
    return toString()
}

/**
 * Builds the text from prefix and suffix, so "id" and 3 become "id3", and passes className and
 * that text to q.c.
 */
fun dispatchConcatenated(prefix: String, suffix: Int, className: String) {
    q.c(className, StringBuilder(prefix).append(suffix).toString())
}
