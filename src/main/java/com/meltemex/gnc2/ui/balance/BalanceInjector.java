/*
 * Injection entry point that Hilt_BalanceFragment calls once from onAttach, passing the fragment
 * itself.
 */
package com.meltemex.gnc2.ui.balance;

public interface BalanceInjector {
    void injectBalanceFragment(BalanceFragment balanceFragment);
}
