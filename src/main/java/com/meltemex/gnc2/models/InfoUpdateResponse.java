/*
 * Plain holder that Jackson fills from an update answer, one setter per JSON key, skipping keys it
 * does not know. The is-prefixed getter still maps to the property notificationEnabled.
 */
package com.meltemex.gnc2.models;

import java.io.Serializable;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The user's details after an update of name, e-mail, photo or notifications.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class InfoUpdateResponse implements Serializable {
    private String firstName;
    private String lastName;
    private String email;
    private String image;
    /**
     * Primitive boolean, unlike the Boolean fields of other models here, so a missing key leaves
     * it false rather than null.
     */
    private boolean notificationEnabled;

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }
}
