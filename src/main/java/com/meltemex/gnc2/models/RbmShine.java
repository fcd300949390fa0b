package com.meltemex.gnc2.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Passed between Android components as a Parcelable, not as Serializable, so there is no
 * serialVersionUID. The parcel layout below is the only format contract.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class RbmShine implements Parcelable {

    private String image;

    private String offerName;

    private String messageText;

    private String button1Text;

    private String button2Text;

    private String button3Text;

    /**
     * Button types are primitives and stay 0 when the JSON has no value for them. The String
     * fields stay null instead.
     */
    private int button1Type;

    private int button2Type;

    private int button3Type;

    private String offer1Url;

    private String offer2Url;

    private String offer3Url;

    private String deliveryNodeId;

    private String detailId;

    private String campaignRequestId;

    /**
     * @return image url of the notification
     */
    public String getImage() {
        return image;
    }

    /**
     * @param image URL of RBM shine image
     */
    public void setImage(String image) {
        this.image = image;
    }

    /**
     * @return offer name of RBM shine
     */
    public String getOfferName() {
        return offerName;
    }

    /**
     * @param offerName offer name of RBM shine
     */
    public void setOfferName(String offerName) {
        this.offerName = offerName;
    }

    /**
     * @return body of the push notification
     */
    public String getMessageText() {
        return messageText;
    }

    /**
     * @param messageText Body of the push notification
     */
    public void setMessageText(String messageText) {
        this.messageText = messageText;
    }

    /**
     * @return text in first button of the push notification
     */
    public String getButton1Text() {
        return button1Text;
    }

    /**
     * @param button1Text Text in first button of the push notification
     */
    public void setButton1Text(String button1Text) {
        this.button1Text = button1Text;
    }

    /**
     * @return text in second button of the push notification
     */
    public String getButton2Text() {
        return button2Text;
    }

    /**
     * @param button2Text Text in second button of the push notification
     */
    public void setButton2Text(String button2Text) {
        this.button2Text = button2Text;
    }

    /**
     * @return text in third button of the push notification
     */
    public String getButton3Text() {
        return button3Text;
    }

    /**
     * @param button3Text Text in third button of the push notification
     */
    public void setButton3Text(String button3Text) {
        this.button3Text = button3Text;
    }

    /**
     * @return button action type of first button of the push notification
     */
    public int getButton1Type() {
        return button1Type;
    }

    /**
     * @param button1Type Button action type of first button of the push notification
     */
    public void setButton1Type(int button1Type) {
        this.button1Type = button1Type;
    }

    /**
     * @return button action type of second button of the push notification
     */
    public int getButton2Type() {
        return button2Type;
    }

    /**
     * @param button2Type Button action type of second button of the push notification
     */
    public void setButton2Type(int button2Type) {
        this.button2Type = button2Type;
    }

    /**
     * @return button action type of third button of the push notification
     */
    public int getButton3Type() {
        return button3Type;
    }

    /**
     * @param button3Type Button action type of third button of the push notification
     */
    public void setButton3Type(int button3Type) {
        this.button3Type = button3Type;
    }

    /**
     * @return url address of first button in the push notification
     */
    public String getOffer1Url() {
        return offer1Url;
    }

    /**
     * @param offer1Url Url address of first button in the push notification
     */
    public void setOffer1Url(String offer1Url) {
        this.offer1Url = offer1Url;
    }

    /**
     * @return url address of second button in the push notification
     */
    public String getOffer2Url() {
        return offer2Url;
    }

    /**
     * @param offer2Url Url address of second button in the push notification
     */
    public void setOffer2Url(String offer2Url) {
        this.offer2Url = offer2Url;
    }

    /**
     * @return url address of third button in the push notification
     */
    public String getOffer3Url() {
        return offer3Url;
    }

    /**
     * @param offer3Url Url address of third button in the push notification
     */
    public void setOffer3Url(String offer3Url) {
        this.offer3Url = offer3Url;
    }

    /**
     * These three ids are only stored and carried through the parcel. Nothing in this class reads
     * or checks them.
     */
    public String getDeliveryNodeId() {
        return deliveryNodeId;
    }

    public void setDeliveryNodeId(String deliveryNodeId) {
        this.deliveryNodeId = deliveryNodeId;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getCampaignRequestId() {
        return campaignRequestId;
    }

    public void setCampaignRequestId(String campaignRequestId) {
        this.campaignRequestId = campaignRequestId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only strings and ints and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the format. The Parcel constructor reads the fields back in exactly
        // this sequence, with no names or tags. Adding, removing or moving a field here needs the
        // same change at the same position there. Otherwise every following field is read into the
        // wrong slot.
        dest.writeString(this.image);
        dest.writeString(this.offerName);
        dest.writeString(this.messageText);
        dest.writeString(this.button1Text);
        dest.writeString(this.button2Text);
        dest.writeString(this.button3Text);
        // The three ints sit between the two string groups. Swapping a writeInt with a writeString
        // misaligns every later read.
        dest.writeInt(this.button1Type);
        dest.writeInt(this.button2Type);
        dest.writeInt(this.button3Type);
        dest.writeString(this.offer1Url);
        dest.writeString(this.offer2Url);
        dest.writeString(this.offer3Url);
        dest.writeString(this.deliveryNodeId);
        dest.writeString(this.detailId);
        dest.writeString(this.campaignRequestId);
    }

    /**
     * Needed for JSON binding, because declaring the Parcel constructor removes the implicit
     * no-argument one.
     */
    public RbmShine() {
    }

    /**
     * Reads in the same order writeToParcel wrote. Null strings come back as null.
     */
    protected RbmShine(Parcel in) {
        this.image = in.readString();
        this.offerName = in.readString();
        this.messageText = in.readString();
        this.button1Text = in.readString();
        this.button2Text = in.readString();
        this.button3Text = in.readString();
        this.button1Type = in.readInt();
        this.button2Type = in.readInt();
        this.button3Type = in.readInt();
        this.offer1Url = in.readString();
        this.offer2Url = in.readString();
        this.offer3Url = in.readString();
        this.deliveryNodeId = in.readString();
        this.detailId = in.readString();
        this.campaignRequestId = in.readString();
    }

    /**
     * Android finds this field by the name CREATOR, so it must stay public, static and named
     * exactly this.
     */
    public static final Parcelable.Creator<RbmShine> CREATOR = new Parcelable.Creator<RbmShine>() {
        @Override
        public RbmShine createFromParcel(Parcel source) {
            return new RbmShine(source);
        }

        @Override
        public RbmShine[] newArray(int size) {
            // Returns an array whose slots are all null.
            return new RbmShine[size];
        }
    };
}
