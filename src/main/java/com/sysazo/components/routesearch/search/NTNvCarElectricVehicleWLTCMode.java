/*
 * Wraps a native object holding four double values: low, medium, high and total. The handle is
 * created during field initialization and passed to each native getter and setter. release frees
 * it at once, and finalization calls release as a fallback.
 */
package com.sysazo.components.routesearch.search;

class NTNvCarElectricVehicleWLTCMode
{
  public long nativeHandle = ndkNvCarElectricVehicleWLTCModeCreate();

  public NTNvCarElectricVehicleWLTCMode()
  {
  }

  @Override
  public final void finalize()
    throws Throwable
  {
    try
    {
      super.finalize();
    }
    finally
    {
      // Finalization goes through release, so an object already released is not freed a second
      // time.
      release();
    }
  }

  public final void release()
  {
    // Resetting the handle to zero makes further release calls do nothing.
    if (this.nativeHandle != 0L)
      ndkNvCarElectricVehicleWLTCModeDestroy(this.nativeHandle);
    this.nativeHandle = 0L;
  }

  public native long ndkNvCarElectricVehicleWLTCModeCreate();

  public native boolean ndkNvCarElectricVehicleWLTCModeDestroy(long handle);

  public native double ndkNvCarElectricVehicleWLTCModeGetHigh(long handle);

  public native double ndkNvCarElectricVehicleWLTCModeGetLow(long handle);

  public native double ndkNvCarElectricVehicleWLTCModeGetMedium(long handle);

  public native double ndkNvCarElectricVehicleWLTCModeGetTotal(long handle);

  public native boolean ndkNvCarElectricVehicleWLTCModeSetHigh(long handle, double value);

  public native boolean ndkNvCarElectricVehicleWLTCModeSetLow(long handle, double value);

  public native boolean ndkNvCarElectricVehicleWLTCModeSetMedium(long handle, double value);

  public native boolean ndkNvCarElectricVehicleWLTCModeSetTotal(long handle, double value);
}
