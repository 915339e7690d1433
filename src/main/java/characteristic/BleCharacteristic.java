package characteristic;

import java.util.UUID;

/**
 * A Bluetooth LE characteristic of the helmet HUD as the app reads it: its uuid, its current value
 * bytes, its properties and permissions and whether it may be read or written. DeviceMessages
 * describes one for the log.
 */
public interface BleCharacteristic {
    boolean isReadable();

    int getProperties();

    int getPermissions();

    boolean isWritable();

    UUID getUuid();

    byte[] getValue();
}
