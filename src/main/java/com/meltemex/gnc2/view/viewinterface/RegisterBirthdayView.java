/*
 * Receives a date as a string through dateChange, plus BaseView's callbacks.
 */
package com.meltemex.gnc2.view.viewinterface;

public interface RegisterBirthdayView extends BaseView{
    void dateChange(String date);
}
