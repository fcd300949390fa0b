/*
 * Holds one int, close, given at construction and replaceable through its setter.
 */
package com.meltemex.gnc2.event;

public class DialogDismmissEvent {
int close;

	public DialogDismmissEvent(int close) {
		this.close=close;
	}

	public int getClose() {
		return close;
	}

	public void setClose(int close) {
		this.close = close;
	}
	
	
}
