/*
 * Holds two count strings and a list of GameItem entries, exposed through plain getters and
 * setters.
 */
package com.meltemex.gnc2.model.game;

import java.util.ArrayList;

public class Nickname {

    /**
     * The counts are Strings, so comparing or adding them needs parsing first; as text, "10" sorts
     * before "9".
     */
    private String Count;
    private String ScannedCount;
    private ArrayList<GameItem> Items;

    public String getCount() {
        return Count;
    }

    public void setCount(String count) {
        Count = count;
    }

    public String getScannedCount() {
        return ScannedCount;
    }

    public void setScannedCount(String scannedCount) {
        ScannedCount = scannedCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object.
     */
    public ArrayList<GameItem> getItems() {
        return Items;
    }

    public void setItems(ArrayList<GameItem> items) {
        Items = items;
    }

}
