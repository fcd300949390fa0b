/*
 * Holds the invitation SMS text for Android and for iOS plus a numeric status, as a JSON and
 * Serializable bean that leaves null fields out of output and is annotated to ignore unknown
 * incoming fields.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class InviteAndWinResponse implements Serializable {
    private static final long serialVersionUID = 2635687069073252494L;

    private String androidSmsText;
    private String iosSmsText;

    /**
     * Boxed, so a missing status stays null rather than 0.
     */
    private Integer status;

    public String getAndroidSmsText() {
        return androidSmsText;
    }

    public void setAndroidSmsText(String androidSmsText) {
        this.androidSmsText = androidSmsText;
    }

    public String getIosSmsText() {
        return iosSmsText;
    }

    public void setIosSmsText(String iosSmsText) {
        this.iosSmsText = iosSmsText;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
