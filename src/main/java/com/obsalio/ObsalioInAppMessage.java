package com.obsalio;

import com.google.gson.JsonObject;

/**
 * <p>
 * Represents a in-app message.
 * </p>
 */
public final class ObsalioInAppMessage extends InAppMessage {

    /**
     * Package-private, so code outside com.obsalio cannot construct messages directly. timeToLive
     * is a boxed Long and may be null.
     */
    ObsalioInAppMessage(ObsalioInAppMessageAction action, String instanceId, String id, JsonObject data, Long timeToLive) {
        super(action, instanceId, id, data, timeToLive);
    }

    /**
     * <p>
     * Returns the style of the in-app message.
     * </p>
     *
     * @return the style of the in-app message.
     */
    @Override
    public int getStyle() {
        // Every getter here only delegates to InAppMessage. Values, including any nulls, are
        // exactly what the superclass returns.
        return super.getStyle();
    }

    /**
     * <p>
     * Returns the id of the in-app message.
     * </p>
     *
     * @return the id of the in-app message.
     */
    @Override
    public String getId() {
        return super.getId();
    }

    /**
     * <p>
     * Returns the instance id of the in-app message.
     * </p>
     *
     * @return the instance id of the in-app message.
     */
    @Override
    public String getInstanceId() {
        return super.getInstanceId();
    }

    /**
     * <p>
     * Returns the text of the in-app message.
     * </p>
     *
     * @return the text of the in-app message.
     */
    @Override
    public String getText() {
        return super.getText();
    }

    /**
     * <p>
     * Returns the header of the in-app message.
     * </p>
     *
     * @return the header of the in-app message.
     */
    @Override
    public String getHeader() {
        return super.getHeader();
    }

    /**
     * <p>
     * Returns the image to be used by the in-app message.
     * </p>
     *
     * @return the image of the in-app message.
     */
    @Override
    public String getImage() {
        return super.getImage();
    }

    /**
     * <p>
     * Returns the direction style.
     * </p>
     *
     * @return the direction style.
     */
    @Override
    public int getDirection() {
        return super.getDirection();
    }

    /**
     * <p>
     * Returns the action of the in-app message.
     * </p>
     *
     * @return the action of the in-app message.
     */
    @Override
    public JsonObject getAction() {
        return super.getAction();
    }

    /**
     * <p>
     * Returns the time of the expiration.
     * </p>
     *
     * @return the time of the expiration.
     */
    @Override
    public Long getExpirationTime() {
        return super.getExpirationTime();
    }

    /**
     * <p>
     * Returns the time to live.
     * </p>
     *
     * @return the time to live.
     */
    @Override
    public Long getTimeToLive() {
        // Boxed Long, so callers must handle null. A null timeToLive is accepted by the
        // constructor.
        return super.getTimeToLive();
    }

}
