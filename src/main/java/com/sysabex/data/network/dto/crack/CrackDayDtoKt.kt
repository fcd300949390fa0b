/*
 * Maps between uppercase English weekday names and Turkish day names in uppercase and capitalized
 * forms. English-to-Turkish lookups accept only exact uppercase English input, while the reverse
 * lookup accepts either Turkish form. Any unmatched or null input returns an empty string instead
 * of throwing. The JvmName sets the Java class name that holds these top-level members.
 */
@file:JvmName("CrackDayDtoKt")

package com.sysabex.data.network.dto.crack

/**
 * Matching is exact and case-sensitive, so text that writes the escaped letters in another form
 * will not match.
 */
const val CARSAMBA = "\u00c7AR\u015eAMBA"
const val CARSAMBA_PASCAL_CASE = "\u00c7ar\u015famba"
const val CUMA = "CUMA"
const val CUMARTESI = "CUMARTES\u0130"
const val CUMARTESI_PASCAL_CASE = "Cumartesi"
const val CUMA_PASCAL_CASE = "Cuma"
const val FRIDAY = "FRIDAY"
const val MONDAY = "MONDAY"
const val PAZAR = "PAZAR"
const val PAZARTESI = "PAZARTES\u0130"
const val PAZARTESI_PASCAL_CASE = "Pazartesi"
const val PAZAR_PASCAL_CASE = "Pazar"
const val PERSEMBE = "PER\u015eEMBE"
const val PERSEMBE_PASCAL_CASE = "Per\u015fembe"
const val SALI = "SALI"
const val SALI_PASCAL_CASE = "Sal\u0131"
const val SATURDAY = "SATURDAY"
const val SUNDAY = "SUNDAY"
const val THURSDAY = "THURSDAY"
const val TUESDAY = "TUESDAY"
const val WEDNESDAY = "WEDNESDAY"

/**
 * Example: "TUESDAY" gives SALI_PASCAL_CASE, while "tuesday" gives an empty string.
 */
fun String?.translateDaysInTurkishCapitalized(): String {
    return when (this) {
        MONDAY -> PAZARTESI_PASCAL_CASE
        TUESDAY -> SALI_PASCAL_CASE
        WEDNESDAY -> CARSAMBA_PASCAL_CASE
        THURSDAY -> PERSEMBE_PASCAL_CASE
        FRIDAY -> CUMA_PASCAL_CASE
        SATURDAY -> CUMARTESI_PASCAL_CASE
        SUNDAY -> PAZAR_PASCAL_CASE
        else -> ""
    }
}

/**
 * Same lookup as above, returning the uppercase Turkish constants.
 */
fun String?.translateDaysInTurkishUppercase(): String {
    return when (this) {
        MONDAY -> PAZARTESI
        TUESDAY -> SALI
        WEDNESDAY -> CARSAMBA
        THURSDAY -> PERSEMBE
        FRIDAY -> CUMA
        SATURDAY -> CUMARTESI
        SUNDAY -> PAZAR
        else -> ""
    }
}

/**
 * Inverse of both functions above; any other casing, such as all-lowercase Turkish, yields an
 * empty string.
 */
fun String?.translateDaysInEnglishUppercase(): String {
    return when (this) {
        PAZARTESI -> MONDAY
        SALI -> TUESDAY
        CARSAMBA -> WEDNESDAY
        PERSEMBE -> THURSDAY
        CUMA -> FRIDAY
        CUMARTESI -> SATURDAY
        PAZAR -> SUNDAY
        PAZARTESI_PASCAL_CASE -> MONDAY
        SALI_PASCAL_CASE -> TUESDAY
        CARSAMBA_PASCAL_CASE -> WEDNESDAY
        PERSEMBE_PASCAL_CASE -> THURSDAY
        CUMA_PASCAL_CASE -> FRIDAY
        CUMARTESI_PASCAL_CASE -> SATURDAY
        PAZAR_PASCAL_CASE -> SUNDAY
        else -> ""
    }
}
