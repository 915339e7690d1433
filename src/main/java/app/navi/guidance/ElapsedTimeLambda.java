package app.navi.guidance;

import androidx.compose.runtime.Composer;

import h1.ef_2;

import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows a duration in seconds as hours and minutes, or "--" when it is unknown.
public final class ElapsedTimeLambda implements Function2 {
    public final Long elapsed;
    public final TextStyle style;
    public final TextStyle unitStyle;

    public ElapsedTimeLambda(Long elapsed, TextStyle style, TextStyle unitStyle) {
        this.elapsed = elapsed;
        this.style = style;
        this.unitStyle = unitStyle;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer c = (Composer) composerObject;
        // When the low two bits of changed equal 2 and the composer is skipping, nothing is
        // emitted.
        if ((((Number) changed).intValue() & 3) == 2 && c.getSkipping()) {
            c.skipToGroupEnd();
        } else {
            TextStyle s = style;
            Long e = elapsed;
            // Null means unknown and shows "--" in the value style.
            if (e == null) {
                c.startReplaceGroup(1876681090);
                ef_2.b("--", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                        s, c, 6, 0, 65534);
                c.endReplaceGroup();
            } else {
                c.startReplaceGroup(1876791822);
                // The range is chosen by the absolute value, but the printed numbers in the minute
                // and hour branches use the signed value.
                long secondsAbs = Math.abs(e.longValue());
                TextStyle u = unitStyle;
                // Anything under a minute shows "0分". For example, 45 and -45 both give "0分".
                if (secondsAbs < 60L) {
                    c.startReplaceGroup(1876886992);
                    ef_2.b("0", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            s, c, 6, 0, 65534);
                    ef_2.b("分", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            u, c, 6, 0, 65534);
                    c.endReplaceGroup();
                } else if (secondsAbs < 3600L) {
                    c.startReplaceGroup(1877090662);
                    long secondsRem = e.longValue();
                    ef_2.b(String.valueOf(secondsRem / 60L), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, s, c, 0, 0, 65534);
                    ef_2.b("分", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            u, c, 6, 0, 65534);
                    c.endReplaceGroup();
                } else {
                    // 3725 seconds gives 3725 / 3600 = 1 hour and (3725 % 3600) / 60 = 2 minutes,
                    // shown as "1時間2分".
                    c.startReplaceGroup(1877299912);
                    long secondsHour = e.longValue();
                    ef_2.b(String.valueOf(secondsHour / 3600L), null, 0L, 0L, null, 0L,
                            null, 0L, 0, false, 0, 0, s, c, 0, 0, 65534);
                    ef_2.b("時間", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            u, c, 6, 0, 65534);
                    // Minutes come from the absolute value, so -3725 shows "-1時間2分".
                    ef_2.b(String.valueOf((secondsAbs % 3600L) / 60L), null, 0L, 0L,
                            null, 0L, null, 0L, 0, false, 0, 0, s, c, 0, 0, 65534);
                    ef_2.b("分", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0,
                            u, c, 6, 0, 65534);
                    c.endReplaceGroup();
                }
                // Every K call is matched by an E call: one pair for each range branch, nested
                // inside this outer pair.
                c.endReplaceGroup();
            }
        }
        return Unit.INSTANCE;
    }
}
