/*
 * Holds one account's data as a bean of fields with getters and setters and no other logic. Of the
 * fields declared here, Jackson's @JsonIgnore keeps accountId, regionCodeId, msisdn, serviceId and
 * cellLogin out of JSON, so JSON carries only id, maskedMsisdn, maskedEmail, loginRequired, order
 * and removable.
 */
package com.sysabex.dssgate.client.model;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.sysabex.dssgate.client.dto.base.BaseDto;

public class Account extends BaseDto {

	private static final long	serialVersionUID	= -5591282558799334772L;

	private long				id;
	@JsonIgnore
	private String				accountId;
	@JsonIgnore
	private int					regionCodeId;
	/**
	 * This masked value is what JSON shows, while the raw msisdn below is ignored; keep that split
	 * when adding fields.
	 */
	private String				maskedMsisdn;
	@JsonIgnore
	private String				msisdn;
	private String				maskedEmail;
	@JsonIgnore
	private long				serviceId;
	private boolean				loginRequired;

	@JsonIgnore
	private boolean				cellLogin;

	private int					order;

	private boolean				removable;

	public String getAccountId() {
		return accountId;
	}

	public long getId() {
		return id;
	}

	public String getMaskedEmail() {
		return maskedEmail;
	}

	public String getMaskedMsisdn() {
		return maskedMsisdn;
	}

	public String getMsisdn() {
		return msisdn;
	}

	public int getOrder() {
		return order;
	}

	public int getRegionCodeId() {
		return regionCodeId;
	}

	public long getServiceId() {
		return serviceId;
	}

	public boolean isCellLogin() {
		return cellLogin;
	}

	public boolean isLoginRequired() {
		return loginRequired;
	}

	public boolean isRemovable() {
		return removable;
	}

	public void setAccountId(String accountId) {
		this.accountId = accountId;
	}

	public void setCellLogin(boolean cellLogin) {
		this.cellLogin = cellLogin;
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setLoginRequired(boolean loginRequired) {
		this.loginRequired = loginRequired;
	}

	public void setMaskedEmail(String maskedEmail) {
		this.maskedEmail = maskedEmail;
	}

	public void setMaskedMsisdn(String maskedMsisdn) {
		this.maskedMsisdn = maskedMsisdn;
	}

	public void setMsisdn(String msisdn) {
		this.msisdn = msisdn;
	}

	public void setOrder(int order) {
		this.order = order;
	}

	public void setRegionCodeId(int regionCodeId) {
		this.regionCodeId = regionCodeId;
	}

	public void setRemovable(boolean removable) {
		this.removable = removable;
	}

	public void setServiceId(long serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * Builds a one-line summary from id, serviceId, regionCodeId, maskedMsisdn and the three
	 * flags, leaving out accountId, msisdn, maskedEmail and order; it reads like "Account [id=5
	 * ,serviceId=2 ,...]".
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Account [");
		sb.append("id=").append(getId());
		sb.append(" ,serviceId=").append(serviceId);
		sb.append(" ,regionCodeId=").append(regionCodeId);
		sb.append(" ,maskedMsisdn=").append(maskedMsisdn);
		sb.append(" , loginRequired=").append(loginRequired);
		sb.append(" , cellLogin=").append(cellLogin);
		sb.append(" , removable=").append(removable);

		sb.append("]");
		return sb.toString();
	}
}
