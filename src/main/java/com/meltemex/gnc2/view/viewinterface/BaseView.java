/*
 * Progress and failure callbacks shared by every view interface that extends it.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.appmodel.utils.DialogModel;

public interface BaseView {
    void showRxFailurePopup(DialogModel message);
    void showRxFailure(String reason);
    void showRxInProcess();
    void dismissRxInProcess();
}
