/*
 * Serializable holder for one friend entry that Jackson fills through its setters, ignoring
 * unknown keys. It nests a ProfilePage and a list of Badge, so standard Java serialization of a
 * Friend also needs those types to be Serializable.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import java.util.List;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A friend of the user: access id, name, title and image, with their profile page and badges.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Friend implements Serializable {
    private String accessId;
    private String name;
    /**
     * The getter and setter are getUnvan/setUnvan, so the JSON key that binds here is "unvan".
     */
    private String unvan;
    private String image;
    private ProfilePage profile;
    /**
     * Null when the JSON has no badges key; the list is stored by reference, not copied.
     */
    private List<Badge> badges;

    public String getAccessId() {
        return accessId;
    }

    public void setAccessId(String accessId) {
        this.accessId = accessId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUnvan() {
        return unvan;
    }

    public void setUnvan(String unvan) {
        this.unvan = unvan;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public ProfilePage getProfile() {
        return profile;
    }

    public void setProfile(ProfilePage profile) {
        this.profile = profile;
    }

    public List<Badge> getBadges() {
        return badges;
    }

    public void setBadges(List<Badge> badges) {
        this.badges = badges;
    }
}
