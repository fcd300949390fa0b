/*
 * Holds two text values, a title and an image, each stored unchanged through its own get/set pair.
 */
package com.meltemex.gnc2.model.appmodel;

public class FloatingNotifications {

    private String teasyFloatingTitle;

    private String teasyFloationgImg;

    /**
     * The bean property name follows this accessor's spelling, Floationg, so any key mapped onto
     * it must match that spelling exactly.
     */
    public String getTeasyFloationgImg() {
        return teasyFloationgImg;
    }

    public void setTeasyFloationgImg(String teasyFloationgImg) {
        this.teasyFloationgImg = teasyFloationgImg;
    }

    public String getTeasyFloatingTitle() {
        return teasyFloatingTitle;
    }

    public void setTeasyFloatingTitle(String teasyFloatingTitle) {
        this.teasyFloatingTitle = teasyFloatingTitle;
    }

}
