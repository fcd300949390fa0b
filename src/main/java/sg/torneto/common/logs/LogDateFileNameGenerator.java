/*
 * Names log files by year and month in yyyy-MM form, so all entries from one month share a file.
 */
package sg.torneto.common.logs;

import com.elvishew.xlog.printer.file.naming.FileNameGenerator;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * {@link FileNameGenerator} based on the month, eg: 2017-01 -> filename
 */
public class LogDateFileNameGenerator implements FileNameGenerator {

    /**
     * SimpleDateFormat is not thread-safe, so each thread keeps its own instance.
     */
    ThreadLocal<SimpleDateFormat> mLocalDateFormat = new ThreadLocal<SimpleDateFormat>() {
        @Override
        public SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM", Locale.US);
        }
    };

    @Override
    public boolean isFileNameChangeable() {
        // Returning true makes the file printer ask for a name on each log, so a new month
        // switches to a new file.
        return true;
    }

    @Override
    public String generateFileName(int logLevel, long timestamp) {
        SimpleDateFormat sdf = mLocalDateFormat.get();
        // Reapplied on every call so that a change of the device's default zone takes effect.
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(new Date(timestamp));
    }
}
