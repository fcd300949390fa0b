/*
 * Holder that Jackson fills with four usage values, one per setter, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The last usages of the line by kind.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LastUsage implements Serializable {
    /**
     * All four values are Strings, not numbers, so any figures or units arrive exactly as they
     * appear in the JSON, and nothing here converts them.
     */
    private String voice;
    private String sms;
    private String internet;
    private String other;

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getSms() {
        return sms;
    }

    public void setSms(String sms) {
        this.sms = sms;
    }

    public String getInternet() {
        return internet;
    }

    public void setInternet(String internet) {
        this.internet = internet;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
