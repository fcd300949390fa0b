/*
 * Reads every phone row from the contacts provider, cleans the name, normalizes the number and
 * derives uppercase initials for each row. The rows are then grouped by cleaned name, and each
 * group becomes one ContactGroup whose numbers list holds its distinct numbers. The initials
 * helpers and nonLetterRegex decide which names yield initials.
 */
package com.galrator.extensions

import android.provider.ContactsContract
import androidx.fragment.app.FragmentActivity
import java.util.Locale

@OptIn(ExperimentalStdlibApi::class)
fun FragmentActivity.loadContactGroups(): ArrayList<ContactGroup> {
    val phoneList = ArrayList<ContactGroup>()
    val phones = contentResolver.query(
        ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, null, null,
        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
    )
    // use closes the cursor even if reading a row throws; an empty cursor yields an empty list.
    phones!!.use { if (phones.count > 0) {
        while (phones.moveToNext()) {
            var name = phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
            // A name made only of digits and whitespace, such as "0532 111 22 33", is replaced by
            // "".
            name = if (name.isNullOrEmpty()) {
                ""
            } else {
                if (name.replace("\\s+".toRegex(), "").matches("^[0-9]*$".toRegex())) ""
                else name
            }
            var phoneNumber: String =
                phones.getString(phones.getColumnIndexOrThrow(ContactsContract.CommonDataKinds.Phone.NUMBER))
            phoneNumber = phoneNumber.normalizePhone()
            var shortName = ""
            // Both values are read from the display_name and display_name_alt columns.
            val givenName = phones.getString(phones.getColumnIndexOrThrow("display_name"))
            val familyName = phones.getString(phones.getColumnIndexOrThrow("display_name_alt"))

            // With both names present, the initials are the last word initial of givenName
            // followed by the first of familyName: "Can Demir" and "Emre" give "DE".
            if (!givenName.isNullOrBlank() && !familyName.isNullOrBlank()) {
                shortName = when {
                    // Gives "" when some word starts with a non-letter and no word yields a
                    // letter, as with "+90 555".
                    firstCharsOfWords(givenName).any{nonLetterRegex.containsMatchIn(it)} &&
                            initials(givenName, returnFirst = false).isEmpty() -> ""
                    else -> initials(givenName, returnFirst = false) + initials(familyName, returnFirst = true)
                }
            } else {
                // With one name blank, the initial is the first word's letter, unless that word
                // starts with a non-letter or there are no words.
                val fullName = givenName.orEmptyString() + familyName.orEmptyString()
                val words = firstCharsOfWords(fullName)

                shortName = if (words.isEmpty() || nonLetterRegex.containsMatchIn(words[0])) {
                    ""
                } else {
                    initials(fullName, returnFirst = true)
                }
            }

            if (phoneNumber.isNullOrEmpty())
                phoneList.add(ContactGroup("", name, shortName))
            else {
                phoneList.add(ContactGroup(phoneNumber, name, shortName))
            }
        }
    } }
    val newList = ArrayList<ContactGroup>()
    val configuredNumberList = ArrayList<String>()
    // Contacts are grouped by name; each group keeps its distinct numbers
    val contactsByName = LinkedHashMap<String, ArrayList<ContactGroup>>()
    for (i in 0 until phoneList.size) {
        val element = phoneList[i]
        if (contactsByName.containsKey(element.name))
            contactsByName[element.name]?.add(element)
        else {
            val list = ArrayList<ContactGroup>()
            list.add(element)
            contactsByName[element.name] = list
        }
    }
    for (group in contactsByName.values) {
        var phoneNumber = ""
        var name = ""
        var shortName = ""
        for (i in 0 until group.size) {
            val item = group[i]
            // Keeps each number once per group; the list is cleared after each group, so rows
            // "5321112233", "5321112233" and "" give numbers ["5321112233", ""].
            if (configuredNumberList.filter { it == item.number }.isEmpty())
                configuredNumberList.add(item.number)
            // name and shortName end up from the group's last row, while phoneNumber comes from
            // its first row.
            name = item.name
            shortName = item.shortName
            if (i == 0) phoneNumber = item.number
        }
        val contactGroup = ContactGroup(phoneNumber, name, shortName)
        contactGroup.numbers?.addAll(configuredNumberList)
        newList.add(contactGroup)
        configuredNumberList.clear()
    }
    return newList
}

/**
 * Anything outside ASCII letters and the Turkish letters listed counts as a non-letter.
 */
val nonLetterRegex = "[^a-zA-ZğüşöçİĞÜŞÖÇ]".toRegex()

/**
 * Splits on single spaces and skips blank pieces, so "  Ali  Can" gives ["A", "C"].
 */
private fun firstCharsOfWords(name: String): ArrayList<String> {
    return ArrayList((name.split(" ").filter { it.isNotBlank() }).map { it.first().toString()})
}

/**
 * Strips non-letters from each word initial, uppercases it in the default locale and drops empty
 * results, returning "" when none remain: "1st Bob" gives "B".
 */
private fun initials(name: String, returnFirst: Boolean): String {
    val words = firstCharsOfWords(name).map { word ->
        word.replace(nonLetterRegex, "").uppercase(Locale.getDefault())
    }

    val letters = words.filter { it.isNotBlank() }

    return (if (returnFirst) letters.firstOrNull() else letters.lastOrNull()) ?: ""
}

// Keeps digits and '+', then strips a leading trunk or country prefix
@ExperimentalStdlibApi
fun String.normalizePhone(): String {
    // Only the first matching prefix is removed, and "0" is tested before "90": "+90 (532) 111 22
    // 33" becomes "+905321112233", then "5321112233".
    return this
        .replace(Regex("[^0-9+]"), "")
        .replace(Regex("\\s+"), "")
        .let {
            when {
                it.startsWith("0") -> it.removePrefix("0")
                it.startsWith("+90") -> it.removePrefix("+90")
                it.startsWith("90") -> it.removePrefix("90")
                it.startsWith("+0") -> it.removePrefix("+0")
                it.startsWith("+") -> it.removePrefix("+")
                else -> it
            }
        }
}
