package com.meltemex.gnc2.model.appmodel.response;

/**
 * Result of a backend action: success flag and the message to show.
 */
public class CodeGenerationResult {
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
