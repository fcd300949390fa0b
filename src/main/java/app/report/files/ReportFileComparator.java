/*
 * Raw Comparator on File objects that leaves ordering to CrashlyticsReportPersistence.c; passing
 * anything other than a File throws ClassCastException.
 */
package app.report.files;

import com.google.firebase.crashlytics.internal.persistence.CrashlyticsReportPersistence;

import java.io.File;
import java.util.Comparator;

public final class ReportFileComparator implements Comparator {

  @Override
  public int compare(Object o1, Object o2) {
    return CrashlyticsReportPersistence.c((File) o1, (File) o2);
  }
}
