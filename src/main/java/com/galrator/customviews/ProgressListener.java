package com.galrator.customviews;

/**
 * Marker type; listeners are cast to OnboardingCallback before use.
 */
public interface ProgressListener {}
