/*
 * Sorts NTGuideSummary.StreetInfo items by sequence, smallest first.
 */
package app.util8;

import com.sysazo.components.routesearch.route.NTGuideSummary;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * <h5 lang="ja">突入順優先にソート</h5>
 */
public final class StreetSequenceComparator<T> implements Comparator {

  @Override
  public final int compare(Object t, Object t2) {
    NTGuideSummary.StreetInfo streetInfo = (NTGuideSummary.StreetInfo) t;
    NTGuideSummary.StreetInfo streetInfo2 = (NTGuideSummary.StreetInfo) t2;
    // Operands keep their order, so for sequences 4 and 2 compare returns positive and 2 sorts
    // ahead; non-StreetInfo elements fail the casts.
    return ComparisonsKt.compareValues(streetInfo.getSequence(),
                                       streetInfo2.getSequence());
  }
}
