/*
 * Turns message bytes from a BLE characteristic into readable log text. describe reads the first
 * byte of the value as an unsigned message id and maps each known id to a Japanese label prefixed
 * by the id in hex. For the two firmware-update ids it also appends the whole payload as hex via
 * toHex. Unknown ids give a fixed "undefined value" text without the id, and a null message gives
 * an empty string.
 */
package app.util6;

import androidx.annotation.Nullable;

import java.util.Locale;

import characteristic.BleCharacteristic;

public final class DeviceMessages {
    /**
     * Each byte becomes two lowercase hex digits, high nibble first; an empty array gives an empty
     * string.
     */
    public static String toHex(final byte[] data) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < data.length; i++) {
            char[] c = new char[2];
            // The shift works on the sign-extended int, so the mask is needed to keep only the
            // nibble: (byte)0xA5 is -91, shifted gives 0xFFFFFFFA, masked gives 0xA, printed as
            // 'a'.
            int b = (int)(data[i] >> 4 & 0x0F);
            c[ 0 ] = Character.forDigit(b, 16);
            b = (int)(data[i] & 0x0F);
            c[ 1 ] = Character.forDigit(b, 16);
            stringBuffer.append(new String(c));
        }
        return stringBuffer.toString();
    }
    public static String describe(@Nullable final BleCharacteristic message) {
        if (message == null) {
            return "";
        }

        String description;
        // The value must hold at least one byte, since data[0] is read with no length check.
        final byte[] data = message.getValue();
        // Masking with 0xFF makes the id range 0 to 255; without it a byte 0xb2 would read as -78
        // and never match case 0xb2.
        final int id      = (int) data[ 0 ] & 0xFF;
        switch (id) {
            case 0x01:
                description = String.format(Locale.JAPAN, "[0x%02x]ルート案内開始", id);
                break;
            case 0x02:
                description = String.format(Locale.JAPAN, "[0x%02x]ルート案内終了", id);
                break;
            case 0x03:
                description = String.format(Locale.JAPAN, "[0x%02x]ルート変更", id);
                break;
            case 0x04:
                description = String.format(Locale.JAPAN, "[0x%02x]ナビゲーション情報1", id);
                break;
            case 0x05:
                description = String.format(Locale.JAPAN, "[0x%02x]ナビゲーション情報2", id);
                break;
            case 0x06:
                description = String.format(Locale.JAPAN, "[0x%02x]次案内目的地情報", id);
                break;
            case 0x07:
                description = String.format(Locale.JAPAN, "[0x%02x]経由地スキップ", id);
                break;
            case 0x12:
                description = String.format(Locale.JAPAN, "[0x%02x]時計情報", id);
                break;
            case 0x21:
                description = String.format(Locale.JAPAN, "[0x%02x]HL-HUDユニット設定情報", id);
                break;
            case 0x22:
                description = String.format(Locale.JAPAN, "[0x%02x]HL-HUDバージョン情報", id);
                break;
            case 0x31:
                description = String.format(Locale.JAPAN, "[0x%02x]スマートフォン情報", id);
                break;
            case 0xb2:
                // The hex digits are concatenated into the format string and contain no '%', so
                // formatting is unaffected; data {0xb2, 0x01} yields "[0xb2]FWアップデート：b201".
                description = String.format(Locale.JAPAN, "[0x%02x]FWアップデート：" + toHex(data), id);
                break;
            case 0xbf:
                description = String.format(Locale.JAPAN, "[0x%02x]FWアップデートREADY：" + toHex(data), id);
                break;
            default:
                description = "未定義の値です。";
                break;
        }
        return description;
    }
}
