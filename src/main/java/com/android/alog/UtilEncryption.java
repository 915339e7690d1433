/*
 * Encrypts and decrypts byte arrays with AES/CBC/PKCS5Padding, using a key and IV supplied by the
 * caller. Both public methods check for null key and IV, build a fresh cipher through the private
 * getCipher and run a single doFinal. No state is shared between calls, and every failure is
 * logged and turned into a null result instead of an exception.
 */
package com.android.alog;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

class UtilEncryption {
    private static final String TAG = "UtilEncryption";

    public static byte[] encrypt(byte[] input, byte[] key, byte[] iv) {
        DebugLog.debugLog(TAG, "start - encrypt");

        // Only key and iv are checked here. A null or unusable input fails inside doFinal, and the
        // catch below turns that into null.
        if (key == null || iv == null) {
            DebugLog.debugLog(TAG, "end1 - encrypt param error");
            return null;
        }

        try {
            Cipher cipher = getCipher(Cipher.ENCRYPT_MODE,
                    new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(iv));

            if (cipher == null) {
                DebugLog.debugLog(TAG, "end2 - encrypt getCipher() error");
                return null;
            }
            // PKCS5 padding rounds the output up to the next multiple of 16 bytes, always adding
            // at least one byte. For example, 20 bytes become 32 and 16 bytes also become 32.
            byte[] output = cipher.doFinal(input);

            DebugLog.debugLog(TAG, "end - encrypt ");
            return output;

        } catch (Exception e) {
            DebugLog.exceptionInformation(TAG,e);
        }
        return null;
    }

    /**
     * Inverse of encrypt with the same key and IV. The input length must be a multiple of 16 with
     * valid padding; otherwise the exception is caught and null comes back.
     */
    public static byte[] decrypt(byte[] input, byte[] key, byte[] iv) {
        DebugLog.debugLog(TAG, "start - decrypt");

        if (key == null || iv == null) {
            DebugLog.debugLog(TAG, "end1 - decrypt param error ");
            return null;
        }

        try {
            Cipher cipher = getCipher(Cipher.DECRYPT_MODE,
                    new SecretKeySpec(key, "AES"),
                    new IvParameterSpec(iv));

            if (cipher == null) {
                DebugLog.debugLog(TAG, "end2 - decrypt getCipher() error");
                return null;
            }

            byte[] output = cipher.doFinal(input);

            DebugLog.debugLog(TAG, "end - decrypt");
            return output;

        } catch (Exception e) {
            // Exceptions from building SecretKeySpec or IvParameterSpec also land here, for
            // example an empty key array.
            DebugLog.exceptionInformation(TAG,e);
        }
        return null;
    }

    /**
     * Cipherの作成
     * @param opmode Cipher.ENCRYPT_MODEかCipher.DECRYPT_MODE
     * @param aesKey AESKeySpec
     * @param aesIv AESIvParameterSpec
     * @return Cipher
     */
    private static Cipher getCipher(int opmode, SecretKey aesKey, IvParameterSpec aesIv) {
        // Creates a new cipher on each call, so encrypt and decrypt never share cipher state.
        DebugLog.debugLog(TAG, "start - getCipher");

        Cipher ret = null;
        // Modes other than ENCRYPT_MODE and DECRYPT_MODE, such as WRAP_MODE, are rejected before
        // any cipher is created.
        if (opmode != Cipher.ENCRYPT_MODE && opmode != Cipher.DECRYPT_MODE) {
            DebugLog.debugLog(TAG, "end1 - getCipher mode err");
            return null;
        }
        try {
            ret = Cipher.getInstance("AES/CBC/PKCS5Padding");
        } catch (NoSuchAlgorithmException e) {
            DebugLog.errorLog(TAG,"NoSuchAlgorithmException", e);
            return null;
        } catch (NoSuchPaddingException e) {
            DebugLog.errorLog(TAG,"NoSuchPaddingException", e);
            return null;
        }

        try {
            // init rejects AES keys that are not 16, 24 or 32 bytes, and IVs that are not 16
            // bytes. A 10-byte key, for example, ends here with null.
            ret.init(opmode, aesKey, aesIv);
        } catch (InvalidKeyException e) {
            DebugLog.errorLog(TAG,"InvalidKeyException", e);
            return null;
        } catch (InvalidAlgorithmParameterException e) {
            DebugLog.errorLog(TAG,"InvalidAlgorithmParameterException", e);
            return null;
        }

        DebugLog.debugLog(TAG, "end - getCipher");

        return ret;
    }
}
