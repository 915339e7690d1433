/*
 * Static helpers for firmware versions. They combine four version parts into one comparable
 * number, map an ASCII hex digit to its value, and decide whether the app's firmware is newer than
 * the HUD's.
 */
package com.sysazo.local.bike.presentation.setting.shoei.update;

public class UpdateUtil {

    public static Double calcFullVersion(int major, int minor, int build, int revision) {
        double m = major * Math.pow(16, 3);
        double mi = minor * Math.pow(16, 2);
        int b = build * 16;
        int r = revision;
        return m + mi + b + r;
    }

    public static int convertAsciiHexToDecimal(int asciiCode) {
        // Only '0'-'9' and uppercase 'A'-'F' match, so 'C' (0x43) returns 12. Lowercase letters
        // fall through to 0xff, and a NUL byte returns 0.
        int[] hexDigitCodes = new int[]{0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37, 0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46};
        for (int i = 0; i < hexDigitCodes.length; i++) {
            if ((asciiCode & 0xff) == hexDigitCodes[i]) {
                return i;
            }
        }
        if ((asciiCode & 0xff) == 0x00) {
            return 0;
        } else {
            //16進数の文字以外の場合
            return 0xff;
        }
    }

    /** The same for a character of an update file's name. */
    public static int convertAsciiHexToDecimal(char asciiChar) {
        return convertAsciiHexToDecimal((int) asciiChar);
    }

    /** 端末側のバージョンがHUD側より新しい場合にアップデートが必要と判定する */
    public static Boolean judgeIsNeedUpdate(int myM, int myMi, int myB, int myR, int hudM, int hudMi, int hudB, int hudR) {
        Double deviceSoftVer = calcFullVersion(myM, myMi, myB, myR);
        Double hudVer = calcFullVersion(hudM, hudMi, hudB, hudR);
        // The test is strictly greater, so equal versions report that no update is needed.
        return deviceSoftVer > hudVer;
    }
}
