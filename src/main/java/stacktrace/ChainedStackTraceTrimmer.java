/*
 * Shortens stack traces longer than 1024 frames. Only the first delegate trimmer runs, on the
 * original trace, and if its result still exceeds 1024 the truncator cuts the rest.
 */
package stacktrace;

/**
 * StackTraceTrimmer を適用してスタックトレースを長さ制限 (1024) に収める
 * もし制限超過が残った場合、StackTraceTruncator を呼び出して残りをカットする
 */
public final class ChainedStackTraceTrimmer implements StackTraceTrimmer {

    public final StackTraceTrimmer[] delegates;
    public final StackTraceTruncator fallback;

    public ChainedStackTraceTrimmer(final StackTraceTrimmer... delegates) {
        this.delegates = delegates;
        fallback = new StackTraceTruncator();
    }

    @Override
    public final StackTraceElement[] trim(final StackTraceElement[] st) {
        // 最初から長さ制限を満たすなら早期 return
        if (st.length <= 1024) {
            return st;
        }

        StackTraceElement[] trimmed = st;
        // 先頭の StackTraceTrimmer のみを適用する
        for (int i = 0; i < 1; i++) {
            // When the trace exceeds 1024 frames, delegates must hold at least one trimmer or this
            // index throws.
            final StackTraceTrimmer delegate = delegates[i];
            if (trimmed.length <= 1024) break;
            trimmed = delegate.trim(st);
        }

        // Example: 3000 frames trimmed to 1500 still exceed 1024, so the truncator runs on those
        // 1500.
        if (trimmed.length > 1024) {
            trimmed = fallback.truncate(trimmed);
        }

        return trimmed;
    }
}
