package bluetooth.event;

import android.bluetooth.BluetoothGattCharacteristic;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

/**
 * A GATT characteristic callback (read, write or a change notified by the device), posted to the
 * controllers that talk to the HUD.
 */
public final class CharacteristicEvent
{
    public enum CharacteristicEventType {
        READ,
        WRITE,
        CHANGED
    }

    public final CharacteristicEventType eventType;
    public final BluetoothGattCharacteristic characteristic;
    public final int status;

    public CharacteristicEvent(
            @NotNull CharacteristicEventType eventType,
            BluetoothGattCharacteristic characteristic,
            int status
    )
    {
        this.eventType = eventType;
        this.characteristic = characteristic;
        this.status = status;
    }

    @NotNull
    @Override
    public final String toString()
    {
        return String.format(
            Locale.JAPAN,
            "CharacteristicEvent -> CharacteristicEventType:%1$s, Characteristic:%2$s, Status:%3$d",
            eventType,
            characteristic,
            status
        );
    }
}
