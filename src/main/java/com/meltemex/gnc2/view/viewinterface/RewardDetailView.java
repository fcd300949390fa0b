/*
 * Receives a Reward, its bookmark status and a TeasyResponse result, plus BaseView's progress and
 * failure callbacks.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.appmodel.Reward;
import com.meltemex.gnc2.model.appmodel.response.TeasyResponse;

public interface RewardDetailView extends BaseView {

    void showRxResults(Reward reward);

    void bookmarkStatus(boolean bookmarkStatus);

    void showTeasyResponse(TeasyResponse teasyResponse);
}
