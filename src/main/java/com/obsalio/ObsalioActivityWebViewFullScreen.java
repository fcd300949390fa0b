/*
 * Follows the same flow as the base activity; only the full-screen layout and the inject overload
 * differ.
 */
package com.obsalio;

/**
 * Web content over the whole screen.
 */
public class ObsalioActivityWebViewFullScreen extends ObsalioActivityWebView {

    @Override
    protected int layoutId() {
        return R.layout.obsalio_layout_activity_web_view_full_screen;
    }

    @Override
    protected void inject(ObsalioDaggerComponent component) {
        component.inject(this);
    }
}
