/*
 * Receives an ObsalioInbox result, plus BaseView's progress and failure callbacks.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.obsalio.ObsalioInbox;

public interface NotificationView extends BaseView {
    void showResult(ObsalioInbox obsalioInbox);
}
