package com.meltemex.gnc2.model.tapimodel;

/**
 * A reward of the operator API's reward list (no field is read).
 */
public class Reward {
}
