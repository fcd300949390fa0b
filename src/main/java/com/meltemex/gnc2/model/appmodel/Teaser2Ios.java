/*
 * Carries a title string and a description string through plain accessors; both start as null, and
 * each setter stores whatever it is given.
 */
package com.meltemex.gnc2.model.appmodel;

public class Teaser2Ios {

    private String teasyTitle;
    private String teasyDescription;

    public String getTeasyTitle() {
        return teasyTitle;
    }

    public void setTeasyTitle(String teasyTitle) {
        this.teasyTitle = teasyTitle;
    }

    public String getTeasyDescription() {
        return teasyDescription;
    }

    public void setTeasyDescription(String teasyDescription) {
        this.teasyDescription = teasyDescription;
    }
}
