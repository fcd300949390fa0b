/*
 * Holder that Jackson fills through setters for one gallery image, ignoring unknown keys.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * An image of an interactive gallery, under the gallery's header; a video item opens its video.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InteractiveImage implements Serializable {
    private String header;
    private String imageUrl;
    /**
     * Nothing here ties videoUrl to the video flag; either one can be set without the other.
     */
    private String videoUrl;
    /**
     * Primitive, so it is false when the key is absent; with isVideo/setVideo the JSON key is
     * "video".
     */
    private boolean video;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public boolean isVideo() {
        return video;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }
}
