/*
 * Immutable pair of long start and end values; the constructor's type argument is not stored.
 */
package util.sort;

public final class TimeRange
{
    public final long start;
    public final long end;

    public TimeRange(long start, long end, int type)
    {
        this.start = start;
        this.end = end;
    }
}
