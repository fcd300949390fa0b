/*
 * Plain bean for an authentication response. A code, a message and a ServiceStatus describe the
 * outcome, alongside a masked phone number and token-related values. It has no Jackson annotations
 * and does not implement Serializable, so any mapping relies on default getter and setter names.
 */
package com.meltemex.gnc2.models.sysabex;

public class AuthAPIRequestAuthToken {

	private String code;
	private String message;
	private ServiceStatus serviceStatus;
	private String maskedMsisdn;
	
	private String authToken;
	/**
	 * Held as strings rather than booleans, so callers compare the text they receive.
	 */
	private String rememberMe;
	private String clientSecret;
	private String showCaptcha;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public ServiceStatus getServiceStatus() {
		return serviceStatus;
	}

	public void setServiceStatus(ServiceStatus serviceStatus) {
		this.serviceStatus = serviceStatus;
	}

	public String getMaskedMsisdn() {
		return maskedMsisdn;
	}

	public void setMaskedMsisdn(String maskedMsisdn) {
		this.maskedMsisdn = maskedMsisdn;
	}

	public String getAuthToken() {
		return authToken;
	}

	public void setAuthToken(String authToken) {
		this.authToken = authToken;
	}

	public String getRememberMe() {
		return rememberMe;
	}

	public void setRememberMe(String rememberMe) {
		this.rememberMe = rememberMe;
	}

	public String getClientSecret() {
		return clientSecret;
	}

	public void setClientSecret(String clientSecret) {
		this.clientSecret = clientSecret;
	}

	public String getShowCaptcha() {
		return showCaptcha;
	}

	public void setShowCaptcha(String showCaptcha) {
		this.showCaptcha = showCaptcha;
	}

}
