/*
 * Serializable, Jackson-mapped holder for one remainingTL string with a plain getter and setter.
 */
package com.meltemex.gnc2.model.tapimodel;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)

public class RemainingValue implements Serializable {

    /**
     * The fixed serialVersionUID keeps serialized forms readable after compatible edits.
     */
    private  static final long serialVersionUID = -2728482865762172740L;

    /**
     * Kept as a String, so formatting and any numeric use fall to callers.
     */
    private String remainingTL;

    public String getRemainingTL() {
        return remainingTL;
    }

    public void setRemainingTL(String remainingTL) {
        this.remainingTL = remainingTL;
    }

   }
