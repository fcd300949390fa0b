/*
 * Turns a Throwable into an error event: the constructor copies its message, its full printed
 * stack trace and an optional keyword map into fields that Gson writes under short serialized
 * names.
 */
package com.obsalio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("FieldCanBeLocal")
class EventError extends ObsalioEvent {
    private static final String EVENT_CODE = "n:err";
    @SerializedName("msg")
    private String message;
    @SerializedName("st")
    private String stackTrace;
    @SerializedName("kw")
    private Map<String, String> keywords;

    EventError(@NonNull Throwable error) {
        this(error, null, null);
    }

    EventError(@NonNull Throwable error, @Nullable String[] keywordKeys, @Nullable String[] keywordValues) {
        setMessage(error);
        setStackTrace(error);
        setKeywords(keywordKeys, keywordValues);
    }

    void setMessage(@NonNull Throwable error) {
        // Stays null when the Throwable was created without a message.
        message = error.getMessage();
    }

    void setStackTrace(@NonNull Throwable error) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        // printStackTrace writes the whole trace, including any cause chain, into the StringWriter
        // so it can be kept as one string.
        error.printStackTrace(pw);
        stackTrace = sw.toString();
    }

    void setKeywords(@Nullable String[] keywordKeys, @Nullable String[] keywordValues) {
        // If either array is null, keywords stays null. Pairs are matched by index, so values must
        // be at least as long as keys; extra values are ignored and a repeated key keeps its last
        // value, e.g. keys {a,a} with values {1,2} gives {a=2}.
        if (keywordKeys != null && keywordValues != null) {
            keywords = new HashMap<>();

            for (int i = 0; i < keywordKeys.length; i++) {
                keywords.put(keywordKeys[i], keywordValues[i]);
            }
        }
    }

    @Override
    protected String eventCode() {
        return EVENT_CODE;
    }
}
