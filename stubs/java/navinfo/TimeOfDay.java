// Stand-in for the helmet HUD device's navigation values (a device, not rebuilt): an hour and minute; the empty value is 63:63.
package navinfo;

public final class TimeOfDay {
    private final int hour;
    private final int minute;

    public TimeOfDay() {
        this(0x3F, 0x3F);
    }

    public TimeOfDay(int hour, int minute) {
        this.hour = hour;
        this.minute = minute;
    }

    public int hour() {
        return hour;
    }

    public int minute() {
        return minute;
    }
}
