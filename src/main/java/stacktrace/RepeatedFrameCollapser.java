package stacktrace;

import java.util.HashMap;
import java.util.Map;

/**
 * スタックトレース内で先頭から順番に見て、繰り返される同一フレーム単位をまとめる
 * {@link #MAX_COLLAPSE_COUNT} より連続する場合はそれ以上は省略する
 */
public final class RepeatedFrameCollapser implements StackTraceTrimmer {

    /**
     * 連続する同一フレーム単位での連続する最大数
     * 3のときに [parent, child, child, child, child, child] というスタックトレースをトリミングした場合、
     * [parent, child, child, child] となる
     */
    private static final int MAX_COLLAPSE_COUNT = 10;

    @Override
    public final StackTraceElement[] trim(final StackTraceElement[] st) {

        final Map<StackTraceElement, Integer> indices = new HashMap<>();

        // Output never exceeds the input, so st.length is enough.
        final StackTraceElement[] tmp = new StackTraceElement[st.length];
        int repeatedCount = 1;
        int tmpIdx = 0;
        for (int i = 0; i < st.length;) {
            final StackTraceElement e = st[i];
            final int start = i;
            final Integer idx = indices.get(e);
            // Copy one frame unless e was seen before and the block from its last index repeats
            // here without running past the end.
            if (idx == null || i + i - idx > st.length || !repeatsFollowing(st, idx, i, i - idx)) {
                repeatedCount = 1;
                tmp[tmpIdx] = st[i];
                tmpIdx++;
                i++;
            } else {
                final int repeatedLength = (i - idx);
                // At most 10 copies of a block are kept: a run of 15 identical frames shrinks to
                // 10.
                if (repeatedCount < MAX_COLLAPSE_COUNT) {
                    System.arraycopy(st, i, tmp, tmpIdx, repeatedLength);
                    tmpIdx += repeatedLength;
                    repeatedCount++;
                }
                i += repeatedLength;
            }
            // Stores the step's start as e's latest index.
            indices.put(e, start);
        }

        final StackTraceElement[] result = new StackTraceElement[tmpIdx];
        System.arraycopy(tmp, 0, result, 0, tmpIdx);

        // When nothing was dropped the original array is returned, not a copy.
        return (tmpIdx < st.length) ? result : st;
    }

    /**
     * 指定した長さだけ、ずれた位置に同一のフレームが連続しているかどうか
     *
     * @param st スタックトレース
     * @param from  先頭側の start index
     * @param to    後方側の start index
     * @param length 指定するフレームの長さ
     * @return  to からの次の length 個のフレームが、from から連続する同一のフレームかどうか
     */
    private static boolean repeatsFollowing(final StackTraceElement[] st, final int from, final int to, final int length) {
        for (int i = 0; i < length; i++) {
            if (!st[from + i].equals(st[to + i])) return false;
        }
        return true;
    }
}
