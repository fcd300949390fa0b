package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.ui.graphics.vector.PathBuilder;


import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Helpers for path transformations, strings, hashes and composer calls.
 */
public final class ShapePathUtils {

    /**
     * Stores [value] as the remembered value and applies [block] to [markerDummy].
     *
     * @param value new value that should be remembered by the [Composer].
     * @param composer the current composer.
     * @param markerDummy value passed to [Composer.apply].
     * @param block block applied with [markerDummy].
     */
    public static void updateAndApply(int value, Composer composer, int markerDummy, Function2 block) {
        // The int is boxed to Integer before it is stored. This must run at the slot whose
        // rememberedValue was just read.
        composer.updateRememberedValue(value);
        // Schedules block for the current node with markerDummy as its value. The block runs when
        // changes are applied, not here.
        composer.apply(markerDummy, block);
    }

    /**
     * Subtracts the product of [base] and [heightRatio] from [scale] and multiplies the result.
     *
     * @param base first factor of the product.
     * @param heightRatio second factor of the product.
     * @param scale value the product is subtracted from.
     * @param multiplier multiplier applied to the difference.
     * @return the calculated value.
     */
    public static float computeScaledDifference(float base, float heightRatio, float scale, float multiplier) {
        // (10 - 2*3) * 0.5 gives 2. This is float arithmetic, so NaN or infinite inputs carry
        // through.
        return (scale - base * heightRatio) * multiplier;
    }

    /**
     * Adds [intHash] to the hash code of [tailDigits] and multiplies the sum.
     *
     * @param tailDigits string whose hash code is used.
     * @param intHash value added to the hash code.
     * @param digitMultiplier multiplier applied to the sum.
     * @return the final hash.
     */
    public static int hashWithInt(String tailDigits, int intHash, int digitMultiplier) {
        // Wraps on overflow, and a null tailDigits throws on hashCode. A string hash of 48 with
        // intHash 1 and multiplier 31 gives (1+48)*31 = 1519.
        return (intHash + tailDigits.hashCode()) * digitMultiplier;
    }

    /**
     * Concatenates three strings into a builder created with the given capacity.
     *
     * @param capacity initial capacity of the builder.
     * @param first first string.
     * @param second second string.
     * @param third third string.
     * @return the combined string.
     */
    public static String buildStringWithCapacity(int capacity, String first, String second, String third) {
        // capacity only presizes the buffer, which grows as needed; a negative capacity throws.
        StringBuilder builder = new StringBuilder(capacity);
        // Null strings append as "null".
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }

