/*
 * Holder for a reward-code answer that Jackson fills through its setters, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The code of a reward.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardPassResponse implements Serializable {
    /**
     * Boxed, so it is null when the key is missing; nothing here ties it to whether password is
     * set.
     */
    private Boolean success;
    private String password;

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
