/*
 * A Dagger Provider for an EmergencyLocationRepository that needs no dependencies. Each get builds
 * a new repository, while create always returns the one factory held in InstanceHolder.
 */
package com.sysazo.local.bike.infra;

import dagger.internal.Provider;

public final class EmergencyLocationRepository_Factory implements Provider<EmergencyLocationRepository> {
  @Override
  public EmergencyLocationRepository get() {
    return newInstance();
  }

  public static EmergencyLocationRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmergencyLocationRepository newInstance() {
    return new EmergencyLocationRepository();
  }

  /**
   * Relying on class initialization, the shared factory is not created until create first reads
   * INSTANCE.
   */
  public static final class InstanceHolder {
    static final EmergencyLocationRepository_Factory INSTANCE = new EmergencyLocationRepository_Factory();

    private InstanceHolder() {}
  }
}
