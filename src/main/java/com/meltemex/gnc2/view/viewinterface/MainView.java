/*
 * Receives three card lists at once through showRxResults; its parent BaseFavouriteView adds
 * nothing to BaseView.
 */
package com.meltemex.gnc2.view.viewinterface;

import com.meltemex.gnc2.model.appmodel.Card;

import java.util.List;

public interface MainView extends BaseFavouriteView {

    void showRxResults(List<Card> cards, List<Card> pojoArrayList, List<Card> pojoArrayListAAATTA);

}
