package com.meltemex.gnc2.ui.crack.assignDay.ready;

/**
 * The object returned by generatedComponent() in the fragment base must implement this, or onAttach throws.
 */
public interface AssignDayReadyInjector {
    void inject(CrackAssignDayReadyFragment crackAssignDayReadyFragment);
}
