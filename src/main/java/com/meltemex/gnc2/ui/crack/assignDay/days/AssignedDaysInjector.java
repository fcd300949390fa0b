package com.meltemex.gnc2.ui.crack.assignDay.days;

/**
 * The object returned by generatedComponent() in the fragment base must implement this, or onAttach throws.
 */
public interface AssignedDaysInjector {
    void inject(CrackAssignedDaysFragment crackAssignedDaysFragment);
}
