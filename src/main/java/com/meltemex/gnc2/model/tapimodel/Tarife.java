package com.meltemex.gnc2.model.tapimodel;

/**
 * The user's tariff from the operator API (no field is read).
 */
public class Tarife {
}
