/*
 * Request body that carries a single token string, null until setToken is called.
 */
package com.meltemex.gnc2.model.appmodel.request;

public class GencaverReq {
	String token;

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}
}
