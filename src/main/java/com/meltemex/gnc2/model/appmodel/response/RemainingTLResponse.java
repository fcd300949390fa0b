/*
 * Response that carries the remaining amount as a String. The value is stored as text and is never
 * parsed as a number.
 */
package com.meltemex.gnc2.model.appmodel.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

/**
 * NON_NULL makes Jackson leave remainingTL out of its output when it is null. ignoreUnknown lets
 * Jackson skip extra JSON properties instead of failing.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemainingTLResponse implements Serializable {

    private String remainingTL;

    public String getRemainingTL() {
        return remainingTL;
    }

    public void setRemainingTL(String remainingTL) {
        this.remainingTL = remainingTL;
    }
}
