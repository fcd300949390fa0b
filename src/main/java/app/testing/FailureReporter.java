/*
 * Reports test events for one description to the listeners registered on a notifier. The
 * assumption-failure and suite-finished paths call each listener directly and record which ones
 * returned normally. They turn any listener exception into a failure against
 * Description.TEST_MECHANISM, then pass both lists to the notifier's fireListenerFailures. The
 * failure path instead hands each failure to the notifier's fireTestFailure, after flattening a
 * MultipleFailureException into its causes.
 */
package app.testing;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

import app.notification.TestListener;
import app.notification.TestNotifier;

import org.junit.internal.AssumptionViolatedException;
import org.junit.runner.Description;
import org.junit.runner.notification.Failure;
import org.junit.runners.model.MultipleFailureException;

public final class FailureReporter {

    public final TestNotifier notifier;
    public final Description description;

    public FailureReporter(final TestNotifier notifier, final Description description) {
        this.notifier = notifier;
        this.description = description;
    }

    public final void fireAssumptionFailure(final AssumptionViolatedException e) {
        final Failure failure = new Failure(this.description, e);
        // A CopyOnWriteArrayList is iterated over a snapshot, so listeners added or removed while
        // events are dispatched do not change this loop.
        CopyOnWriteArrayList<TestListener> listeners = this.notifier.listeners;
        int size = listeners.size();
        ArrayList<TestListener> notified = new ArrayList<>(size);
        ArrayList<Failure> listenerFailures = new ArrayList<>(size);
        for (TestListener listener : listeners) {
            try {
                listener.testAssumptionFailure(failure);
                notified.add(listener);
            } catch (Exception listenerError) {
                // A listener that throws does not stop the others: its error is collected and it
                // is left out of the notified list.
                listenerFailures.add(new Failure(Description.TEST_MECHANISM, listenerError));
            }
        }
        this.notifier.fireListenerFailures(notified, listenerFailures);
    }

    public final void fireFailure(final Throwable e) {
        if (e instanceof MultipleFailureException) {
            // Causes are reported one by one through this same method, so nested
            // MultipleFailureExceptions are flattened too. Each leaf becomes its own failure with
            // this description, and an empty cause list reports nothing.
            for (final Throwable cause : ((MultipleFailureException) e).getFailures()) {
                fireFailure(cause);
            }
            return;
        }

        Failure failure;
        failure = new Failure(this.description, e);
        this.notifier.fireTestFailure(failure);
    }

    public final void fireSuiteFinished() {
        Description suiteDescription = this.description;
        CopyOnWriteArrayList<TestListener> listeners = this.notifier.listeners;
        int size = listeners.size();
        ArrayList<TestListener> notified = new ArrayList<>(size);
        ArrayList<Failure> listenerFailures = new ArrayList<>(size);
        for (TestListener listener : listeners) {
            try {
                // Listeners receive this reporter's description as the finished suite.
                listener.testSuiteFinished(suiteDescription);
                notified.add(listener);
            } catch (Exception listenerError) {
                listenerFailures.add(new Failure(Description.TEST_MECHANISM, listenerError));
            }
        }
        this.notifier.fireListenerFailures(notified, listenerFailures);
    }

}
