/*
 * Provider for VehicleDeviceStateHolder with no dependencies. Each call to get builds a new
 * holder.
 */
package com.sysazo.local.bike.usecase;

import dagger.internal.Provider;

public final class VehicleDeviceStateHolder_Factory implements Provider<VehicleDeviceStateHolder> {
  @Override
  public VehicleDeviceStateHolder get() {
    return newInstance();
  }

  /**
   * Returns the single shared factory. The JVM initialises InstanceHolder lazily and thread-safely
   * the first time it is accessed.
   */
  public static VehicleDeviceStateHolder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static VehicleDeviceStateHolder newInstance() {
    return new VehicleDeviceStateHolder();
  }

  public static final class InstanceHolder {
    static final VehicleDeviceStateHolder_Factory INSTANCE = new VehicleDeviceStateHolder_Factory();

    private InstanceHolder() {}
  }
}
