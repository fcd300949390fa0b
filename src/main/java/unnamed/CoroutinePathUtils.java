package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.snapshots.SnapshotStateMapKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;

import com.google.android.exoplayer2.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.KotlinNothingValueException;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import com.meltemex.gnc2.core.AppComponent;

/**
 * Helper methods for coroutine scopes, measuring, paths and strings.
 */
public final class CoroutinePathUtils {

    /**
     * Calls [SnapshotStateMapKt.unsupported] and returns a [KotlinNothingValueException] for the caller to throw.
     *
     * @return a new [KotlinNothingValueException].
     */
    public static KotlinNothingValueException throwUnsupported() {
        // The returned exception matters only if the call above returns normally; callers throw it
        // so the path ends there.
        SnapshotStateMapKt.unsupported();
        return new KotlinNothingValueException();
    }

    /**
     * Creates a [CompositionScopedCoroutineScopeCanceller] and stores it as the composer's remembered value.
     *
     * @param coroutineScope the coroutine scope to wrap.
     * @param composer the current composer.
     * @return the remembered scope canceller.
     */
    public static CompositionScopedCoroutineScopeCanceller rememberCancellerScope(CoroutineScope coroutineScope, Composer composer) {
        CompositionScopedCoroutineScopeCanceller canceller = new CompositionScopedCoroutineScopeCanceller(coroutineScope);
        // Stored in the slot read just before this call, so the canceller must be created at that
        // same point in composition.
        composer.updateRememberedValue(canceller);
        return canceller;
    }

    /**
     * Creates a path that starts with a move, draws a vertical line, and finishes with a relative horizontal move.
     *
     * @param startX start X coordinate.
     * @param startY start Y coordinate.
     * @param verticalDelta absolute vertical target.
     * @param horizontalDelta relative horizontal move.
     * @return the populated [PathBuilder].
     */
    public static PathBuilder createVerticalPath(float startX, float startY, float verticalDelta, float horizontalDelta) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        // verticalLineTo takes an absolute Y despite the parameter name. From (2,2), 10 and +3 end
        // at (5,10).
        builder.verticalLineTo(verticalDelta);
        builder.horizontalLineToRelative(horizontalDelta);
        return builder;
    }

    /**
     * Creates a path that starts with a move, draws a line and finishes with an absolute vertical line.
     *
     * @param startX start X coordinate.
     * @param startY start Y coordinate.
     * @param lineX X coordinate of the line's end.
     * @param lineY Y coordinate of the line's end.
     * @param verticalY absolute Y value for the vertical line.
     * @return the populated [PathBuilder].
     */
    public static PathBuilder createVerticalLinePath(float startX, float startY, float lineX, float lineY, float verticalY) {
        PathBuilder builder = new PathBuilder();
        builder.moveTo(startX, startY);
        // From (0,0), a line to (4,4) then verticalLineTo(9) ends at (4,9); the path stays open.
        builder.lineTo(lineX, lineY);
        builder.verticalLineTo(verticalY);
        return builder;
    }

    /**
     * Starts two replaceable groups and returns the composer's remembered value.
     *
     * @param composer the current composer.
     * @param firstKey key of the outer group.
     * @param secondKey key of the inner group.
     * @return the remembered value.
     */
    public static Object startGroupsAndGetRemembered(Composer composer, int firstKey, int secondKey) {
        // Both groups stay open. The caller must end the inner group first, then the outer one.
        composer.startReplaceableGroup(firstKey);
        composer.startReplaceableGroup(secondKey);
        // Returns Composer.Empty when nothing is remembered yet in this slot.
        return composer.rememberedValue();
    }

    /**
     * Concatenates a prefix, an integer, and a suffix into a string representation.
     *
     * @param prefix text before the value.
     * @param value integer value to embed.
     * @param suffix text after the value.
     * @return the combined [StringBuilder].
     */
    public static StringBuilder buildStringWithInt(String prefix, int value, String suffix) {
        // Returns the builder rather than a String so the caller can keep appending. "n=", 5 and
        // ";" give "n=5;".
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder;
    }

    /**
     * Draws relative horizontal, vertical and horizontal lines and an absolute vertical line, then closes the path.
     *
     * @param relativeX relative horizontal delta.
     * @param relativeY relative vertical delta.
     * @param secondRelativeX second relative horizontal delta.
     * @param absoluteY absolute vertical position.
     * @return the compiled list of [PathNode]s.
     */
    public static List<PathNode> traceMixedPolygon(PathBuilder builder, float relativeX, float relativeY, float secondRelativeX, float absoluteY) {
        // From (0,0), +4, +3 and -4 visit (4,0), (4,3) and (0,3). absoluteY then sets Y directly
        // before close.
        builder.horizontalLineToRelative(relativeX);
        builder.verticalLineToRelative(relativeY);
        builder.horizontalLineToRelative(secondRelativeX);
        builder.verticalLineTo(absoluteY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Wraps a new [AppComponent.SwitchingProvider] through Dagger's internal provider wrapper.
     *
     * @param appComponent hosting component used by the provider.
     * @param id provider identifier used by the switching provider.
     * @return the wrapped provider.
     */
    public static <T> Provider<T> provider(AppComponent appComponent, int id) {
        // Each call makes a new switching provider, and id is passed through unchanged.
        return DoubleCheck.provider(new AppComponent.SwitchingProvider<T>(appComponent, id));
    }

    /**
     * Draws an absolute horizontal line followed by relative vertical and horizontal lines.
     *
     * @param horizontalX absolute horizontal target.
     * @param verticalDelta relative vertical delta.
     * @param horizontalDelta relative horizontal delta.
     */
    public static void traceMixedOpen(PathBuilder builder, float horizontalX, float verticalDelta, float horizontalDelta) {
        // Absolute X comes first, so the later relative steps start from horizontalX.
        builder.horizontalLineTo(horizontalX);
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineToRelative(horizontalDelta);
    }

    /**
     * Draws two line segments followed by a close command.
     *
     * @param firstX first absolute X coordinate.
     * @param firstY first absolute Y coordinate.
     * @param secondX second absolute X coordinate.
     * @param secondY second absolute Y coordinate.
     */
    public static void tracePolylineClosed(PathBuilder builder, float firstX, float firstY, float secondX, float secondY) {
        builder.lineTo(firstX, firstY);
        builder.lineTo(secondX, secondY);
        builder.close();
    }

    /**
     * Logs a warning under the tag [suffix] with [prefix] followed by [middle].
     *
     * @param prefix text fragment placed before [middle].
     * @param middle runtime value concatenated next.
     * @param suffix tag of the log entry.
     */
    public static void logWarning(String prefix, String middle, String suffix) {
        // The third argument is the tag and the first two form the message. A null prefix makes
        // the StringBuilder constructor throw.
        Log.w(suffix, new StringBuilder(prefix).append(middle).toString());
    }

    /**
     * Draws absolute horizontal and vertical lines, closes the path and moves to a new point.
     *
     * @param horizontalX absolute horizontal target.
     * @param verticalY absolute vertical target.
     * @param moveX X coordinate of the final move.
     * @param moveY Y coordinate of the final move.
     */
    public static void traceCloseAndMove(PathBuilder builder, float horizontalX, float verticalY, float moveX, float moveY) {
        builder.horizontalLineTo(horizontalX);
        builder.verticalLineTo(verticalY);
        builder.close();
        // After close the current point is the old subpath start. The move then begins a new
        // subpath at (moveX, moveY).
        builder.moveTo(moveX, moveY);
    }
}
