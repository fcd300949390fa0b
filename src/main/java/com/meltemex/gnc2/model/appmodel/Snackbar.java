/*
 * Holds two snackbar texts, one for after a favourite is added and one for after it is cancelled,
 * each stored and returned unchanged by its getter and setter and null until set.
 */
package com.meltemex.gnc2.model.appmodel;

public class Snackbar {
private String snackbarLabelAfterAddFavourite;
private String snackbarLabelAfterCancelFavourite;

public String getSnackbarLabelAfterAddFavourite() {
return snackbarLabelAfterAddFavourite;
}

public void setSnackbarLabelAfterAddFavourite(String snackbarLabelAfterAddFavourite) {
this.snackbarLabelAfterAddFavourite = snackbarLabelAfterAddFavourite;
}

public String getSnackbarLabelAfterCancelFavourite() {
return snackbarLabelAfterCancelFavourite;
}

public void setSnackbarLabelAfterCancelFavourite(String snackbarLabelAfterCancelFavourite) {
this.snackbarLabelAfterCancelFavourite = snackbarLabelAfterCancelFavourite;
}

}
