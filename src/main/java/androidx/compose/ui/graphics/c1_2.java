package androidx.compose.ui.graphics;

/**
 * Adapts a Kotlin inverse transfer function to a {@link java.util.function.DoubleUnaryOperator}.
 */
public final class c1_2 implements java.util.function.DoubleUnaryOperator {
    public final kotlin.jvm.functions.Function1 a;

    public c1_2(kotlin.jvm.functions.Function1 inverseTransferFunction) {
        this.a = inverseTransferFunction;
    }

    /**
     * Mirrors the forward adapter but sends the inverse function through the helper's other entry
     * point.
     */
    @Override
    public final double applyAsDouble(double value) {
        return ColorSpaceVerificationHelper.a(a, value);
    }
}
