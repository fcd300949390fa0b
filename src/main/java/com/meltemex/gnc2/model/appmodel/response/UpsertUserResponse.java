/*
 * Holds the server's answer to a user upsert. It carries flags for which steps to ask the user
 * for, an ip and port pair, an age-validity result, terms and consent texts, group company names
 * and the user object. Everything is a plain field with accessors. The class is Serializable, so
 * serializing it also writes the AppUser and the list.
 */
package com.meltemex.gnc2.model.appmodel.response;

import com.meltemex.gnc2.model.appmodel.AppUser;

import java.io.Serializable;
import java.util.ArrayList;

public class UpsertUserResponse implements Serializable {

	/**
	 * A fixed serialVersionUID keeps earlier serialized instances readable after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = 6200809487684746791L;

	private boolean askBirthday;
	private boolean askNamePhoto;
	/**
	 * ip and port are package-private Strings, kept as text with no parsing or validation.
	 */
	String ip;
	String port;
	private boolean askPermission;
	private boolean askNewRegister;

	/**
	 * A boxed Boolean, unlike the primitive flags, so it has three states: null when unset, true
	 * or false. Unboxing a null value into a boolean throws NullPointerException.
	 */
	private Boolean validAge;

	private String gncTermsAndConditionsText;
	private String gncTermsAndConditionsCheckbox;
	private String etkText;
	private String etkElectronicMessageTitle;
	private String etkElectronicMessageText;
	private String etkGroupfirmsTitle;
	private ArrayList<String> groupCompanyNames;
	private boolean showEtkCheckbox;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getPort() {
		return port;
	}

	public void setPort(String port) {
		this.port = port;
	}

	/**
	 * Package-private. Java serialization of this response throws NotSerializableException unless
	 * AppUser is serializable or user is null.
	 */
	AppUser user;

	public String getGncTermsAndConditionsText() {
		return gncTermsAndConditionsText;
	}

	public void setGncTermsAndConditionsText(String gncTermsAndConditionsText) {
		this.gncTermsAndConditionsText = gncTermsAndConditionsText;
	}

	public String getGncTermsAndConditionsCheckbox() {
		return gncTermsAndConditionsCheckbox;
	}

	public void setGncTermsAndConditionsCheckbox(String gncTermsAndConditionsCheckbox) {
		this.gncTermsAndConditionsCheckbox = gncTermsAndConditionsCheckbox;
	}

	public String getEtkText() {
		return etkText;
	}

	public void setEtkText(String etkText) {
		this.etkText = etkText;
	}

	public AppUser getUser() {
		return user;
	}

	public void setUser(AppUser user) {
		this.user = user;
	}

	public boolean isAskBirthday() {
		return askBirthday;
	}

	public void setAskBirthday(boolean askBirthday) {
		this.askBirthday = askBirthday;
	}

	public boolean isAskNamePhoto() {
		return askNamePhoto;
	}

	public void setAskNamePhoto(boolean askNamePhoto) {
		this.askNamePhoto = askNamePhoto;
	}

	public boolean isAskPermission() {
		return askPermission;
	}

	public void setAskPermission(boolean askPermission) {
		this.askPermission = askPermission;
	}

	public boolean isAskNewRegister() {
		return askNewRegister;
	}

	public void setAskNewRegister(boolean askNewRegister) {
		this.askNewRegister = askNewRegister;
	}

	public String getEtkElectronicMessageTitle() {
		return etkElectronicMessageTitle;
	}

	public void setEtkElectronicMessageTitle(String etkElectronicMessageTitle) {
		this.etkElectronicMessageTitle = etkElectronicMessageTitle;
	}

	public String getEtkElectronicMessageText() {
		return etkElectronicMessageText;
	}

	public void setEtkElectronicMessageText(String etkElectronicMessageText) {
		this.etkElectronicMessageText = etkElectronicMessageText;
	}

	public String getEtkGroupfirmsTitle() {
		return etkGroupfirmsTitle;
	}

	public void setEtkGroupfirmsTitle(String etkGroupfirmsTitle) {
		this.etkGroupfirmsTitle = etkGroupfirmsTitle;
	}

	/**
	 * Returns the stored list itself, so a caller that changes it changes this response.
	 */
	public ArrayList<String> getGroupCompanyNames() {
		return groupCompanyNames;
	}

	public void setGroupCompanyNames(ArrayList<String> groupCompanyNames) {
		this.groupCompanyNames = groupCompanyNames;
	}

	public boolean isShowEtkCheckbox() {
		return showEtkCheckbox;
	}

	public void setShowEtkCheckbox(boolean showEtkCheckbox) {
		this.showEtkCheckbox = showEtkCheckbox;
	}

	public Boolean getValidAge() {
		return validAge;
	}

	public void setValidAge(Boolean validAge) {
		this.validAge = validAge;
	}
}
