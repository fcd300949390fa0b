package com.meltemex.gnc2.model.tapimodel;

/**
 * Answer of the operator API's service, campaign and package activations (no field is read).
 */
public class DapiGeneralResponse {
}
