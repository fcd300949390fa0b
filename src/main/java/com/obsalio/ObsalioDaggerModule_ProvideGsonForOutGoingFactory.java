/*
 * Returns the module's provideGsonForOutGoing result on each get call; if the module returns null,
 * Preconditions.checkNotNull throws NullPointerException with the given message.
 */
package com.obsalio;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("all")
public final class ObsalioDaggerModule_ProvideGsonForOutGoingFactory implements Factory<Gson> {
  private final ObsalioDaggerModule module;

  public ObsalioDaggerModule_ProvideGsonForOutGoingFactory(ObsalioDaggerModule module) {
    this.module = module;
  }

  @Override
  public Gson get() {
    return provideGsonForOutGoing(module);
  }

  public static ObsalioDaggerModule_ProvideGsonForOutGoingFactory create(ObsalioDaggerModule module) {
    return new ObsalioDaggerModule_ProvideGsonForOutGoingFactory(module);
  }

  /**
   * The static form lets callers use the module method without a factory instance while keeping
   * the same null check.
   */
  public static Gson provideGsonForOutGoing(ObsalioDaggerModule instance) {
    return Preconditions.checkNotNull(instance.provideGsonForOutGoing(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
