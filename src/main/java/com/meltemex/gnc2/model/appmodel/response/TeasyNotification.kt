/*
 * Holds a notification's description, deep link and image URL, each null until assigned.
 */
package com.meltemex.gnc2.model.appmodel.response

class TeasyNotification {
    var description: String? = null
    var deepLink: String? = null
    var imageUrl: String? = null
}
