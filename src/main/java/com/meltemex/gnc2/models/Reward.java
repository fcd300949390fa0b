package com.meltemex.gnc2.models;

import com.fasterxml.jackson.annotation.JsonInclude;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Java serialization of a Reward also serializes rewardImage and every element of images. ShImage
 * and InteractiveImage must therefore be Serializable too, or writing throws
 * NotSerializableException.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class Reward implements Serializable {

    /**
     * Kept fixed so that stored instances still deserialize. Changing it breaks reading all of
     * them.
     */
    private static final long serialVersionUID = -8508720770743252137L;

    /**
     * The fields are protected, so subclasses and same-package classes can change them without
     * going through the setters.
     */
    protected String systemID;

    protected String trophyID;

    protected String rewardLabel;

    protected String rewardHint;

    /**
     * Kept as the text received and not parsed here.
     */
    protected String useDate;

    protected String rewardLongDescription;

    /**
     * The HTML and plain descriptions are separate fields. Neither is built from the other here,
     * so they can differ.
     */
    protected String rewardLongDescriptionHtml;

    protected String rewardWebURL;

    /**
     * Stored and returned by reference, not copied. Null when the source sends none.
     */
    protected List<InteractiveImage> images;

    protected String rewardFaqHtml;

    /**
     * A boxed Boolean with three states: true, false, and null when absent. Using it directly in a
     * condition throws NullPointerException when it is null.
     */
    protected Boolean isApplicationPasswordExist;

    /**
     * Null when absent. No range or known values are checked here.
     */
    protected Integer rewardCategory;

    protected String imageListHeader;

    protected String conditionsOfParticipationHtml;

    /**
     * Has the same three states as isApplicationPasswordExist. This class gives null no meaning of
     * visible or hidden.
     */
    protected Boolean rewardVisibility;

    protected ShImage rewardImage;

    public String getRewardLongDescriptionHtml() {
        return rewardLongDescriptionHtml;
    }

    public void setRewardLongDescriptionHtml(String rewardLongDescriptionHtml) {
        this.rewardLongDescriptionHtml = rewardLongDescriptionHtml;
    }

    public String getUseDate() {
        return useDate;
    }

    public void setUseDate(String useDate) {
        this.useDate = useDate;
    }

    /**
     * @return This is reward's picture
     */
    public ShImage getRewardImage() {
        return rewardImage;
    }

    /**
     * @param rewardImage This is reward's picture
     */
    public void setRewardImage(ShImage rewardImage) {
        this.rewardImage = rewardImage;
    }

    /**
     * @return Participation conditions of the reward
     */
    public String getConditionsOfParticipationHtml() {
        return conditionsOfParticipationHtml;
    }

    /**
     * @param conditionsOfParticipationHtml Participation conditions of the reward
     */
    public void setConditionsOfParticipationHtml(String conditionsOfParticipationHtml) {
        this.conditionsOfParticipationHtml = conditionsOfParticipationHtml;
    }

    /**
     * @return title of images section if reward exist .
     */
    public String getImageListHeader() {
        return imageListHeader;
    }

    /**
     * @param imageListHeader title of images section if reward exist .
     */
    public void setImageListHeader(String imageListHeader) {
        this.imageListHeader = imageListHeader;
    }

    /**
     * @return return true if the application needs a password , overwise false
     */
    public Boolean getIsApplicationPasswordExist() {
        return isApplicationPasswordExist;
    }

    /**
     * @param isApplicationPasswordExist return true if the application needs a password ,
     *                                   overwise false
     */
    public void setIsApplicationPasswordExist(Boolean isApplicationPasswordExist) {
        this.isApplicationPasswordExist = isApplicationPasswordExist;
    }

    /**
     * @return category of the reward
     */
    public Integer getRewardCategory() {
        return rewardCategory;
    }

    /**
     * @param rewardCategory category of the reward
     */
    public void setRewardCategory(Integer rewardCategory) {
        this.rewardCategory = rewardCategory;
    }

    /**
     * @return FAQ of the reward
     */
    public String getRewardFaqHtml() {
        return rewardFaqHtml;
    }

    /**
     * @param rewardFaqHtml FAQ of the reward if the trophy is reward
     */
    public void setRewardFaqHtml(String rewardFaqHtml) {
        this.rewardFaqHtml = rewardFaqHtml;
    }

    /**
     * @return PIN Hint of the reward
     */
    public String getRewardHint() {
        return rewardHint;
    }

    /**
     * @param rewardHint PIN Hint of the reward if the trophy is reward
     */
    public void setRewardHint(String rewardHint) {
        this.rewardHint = rewardHint;
    }

    /**
     * @return title of the reward
     */
    public String getRewardLabel() {
        return rewardLabel;
    }

    /**
     * @param rewardLabel title of the reward if the trophy is reward
     */
    public void setRewardLabel(String rewardLabel) {
        this.rewardLabel = rewardLabel;
    }

    /**
     * @return description of the reward
     */
    public String getRewardLongDescription() {
        return rewardLongDescription;
    }

    /**
     * @param rewardLongDescription description of the reward if the trophy is reward
     */
    public void setRewardLongDescription(String rewardLongDescription) {
        this.rewardLongDescription = rewardLongDescription;
    }

    /**
     * @return List of Images
     */
    public List<InteractiveImage> getImages() {
        return images;
    }

    /**
     * @param images List of images if Reward
     */
    public void setImages(List<InteractiveImage> images) {
        this.images = images;
    }

    /**
     * @return visibility of the reward
     */
    public Boolean getRewardVisibility() {
        return rewardVisibility;
    }

    /**
     * @param rewardVisibility visibility of the reward if the trophy is a reward
     */
    public void setRewardVisibility(Boolean rewardVisibility) {
        this.rewardVisibility = rewardVisibility;
    }

    /**
     * @return Address of the reward if it's an external reward
     */
    public String getRewardWebURL() {
        return rewardWebURL;
    }

    /**
     * @param rewardWebURL Address of the reward if it's an external reward
     */
    public void setRewardWebURL(String rewardWebURL) {
        this.rewardWebURL = rewardWebURL;
    }

    /**
     * @return System ID for backend identification
     */
    public String getSystemID() {
        return systemID;
    }

    /**
     * @param systemID System ID for backend identification
     */
    public void setSystemID(String systemID) {
        this.systemID = systemID;
    }

    /**
     * @return ID for backend identification
     */
    public String getTrophyID() {
        return trophyID;
    }

    /**
     * @param trophyID ID for backend identification
     */
    public void setTrophyID(String trophyID) {
        this.trophyID = trophyID;
    }

}
