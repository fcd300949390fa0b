/*
 * Marks a job being built as expedited before it is scheduled.
 */
package androidx.compose.ui.graphics;

import android.app.job.JobInfo;

public final class u_2 {
    public static void c(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }
}
