package sg.torneto.common.logs;

import com.elvishew.xlog.flattener.PatternFlattener;

/**
 * The default log flattener, use '{d} {l}/{t}: \r\n{m}' as the default pattern.
 * <ul>
 * <li>{@code {d}} for time/date
 * <li>{@code {l}} for log level, eg: V/D/I/W/E
 * <li>{@code {t}} for tag
 * <li>{@code {m}} for message
 * </ul>
 */
public class LogFileFlattener extends PatternFlattener {

    /**
     * CRLF after the header puts the message on its own line below the date, level and tag.
     */
    private static final String DEFAULT_PATTERN = "{d} {l}/{t}: \r\n{m}";

    public LogFileFlattener() {
        super(DEFAULT_PATTERN);
    }
}
