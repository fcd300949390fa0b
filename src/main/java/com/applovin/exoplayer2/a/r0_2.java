/*
 * Wraps a single object c behind seven callback interfaces. Each method casts c to the type it
 * needs and hands it, with the callback's arguments, to a method elsewhere. Only the interface it
 * is called through decides which method runs, so c must have the type that callback's cast
 * expects, or a ClassCastException follows.
 */
package com.applovin.exoplayer2.a;

import android.view.Display;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.applovin.exoplayer2.m.m_2;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.obsalio.NMWidgetActivity;
import com.obsalio.WebActionListener;
import com.meltemex.gnc2.ui.login.LoginFragment;

import java.util.concurrent.CountDownLatch;

public final class r0_2
        implements com.applovin.exoplayer2.l.p.a_2, m_2.b_2.a_2, SynchronizationGuard.CriticalSection,
        BinarySearchSeeker.SeekTimestampConverter, Continuation, WebActionListener, ActivityResultCallback {

    public final Object c;

    public r0_2(Object c) {
        this.c = c;
    }

    @Override
    public final void onDefaultDisplayChanged(Display display) {
        m_2.a((m_2) c, display);
    }

    @Override
    public final Object then(Task task) {
        return Utils.c((CountDownLatch) c, task);
    }

    /**
     * Converts a time in microseconds to a sample number using the FLAC stream metadata, so the
     * binary search seeker works on sample positions.
     */
    @Override
    public final long timeUsToTargetTime(long timeUs) {
        return ((FlacStreamMetadata) c).getSampleNumber(timeUs);
    }

    /**
     * Runs as the synchronization guard's critical section, and whatever Uploader.i returns
     * becomes the section's result.
     */
    @Override
    public final Object execute() {
        return Uploader.i((Uploader) c);
    }

    @Override
    public final void onActionTriggered(String actionUrl) {
        NMWidgetActivity.a((NMWidgetActivity) c, actionUrl);
    }

    @Override
    public final void onActivityResult(final Object res) {
        LoginFragment.handleLoginResult((LoginFragment) c, (ActivityResult) res);
    }

    @Override
    public final void invoke(final Object arg) {
        a_2.q((b_2.a_2) c, (b_2) arg);
    }
}
