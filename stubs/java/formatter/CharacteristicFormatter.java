// Stand-in for the helmet HUD device's characteristic formatter (a device, not rebuilt): the uuid and value as text, for logs.
package formatter;

import characteristic.BleCharacteristic;

public final class CharacteristicFormatter {
    private CharacteristicFormatter() {
    }

    public static String describe(BleCharacteristic characteristic) {
        StringBuilder text = new StringBuilder(String.valueOf(characteristic.getUuid())).append(' ');
        byte[] value = characteristic.getValue();
        if (value != null) {
            for (byte b : value) {
                text.append(String.format("%02X", b & 0xFF));
            }
        }
        return text.toString();
    }
}
