/*
 * Ranks NTGuideSummary.StreetInfo entries by distance from largest to smallest.
 */
package app.util8;

import com.sysazo.components.routesearch.route.NTGuideSummary;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * <h5 lang="ja">距離の降順にソート</h5>
 */
public final class StreetDistanceOrderComparator<T> implements Comparator {

  @Override
  public final int compare(Object t, Object t2) {
    // The operands are swapped, t2 before t, which reverses compareValues; distances 3 and 8 yield
    // a positive result, placing 8 first.
    NTGuideSummary.StreetInfo streetInfo = (NTGuideSummary.StreetInfo) t2;
    NTGuideSummary.StreetInfo streetInfo2 = (NTGuideSummary.StreetInfo) t;
    return ComparisonsKt.compareValues(streetInfo.getDistance(),
                                       streetInfo2.getDistance());
  }
}
