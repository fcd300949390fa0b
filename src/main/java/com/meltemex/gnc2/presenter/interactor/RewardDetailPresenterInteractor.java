/*
 * Declares reward detail lookup, overloaded by reward name or by Reward object, plus adding and
 * removing bookmarks by name.
 */
package com.meltemex.gnc2.presenter.interactor;

import com.meltemex.gnc2.model.appmodel.Reward;

public interface RewardDetailPresenterInteractor extends BasePresenterInteractor {

    void getRewardDetail(String rewardName);

    void getRewardDetail(Reward cd);

    void addBookmark(String rewardName);

    void removeBookmark(String rewardName);
}
