/*
 * Filename filter whose accept result is whatever CrashlyticsReportPersistence.b returns for the
 * given directory and name.
 */
package app.report.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.io.FilenameFilter;

public final class ReportFileFilter implements FilenameFilter {

  @Override
  public boolean accept(File dir, String name) {
    return CrashlyticsReportPersistence.b(dir, name);
  }
}
