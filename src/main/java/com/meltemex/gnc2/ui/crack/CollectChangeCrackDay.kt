/*
 * Collects every change-day result into a collector bound to the given fragment.
 */
package com.meltemex.gnc2.ui.crack

internal suspend fun collectChangeCrackDay(fragment: CrackFragment) {
                fragment.changeDayViewModel.changeDayResults.collect(CollectChangeCrackDayCollector(fragment = fragment))
            }
