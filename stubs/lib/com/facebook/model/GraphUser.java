/* Stand-in for the Facebook SDK 3.x GraphUser (see ../SessionState.java). */
package com.facebook.model;

public interface GraphUser {
    String getId();

    String getName();
}
