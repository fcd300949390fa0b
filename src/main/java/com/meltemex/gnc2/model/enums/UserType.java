/*
 * Lists four user categories. Reordering them changes each constant's ordinal().
 */
package com.meltemex.gnc2.model.enums;

public enum UserType {

    POSTPAID,
    PREPAID,
    ANON,
    NON_SYSABEX
}