    /**
     * Builds a description by concatenating [prefix], [value], and [suffix].
     *
     * @param prefix string before the value.
     * @param value long value to embed.
     * @param suffix string after the value.
     * @return the description.
     */
    public static StringBuilder buildStringWithLong(String prefix, long value, String suffix) {
        // "id=", 42L and "!" give "id=42!". The builder is returned so the caller can append more.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /**
     * Concatenates three strings into a new builder.
     *
     * @param first first string.
     * @param second second string.
     * @param third third string.
     * @return the combined [StringBuilder].
     */
    public static StringBuilder buildStringFromThree(String first, String second, String third) {
        // A null first string throws here, unlike buildStringWithCapacity; null second or third
        // strings append "null".
        StringBuilder builder = new StringBuilder(first);
        builder.append(second);
        builder.append(third);
        return builder;
    }

    /**
     * Draws a relative vertical step, a relative horizontal move, an absolute vertical move and a relative horizontal line.
     *
     * @param verticalDelta relative Y delta applied first.
     * @param horizontalDelta relative X delta.
     * @param verticalY absolute vertical target.
     * @param secondHorizontalDelta relative X delta that completes the path.
     */
    public static void traceRelativeMixed(PathBuilder builder, float verticalDelta, float horizontalDelta, float verticalY, float secondHorizontalDelta) {
        // From (0,0), +2, +3, Y 5 and +1 visit (0,2), (3,2), (3,5) and (4,5); left open.
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineTo(verticalY);
        builder.horizontalLineToRelative(secondHorizontalDelta);
    }

    /**
     * Invokes the lambda with a [SkippableUpdater] and starts a replaceable group.
     *
     * @param key third argument passed to [measurePolicyInvoke].
     * @param measurePolicyInvoke lambda invoked with the updater, composer and key.
     * @param skippable the [SkippableUpdater] instance passed as the first lambda argument.
     * @param composer the current composer.
     * @param markerDummy key of the replaceable group to start.
     */
    public static void invokeSkippable(int key, Function3 measurePolicyInvoke, SkippableUpdater skippable, Composer composer, int markerDummy) {
        // The lambda runs first. The group opened after it must be ended by the caller.
        measurePolicyInvoke.invoke(skippable, composer, key);
        composer.startReplaceableGroup(markerDummy);
    }

    /**
     * Draws a relative vertical line, a line and an absolute horizontal line.
     *
     * @param verticalDelta relative Y delta to apply first.
     * @param lineX X coordinate of the line's end.
     * @param lineY Y coordinate of the line's end.
     * @param horizontalX absolute X coordinate that completes the path.
     */
    public static void traceRelativeLineTo(PathBuilder builder, float verticalDelta, float lineX, float lineY, float horizontalX) {
        // Only the first step is relative; lineTo and horizontalLineTo are absolute.
        builder.verticalLineToRelative(verticalDelta);
        builder.lineTo(lineX, lineY);
        builder.horizontalLineTo(horizontalX);
    }

    /**
     * Draws relative horizontal and vertical lines, closes the path and moves to a new point.
     *
     * @param horizontalDelta relative horizontal delta.
     * @param verticalDelta relative vertical delta.
     * @param moveX X coordinate of the next subpath.
     * @param moveY Y coordinate of the next subpath.
     */
    public static void traceRelativeClosedMove(PathBuilder builder, float horizontalDelta, float verticalDelta, float moveX, float moveY) {
        // close returns to the subpath start, then the move begins a new subpath.
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineToRelative(verticalDelta);
        builder.close();
        builder.moveTo(moveX, moveY);
    }

    /**
     * Performs absolute vertical and horizontal moves before finishing with relative deltas.
     *
     * @param verticalStart absolute Y coordinate used by the first move.
     * @param horizontalStart absolute X coordinate used by the second move.
     * @param verticalDelta relative vertical delta.
     * @param horizontalDelta relative horizontal delta.
     */
    public static void traceVerticalHorizontalRelative(PathBuilder builder, float verticalStart, float horizontalStart, float verticalDelta, float horizontalDelta) {
        // Absolute steps come first, so the relative steps start from (horizontalStart,
        // verticalStart).
        builder.verticalLineTo(verticalStart);
        builder.horizontalLineTo(horizontalStart);
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineToRelative(horizontalDelta);
    }

    /**
     * Moves to a point and draws a relative horizontal line and an absolute vertical line.
     *
     * @param startX starting X coordinate.
     * @param startY starting Y coordinate.
     * @param horizontalDelta relative horizontal delta.
     * @param verticalEnd absolute Y target.
     */
    public static void traceMoveRelativeVertical(PathBuilder builder, float startX, float startY, float horizontalDelta, float verticalEnd) {
        // Begins a new subpath without closing any previous one.
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineTo(verticalEnd);
    }

    /**
     * Moves horizontally, closes the contour, moves to a new point and draws a relative horizontal line.
     *
     * @param horizontalEnd absolute X value to reach before closing.
     * @param startX absolute X coordinate used for the next move.
     * @param startY absolute Y coordinate used for the next move.
     * @param horizontalDelta relative horizontal delta applied afterwards.
     */
    public static void traceCloseMoveHorizontal(PathBuilder builder, float horizontalEnd, float startX, float startY, float horizontalDelta) {
        // horizontalEnd keeps the current Y. After close, the relative step is measured from
        // (startX, startY).
        builder.horizontalLineTo(horizontalEnd);
        builder.close();
        builder.moveTo(startX, startY);
        builder.horizontalLineToRelative(horizontalDelta);
    }

    /**
     * Closes the current shape, moves to the requested start point and draws an absolute vertical line followed by a relative horizontal step.
     *
     * @param startX absolute X coordinate where the path resumes.
     * @param startY absolute Y coordinate where the path resumes.
     * @param verticalY absolute vertical target after the move.
     * @param horizontalDelta relative horizontal delta applied after the vertical move.
     */
    public static void traceCloseMoveVertical(PathBuilder builder, float startX, float startY, float verticalY, float horizontalDelta) {
        // close finishes the previous contour. From (2,2), Y 6 and +3 reach (2,6) and then (5,6).
        builder.close();
        builder.moveTo(startX, startY);
        builder.verticalLineTo(verticalY);
        builder.horizontalLineToRelative(horizontalDelta);
    }
}
