/*
 * Response that holds one image URL, null until set.
 */
package com.meltemex.gnc2.model.appmodel.response;

public class UploadPhotoResponse {
	String imageUrl;

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
