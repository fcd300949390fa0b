/*
 * Declares opening a dialog and updating the birth date, both without arguments.
 */
package com.meltemex.gnc2.presenter.interactor;

public interface RegisterBirthdayPresenterInteractor extends BasePresenterInteractor {

    void openDialog();

    void updateBirthDate();
}
