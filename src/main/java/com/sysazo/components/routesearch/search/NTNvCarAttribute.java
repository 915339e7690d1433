/*
 * Wraps a native car attribute object that holds car type, dimensions, displacement, weight,
 * maximum load and the dangerous goods flag. The handle is created when the object is built. Every
 * native getter and setter takes that handle as an argument, and the handle is freed when the
 * object is finalized.
 */
package com.sysazo.components.routesearch.search;

class NTNvCarAttribute
{
  /**
   * Assigned during field initialization, so the handle exists before the constructor body runs.
   */
  public long nativeHandle = ndkNvCarAttributeCreate();

  public NTNvCarAttribute()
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
      // The zero check and reset keep the handle from being destroyed twice, and the destroy
      // result is ignored. Only finalization frees the handle in this class.
      if (this.nativeHandle != 0L)
        ndkNvCarAttributeDestroy(this.nativeHandle);
      this.nativeHandle = 0L;
    }
  }

  public native long ndkNvCarAttributeCreate();

  public native boolean ndkNvCarAttributeDestroy(long handle);

  /**
   * Callers pass nativeHandle to each accessor. A getter returns its field value, and a setter
   * returns a boolean from native code.
   */
  public native int ndkNvCarAttributeGetCarType(long handle);

  public native int ndkNvCarAttributeGetDisplacement(long handle);

  public native int ndkNvCarAttributeGetHeight(long handle);

  public native int ndkNvCarAttributeGetLength(long handle);

  public native int ndkNvCarAttributeGetMaxLoad(long handle);

  public native int ndkNvCarAttributeGetWeight(long handle);

  public native int ndkNvCarAttributeGetWidth(long handle);

  public native boolean ndkNvCarAttributeHasDangerousGoods(long handle);

  public native boolean ndkNvCarAttributeIsEnabled(long handle);

  public native boolean ndkNvCarAttributeSetCarType(long handle, int carType);

  public native boolean ndkNvCarAttributeSetDangerousGoods(long handle, boolean dangerousGoods);

  public native boolean ndkNvCarAttributeSetDisplacement(long handle, int displacement);

  public native boolean ndkNvCarAttributeSetHeight(long handle, int height);

  public native boolean ndkNvCarAttributeSetLength(long handle, int length);

  public native boolean ndkNvCarAttributeSetMaxLoad(long handle, int maxLoad);

  public native boolean ndkNvCarAttributeSetWeight(long handle, int weight);

  public native boolean ndkNvCarAttributeSetWidth(long handle, int width);
}
