package com.obsalio;

/**
 * Web content in a dialog over the app (Obsalio_Theme_Transparent_Dim_Dialog).
 */
public class ObsalioActivityWebViewPopup extends ObsalioActivityWebView {

    @Override
    protected void inject(ObsalioDaggerComponent component) {
        component.inject(this);
    }
}
