/*
 * Builds assertion failure text for an expected and an actual value, with an optional leading
 * message. When the two string forms differ, it shows them plainly; when they match, it adds each
 * value's class name so the mismatch can still be seen.
 */
package com.meltemex.gnc2.ui.crack.agreement;

public final class AssertionMessages {
    public static String buildMessage(String message, Object correctObject, Object wrongObject) {
        // A null or empty message gives no prefix; any other message is followed by one space.
        String prefix = (message == null || "".equals(message)) ? "" : message + " ";
        String expectedString = String.valueOf(correctObject);
        String actualString = String.valueOf(wrongObject);
        // Example: buildMessage("sum", 3, 4) returns "sum expected:<3> but was:<4>".
        if (!expectedString.equals(actualString)) {
            return prefix + "expected:<" + expectedString + "> but was:<" + actualString + ">";
        }
        // Equal string forms: add the class names so the values can be told apart.
        StringBuilder builder = new StringBuilder(prefix).append("expected: ");
        // Example: buildMessage(null, 1, 1L) returns "expected: java.lang.Integer<1> but was:
        // java.lang.Long<1>".
        builder.append(describeValue(correctObject, expectedString));
        builder.append(" but was: ");
        builder.append(describeValue(wrongObject, actualString));
        return builder.toString();
    }

    /**
     * For a null value the class part is "null", so buildMessage(null, null, "null") ends with
     * "null<null> but was: java.lang.String<null>".
     */
    public static String describeValue(Object value, String stringEncoding) {
        return (value == null ? "null" : value.getClass().getName()) + "<" + stringEncoding + ">";
    }
}
