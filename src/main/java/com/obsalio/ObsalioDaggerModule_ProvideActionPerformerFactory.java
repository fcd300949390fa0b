/*
 * Dagger factory for the ActionPerformer binding. get() takes an ActionManager from its provider
 * and hands it to ObsalioDaggerModule.provideActionPerformer, which returns it as the interface.
 * Nothing is cached here, so each get() asks the provider and the module again.
 */
package com.obsalio;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ObsalioDaggerModule_ProvideActionPerformerFactory implements Factory<ActionPerformer> {
    private final ObsalioDaggerModule module;

    private final Provider<ActionManager> actionManagerProvider;

    public ObsalioDaggerModule_ProvideActionPerformerFactory(ObsalioDaggerModule module, Provider<ActionManager> actionManagerProvider) {
        this.module = module;
        this.actionManagerProvider = actionManagerProvider;
    }

    @Override
    public ActionPerformer get() {
        return provideActionPerformer(module, actionManagerProvider.get());
    }

    public static ObsalioDaggerModule_ProvideActionPerformerFactory create(ObsalioDaggerModule module, Provider<ActionManager> actionManagerProvider) {
        return new ObsalioDaggerModule_ProvideActionPerformerFactory(module, actionManagerProvider);
    }

    /**
     * The argument is typed Object and cast to ActionManager, so another type throws
     * ClassCastException. checkNotNull turns a null result into a NullPointerException with the
     * given message.
     */
    public static ActionPerformer provideActionPerformer(ObsalioDaggerModule instance, Object actionManager) {
        return Preconditions.checkNotNull(instance.provideActionPerformer((ActionManager) actionManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
