/*
 * Holds nine independent string values, each reached through its own getter and setter pair that
 * read or write one field directly with no validation. Any value, null included, is accepted, and
 * a field never set stays null.
 */
package com.meltemex.gnc2.model.appmodel;

public class Tabs {

    /**
     * These fields have no access modifier, so other classes in this package can read and assign
     * them directly and bypass the accessors. Any checks later added to a setter would not cover
     * those direct uses.
     */
    String tab11;
    String tab12;
    String tab13;
    String tab21;
    String tab22;
    String tab23;
    String tab31;
    String tab32;
    String tab33;

    public String getTab11() {
        return tab11;
    }

    public void setTab11(String tab11) {
        this.tab11 = tab11;
    }

    public String getTab12() {
        return tab12;
    }

    public void setTab12(String tab12) {
        this.tab12 = tab12;
    }

    public String getTab13() {
        return tab13;
    }

    public void setTab13(String tab13) {
        this.tab13 = tab13;
    }

    public String getTab21() {
        return tab21;
    }

    public void setTab21(String tab21) {
        this.tab21 = tab21;
    }

    public String getTab22() {
        return tab22;
    }

    public void setTab22(String tab22) {
        this.tab22 = tab22;
    }

    public String getTab23() {
        return tab23;
    }

    public void setTab23(String tab23) {
        this.tab23 = tab23;
    }

    public String getTab31() {
        return tab31;
    }

    public void setTab31(String tab31) {
        this.tab31 = tab31;
    }

    public String getTab32() {
        return tab32;
    }

    public void setTab32(String tab32) {
        this.tab32 = tab32;
    }

    public String getTab33() {
        return tab33;
    }

    public void setTab33(String tab33) {
        this.tab33 = tab33;
    }
}
