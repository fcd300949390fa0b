/*
 * Holder for a status code and message, filled by Jackson with unknown keys ignored.
 */
package com.meltemex.gnc2.models.sysabex;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The status part of an auth API answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceStatus implements Serializable {
    /**
     * Kept as text, so it has to be compared as a String; nothing here maps codes to meanings.
     */
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
