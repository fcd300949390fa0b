/*
 * Callback pair for moving to the next or previous page.
 */
package com.galrator.customviews;

public interface PageNavigationListener {
    void onNext();

    void onPrev();
}
