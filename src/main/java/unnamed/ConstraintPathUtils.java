package unnamed;

import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.unit.Dp;
import androidx.constraintlayout.compose.ConstrainScope;
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope;

import com.google.protobuf.CodedOutputStream;

import java.util.List;

/**
 * Utility helpers for ConstraintLayout links, strings, sizes and path building.
 */
public final class ConstraintPathUtils {

    /**
     * Adds three amounts to the varint size of [value].
     *
     * @param value value whose unsigned 32-bit varint size is computed.
     * @param first first addend.
     * @param second second addend.
     * @param third third addend.
     * @return the resulting sum.
     */
    public static int sumWithUInt32Size(int value, int first, int second, int third) {
        // computeUInt32SizeNoTag gives 1 to 5 bytes and treats negatives as unsigned, so -1 costs
        // 5. The value 300 with 1, 2 and 3 gives 2+6 = 8.
        return CodedOutputStream.computeUInt32SizeNoTag(value) + first + second + third;
    }

    /**
     * Builds a path that starts at a fixed point, draws a relative vertical segment, and then moves horizontally.
     *
     * @param startX initial X coordinate.
     * @param startY initial Y coordinate.
     * @param verticalLength the relative length of the vertical line.
     * @param horizontalLength the relative length of the following horizontal move.
     * @return the populated [PathBuilder].
     */
    public static PathBuilder createVerticalRelativePath(float startX, float startY, float verticalLength, float horizontalLength) {
        PathBuilder builder = new PathBuilder();
        // From (1,1), +4 and +2 reach (1,5) and then (3,5); left open.
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(verticalLength);
        builder.horizontalLineToRelative(horizontalLength);
        return builder;
    }

    /**
     * Concatenates four strings.
     *
     * @param first first string.
     * @param second second string.
     * @param third third string.
     * @param fourth fourth string.
     * @return the combined string.
     */
    public static String concatFourStrings(String first, String second, String third, String fourth) {
        // A null first string throws; null later strings append as "null".
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    /**
     * Links a horizontal anchorable to an anchor with a margin and returns the scope's start anchorable.
     *
     * @param offset margin in dp.
     * @param anchorable anchorable being linked.
     * @param target anchor [anchorable] is linked to.
     * @param scope scope whose start anchorable is returned.
     * @return the start anchorable of [scope].
     */
    public static ConstrainScope.VerticalAnchorable linkStartAnchor(float offset, ConstrainScope.HorizontalAnchorable anchorable, ConstraintLayoutBaseScope.HorizontalAnchor target, ConstrainScope scope) {
        // offset is wrapped as Dp with no pixel conversion. The link is made before the start
        // anchorable is read.
        anchorable.linkTo_3ABfNKs(target, Dp.constructor_impl(offset));
        return scope.getStart();
    }

    /**
     * Draws a relative horizontal line and an absolute vertical line, then closes the path.
     *
     * @param horizontalDelta relative horizontal delta.
     * @param verticalY absolute vertical target before closing.
     * @return the compiled list of [PathNode]s.
     */
    public static List<PathNode> traceRelativeHorizontalClosed(PathBuilder builder, float horizontalDelta, float verticalY) {
        // From (0,0), +4 then Y 3 reach (4,0) and (4,3); close draws back to the subpath start.
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineTo(verticalY);
        builder.close();
        // getNodes holds all commands added to this builder so far.
        return builder.getNodes();
    }

    /**
     * Draws relative vertical and horizontal lines, then closes the path.
     *
     * @param verticalDelta relative vertical delta.
     * @param horizontalDelta relative horizontal delta.
     * @return the compiled list of [PathNode]s.
     */
    public static List<PathNode> traceVerticalRelativeClosed(PathBuilder builder, float verticalDelta, float horizontalDelta) {
        // From (0,0), +3 and +2 reach (0,3) and (2,3) before close.
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Draws a line and an absolute vertical line, then closes the path.
     *
     * @param lineX X coordinate of the line's end.
     * @param lineY Y coordinate of the line's end.
     * @param verticalY absolute vertical target before closing.
     * @return the compiled list of [PathNode]s.
     */
    public static List<PathNode> traceLineVerticalClosed(PathBuilder builder, float lineX, float lineY, float verticalY) {
        // Both targets are absolute; verticalLineTo keeps lineX.
        builder.lineTo(lineX, lineY);
        builder.verticalLineTo(verticalY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Draws a relative horizontal line, an absolute vertical line and another relative horizontal line.
     *
     * @param relativeX relative horizontal delta applied first.
     * @param absoluteY absolute vertical target.
     * @param secondRelativeX second relative horizontal delta.
     */
    public static void traceRelativeHorizontalPath(PathBuilder builder, float relativeX, float absoluteY, float secondRelativeX) {
        // Left open. From (0,0), +2, Y 4 and +1 visit (2,0), (2,4) and (3,4).
        builder.horizontalLineToRelative(relativeX);
        builder.verticalLineTo(absoluteY);
        builder.horizontalLineToRelative(secondRelativeX);
    }

    /**
     * Draws a relative vertical line, a line and another relative vertical line, then closes the path.
     *
     * @param verticalDelta first relative vertical delta.
     * @param startX X coordinate of the line's end.
     * @param startY Y coordinate of the line's end.
     * @param secondVerticalDelta second relative vertical delta.
     */
    public static void traceRelativeVerticalLine(PathBuilder builder, float verticalDelta, float startX, float startY, float secondVerticalDelta) {
        // The second relative step starts from (startX, startY), not from the end of the first
        // vertical step.
        builder.verticalLineToRelative(verticalDelta);
        builder.lineTo(startX, startY);
        builder.verticalLineToRelative(secondVerticalDelta);
        builder.close();
    }

    /**
     * Draws a relative horizontal line, a relative diagonal and a relative vertical line.
     *
     * @param horizontalDelta relative horizontal delta.
     * @param diagonalDX relative X delta of the diagonal.
     * @param diagonalDY relative Y delta of the diagonal.
     * @param verticalDelta relative vertical delta.
     */
    public static void traceHorizontalLineToRelative(PathBuilder builder, float horizontalDelta, float diagonalDX, float diagonalDY, float verticalDelta) {
        // All relative and left open. From (0,0), +2, (+1,+1) and +3 visit (2,0), (3,1) and (3,4).
        builder.horizontalLineToRelative(horizontalDelta);
        builder.lineToRelative(diagonalDX, diagonalDY);
        builder.verticalLineToRelative(verticalDelta);
    }
}
