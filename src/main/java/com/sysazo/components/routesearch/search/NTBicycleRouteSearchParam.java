/*
 * Wraps the bicycle route priorities as the numbered values 0 to 7.
 */
package com.sysazo.components.routesearch.search;

public final class NTBicycleRouteSearchParam
{
  public enum NTBicycleRouteSearchPriority
    implements NTRouteSection.ValueProvider
  {
    FLAT(0),
    DISTANCE(1),
    AVENUE(2),
    ALLEY(3),
    SLOPE(4),
    CYCLING(5),
    DEFAULT(6),
    SAFETY(7);

    private final int mValue;

    private NTBicycleRouteSearchPriority(int value)
    {
      this.mValue = value;
    }

    /**
     * Searches the constants one by one for the number; any value outside 0 to 7, such as 8,
     * yields DEFAULT (6) rather than null.
     */
    public static NTBicycleRouteSearchPriority getName(int value)
    {
      for (NTBicycleRouteSearchPriority priority : values())
      {
        if (value == priority.mValue)
          return priority;
      }
      return DEFAULT;
    }

    @Override
    public int getValue()
    {
      return this.mValue;
    }
  }
}
