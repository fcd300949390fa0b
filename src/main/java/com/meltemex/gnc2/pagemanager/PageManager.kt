/*
 * Names CMS page sections; each constant's string selects a cmsBulkMap section.
 */
package com.meltemex.gnc2.pagemanager

enum class PageManager(val pageManager: String) {
    GeneralGncPageManager("gncapppagemanager")
}
