/*
 * Fills the nmTokenRegistrar field of NMTokenRegisterService. Each injectMembers call asks the
 * provider for a registrar and stores it through the static setter.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NMTokenRegisterService_MembersInjector implements MembersInjector<NMTokenRegisterService> {
  private final Provider<NMTokenRegistrar> nmTokenRegistrarProvider;

  public NMTokenRegisterService_MembersInjector(Provider<NMTokenRegistrar> nmTokenRegistrarProvider) {
    this.nmTokenRegistrarProvider = nmTokenRegistrarProvider;
  }

  public static MembersInjector<NMTokenRegisterService> create(Provider<NMTokenRegistrar> nmTokenRegistrarProvider) {
    return new NMTokenRegisterService_MembersInjector(nmTokenRegistrarProvider);
  }

  @Override
  public void injectMembers(NMTokenRegisterService instance) {
    injectNmTokenRegistrar(instance, nmTokenRegistrarProvider.get());
  }

  /**
   * Accepts an Object and casts it, so passing anything other than an NMTokenRegistrar throws a
   * ClassCastException.
   */
  public static void injectNmTokenRegistrar(NMTokenRegisterService instance, Object nmTokenRegistrar) {
    instance.nmTokenRegistrar = (NMTokenRegistrar) nmTokenRegistrar;
  }
}
