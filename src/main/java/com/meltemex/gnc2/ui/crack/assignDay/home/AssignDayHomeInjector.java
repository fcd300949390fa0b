package com.meltemex.gnc2.ui.crack.assignDay.home;

/**
 * The object returned by generatedComponent() in the fragment base must implement this, or onAttach throws.
 */
public interface AssignDayHomeInjector {
    void inject(CrackAssignDayHomeFragment crackAssignDayHomeFragment);
}
