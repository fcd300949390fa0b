package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.constraintlayout.compose.Measurer;

import com.google.android.gms.internal.measurement.zzjj;

import java.util.List;

/**
 * Shared helpers for paths, measurers and composer groups.
 */
public final class MeasurerPathUtils {

    /**
     * Builds a path with a move, a relative horizontal line, an absolute vertical line and a second relative horizontal line.
     *
     * @param startX start X coordinate.
     * @param startY start Y coordinate.
     * @param horizontalDelta first relative horizontal delta.
     * @param verticalY absolute vertical target.
     * @param secondHorizontalDelta second relative horizontal delta.
     * @return the populated [PathBuilder].
     */
    public static PathBuilder createMixedPath(float startX, float startY, float horizontalDelta, float verticalY, float secondHorizontalDelta) {
        // From (1,1), +4, Y 6 and -4 visit (5,1), (5,6) and (1,6). The path is left open for the
        // caller.
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineTo(verticalY);
        builder.horizontalLineToRelative(secondHorizontalDelta);
        return builder;
    }

    /**
     * Creates a [Measurer] and stores it as the composer's remembered value.
     *
     * @param composer the composer used for remembrance.
     * @return the remembered measurer instance.
     */
    public static Measurer rememberMeasurer(Composer composer) {
        Measurer measurer = new Measurer();
        // Stores the measurer in the slot read just before this call; storing it at any other
        // point of composition would misplace it.
        composer.updateRememberedValue(measurer);
        return measurer;
    }

    /**
     * Draws two absolute lines, closes the path and returns its nodes.
     *
     * @param firstX first absolute X coordinate.
     * @param firstY first absolute Y coordinate.
     * @param secondX second absolute X coordinate.
     * @param secondY second absolute Y coordinate.
     * @return the compiled list of [PathNode]s.
     */
    public static List<PathNode> tracePolyline(PathBuilder builder, float firstX, float firstY, float secondX, float secondY) {
        // Both targets are absolute. With the subpath started at (0,0), the points (4,0) and (4,3)
        // form a triangle once close draws back to (0,0).
        builder.lineTo(firstX, firstY);
        builder.lineTo(secondX, secondY);
        builder.close();
        // getNodes returns all commands added to this builder so far.
        return builder.getNodes();

    }

    /**
     * Draws a segment that combines a vertical move with an absolute line.
     *
     * @param verticalTarget absolute vertical coordinate.
     * @param secondX second absolute X coordinate.
     * @param secondY second absolute Y coordinate.
     */
    public static void traceVerticalThenLine(PathBuilder builder, float verticalTarget, float secondX, float secondY) {
        // verticalLineTo keeps the current X, and close then returns to the subpath start.
        builder.verticalLineTo(verticalTarget);
        builder.lineTo(secondX, secondY);
        builder.close();
    }

    /**
     * Closes the current subpath and then draws a relative horizontal/vertical pair.
     *
     * @param moveX absolute X coordinate for the new subpath.
     * @param moveY absolute Y coordinate for the new subpath.
     * @param horizontalDelta relative horizontal delta.
     * @param verticalDelta relative vertical delta.
     */
    public static void closeAndMoveRelative(PathBuilder builder, float moveX, float moveY, float horizontalDelta, float verticalDelta) {
        // close must come before the move so the previous contour is finished. The relative steps
        // are then measured from (moveX, moveY).
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineToRelative(verticalDelta);
    }

    /**
     * Ends the current replace group and node for [composer].
     *
     * @param composer the composer that started the composition group.
     * @return true when [ComposerKt.isTraceInProgress] returns true.
     */
    public static boolean endComposerGroup(Composer composer) {
        // Groups end in reverse order of their start: the replace group opened inside the node
        // closes before the node.
        composer.endReplaceGroup();
        composer.endNode();
        // The trace flag is read only after both ends.
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Draws relative horizontal and vertical lines, an absolute line and closes the path.
     *
     * @param horizontalDelta relative horizontal delta.
     * @param verticalDelta relative vertical delta.
     * @param secondX absolute X coordinate of the extra line.
     * @param secondY absolute Y coordinate of the extra line.
     */
    public static void traceRelativeLineClose(PathBuilder builder, float horizontalDelta, float verticalDelta, float secondX, float secondY) {
        // From (0,0), +3 and +2 reach (3,2); the lineTo target is absolute.
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineToRelative(verticalDelta);
        builder.lineTo(secondX, secondY);
        builder.close();
    }

    /**
     * Closes the active subpath and resumes drawing with absolute horizontal/vertical moves.
     *
     * @param moveX absolute X coordinate for the new subpath.
     * @param moveY absolute Y coordinate for the new subpath.
     * @param horizontalX second absolute horizontal coordinate.
     * @param verticalY second absolute vertical coordinate.
     */
    public static void closeMoveAndLine(PathBuilder builder, float moveX, float moveY, float horizontalX, float verticalY) {
        // Same ordering as closeAndMoveRelative: close first, then begin the new subpath.
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineTo(horizontalX);
        builder.verticalLineTo(verticalY);
    }

    /**
     * Draws a relative diagonal followed by absolute horizontal and vertical lines.
     *
     * @param diagonalDX relative diagonal X delta.
     * @param diagonalDY relative diagonal Y delta.
     * @param horizontalTarget absolute horizontal coordinate.
     * @param verticalTarget absolute vertical coordinate to finish the shape.
     */
    public static void traceLineRelativeStep(PathBuilder builder, float diagonalDX, float diagonalDY, float horizontalTarget, float verticalTarget) {
        builder.lineToRelative(diagonalDX, diagonalDY);
        builder.horizontalLineTo(horizontalTarget);
        builder.verticalLineTo(verticalTarget);
    }

    /**
     * Adds three amounts to the value computed by zzjj.zzA for [first].
     *
     * @param first value passed to zzjj.zzA.
     * @param second second addend.
     * @param third third addend.
     * @param fourth fourth addend.
     * @return the resulting sum.
     */
    public static int sumFourWithOffsets(int first, int second, int third, int fourth) {
        // Int sum; overflow wraps.
        return zzjj.zzA(first) + second + third + fourth;
    }
}
