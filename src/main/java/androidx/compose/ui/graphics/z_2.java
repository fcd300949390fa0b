/*
 * Reads a color's first component, looks up a notification channel by a fixed id, builds a
 * file-backed typeface, creates a missing-source exception, and enqueues work for a job; one
 * method has an empty body.
 */
package androidx.compose.ui.graphics;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.graphics.Typeface;

import java.nio.file.NoSuchFileException;

public final class z_2 {
    public static float a(android.graphics.Color color) {
        return color.getComponent(0);
    }

    public static NotificationChannel b(
            NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static Typeface.Builder d(java.io.File file) {
        return new Typeface.Builder(file);
    }

    public static NoSuchFileException f(String file, String other) {
        return new NoSuchFileException(file, other, "The source file doesn't exist.");
    }

    public static void g() {
    }

    public static void i(android.app.job.JobScheduler scheduler, JobInfo info,
                               JobWorkItem jobWorkItem) {
        // Adds the work item to the given job, which may be new or already scheduled, rather than
        // only scheduling the job itself.
        scheduler.enqueue(info, jobWorkItem);
    }
}
