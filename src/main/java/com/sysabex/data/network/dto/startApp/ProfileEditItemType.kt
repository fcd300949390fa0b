/*
 * Names the profile fields an edit item can stand for, from name to birth date.
 */
package com.sysabex.data.network.dto.startApp

enum class ProfileEditItemType {
    NAME, SURNAME, NICKNAME, EMAIL, EDUCATION, UNIVERSITY, BIRTH_DATE
}
