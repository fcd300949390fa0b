package unnamed;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldPreparedSelection;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.graphics.vector.PathNode;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import com.applovin.exoplayer2.an;
import com.applovin.exoplayer2.g_2;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.gms.measurement.internal.zzgk;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Shared helpers for selections, layout, paths and logging; also serves as a factory and predicate for several libraries.
 */
public final class SelectionPathUtils implements g_2.a_2, ExtractorsFactory, Id3Decoder.FramePredicate,
        LibraryVersionComponent.VersionExtractor {

    /**
     * Resets the cached X position of [selection] and returns the text length of [other].
     *
     * @param selection selection whose cache needs to be reset.
     * @param other selection whose text length is returned.
     * @return the text length of [other].
     */
    public static int resetAndGetLength(TextFieldPreparedSelection selection, TextFieldPreparedSelection other) {
        // The cache is reset on selection while the length comes from other; the two may be the
        // same instance.
        selection.textPreparedSelectionState.resetCachedX();
        return other.text.length();
    }

    /**
     * Adds a value to the length of the string form of [text].
     *
     * @param text the string to measure; null counts as "null".
     * @param offset additional value added to the length.
     * @return the aggregated value.
     */
    public static int stringLengthPlus(String text, int offset) {
        // String.valueOf turns null into "null", so null with offset 2 gives 6 rather than
        // throwing.
        return String.valueOf(text).length() + offset;
    }

    /**
     * Remembers a top-start box measure policy and starts a replaceable group.
     *
     * @param alignment alignment companion providing the top-start alignment.
     * @param propagateMinConstraints whether minimum constraints are propagated.
     * @param composer the current composer.
     * @param changed change flags passed to [BoxKt.rememberBoxMeasurePolicy].
     * @param groupKey key of the replaceable group to start.
     * @return the remembered [MeasurePolicy].
     */
    public static MeasurePolicy rememberTopStartPolicy(Alignment.Companion alignment, boolean propagateMinConstraints, Composer composer, int changed, int groupKey) {
        // The policy is remembered before the group opens, so it sits outside that group. The
        // caller must end the group.
        MeasurePolicy measurePolicy = BoxKt.rememberBoxMeasurePolicy(alignment.getTopStart(), propagateMinConstraints, composer, changed);
        composer.startReplaceableGroup(groupKey);
        return measurePolicy;
    }

    /**
     * Draws relative horizontal and vertical lines and absolute horizontal and vertical lines, then closes the path.
     *
     * @param horizontalDelta relative horizontal delta.
     * @param verticalDelta relative vertical delta.
     * @param horizontalX absolute horizontal target.
     * @param verticalY absolute vertical target before closing.
     * @return the compiled list of [PathNode]s.
     */
    public static List<PathNode> traceRelativeAbsoluteClosed(PathBuilder builder, float horizontalDelta, float verticalDelta, float horizontalX, float verticalY) {
        // From (0,0), +4 and +3 reach (4,3); X 1 and Y 0 then give (1,3) and (1,0) before close.
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineTo(horizontalX);
        builder.verticalLineTo(verticalY);
        builder.close();
        return builder.getNodes();
    }

    /**
     * Sets the measure policy and composition locals of a compose UI node, returning the composite key hash setter.
     *
     * @param companion singleton instance of [ComposeUiNode].
     * @param composer composer receiving the measure policy.
     * @param measurePolicy policy applied to the node.
     * @param localComposer composer receiving the composition locals.
     * @param localMap mapping containing CompositionLocal values.
     * @return the set composite key hash update function.
     */
    public static Function2<ComposeUiNode, Integer, Unit> setNodeUpdaters(ComposeUiNode.Companion companion, Composer composer, MeasurePolicy measurePolicy, Composer localComposer, CompositionLocalMap localMap) {
        // The policy is applied through composer and the locals through localComposer; both may be
        // the same composer.
        Updater.set_impl_2(composer, measurePolicy, companion.getSetMeasurePolicy());
        Updater.set_impl_2(localComposer, localMap, companion.getSetResolvedCompositionLocals());
        // The key-hash setter is only returned, not applied here; the caller must apply it.
        return companion.getSetCompositeKeyHash();
    }

    /**
     * Draws alternating relative vertical and absolute horizontal lines.
     *
     * @param verticalDelta first relative vertical delta.
     * @param horizontalX first absolute horizontal target.
     * @param secondVerticalDelta second relative vertical delta.
     * @param secondHorizontalX second absolute horizontal target.
     */
    public static void traceRelativeZigzagClose(PathBuilder builder, float verticalDelta, float horizontalX, float secondVerticalDelta, float secondHorizontalX) {
        // No close. From (0,0), +2, X 3, +2 and X 0 visit (0,2), (3,2), (3,4) and (0,4).
        builder.verticalLineToRelative(verticalDelta);
        builder.horizontalLineTo(horizontalX);
        builder.verticalLineToRelative(secondVerticalDelta);
        builder.horizontalLineTo(secondHorizontalX);
    }

    /**
     * Passes [message] to the logger returned by zzay().zzk().
     *
     * @param publisher source of the logger.
     * @param message the logged text.
     */
    public static void logWarningMessage(zzgk publisher, String message) {
        publisher.zzay().zzk().zza(message);
    }

    /**
     * Draws a line followed by a relative horizontal move and a relative vertical move.
     *
     * @param startX target absolute X coordinate.
     * @param startY target absolute Y coordinate.
     * @param horizontalDelta relative horizontal movement.
     * @param verticalDelta relative vertical movement.
     */
    public static void traceLineRelativeVertical(PathBuilder builder, float startX, float startY, float horizontalDelta, float verticalDelta) {
        // lineTo is absolute; the relative steps start from (startX, startY).
        builder.lineTo(startX, startY);
        builder.horizontalLineToRelative(horizontalDelta);
        builder.verticalLineToRelative(verticalDelta);
    }

    /**
     * Draws absolute vertical and horizontal lines, closes the shape and moves to a new point.
     *
     * @param verticalStart absolute vertical target.
     * @param horizontalEnd absolute horizontal target before closing.
     * @param finalX absolute X coordinate where the next subpath starts.
     * @param finalY absolute Y coordinate where the next subpath starts.
     */
    public static void traceVerticalCloseMove(PathBuilder builder, float verticalStart, float horizontalEnd, float finalX, float finalY) {
        // The move after close starts a new subpath at (finalX, finalY) for the caller to
        // continue.
        builder.verticalLineTo(verticalStart);
        builder.horizontalLineTo(horizontalEnd);
        builder.close();
        builder.moveTo(finalX, finalY);
    }

    /**
     * Moves horizontally, closes the contour, moves to a new point and draws an absolute horizontal line.
     *
     * @param horizontalEnd absolute X value before closing.
     * @param startX absolute X coordinate of the next move.
     * @param startY absolute Y coordinate of the next move.
     * @param horizontalX absolute horizontal target after the move.
     */
    public static void traceHorizontalCloseMove(PathBuilder builder, float horizontalEnd, float startX, float startY, float horizontalX) {
        // close finishes the contour before the move. horizontalX is absolute and keeps startY.
        builder.horizontalLineTo(horizontalEnd);
        builder.close();
        builder.moveTo(startX, startY);
        builder.horizontalLineTo(horizontalX);
    }

    /**
     * Draws an absolute horizontal line, a relative diagonal and another absolute horizontal line.
     *
     * @param horizontalStart first absolute horizontal target.
     * @param diagonalX diagonal X delta.
     * @param diagonalY diagonal Y delta.
     * @param secondHorizontalX second absolute horizontal target.
     */
    public static void traceHorizontalLineRelative(PathBuilder builder, float horizontalStart, float diagonalX, float diagonalY, float secondHorizontalX) {
        // From (0,0), X 2, (+1,+1) and X 5 visit (2,0), (3,1) and (5,1).
        builder.horizontalLineTo(horizontalStart);
        builder.lineToRelative(diagonalX, diagonalY);
        builder.horizontalLineTo(secondHorizontalX);
    }

    @Override
    public Extractor[] createExtractors() {
        // Returns the extractor array from the call unchanged.
        return Mp3Extractor.a();
    }

    @Override
    public boolean evaluate(int majorVersion, int id0, int id1, int id2, int id3) {
        // All five values are forwarded unchanged.
        return Id3Decoder.a(majorVersion, id0, id1, id2, id3);
    }

    @Override
    public String extract(Object context) {
        // context must be a Context; any other object throws ClassCastException.
        return FirebaseCommonRegistrar.d((Context) context);
    }

    @Override
    public g_2 fromBundle(Bundle bundle) {
        // The bundle is forwarded unchanged.
        return an.a_2.b(bundle);
    }

    @Override
    public Extractor[] createExtractors(Uri uri, Map responseHeaders) {
        // Passes this instance along with the uri and headers.
        return com.google.android.exoplayer2.extractor.b_2.a(this, uri, responseHeaders);
    }
}
