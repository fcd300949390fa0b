/*
 * Holds one image entry's JSON data as a Jackson-mapped bean. Each field, its getter and its
 * setter carry the same @JsonProperty key, so the JSON names do not depend on how the accessors
 * are named. The NON_NULL setting leaves out of serialized output any field that is still null.
 * Every field is a reference type, so an unset value is omitted rather than written as 0 or false.
 * The class also implements Serializable for Java object streams.
 */
package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RewardImage implements Serializable {

	/**
	 * Java serialization compares this value when reading; changing it makes streams written under
	 * the old value fail to deserialize.
	 */
	private static final long serialVersionUID = 4024889639929061597L;

	/**
	 * The same key is repeated on the field and on both accessors, so renaming a JSON key means
	 * editing all three places to keep them one property.
	 */
	@JsonProperty("created")
	private Integer created;

	@JsonProperty("id")
	private Integer id;

	@JsonProperty("modified")
	private Integer modified;

	@JsonProperty("title")
	private String title;

	@JsonProperty("uniqueId")
	private String uniqueId;

	/**
	 * Declared as Object, so Jackson fills it with whatever shape the JSON carries (a string,
	 * number, boolean, map or list); readers must check the runtime type before casting. The same
	 * holds for imageLabelTop.
	 */
	@JsonProperty("imageLabelBottom")
	private Object imageLabelBottom;

	@JsonProperty("imageLabelTop")
	private Object imageLabelTop;

	/**
	 * A Boolean rather than a boolean, so a missing key stays null and can be told apart from an
	 * explicit false.
	 */
	@JsonProperty("isVideoUrlExist")
	private Boolean isVideoUrlExist;

	@JsonProperty("relatedContentKey")
	private String relatedContentKey;

	@JsonProperty("suggestedImage")
	private ShImage suggestedImage;

	@JsonProperty("suggestedImageHeader")
	private String suggestedImageHeader;

	@JsonProperty("suggestedImageUrl")
	private String suggestedImageUrl;

	@JsonProperty("created")
	public Integer getCreated() {
		return created;
	}

	@JsonProperty("created")
	public void setCreated(Integer created) {
		this.created = created;
	}

	@JsonProperty("id")
	public Integer getId() {
		return id;
	}

	@JsonProperty("id")
	public void setId(Integer id) {
		this.id = id;
	}

	@JsonProperty("modified")
	public Integer getModified() {
		return modified;
	}

	@JsonProperty("modified")
	public void setModified(Integer modified) {
		this.modified = modified;
	}

	@JsonProperty("title")
	public String getTitle() {
		return title;
	}

	@JsonProperty("title")
	public void setTitle(String title) {
		this.title = title;
	}

	@JsonProperty("uniqueId")
	public String getUniqueId() {
		return uniqueId;
	}

	@JsonProperty("uniqueId")
	public void setUniqueId(String uniqueId) {
		this.uniqueId = uniqueId;
	}

	@JsonProperty("imageLabelBottom")
	public Object getImageLabelBottom() {
		return imageLabelBottom;
	}

	@JsonProperty("imageLabelBottom")
	public void setImageLabelBottom(Object imageLabelBottom) {
		this.imageLabelBottom = imageLabelBottom;
	}

	@JsonProperty("imageLabelTop")
	public Object getImageLabelTop() {
		return imageLabelTop;
	}

	@JsonProperty("imageLabelTop")
	public void setImageLabelTop(Object imageLabelTop) {
		this.imageLabelTop = imageLabelTop;
	}

	@JsonProperty("isVideoUrlExist")
	public Boolean getIsVideoUrlExist() {
		return isVideoUrlExist;
	}

	@JsonProperty("isVideoUrlExist")
	public void setIsVideoUrlExist(Boolean isVideoUrlExist) {
		this.isVideoUrlExist = isVideoUrlExist;
	}

	@JsonProperty("relatedContentKey")
	public String getRelatedContentKey() {
		return relatedContentKey;
	}

	@JsonProperty("relatedContentKey")
	public void setRelatedContentKey(String relatedContentKey) {
		this.relatedContentKey = relatedContentKey;
	}

	@JsonProperty("suggestedImage")
	public ShImage getSuggestedImage() {
		return suggestedImage;
	}

	@JsonProperty("suggestedImage")
	public void setSuggestedImage(ShImage suggestedImage) {
		this.suggestedImage = suggestedImage;
	}

	@JsonProperty("suggestedImageHeader")
	public String getSuggestedImageHeader() {
		return suggestedImageHeader;
	}

	@JsonProperty("suggestedImageHeader")
	public void setSuggestedImageHeader(String suggestedImageHeader) {
		this.suggestedImageHeader = suggestedImageHeader;
	}

	@JsonProperty("suggestedImageUrl")
	public String getSuggestedImageUrl() {
		return suggestedImageUrl;
	}

	@JsonProperty("suggestedImageUrl")
	public void setSuggestedImageUrl(String suggestedImageUrl) {
		this.suggestedImageUrl = suggestedImageUrl;
	}
}
