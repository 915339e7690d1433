package com.sysazo.local.bike;

import android.util.SparseIntArray;

import binding.CarRouteSearchPriorityMap;

public class DataBinderMapperImpl extends CarRouteSearchPriorityMap {

  /**
   * Sized up front for 386 entries; SparseIntArray still grows past that.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(386);

}
