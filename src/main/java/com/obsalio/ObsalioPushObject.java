package com.obsalio;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A push message, as it arrives in the push payload and as the inbox lists it.
 */
public class ObsalioPushObject extends BaseModel {
    /** Inbox status bits. */
    public static final int INBOX_STATUS_READ = 1;
    public static final int INBOX_STATUS_UNREAD = 2;
    public static final int INBOX_STATUS_DELETED = 4;

    @SerializedName("pid")
    private String pushId;
    @SerializedName("piid")
    private String pushInstanceId;
    @SerializedName("sd")
    private Long sendDate;
    @SerializedName("ets")
    private Long expirationTime;
    @SerializedName("st")
    private int inboxStatus;
    @SerializedName("sty")
    private ObsalioPushStyle pushStyle;
    @SerializedName("act")
    private JsonObject action;
    @SerializedName("prms")
    private JsonObject customJson;
    @SerializedName("ia")
    private List<ObsalioInteractiveAction> interactiveActions;
    @SerializedName("inapp")
    private ObsalioInAppMessageAction inAppMessage;

    public String getPushId() {
        return pushId;
    }

    public String getPushInstanceId() {
        return pushInstanceId;
    }

    /**
     * Milliseconds since the epoch.
     */
    public Long getSendDate() {
        return sendDate;
    }

    @Nullable
    public Long getExpirationTime() {
        return expirationTime;
    }

    public int getInboxStatus() {
        return inboxStatus;
    }

    void setInboxStatus(int inboxStatus) {
        this.inboxStatus = inboxStatus;
    }

    public ObsalioPushStyle getPushStyle() {
        return pushStyle != null ? pushStyle : new ObsalioPushStyle();
    }

    JsonObject getAction() {
        return action;
    }

    /**
     * The app's own data sent with the push; empty when there is none.
     */
    public JsonObject getCustomJson() {
        return customJson != null ? customJson : new JsonObject();
    }

    List<ObsalioInteractiveAction> getInteractiveActions() {
        return interactiveActions;
    }

    ObsalioInAppMessageAction getInAppMessage() {
        return inAppMessage;
    }

    /**
     * The deep link the push opens, or null when its action is not a deep link.
     */
    @Nullable
    public Uri getDeepLink() {
        if (action == null || ActionManager.actionType(action) != ActionManager.TYPE_DEEP_LINK) {
            return null;
        }
        return new ObsalioActionDeepLink(action).getDeepLink();
    }

    boolean isExpired() {
        return expirationTime != null && expirationTime < System.currentTimeMillis();
    }

    /**
     * Notification id of this push: one per push instance.
     */
    int notificationId() {
        String key = pushInstanceId != null ? pushInstanceId : pushId;
        return key == null ? 0 : key.hashCode();
    }
}
