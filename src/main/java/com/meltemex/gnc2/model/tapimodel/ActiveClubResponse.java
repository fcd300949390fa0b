package com.meltemex.gnc2.model.tapimodel;

/**
 * Answer of the operator API's club activation (no field is read).
 */
public class ActiveClubResponse {
}
