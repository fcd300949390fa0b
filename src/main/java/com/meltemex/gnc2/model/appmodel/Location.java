package com.meltemex.gnc2.model.appmodel;

import java.io.Serializable;

/**
 * A position sent with a campaign join.
 */
public class Location implements Serializable {
}
