/*
 * Lets a Kotlin one-argument function act as a Java double operator, so it can be passed as the
 * forward transfer argument of the RGB color-space factory in a1_2.
 */
package androidx.compose.ui.graphics;

/**
 * Adapts a Kotlin transfer function to a {@link java.util.function.DoubleUnaryOperator}.
 */
public final class b1 implements java.util.function.DoubleUnaryOperator {
    /**
     * Passed together with each input to a helper in applyAsDouble, which produces the result.
     */
    public final kotlin.jvm.functions.Function1 a;

    public b1(kotlin.jvm.functions.Function1 transferFunction) {
        this.a = transferFunction;
    }

    @Override
    public final double applyAsDouble(double value) {
        return ColorSpaceVerificationHelper.c(a, value);
    }
}
