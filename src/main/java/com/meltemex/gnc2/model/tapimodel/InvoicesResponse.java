/*
 * Jackson-mapped response holding a status, a description, an errorCode and a list of
 * InvoicesValueEntity items, with plain accessors.
 */
package com.meltemex.gnc2.model.tapimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.util.List;

/**
 * Unknown JSON properties are ignored, and null fields are omitted when serializing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class InvoicesResponse {

    private String description;
    private String errorCode;
    /**
     * Stays null when the JSON lacks value, so callers should check for null. The getter returns
     * the stored list itself, so edits through it change this response.
     */
    private List<InvoicesValueEntity> value;
    private String status;

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public List<InvoicesValueEntity> getValue() {
        return value;
    }

    public void setValue(List<InvoicesValueEntity> value) {
        this.value = value;
    }
}
