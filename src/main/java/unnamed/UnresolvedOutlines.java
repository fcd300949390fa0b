package unnamed;

import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;

import com.google.android.gms.internal.play_billing.zzee;
import com.google.android.gms.measurement.internal.zzgk;

import java.util.ArrayList;

/**
 * Helpers moved here from CoroutinePathUtils and ShapePathUtils: they call members that Java cannot reach in the
 * served libraries (a Kotlin name-mangled measure, the package-private zzee, the obfuscated zzgk.zzay).
 */
public final class UnresolvedOutlines {

    /**
     * Measures the provided [Measurable], adds the result to [output] and sums the two integers.
     *
     * @param measurable the child that should be measured.
     * @param childConstraints constraints applied to the child.
     * @param output list used to collect the resulting [Placeable]s.
     * @param mainAxisTotal first addend.
     * @param mainAxisDelta second addend.
     * @return the sum of [mainAxisTotal] and [mainAxisDelta].
     */
    public static int measureAndAccumulate(Measurable measurable, long childConstraints, ArrayList<Placeable> output, int mainAxisTotal, int mainAxisDelta) {
        // A Measurable may be measured only once per layout pass. Placeables are appended in call
        // order, so output order follows measurement order.
        output.add(measurable.measure_BRTryo0(childConstraints));
        // The sum does not depend on the measurement: 10 and 4 give 14, and int overflow wraps.
        return mainAxisTotal + mainAxisDelta;
    }

    /**
     * Adds two amounts to the value computed by zzee.zzx for [base].
     *
     * @param base value passed to zzee.zzx.
     * @param horizontalAdjust first addend.
     * @param verticalAdjust second addend.
     * @return the resulting sum.
     */
    public static int sumWithZeeOffset(int base, int horizontalAdjust, int verticalAdjust) {
        // Int sum; overflow wraps silently.
        return zzee.zzx(base) + horizontalAdjust + verticalAdjust;
    }

    /**
     * Passes [message] to the logger returned by zzay().zzj().
     *
     * @param debugPublisher source of the logger.
     * @param message the logged text.
     */
    public static void logDebugMessage(zzgk debugPublisher, String message) {
        debugPublisher.zzay().zzj().zza(message);
    }
}
