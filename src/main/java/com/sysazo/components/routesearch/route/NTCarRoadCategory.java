package com.sysazo.components.routesearch.route;

/**
 * 道路種別 (車).
 *
 * Values are bit flags as the route search engine and the server take them: EXPRESS and the
 * ordinary kinds can be tested with a bitwise and; ORDINARY_UNWARRANTED is ORDINARY | UNWARRANTED. NONE (0) and EMPTY (-1) mean no road category
 * constraint; EMPTY is the unset value.
 */
public enum NTCarRoadCategory
{
  EMPTY(-1),
  NONE(0),
  EXPRESS(1),
  ORDINARY(2),
  UNWARRANTED(4),
  ORDINARY_UNWARRANTED(6),
  FERRY(8);

  private final int mValue;

  private NTCarRoadCategory(int value)
  {
    this.mValue = value;
  }

  /**
   * Lookup is by value. Unknown values map to NONE.
   */
  public static NTCarRoadCategory getName(int value)
  {
    for (NTCarRoadCategory category : values())
    {
      if (value == category.mValue)
        return category;
    }
    return NONE;
  }

  public int getValue()
  {
    return this.mValue;
  }
}
