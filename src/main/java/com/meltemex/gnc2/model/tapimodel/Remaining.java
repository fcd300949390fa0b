package com.meltemex.gnc2.model.tapimodel;

/**
 * The remaining TL balance from the operator API (no field is read).
 */
public class Remaining {
}
