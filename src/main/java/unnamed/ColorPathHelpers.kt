/*
 * Small helpers for Compose vector path building, hashing, string joining and typography
 * composition. The PathBuilder extensions append segments to the receiver's current path. The
 * close-style helpers end the subpath and return the builder's accumulated node list, so the
 * receiver must already have a start point from a moveTo. The remaining functions are one-step
 * joins of strings and hash values.
 */
package unnamed

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Intrinsics

/**
 * The returned list holds every node the builder has gathered so far, not just the ones added
 * here.
 */
fun PathBuilder.closeVerticalPath(verticalDelta: Float): List<PathNode> {
    verticalLineToRelative(verticalDelta)
    close()
    return nodes
}

fun PathBuilder.closeLinePath(x: Float, y: Float): List<PathNode> {
    lineTo(x, y)
    close()
    return nodes
}

fun PathBuilder.closeRectPath(dx: Float, dy: Float, dz: Float): List<PathNode> {
    horizontalLineToRelative(dx)
    lineToRelative(dy, dz)
    close()
    return nodes
}

/**
 * Uses absolute y values and relative x offsets, so y1 and y2 are positions, while dx1 and dx2 are
 * steps from the current point.
 */
fun PathBuilder.closeDiamondPath(dx1: Float, y1: Float, dx2: Float, y2: Float): List<PathNode> {
    horizontalLineToRelative(dx1)
    verticalLineTo(y1)
    horizontalLineToRelative(dx2)
    verticalLineTo(y2)
    close()
    return nodes
}

/**
 * Returns the builder itself, so callers can keep appending before reading its nodes.
 */
fun createRelativePath(startX: Float, startY: Float, dy: Float, dx: Float, dy2: Float) =
    PathBuilder().apply {
        moveTo(startX, startY)
        verticalLineToRelative(dy)
        lineToRelative(dx, dy2)
    }

fun PathBuilder.appendTriangle(y1: Float, dx: Float, y2: Float) {
    verticalLineTo(y1)
    horizontalLineToRelative(dx)
    verticalLineTo(y2)
    close()
}

fun PathBuilder.appendRelativeRect(dx1: Float, dy1: Float, dx2: Float, dy2: Float) {
    horizontalLineToRelative(dx1)
    verticalLineToRelative(dy1)
    horizontalLineToRelative(dx2)
    verticalLineToRelative(dy2)
}

/**
 * Closes the current subpath, then starts a new one at (x, y2), so the next segment does not
 * connect to the closed shape.
 */
fun PathBuilder.appendHookPath(dx: Float, y: Float, x: Float, y2: Float) {
    horizontalLineToRelative(dx)
    verticalLineTo(y)
    close()
    moveTo(x, y2)
}

/**
 * Long.hashCode folds the high and low halves together, so 5L.combineColorHash(31, 17) gives (31 +
 * 5) * 17 = 612. Large values wrap in Int arithmetic.
 */
fun Long.combineColorHash(seed: Int, multiplier: Int) =
    (seed + hashCode()) * multiplier

/**
 * A null suffix is appended as the text "null".
 */
fun String.concatStrings(suffix: String?): String {
    return this + suffix
}

fun concatWithInt(prefix: String, index: Int, suffix: String): String =
    StringBuilder(prefix).append(index).append(suffix).toString()

/**
 * Appends to the caller's builder in place, so sb keeps the added text after the call.
 */
fun appendFragment(sb: StringBuilder, fragment: Fragment, suffix: String): String {
    sb.append(fragment).append(suffix)
    return sb.toString()
}

// Checks the typography receiver, opens a replaceable group and reports whether tracing is on.
fun startTypographyGroup(typography: Typography?, paramName: String, composer: Composer, key: Int): Boolean {
    // Throws if typography is null, naming paramName in the message, before any group is opened.
    Intrinsics.checkNotNullParameter(typography, paramName)
    // The caller must end this group later, or the composer's group nesting goes out of balance.
    composer.startReplaceableGroup(key)
    return isTraceInProgress()
}
