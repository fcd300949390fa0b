/*
 * Delivers a ResponseGetGalratorCards result, plus BaseView's progress and failure callbacks.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.galrator.ResponseGetGalratorCards;

public interface GalratorView extends BaseView {
    void showResult(ResponseGetGalratorCards responseGetGalratorCards);
}
