package com.galrator.customviews;

/**
 * Marker type; listeners are cast to ProgressCompletionListener before use.
 */
public interface ProgressListener {}
