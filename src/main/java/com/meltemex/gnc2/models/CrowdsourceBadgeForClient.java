/*
 * Holds four crowdsource values (limit, committer count, image and availability) as a smaller
 * Jackson-mapped serialisable bean. Every field is a wrapper or a String, so NON_NULL omits any
 * that is left unset.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class CrowdsourceBadgeForClient implements Serializable {

	private static final long serialVersionUID = -7813511751095139496L;
	/**
	 * Values are stored unchecked, so committersCount can exceed crowdLimit and either can be
	 * null.
	 */
	private Integer crowdLimit; 
	private Integer committersCount;
	private String image; 
	private String availableTo;
	public Integer getCrowdLimit() {
		return crowdLimit;
	}
	public void setCrowdLimit(Integer crowdLimit) {
		this.crowdLimit = crowdLimit;
	}
	public Integer getCommittersCount() {
		return committersCount;
	}
	public void setCommittersCount(Integer committersCount) {
		this.committersCount = committersCount;
	}
	public String getImage() {
		return image;
	}
	public void setImage(String image) {
		this.image = image;
	}
	public String getAvailableTo() {
		return availableTo;
	}
	public void setAvailableTo(String availableTo) {
		this.availableTo = availableTo;
	}
	
}
