/*
 * Wraps a native road alert object. The two-argument constructor fills in width and height warning
 * values from a car spec and the alert thresholds. The handle is created in the no-argument
 * constructor and freed by release, or by finalization if release was never called.
 */
package com.sysazo.components.routesearch.search;

class NTNvCarRoadAlert
{
  public long nativeHandle = 0L;

  public NTNvCarRoadAlert()
  {
    this.nativeHandle = ndkNvCarRoadAlertCreate();
  }

  /**
   * Each warning is the car dimension plus the threshold. It is sent only when the threshold is
   * present, the spec is given and the dimension is not -1. For example, width 180 and threshold
   * -10 give a warning of 170.
   */
  public NTNvCarRoadAlert(RoadAlert roadAlert, NTCarSection.CarSpec carSpec)
  {
    this();
    if ((roadAlert.widthThreshold != null) && (carSpec != null) && (carSpec.width != -1))
    {
      int widthWarning = carSpec.width + roadAlert.widthThreshold.threshold.intValue();
      // A negative sum is not sent, so width 50 with threshold -60 sets no width warning.
      if (widthWarning >= 0)
        ndkNvCarRoadAlertSetWidthWarning(this.nativeHandle, widthWarning);
    }
    if ((roadAlert.heightThreshold != null) && (carSpec != null) && (carSpec.height != -1))
    {
      int heightWarning = carSpec.height + roadAlert.heightThreshold.threshold.intValue();
      if (heightWarning >= 0)
        ndkNvCarRoadAlertSetHeightWarning(this.nativeHandle, heightWarning);
    }
  }

  private native long ndkNvCarRoadAlertCreate();

  private native boolean ndkNvCarRoadAlertDestroy(long handle);

  private native boolean ndkNvCarRoadAlertSetHeightCaution(long handle, int value);

  private native boolean ndkNvCarRoadAlertSetHeightWarning(long handle, int value);

  private native boolean ndkNvCarRoadAlertSetTurnAngleCaution(long handle, int value);

  private native boolean ndkNvCarRoadAlertSetTurnAngleWarning(long handle, int value);

  private native boolean ndkNvCarRoadAlertSetWidthCaution(long handle, int value);

  private native boolean ndkNvCarRoadAlertSetWidthWarning(long handle, int value);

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
      release();
    }
  }

  /**
   * The handle is set to zero after destroying, so later calls and finalize skip the native
   * destroy.
   */
  public final void release()
  {
    if (this.nativeHandle != 0L)
      ndkNvCarRoadAlertDestroy(this.nativeHandle);
    this.nativeHandle = 0L;
  }
}
