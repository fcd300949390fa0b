package com.meltemex.gnc2.model.tapimodel;

/**
 * Answer of the operator API's e-mail update (no field is read).
 */
public class UpdateEmailResponse {
}
