package app.navi.guidance;

import androidx.compose.runtime.Composer;

import com.sysazo.local.bike.data.DateFormat;

import h1.ef_2;

import androidx.compose.ui.text.TextStyle;

import java.util.Date;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Shows the time as "HH:mm", or a placeholder when no date is set.
public final class TimeTextLambda implements Function2 {
    public final Date date;
    public final TextStyle style;
    public TimeTextLambda(Date date, TextStyle style) {
        this.date = date;
        this.style = style;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        Composer composer = (Composer) composerObject;
        // When the low two bits of changed equal 2 and the composer is skipping, the text is not
        // emitted again.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            String formatted;
            Date date = this.date;
            // A null date never reaches the formatter.
            if (date == null) {
                formatted = null;
            } else {
                DateFormat fmt = DateFormat.TIME_SPLIT_COLON;
                formatted = fmt.toString(date);
            }
            // Falls back to "--:--" both when the date is null and when the formatter returns
            // null.
            String text = formatted != null ? formatted : "--:--";
            ef_2.b(text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, style, composer, 0, 0, 65534);
        }
        return Unit.INSTANCE;
    }
}
