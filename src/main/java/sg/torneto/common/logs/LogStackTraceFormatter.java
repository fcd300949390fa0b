/*
 * Formats stack frames as lines prefixed "at ", joined by the system line separator with none
 * after the last; three frames give three lines and two separators. A null or empty array gives
 * null, and a single frame gives a single line.
 */
package sg.torneto.common.logs;

import com.elvishew.xlog.formatter.stacktrace.StackTraceFormatter;
import com.elvishew.xlog.internal.SystemCompat;

/**
 * 栈跟踪信息格式化。
 */
public class LogStackTraceFormatter implements StackTraceFormatter {

    @Override
    public String format(StackTraceElement[] stackTrace) {
        StringBuilder stringBuilder = new StringBuilder(256);
        if (stackTrace == null || stackTrace.length == 0) {
            return null;
        } else if (stackTrace.length == 1) {
            return "at " + stackTrace[0].toString();
        } else {
            for (int i = 0, N = stackTrace.length; i < N; i++) {
                if (i != N - 1) {
                    stringBuilder.append("at ").append(stackTrace[i].toString()).append(SystemCompat.lineSeparator);
                } else {
                    stringBuilder.append("at ").append(stackTrace[i].toString());
                }
            }
            return stringBuilder.toString();
        }
    }
}
