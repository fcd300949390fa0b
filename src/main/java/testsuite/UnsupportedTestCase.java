/*
 * A JUnit Test whose every method throws null, which the JVM raises as NullPointerException, so it
 * can be neither counted, run nor printed.
 */
package testsuite;

import junit.framework.Assert;
import junit.framework.Test;
import junit.framework.TestResult;

public final class UnsupportedTestCase extends Assert implements Test {
    @Override
    public final int countTestCases() {
        throw null;
    }

    @Override
    public final void run(TestResult result) {
        throw null;
    }

    @Override
    public final String toString() {
        throw null;
    }
}
