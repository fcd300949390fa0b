package unnamed;

import android.net.Uri;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.text.TextStyle;

import com.google.android.gms.internal.ads.zzer;
import com.google.android.gms.measurement.internal.zzgk;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Utility functions for text style hashes, strings, logging and common path payloads.
 */
public final class TextStylePathUtils {

    /**
     * Computes a hash code based on the supplied text style's hash code.
     *
     * @param style the style whose hash code is used.
     * @param offset additional offset applied before multiplying.
     * @param multiplier multiplier applied to the sum.
     * @return the final hash code.
     */
    public static int hashStyle(TextStyle style, int offset, int multiplier) {
        // Int arithmetic wraps on overflow. A hashCode of 10 with offset 1 and multiplier 31 gives
        // 341.
        return (style.hashCode() + offset) * multiplier;
    }

    /**
     * Creates a path with a move, a relative vertical line, a relative horizontal line and an absolute vertical line.
     *
     * @param startX start X coordinate.
     * @param startY start Y coordinate.
     * @param verticalDelta relative vertical delta.
     * @param horizontalDelta relative horizontal delta.
     * @param verticalY absolute vertical target.
     * @return the populated [PathBuilder].
     */
    public static PathBuilder createVerticalRelativePath(float startX, float startY, float verticalDelta, float horizontalDelta, float verticalY) {
        PathBuilder builder = new PathBuilder();
        // From (1,1), +5, +2 and Y 0 visit (1,6), (3,6) and (3,0); left open.
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineTo(verticalY);
        return builder;
    }

    /**
     * Appends the string representation of a boolean value and a separator to the provided [StringBuilder].
     *
     * @param builder target [StringBuilder] where the text is added.
     * @param flag boolean value to describe.
     * @param separator text appended after the boolean value.
     * @return the resulting string content of [builder].
     */
    public static String appendBooleanAndChar(StringBuilder builder, boolean flag, char separator) {
        // append(boolean) writes "true" or "false". The builder is changed in place, so its text
        // accumulates across calls.
        builder.append(flag);
        builder.append(separator);
        return builder.toString();
    }

    /**
     * Appends the string representation of a URI to the given base string.
     *
     * @param base text that precedes the URI.
     * @param uri target URI to describe.
     * @return the concatenated string.
     */
    public static String appendUri(String base, Uri uri) {
        StringBuilder builder = new StringBuilder(base);
        // A null uri appends "null", while a null base makes the constructor throw.
        builder.append(uri);
        return builder.toString();
    }

    /**
     * Closes the current subpath, moves to a new point and draws a relative horizontal and an absolute vertical line.
     *
     * @param moveX X coordinate of the new subpath.
     * @param moveY Y coordinate of the new subpath.
     * @param horizontalDelta relative horizontal delta.
     * @param verticalY absolute vertical target.
     */
    public static void closeMoveRelativeVertical(PathBuilder builder, float moveX, float moveY, float horizontalDelta, float verticalY) {
        // close finishes the previous contour before the move. The relative step is measured from
        // (moveX, moveY).
        builder.close();
        builder.moveTo(moveX, moveY);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineTo(verticalY);
    }

    /**
     * Passes [message] to the logger returned by zzay().zzd().
     *
     * @param logger source of the logger.
     * @param message the logged text.
     */
    public static void logError(zzgk logger, String message) {
        // The logger chain is evaluated anew on each call, and message is passed unchanged.
        logger.zzay().zzd().zza(message);
    }

    /**
     * Passes [suffix] and the concatenation of [prefix] and [value] to zzer.zzf.
     *
     * @param prefix text before the value.
     * @param value integer appended to the prefix.
     * @param suffix first argument of zzer.zzf.
     */
    public static void logErrorWithInt(String prefix, int value, String suffix) {

        // "count=" and 3 give "count=3". suffix goes in as the first argument.
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        zzer.zzf(suffix, builder.toString());
    }

    /**
     * Invokes the caller-provided [Function2] and ends the current composer node.
     *
     * @param key second argument passed to [content].
     * @param content composable lambda that emits UI nodes.
     * @param composer the current composer instance.
     * @return true when [ComposerKt.isTraceInProgress] returns true.
     */
    public static boolean invokeComposable(int key, Function2<? super Composer, ? super Integer, Unit> content, Composer composer) {
        // content runs before endNode, so nodes it emits become children of the open node. The
        // caller must have started that node.
        content.invoke(composer, key);
        composer.endNode();
        // The trace flag is read after the node ends.
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Draws a closed polygon that mixes relative deltas and an absolute horizontal target.
     *
     * @param startYDelta relative Y delta for the first movement.
     * @param secondXDelta relative X delta for the second movement.
     * @param thirdYDelta relative Y delta used after the lateral move.
     * @param returnX absolute X position before closing.
     */
    public static void traceRelativeClosedPolygon(PathBuilder builder, float startYDelta, float secondXDelta, float thirdYDelta, float returnX) {
        // From (0,0), +2, +3 and -2 visit (0,2), (3,2) and (3,0). returnX is absolute, then close.
        builder.verticalLineToRelative(startYDelta);
        builder.horizontalLineToRelative(secondXDelta);
        builder.verticalLineToRelative(thirdYDelta);
        builder.horizontalLineTo(returnX);
        builder.close();
    }

    /**
     * Draws alternating relative vertical and horizontal lines.
     *
     * @param startYDelta first relative Y delta.
     * @param secondXDelta first relative X delta.
     * @param thirdYDelta second relative Y delta.
     * @param finalXDelta second relative X delta.
     */
    public static void traceRelativeZigzag(PathBuilder builder, float startYDelta, float secondXDelta, float thirdYDelta, float finalXDelta) {
        // All four steps are relative, so the end is the start plus (secondXDelta+finalXDelta,
        // startYDelta+thirdYDelta); left open.
        builder.verticalLineToRelative(startYDelta);
        builder.horizontalLineToRelative(secondXDelta);
        builder.verticalLineToRelative(thirdYDelta);
        builder.horizontalLineToRelative(finalXDelta);
    }

    /**
     * Moves to the provided position, then draws relative vertical and horizontal lines.
     *
     * @param startX absolute X coordinate where the path begins.
     * @param startY absolute Y coordinate where the path begins.
     * @param verticalDelta relative vertical delta.
     * @param horizontalDelta relative horizontal delta.
     */
    public static void moveAndRelativeLines(PathBuilder builder, float startX, float startY, float verticalDelta, float horizontalDelta) {
        // moveTo starts a new subpath without closing the previous one.
        builder.moveTo(startX, startY);
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineToRelative(horizontalDelta);
    }

    /**
     * Draws a relative diagonal, continues horizontally and finishes with a relative vertical move.
     *
     * @param xDelta diagonal X delta.
     * @param yDelta diagonal Y delta.
     * @param horizontalEnd target absolute X coordinate.
     * @param verticalEnd relative vertical delta.
     */
    public static void traceRelativeLineHorizontal(PathBuilder builder, float xDelta, float yDelta, float horizontalEnd, float verticalEnd) {
        // Only the middle step is absolute. From (0,0), (2,2), X 5 and +3 end at (5,5).
        builder.lineToRelative(xDelta, yDelta);
        builder.horizontalLineTo(horizontalEnd);
        builder.verticalLineToRelative(verticalEnd);
    }
}
