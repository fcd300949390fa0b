package com.meltemex.gnc2.model.appmodel;

/**
 * Size of an ad banner between the cards, in dp.
 */
public class AdvSize implements java.io.Serializable {
    private int height;

    public int getHeight() {
        return height;
    }
}
