/*
 * Holds one badge as a mutable bean with a getter and a setter for every field, mapped by the
 * codehaus Jackson library. Unknown JSON keys are skipped instead of failing the read, so the
 * server can add fields without breaking it. Every field is a boxed or reference type, so a key
 * missing from the JSON leaves its field null rather than giving it a default. Being Serializable
 * lets a badge travel in a Bundle.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import java.util.List;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * A badge: its image, name, description and tip, whether it is unlocked, how far the user is, and who owns it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Badge implements Serializable {
    private String id;
    private String name;
    private String description;
    private String tip;
    private String image;
    /**
     * unlocked is a Boolean, so Boolean.TRUE.equals(getUnlocked()) reads a missing value as locked
     * without the NullPointerException that unboxing null would throw.
     */
    private Boolean unlocked;
    /**
     * barFillage and howManyPeopleHave are boxed as well, so null-check them before unboxing for a
     * progress bar or a count.
     */
    private Double barFillage;
    private Integer howManyPeopleHave;
    private List<String> ownerFriendImages;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public Boolean getUnlocked() {
        return unlocked;
    }

    public void setUnlocked(Boolean unlocked) {
        this.unlocked = unlocked;
    }

    public Double getBarFillage() {
        return barFillage;
    }

    public void setBarFillage(Double barFillage) {
        this.barFillage = barFillage;
    }

    public Integer getHowManyPeopleHave() {
        return howManyPeopleHave;
    }

    public void setHowManyPeopleHave(Integer howManyPeopleHave) {
        this.howManyPeopleHave = howManyPeopleHave;
    }

    /**
     * The list is stored and returned as is, with no copy, so changes made through it show in this
     * badge.
     */
    public List<String> getOwnerFriendImages() {
        return ownerFriendImages;
    }

    public void setOwnerFriendImages(List<String> ownerFriendImages) {
        this.ownerFriendImages = ownerFriendImages;
    }
}
