/*
 * A concrete listener that supplies the SearchFragment the base callbacks cast to reach.
 */
package com.meltemex.gnc2.ui.search

class SearchSpeechListener(val fragment: SearchFragment) : BaseSpeechListener()
