// Stand-in for the helmet HUD device's BLE characteristic view (a device, not rebuilt).
package characteristic;

import java.util.UUID;

public interface BleCharacteristic {
    boolean isReadable();

    int getProperties();

    int getPermissions();

    boolean isWritable();

    UUID getUuid();

    byte[] getValue();
}
