package sg.torneto.common.logs;

import com.elvishew.xlog.formatter.border.BorderFormatter;
import com.elvishew.xlog.internal.SystemCompat;

/**
 * Frames a log's segments (thread info, stack trace, message) between two rules, with a thin rule between segments;
 * empty segments are left out.
 */
public class LogBorderFormatter implements BorderFormatter {
    private static final String RULE = "════════════════════════════════════════════════";
    private static final String DIVIDER = "────────────────────────────────────────────────";

    @Override
    public String format(String[] segments) {
        if (segments == null || segments.length == 0) return "";
        StringBuilder sb = new StringBuilder(256).append(RULE);
        boolean first = true;
        for (String segment : segments) {
            if (segment == null || segment.isEmpty()) continue;
            if (!first) sb.append(SystemCompat.lineSeparator).append(DIVIDER);
            sb.append(SystemCompat.lineSeparator).append(segment);
            first = false;
        }
        return sb.append(SystemCompat.lineSeparator).append(RULE).toString();
    }
}
