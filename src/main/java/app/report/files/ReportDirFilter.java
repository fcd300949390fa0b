/*
 * Filename filter that passes each directory and name to CrashlyticsReportPersistence.d and
 * accepts an entry exactly when that returns true.
 */
package app.report.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportDirFilter implements FilenameFilter {

  @Override
  public boolean accept(File dir, String name) {
    return CrashlyticsReportPersistence.d(dir, name);
  }
}
