package com.sysazo.naviparts

import java.util.Comparator
import kotlin.comparisons.compareValues

/** Compares values as [Int] in ascending order. */
public class IntegerComparator<T> : Comparator<T> {
    /**
     * Values must be Int or null; nulls sort first, other types throw ClassCastException.
     */
    public override fun compare(a: T, b: T): Int = compareValues(a as Int?, b as Int?)
}
