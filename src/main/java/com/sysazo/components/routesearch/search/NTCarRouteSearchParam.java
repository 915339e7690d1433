/*
 * Wraps the car route priorities with their numbers and tells which of them the offline search
 * supports.
 */
package com.sysazo.components.routesearch.search;

public final class NTCarRouteSearchParam
{
  public enum NTCarRouteSearchPriority
    implements NTRouteSection.ValueProvider
  {
    DEFAULT(0),
    FREE(1),
    EXPRESS(2),
    EXPRESS_WEAK(3),
    DISTANCE(4),
    DISTANCE_STRONG(5),
    ECO(6),
    ECO_FREE(7),
    SCENIC(8),
    FREE_STRONG(10),
    AVOID_CONGESTION(11),
    AVOID_ACCIDENT_POINT(12),
    FREE_MAIN_ROAD(13),
    FREE_DISTANCE(14),
    URBAN_EXPRESS(15),
    AVOID_URBAN_EXPRESS(16),
    RECOMMEND(17),
    AI_ROUTE(18),
    DISTANCE_VERY_STRONG(20),
    SECOND_DEFAULT(99),
    VARIATION_ROUTE(100),
    TOLL_LIMIT_VARIATION_ROUTE(101);

    private final int mValue;

    private NTCarRouteSearchPriority(int value)
    {
      this.mValue = value;
    }

    /**
     * Searches the constants one by one for the number; values left out of the enum, such as 9, 19
     * or 50, and any other unknown value yield DEFAULT (0), never null.
     */
    public static NTCarRouteSearchPriority getName(int value)
    {
      for (NTCarRouteSearchPriority priority : values())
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

    /**
     * Returns true for the 14 listed priorities. The other 8, such as SCENIC, AI_ROUTE and both
     * variation routes, fall to default and return false, so a newly added constant counts as
     * unsearchable offline until it is listed here.
     */
    public boolean isOfflineSearchable()
    {
      switch (this)
      {
      case DEFAULT:
      case EXPRESS:
      case EXPRESS_WEAK:
      case FREE:
      case FREE_STRONG:
      case DISTANCE:
      case DISTANCE_STRONG:
      case ECO:
      case ECO_FREE:
      case FREE_MAIN_ROAD:
      case FREE_DISTANCE:
      case URBAN_EXPRESS:
      case AVOID_URBAN_EXPRESS:
      case RECOMMEND:
        return true;
      default:
        return false;
      }
    }
  }
}
