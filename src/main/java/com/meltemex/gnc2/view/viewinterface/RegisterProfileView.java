/*
 * Receives a readiness flag and an image given either as a URI string or as a Bitmap.
 */
package com.meltemex.gnc2.view.viewinterface;

import android.graphics.Bitmap;

public interface RegisterProfileView extends BaseView{
    void isReady(boolean b);
    void showImage(String uri);
    void showImage(Bitmap bitmap);
}
