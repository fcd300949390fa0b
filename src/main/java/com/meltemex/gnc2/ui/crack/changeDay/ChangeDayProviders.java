/*
 * Static helpers that collect their arguments into the d3 and e3 types: two of them put two values
 * into an ArrayList, in argument order, before wrapping it, and one wraps a single value twice.
 */
package com.meltemex.gnc2.ui.crack.changeDay;

import d3.d;

import e3.a_2;
import e3.b_2;
import e3.c;

import java.util.ArrayList;

public final class ChangeDayProviders {

    public static a_2
    pairProvider(d left, d right) {
        // Sized to 2 because exactly two elements are added; left ends up at index 0 and right at
        // index 1.
        ArrayList prList = new ArrayList<>(2);
        prList.add(left);
        prList.add(right);
        return new a_2<>(prList);
    }

    public static b_2
    listProvider(d first, d second) {
        ArrayList prList = new ArrayList<>();
        prList.add(first);
        prList.add(second);
        return new b_2<>(prList);
    }

    public static c
    singleProvider(Object hoursBeforeStr) {
        // The argument goes first into e3.d, and that wrapper, not the raw argument, is what c
        // receives.
        e3.d singleProvider = new e3.d<>(hoursBeforeStr);
        return new c<>(singleProvider);
    }

}
