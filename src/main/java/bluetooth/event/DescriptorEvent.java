/*
 * Wraps the outcome of one descriptor read or write in three final fields, and gives it a text
 * form that names the type, the descriptor and the status.
 */
package bluetooth.event;

import android.bluetooth.BluetoothGattDescriptor;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

/**
 * A GATT descriptor callback (read or write), posted to the controllers that talk to the HUD.
 */
public final class DescriptorEvent
{
    public enum DescriptorEventType {
        READ,
        WRITE
    }

    public final DescriptorEventType eventType;
    public final BluetoothGattDescriptor descriptor;
    public final int status;

    public DescriptorEvent(
            @NotNull DescriptorEventType eventType,
            BluetoothGattDescriptor descriptor,
            int status
    )
    {
        this.eventType = eventType;
        this.descriptor = descriptor;
        this.status = status;
    }

    @NotNull
    @Override
    public final String toString()
    {
        // Without a grouping flag, %3$d prints the status as plain digits, so a status of 0 gives
        // "Status:0".
        return String.format(
            Locale.JAPAN,
            "DescriptorEvent -> DescriptorEventType:%1$s, Descriptor:%2$s, Status:%3$d",
            eventType,
            descriptor,
            status
        );
    }
}
