/*
 * Builds ordinal-to-case tables so that a switch over SdkRunMode or Merchant can read an int array
 * at the constant's ordinal and branch on 1, 2 or 3. Both arrays are filled once, in the static
 * initializer, before either field can be read.
 */
package com.galrator;

/** Ordinal lookup tables for switches over {@link SdkRunMode} and {@link Merchant}. */
public abstract class SdkSwitchMaps {
    public static final int[] $SwitchMap$com$galrator$SdkRunMode;
    public static final int[] $SwitchMap$com$galrator$Merchant;

    static {
        // The array is sized from values(), so every ordinal has a slot. Any constant not mapped
        // below keeps 0, which drops to a switch's default branch.
        int[] runModes = new int[SdkRunMode.values().length];
        // If a named constant is missing from the enum at run time, the access throws
        // NoSuchFieldError. Catching it leaves that slot at 0 instead of failing class
        // initialisation.
        try {
            runModes[SdkRunMode.DEV.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            runModes[SdkRunMode.PROD.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            runModes[SdkRunMode.PROD68.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galrator$SdkRunMode = runModes;
        int[] merchants = new int[Merchant.values().length];
        try {
            merchants[Merchant.BIP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            merchants[Merchant.GNC.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            merchants[Merchant.TU.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$galrator$Merchant = merchants;
    }
}
