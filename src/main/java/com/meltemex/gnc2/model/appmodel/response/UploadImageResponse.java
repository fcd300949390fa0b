package com.meltemex.gnc2.model.appmodel.response;

/**
 * Result of a profile picture upload.
 */
public class UploadImageResponse {
}
