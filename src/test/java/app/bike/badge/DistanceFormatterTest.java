/*
 * Checks that the shared formatter picks the right string resource and number for each metre
 * count, including its unit switches and truncation.
 */
package app.bike.badge;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.resource4.StringResources;

/** The distances that guidance and route lists show: units, thresholds and truncation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DistanceFormatterTest {

    private final Context context = ApplicationProvider.getApplicationContext();
    private final DistanceFormatter formatter = DistanceFormatter.INSTANCE;

    @Test
    public void formatDistanceSwitchesUnitAt1And100KmAndTruncates() {
        assertEquals(context.getString(StringResources.meter, 999), formatter.formatDistance(context, 999));
        // 12,399 m gives 12.3, not 12.4, because kilometres keep one decimal that is cut off
        // rather than rounded.
        assertEquals(context.getString(StringResources.kilo_meter, 12.3f), formatter.formatDistance(context, 12_399));
        // -1,250 m switches to kilometres by its size and truncates toward zero, giving -1.2.
        assertEquals(context.getString(StringResources.kilo_meter, -1.2f), formatter.formatDistance(context, -1_250));
        // From 100 km the long template shows whole kilometres, so 123,999 m gives 123.
        assertEquals(context.getString(StringResources.kilo_meter_long, 123), formatter.formatDistance(context, 123_999));
    }

    @Test
    public void compactNumberWithoutUnitMovesToWholeKilometresAt10KmWhenShort() {
        // The compact form cuts metres to tens, so 987 gives 980.
        assertEquals(context.getString(StringResources.meter_no_unit, 980), formatter.formatDistanceCompact(context, 987, true, true));
        // With the third argument true, 12,345 m drops to whole kilometres (12), and with it false
        // it keeps one decimal; a false fourth argument puts the unit back.
        assertEquals(context.getString(StringResources.kilo_meter_long_no_unit, 12), formatter.formatDistanceCompact(context, 12_345, true, true));
        assertEquals(context.getString(StringResources.kilo_meter_no_unit, 12.3f), formatter.formatDistanceCompact(context, 12_345, false, true));
        assertEquals(context.getString(StringResources.kilo_meter, 12.3f), formatter.formatDistanceCompact(context, 12_345, false, false));
    }

    @Test
    public void unitAgreesWithTheNumbersThreshold() {
        // -999 m still takes the metre unit, matching the number's threshold on size.
        assertEquals(context.getString(StringResources.meter_unit), formatter.distanceUnit(context, -999));
        assertEquals(context.getString(StringResources.kilo_meter_unit), formatter.distanceUnit(context, 1_000));
    }
}
