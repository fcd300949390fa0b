/*
 * The update kinds that a ProfileEditChooserDto option can carry in its nullable type.
 */
package com.meltemex.gnc2.ui.profileEdit

enum class ProfileEditUpdateType {
    CAMERA, GALLERY, DELETE, CANCEL
}
