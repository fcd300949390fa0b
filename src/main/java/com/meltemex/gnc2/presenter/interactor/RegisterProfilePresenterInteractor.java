/*
 * Declares profile-registration hooks that mirror Android Activity callbacks: activity result,
 * saving and restoring instance state, and permission results. It also declares opening the camera
 * and updating the profile from an AppUser.
 */
package com.meltemex.gnc2.presenter.interactor;

import android.content.Intent;
import android.os.Bundle;

import com.meltemex.gnc2.model.appmodel.AppUser;

public interface RegisterProfilePresenterInteractor extends BasePresenterInteractor{

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onSaveInstanceState(Bundle outState);

    void onRestoreInstanceState(Bundle savedInstanceState);

    void onPermissonResult(int requestCode, String[] permissions, int[] grantResults);

    void openCamera();

    void profileUpdate(AppUser appUser);
}
