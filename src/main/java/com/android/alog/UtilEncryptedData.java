/*
 * Decrypts the bundled asset server_setting.dat and returns single lines of the resulting UTF-8
 * text. Each public getter calls getData with a fixed index. getData takes a cipher from
 * UtilModel.getCipher, getBinary reads the whole asset and runs doFinal, and the text is split on
 * newlines so the line at that index can be returned. Nothing is cached, so every getter call
 * re-reads and re-decrypts the asset, and each failure along the way yields null. getCipher
 * separately builds an AES/CBC decryption cipher whose key is the MD5 digest of a given string.
 */
package com.android.alog;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class UtilEncryptedData {
    private static final String TAG = "UtilEncryptedData";

    /**
     * Zero-based line positions in the decrypted text. getData returns token[index], so each value
     * must sit on its own line at that position.
     */
    private static final int INDEX_SEND_LOG_URL_DEBUG     = 0;
    private static final int INDEX_SEND_LOG_URL           = 1;
    private static final int INDEX_SEND_LOG_API_KEY_DEBUG = 2;
    private static final int INDEX_SEND_LOG_API_KEY       = 3;
    private static final int INDEX_FILE_DOWNLOAD_URL      = 4;
    private static final int INDEX_CONFIG_DOWNLOAD_URL    = 5;
    private static final int INDEX_CONFIG_DOWNLOAD_API_KEY= 6;
    private static final int INDEX_SEND_LOG_USER_NAME     = 2;
    private static final int INDEX_SEND_LOG_PASSWORD      = 3;

    /**
     * Reads the entire asset into memory and decrypts it in one doFinal call. Missing assets, read
     * errors and decryption errors all end in null.
     */
    private static byte[] getBinary(Context context, Cipher cipher) {
        DebugLog.debugLog(TAG, "start - getBinary(Context,Cipher)");

        AssetManager apkAssetManager = context.getResources().getAssets();
        InputStream inputStream = null;

        try {
            inputStream = apkAssetManager.open("server_setting.dat");
        } catch (IOException e) {
            // A missing asset is logged as not found without a stack trace; any other IOException
            // is logged with it.
            if (e.getClass().getName().equals("java.io.FileNotFoundException")) {
                DebugLog.errorLog(TAG, "server_setting.dat Not Found");
            } else {
                DebugLog.errorLog(TAG, "IOException", e);
            }
            DebugLog.debugLog(TAG, "end - IOException - getBinary(Context,Cipher)");
            return null;
        }
        if (inputStream == null) {
            return null;
        }
        try {
            // The buffer is sized by available() and filled with a single read(). Only a negative
            // result (end of stream) is rejected, and a short read is not compared with the buffer
            // length.
            byte[] readBuf = new byte[inputStream.available()];
            int readSize = inputStream.read(readBuf);

            if (readSize < 0) {
                DebugLog.debugLog(TAG, "end - length 0 - getBinary(Context,Cipher)");
                return null;
            }

            // doFinal fails with IllegalBlockSizeException when the data is not a multiple of 16
            // bytes, and with BadPaddingException when the padding does not check out, for example
            // after decrypting with the wrong key.
            byte[] resultBuf = cipher.doFinal(readBuf);
            DebugLog.debugLog(TAG, "end - getBinary(Context,Cipher)");
            return resultBuf;

        } catch (IOException e) {
            DebugLog.errorLog(TAG, "IOException", e);
            DebugLog.debugLog(TAG, "end - IOException - getBinary(Context,Cipher)");
        } catch (IllegalBlockSizeException e) {
            DebugLog.errorLog(TAG, "IllegalBlockSizeException", e);
            DebugLog.debugLog(TAG, "end - IllegalBlockSizeException - getBinary(Context,Cipher)");
        } catch (BadPaddingException e) {
            DebugLog.errorLog(TAG, "IllegalBlockSizeException", e);
            DebugLog.debugLog(TAG, "end - BadPaddingException - getBinary(Context,Cipher)");
        } finally {
            // Runs on every path once open() has succeeded, including the returns inside the try.
            try {
                inputStream.close();
            } catch (IOException e) {
                DebugLog.errorLog(TAG, "IOException", e);
            }
        }

        return null;
    }

    /* Cipher 作成(暗号復号用) */
    public static Cipher getCipher(String input) {
        // Returns a cipher ready to decrypt, or null for null input or when any setup step fails.
        // The key is derived from the string, not taken from it.
        DebugLog.debugLog(TAG, "start - getCipher()");

        if (input == null) {
            DebugLog.debugLog(TAG, "end - parameter invalid - getCipher()");
            return null;
        }

        Cipher cipher;
        try {
            cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            DebugLog.errorLog(TAG,"NoSuchAlgorithmException", e);
            DebugLog.debugLog(TAG, "end - NoSuchAlgorithmException - getCipher()");
            return null;
        } catch (NoSuchPaddingException e) {
            DebugLog.errorLog(TAG, "NoSuchPaddingException", e);
            DebugLog.debugLog(TAG, "end - NoSuchPaddingException - getCipher()");
            return null;
        }

        MessageDigest md5;
        try {
            md5 = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            DebugLog.errorLog(TAG, "NoSuchAlgorithmException", e);
            DebugLog.debugLog(TAG, "end - NoSuchAlgorithmException - getCipher()");
            return null;
        }

        try {
            // Hashing the UTF-8 bytes makes the same string give the same key regardless of the
            // device's default charset.
            md5.update(input.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            DebugLog.errorLog(TAG, "UnsupportedEncodingException", e);
            DebugLog.debugLog(TAG, "end - UnsupportedEncodingException - getCipher()");
            return null;
        }
        byte[] digest = md5.digest();
        // MD5 always yields 16 bytes, so the AES key is 128-bit whatever the input length: a
        // 3-character and a 300-character string both give 16-byte keys.
        SecretKeySpec secretKey = new SecretKeySpec(digest, "AES");
        // IV (16 バイト) はプレースホルダ
        IvParameterSpec iv = new IvParameterSpec(new byte[]{0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0});

        try {
            // Set up in DECRYPT_MODE only; the returned cipher cannot be used to encrypt.
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
        } catch (InvalidKeyException e) {
            DebugLog.errorLog(TAG, "InvalidKeyException", e);
            DebugLog.debugLog(TAG, "end - InvalidKeyException - getCipher()");
            return null;
        } catch (InvalidAlgorithmParameterException e) {
            DebugLog.errorLog(TAG, "InvalidAlgorithmParameterException", e);
            DebugLog.debugLog(TAG, "end - InvalidAlgorithmParameterException - getCipher()");
            return null;
        }

        DebugLog.debugLog(TAG, "end - getCipher()");

        return cipher;
    }

    private static String getData(Context context, int index) {
        DebugLog.debugLog(TAG, "start - getData(Context,int)");

        // The cipher comes from UtilModel.getCipher, not from getCipher in this class. When it is
        // null the asset is not read at all.
        Cipher cipher = UtilModel.getCipher();

        if (cipher == null) {
            DebugLog.debugLog(TAG, "end - Cipher null - getData(Context,int)");
            return null;
        }

        byte[] binary = getBinary(context, cipher);

        if (binary == null) {
            DebugLog.debugLog(TAG, "end - binary null - getData(Context,int)");
            return null;
        }

        String str = null;
        try {
            str = new String(binary, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            DebugLog.exceptionInformation(TAG,e);

            DebugLog.debugLog(TAG, "end - UnsupportedEncodingException - getData(Context,int)");
            return null;
        }

        // split drops trailing empty strings, and "\r" stays on each line. For example "u\r\np\n"
        // gives ["u\r", "p"], where index 2 would throw ArrayIndexOutOfBoundsException, which is
        // not caught here.
        String token[] = str.split("\n");

        DebugLog.debugLog(TAG, "end - getData(Context,int)");

        return token[index];
    }

    //DecServerInfo
    public static String getDecServerInfo(Context context) {
        // Each getter repeats the full read, decrypt and split and differs only in the index.
        // INDEX_SEND_LOG_URL is 1, so this returns the second line.
        DebugLog.debugLog(TAG, "start - getDecServerInfo(Context)");

        String ret = getData(context, INDEX_SEND_LOG_URL);

        DebugLog.debugLog(TAG, "end - getDecServerInfo(Context");

        return ret;
    }


    //DecPassword
    public static String getDecPassword(Context context) {
        DebugLog.debugLog(TAG, "start - getDecPassword(Context)");

        // Index 3 is the fourth line, the same position getDecAPIKey reads.
        String ret = getData(context, INDEX_SEND_LOG_PASSWORD);

        DebugLog.debugLog(TAG, "end - getDecPassword(Context)");

        return ret;
    }


    //DecUserName
    public static String getDecUserName(Context context) {
        DebugLog.debugLog(TAG, "start - getDecUserName(Context)");

        // Index 2 is the third line.
        String ret = getData(context, INDEX_SEND_LOG_USER_NAME);

        DebugLog.debugLog(TAG, "end - getDecUserName(Context)");

        return ret;
    }


    //DecAPIKey
    public static String getDecAPIKey(Context context) {
        DebugLog.debugLog(TAG, "start - getDecAPIKey(Context)");

        String ret = getData(context, INDEX_SEND_LOG_API_KEY);

        DebugLog.debugLog(TAG, "end - getDecAPIKey(Context)");

        return ret;
    }

    //getDecFileDLUrl
    public static String getDecFileDLUrl(Context context) {
        DebugLog.debugLog(TAG, "start - getDecFileDLUrl(Context)");

        // Index 4 is the fifth line.
        String ret = getData(context, INDEX_FILE_DOWNLOAD_URL);

        DebugLog.debugLog(TAG, "end - getDecFileDLUrl(Context)");

        return ret;
    }

    //getDecConfigDLUrl
    public static String getDecConfigDLUrl(Context context) {
        DebugLog.debugLog(TAG, "start - getDecConfigDLUrl(Context)");

        String ret = getData(context, INDEX_CONFIG_DOWNLOAD_URL);

        DebugLog.debugLog(TAG, "end - getDecConfigDLUrl(Context");

        return ret;
    }

    //getDecConfigDLAPIKey
    public static String getDecConfigDLAPIKey(Context context) {
        DebugLog.debugLog(TAG, "start - getDecConfigDLAPIKey(Context)");

        // Index 6 is the seventh line, so the decrypted text must have at least seven non-trailing
        // lines for this getter.
        String ret = getData(context, INDEX_CONFIG_DOWNLOAD_API_KEY);

        DebugLog.debugLog(TAG, "end - getDecConfigDLAPIKey(Context");

        return ret;
    }
}
