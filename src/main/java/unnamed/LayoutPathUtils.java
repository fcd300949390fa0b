package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.fragment.app.Fragment;

import com.google.android.gms.internal.measurement.zzjj;

import java.util.List;

/**
 * Pool of small shared helpers for vector paths, strings and composition.
 */
public final class LayoutPathUtils {

    /**
     * Moves to the starting point and draws a line to the destination.
     *
     * @param startX start X coordinate.
     * @param startY start Y coordinate.
     * @param endX destination X coordinate.
     * @param endY destination Y coordinate.
     * @return the populated [PathBuilder].
     */
    public static PathBuilder createLinePath(float startX, float startY, float endX, float endY) {
        // The move makes (startX, startY) the current point, so the line runs from there, e.g.
        // (0,0) to (24,24).
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        builder.lineTo(endX, endY);
        return builder;
    }

    /**
     * Creates a [ConstraintLayoutScope] and stores it as the composer's remembered value.
     *
     * @param composer the composer used for remembrance.
     * @return the remembered scope instance.
     */
    public static ConstraintLayoutScope rememberConstraintScope(Composer composer) {
        ConstraintLayoutScope scope = new ConstraintLayoutScope();
        // Must run at the composition slot whose rememberedValue was just read, or the scope is
        // stored under another slot.
        composer.updateRememberedValue(scope);
        return scope;
    }

