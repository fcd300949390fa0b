/*
 * Serializable result of a login flow. It holds a DGResultType, a detail message and, only when
 * built with the token constructor, a login token. When no message is given, the constructors take
 * it from the type's getResultMessage.
 */
package com.sysabex.dssgate.model.result;

import java.io.Serializable;

public class DGResult implements Serializable {

	private String loginToken; 
	private DGResultType dgResultType;
	private String detailMessage;


	public DGResult(DGResultType dgResultType) {
		this.dgResultType = dgResultType;
		this.detailMessage = dgResultType.getResultMessage();
	}

	public DGResult(DGResultType dgResultType, String detailMessage) {
		this.dgResultType = dgResultType;
		this.detailMessage = detailMessage;
	}

	/**
	 * This is the only constructor that sets loginToken. Results built with the others return null
	 * from getLoginToken.
	 */
	public DGResult(String loginToken, DGResultType dgResultType) {
		this.loginToken = loginToken;
		this.dgResultType = dgResultType;
		this.detailMessage = dgResultType.getResultMessage();
	}

	public String getDetailMessage() {
		return detailMessage;
	}

	public DGResultType getDgResultType() {
		return dgResultType;
	}
	
	public String getLoginToken() {
		return loginToken;
	}
	
	@Override
	public String toString() {
		return "DGResult{" +
				"loginToken='" + loginToken + '\'' +
				", dgResultType=" + dgResultType +
				", detailMessage='" + detailMessage + '\'' +
				'}';
	}
}
