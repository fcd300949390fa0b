/*
 * Holds the values of one bar as plain mutable fields, each with a getter and a setter. Whoever
 * builds the histogram fills them, and the drawing code reads them back; no value is derived from
 * another here.
 */
package com.meltemex.gnc2.model.utilmodel;

/**
 * A bar of the bills histogram.
 */
public class ChartModelObject {
    private String amount;
    private String date;
    private String shortDate;
    private String monthYearDate;
    /**
     * height is an int, while amount is a String. The bar height is stored ready-made rather than
     * computed from the amount in this class.
     */
    private int height;
    private boolean paid;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getShortDate() {
        return shortDate;
    }

    public void setShortDate(String shortDate) {
        this.shortDate = shortDate;
    }

    public String getMonthYearDate() {
        return monthYearDate;
    }

    public void setMonthYearDate(String monthYearDate) {
        this.monthYearDate = monthYearDate;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isPaid() {
        return paid;
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }
}
