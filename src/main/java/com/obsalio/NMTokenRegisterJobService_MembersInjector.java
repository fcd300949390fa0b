/*
 * Fills the nmTokenRegistrar field of NMTokenRegisterJobService. Each injectMembers call pulls one
 * registrar from the provider and hands it to the static setter, which casts it from Object.
 */
package com.obsalio;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class NMTokenRegisterJobService_MembersInjector implements MembersInjector<NMTokenRegisterJobService> {
  private final Provider<NMTokenRegistrar> nmTokenRegistrarProvider;

  public NMTokenRegisterJobService_MembersInjector(Provider<NMTokenRegistrar> nmTokenRegistrarProvider) {
    this.nmTokenRegistrarProvider = nmTokenRegistrarProvider;
  }

  public static MembersInjector<NMTokenRegisterJobService> create(Provider<NMTokenRegistrar> nmTokenRegistrarProvider) {
    return new NMTokenRegisterJobService_MembersInjector(nmTokenRegistrarProvider);
  }

  @Override
  public void injectMembers(NMTokenRegisterJobService instance) {
    injectNmTokenRegistrar(instance, nmTokenRegistrarProvider.get());
  }

  /**
   * The cast from Object throws a ClassCastException for any other type, and the field has to stay
   * package-visible for this assignment to compile.
   */
  public static void injectNmTokenRegistrar(NMTokenRegisterJobService instance, Object nmTokenRegistrar) {
    instance.nmTokenRegistrar = (NMTokenRegistrar) nmTokenRegistrar;
  }
}
