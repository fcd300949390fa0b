/*
 * Single no-argument operation for updating the profile photo.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface SettingsPresenterInteractor {

    void updateProfilePhoto();
}
