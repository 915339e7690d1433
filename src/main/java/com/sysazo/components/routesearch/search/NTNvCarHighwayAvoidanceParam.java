/*
 * Wraps a native object holding three int settings: a car-only condition, a road category and a
 * toll type. The handle is created during field initialization and passed to every native
 * accessor. release frees it, and finalization calls release if the caller has not.
 */
package com.sysazo.components.routesearch.search;

class NTNvCarHighwayAvoidanceParam
{
  public long nativeHandle = ndkNvCarHighwayAvoidanceParamCreate();

  public NTNvCarHighwayAvoidanceParam()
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
      release();
    }
  }

  public final void release()
  {
    // Checking for zero and then setting zero makes release safe to call more than once, including
    // from finalize.
    if (this.nativeHandle != 0L)
      ndkNvCarHighwayAvoidanceParamDestroy(this.nativeHandle);
    this.nativeHandle = 0L;
  }

  public native long ndkNvCarHighwayAvoidanceParamCreate();

  public native boolean ndkNvCarHighwayAvoidanceParamDestroy(long handle);

  public native int ndkNvCarHighwayAvoidanceParamGetCarOnlyCondition(long handle);

  public native int ndkNvCarHighwayAvoidanceParamGetRoadCategory(long handle);

  public native int ndkNvCarHighwayAvoidanceParamGetTollType(long handle);

  public native boolean ndkNvCarHighwayAvoidanceParamSetCarOnlyCondition(long handle, int condition);

  public native boolean ndkNvCarHighwayAvoidanceParamSetRoadCategory(long handle, int roadCategory);

  public native boolean ndkNvCarHighwayAvoidanceParamSetTollType(long handle, int tollType);
}
