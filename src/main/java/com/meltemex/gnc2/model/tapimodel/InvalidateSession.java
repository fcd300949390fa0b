package com.meltemex.gnc2.model.tapimodel;

/**
 * Answer of the operator API's session invalidation (no field is read).
 */
public class InvalidateSession {
}
