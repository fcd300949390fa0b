/*
 * Holds three strings describing a license agreement entry, nested inside CustomerResponse. All
 * start null and have plain getters and setters.
 */
package com.meltemex.gnc2.model.galrator;

public class EulaInfo {

    private String eulaId;
    private String eulaURL;
    private String eulaUserfriendlyText;

    public String getEulaId() {
        return eulaId;
    }

    public void setEulaId(String eulaId) {
        this.eulaId = eulaId;
    }

    public String getEulaURL() {
        return eulaURL;
    }

    public void setEulaURL(String eulaURL) {
        this.eulaURL = eulaURL;
    }

    public String getEulaUserfriendlyText() {
        return eulaUserfriendlyText;
    }

    public void setEulaUserfriendlyText(String eulaUserfriendlyText) {
        this.eulaUserfriendlyText = eulaUserfriendlyText;
    }
}
