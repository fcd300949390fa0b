/*
 * Holds one social-wall entry as five strings read from and written to JSON, plus a link URL.
 * Jackson maps each annotated field and accessor pair to a JSON key of the same name, and null
 * fields are left out when the object is written.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SocialWallItem implements Serializable {

	/**
	 * Fixed version number, so Java serialization of this Serializable object does not depend on a
	 * computed default.
	 */
	private static final long serialVersionUID = 6668431211448002378L;


	@JsonProperty("commenterUserName")
	private String commenterUserName;
	@JsonProperty("commenterUserPhoto")
	private String commenterUserPhoto;
	@JsonProperty("feedImageUrl")
	private String feedImageUrl;
	@JsonProperty("relatedHashtag")
	private String relatedHashtag;
	@JsonProperty("socialPost")
	private String socialPost;
	/**
	 * Has no JsonProperty annotation; Jackson still maps it as "linkUrl" through the public getter
	 * and setter pair.
	 */
	private String linkUrl;
	
	/**
	 * The public no-argument constructor lets Jackson create an empty instance and then fill it
	 * through the setters.
	 */
	public SocialWallItem() {
	}
	
	public String getLinkUrl() {
		return linkUrl;
	}

	public void setLinkUrl(String linkUrl) {
		this.linkUrl = linkUrl;
	}

	@JsonProperty("commenterUserName")
	public String getCommenterUserName() {
		return commenterUserName;
	}

	@JsonProperty("commenterUserName")
	public void setCommenterUserName(String commenterUserName) {
		this.commenterUserName = commenterUserName;
	}

	@JsonProperty("commenterUserPhoto")
	public String getCommenterUserPhoto() {
		return commenterUserPhoto;
	}

	@JsonProperty("commenterUserPhoto")
	public void setCommenterUserPhoto(String commenterUserPhoto) {
		this.commenterUserPhoto = commenterUserPhoto;
	}

	@JsonProperty("feedImageUrl")
	public String getFeedImageUrl() {
		return feedImageUrl;
	}

	@JsonProperty("feedImageUrl")
	public void setFeedImageUrl(String feedImageUrl) {
		this.feedImageUrl = feedImageUrl;
	}

	@JsonProperty("relatedHashtag")
	public String getRelatedHashtag() {
		return relatedHashtag;
	}

	@JsonProperty("relatedHashtag")
	public void setRelatedHashtag(String relatedHashtag) {
		this.relatedHashtag = relatedHashtag;
	}

	@JsonProperty("socialPost")
	public String getSocialPost() {
		return socialPost;
	}

	@JsonProperty("socialPost")
	public void setSocialPost(String socialPost) {
		this.socialPost = socialPost;
	}

}
