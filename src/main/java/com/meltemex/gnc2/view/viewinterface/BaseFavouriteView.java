/*
 * Adds no methods to BaseView; MainView extends this instead of BaseView directly.
 */
package com.meltemex.gnc2.view.viewinterface;

public interface BaseFavouriteView extends BaseView {
}
