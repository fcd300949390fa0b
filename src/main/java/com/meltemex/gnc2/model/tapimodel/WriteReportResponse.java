package com.meltemex.gnc2.model.tapimodel;

/**
 * Answer of the operator API's usage report (no field is read).
 */
public class WriteReportResponse {
}