    /**
     * Concatenates a prefix, a fragment and a suffix.
     *
     * @param prefix prefix to prepend.
     * @param fragment fragment instance to describe.
     * @param suffix suffix to append.
     * @return the composed string.
     */
    public static String concatWithFragment(String prefix, Fragment fragment, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        // append(Object) writes "null" for a null fragment, while a null prefix makes the
        // constructor throw.
        builder.append(fragment);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Appends a float and a character to the given StringBuilder.
     *
     * @param builder the builder accumulating output.
     * @param value the numeric value to append.
     * @param terminator the character to append after the value.
     * @return the resulting string.
     */
    public static String appendFloatAndChar(StringBuilder builder, float value, char terminator) {
        // A float is written in Float.toString form, so 1.5f and ';' add "1.5;". The builder is
        // changed in place, so its text accumulates across calls.
        builder.append(value);
        builder.append(terminator);
        return builder.toString();
    }

    /**
     * Appends an object followed by a string using the provided builder.
     *
     * @param builder the builder accumulating output.
     * @param value the object to append.
     * @param suffix text to append after the object.
     * @return the resulting string.
     */
    public static String appendObjectAndString(StringBuilder builder, Object value, String suffix) {
        // A null value appends "null". The caller's builder keeps this text after the call.
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /**
     * Draws an absolute vertical line, a line and an absolute horizontal line, then closes the path.
     *
     * @param verticalY absolute vertical target.
     * @param lineX X coordinate of the line's end.
     * @param lineY Y coordinate of the line's end.
     * @param horizontalX absolute horizontal target before closing.
     * @return the compiled list of [PathNode]s.
     */
    public static List<PathNode> traceClosedPath(PathBuilder builder, float verticalY, float lineX, float lineY, float horizontalX) {
        // Absolute commands keep the other axis: verticalLineTo keeps X and horizontalLineTo keeps
        // Y. From (2,3), verticalLineTo(8) goes to (2,8).
        builder.verticalLineTo(verticalY);
        builder.lineTo(lineX, lineY);
        builder.horizontalLineTo(horizontalX);
        // close draws back to the start of the current subpath. getNodes then holds every command
        // added to this builder, not just these.
        builder.close();
        return builder.getNodes();

    }

    /**
     * Draws relative horizontal, vertical and horizontal lines, then closes the path.
     *
     * @param widthDelta relative width delta.
     * @param heightDelta relative height delta.
     * @param returnDelta relative horizontal delta before closing.
     */
    public static void traceRelativeRectangle(PathBuilder builder, float widthDelta, float heightDelta, float returnDelta) {
        // Relative steps add to the current point. From (2,3), +4, +5 and -4 visit (6,3), (6,8)
        // and (2,8) before close.
        builder.horizontalLineToRelative(widthDelta);
        builder.verticalLineToRelative(heightDelta);
        builder.horizontalLineToRelative(returnDelta);
        builder.close();
    }

    /**
     * Draws a relative diagonal followed by relative vertical and horizontal lines.
     *
     * @param diagonalDX relative X delta for the diagonal movement.
     * @param diagonalDY relative Y delta for the diagonal movement.
     * @param verticalDelta relative vertical delta.
     * @param horizontalDelta relative horizontal delta.
     */
    public static void traceRelativeSteps(PathBuilder builder, float diagonalDX, float diagonalDY, float verticalDelta, float horizontalDelta) {
        // No close here, so the caller continues from the last point. From (0,0), (3,4), +2 and -1
        // visit (3,4), (3,6) and (2,6).
        builder.lineToRelative(diagonalDX, diagonalDY);
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineToRelative(horizontalDelta);
    }

    /**
     * Draws absolute horizontal and vertical lines, a relative horizontal line and an absolute vertical line, then closes the path.
     *
     * @param horizontalX absolute horizontal target.
     * @param verticalY absolute vertical target.
     * @param horizontalDelta relative horizontal delta.
     * @param secondVerticalY absolute vertical target before closing.
     * @return the compiled list of [PathNode]s.
     */
    public static List<PathNode> traceMixedClosedPath(PathBuilder builder, float horizontalX, float verticalY, float horizontalDelta, float secondVerticalY) {
        // The relative step is measured from the X that horizontalLineTo reached, e.g. X 10 then
        // +5 ends at X 15.
        builder.horizontalLineTo(horizontalX);
        builder.verticalLineTo(verticalY);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineTo(secondVerticalY);
        builder.close();
        return builder.getNodes();

    }

    /**
     * Draws relative horizontal/vertical moves that end with an absolute horizontal target.
     *
     * @param horizontalDelta horizontal delta applied before vertical move.
     * @param verticalDelta relative vertical delta.
     * @param returnX absolute horizontal position where the path closes.
     */
    public static void traceRelativeClosedPath(PathBuilder builder, float horizontalDelta, float verticalDelta, float returnX) {
        // returnX is absolute, so the last segment lands on returnX whatever the deltas were.
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineTo(returnX);
        builder.close();
    }

    /**
     * Draws a path using absolute/relative combinations and closes it.
     *
     * @param horizontalStart absolute horizontal position.
     * @param verticalDelta relative vertical delta.
     * @param horizontalDelta relative horizontal delta.
     * @param verticalReturn absolute vertical position before closing.
     */
    public static void traceMixedPathWithClose(PathBuilder builder, float horizontalStart, float verticalDelta, float horizontalDelta, float verticalReturn) {
        // From (0,0), X 4, +3, +2 and Y 1 visit (4,0), (4,3), (6,3) and (6,1).
        builder.horizontalLineTo(horizontalStart);
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineTo(verticalReturn);
        builder.close();
    }

    /**
     * Draws a relative diagonal, a relative horizontal line and an absolute vertical line.
     *
     * @param diagonalDX relative X delta of the diagonal.
     * @param diagonalDY relative Y delta of the diagonal.
     * @param horizontalDelta relative horizontal delta.
     * @param verticalY absolute vertical target.
     */
    public static void traceRelativeSegments(PathBuilder builder, float diagonalDX, float diagonalDY, float horizontalDelta, float verticalY) {
        // Left open. verticalY is absolute, so the final Y does not depend on diagonalDY.
        builder.lineToRelative(diagonalDX, diagonalDY);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineTo(verticalY);
    }

    /**
     * Adds two amounts to the value computed by zzjj.zzA for [base].
     *
     * @param base value passed to zzjj.zzA.
     * @param padding first addend.
     * @param outerMargin second addend.
     * @return the resulting sum.
     */
    public static int sumWithOffsets(int base, int padding, int outerMargin) {
        // Plain int sum; overflow wraps silently.
        return zzjj.zzA(base) + padding + outerMargin;
    }
}
