/*
 * Decrypts AES data in CBC or ECB mode with PKCS5 padding, and encrypts in ECB mode, using the
 * UTF-8 bytes of a string as the key. decryptCbc and decryptEcb both pass their work to decrypt,
 * which builds the transformation name from the mode. decryptCbc first takes a 16-byte IV off the
 * front of its input. The key string must encode to 16, 24 or 32 UTF-8 bytes, or Cipher.init
 * rejects it.
 */
package app.util2;

import java.io.UnsupportedEncodingException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCipher {

    public static byte[] decryptCbc(String keyStr, byte[] input) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        // Input shorter than 16 bytes cannot hold the IV, so null is returned instead of an
        // exception, and callers must check for it.
        if (input.length < 16) {
            return null;
        }

        // The first 16 bytes hold the IV
        byte[] iv = Arrays.copyOf(input, 16);

        // For a 48-byte input the IV is bytes 0 to 15 and the ciphertext is bytes 16 to 47, which
        // is two AES blocks.
        byte[] data = Arrays.copyOfRange(input, 16, input.length);

        return decrypt("CBC", data, keyStr, new IvParameterSpec(iv));
    }

    public static byte[] decryptEcb(String key, byte[] in) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        return decrypt("ECB", in, key, null);
    }

    public static byte[] encryptEcb(String key, byte[] in) throws UnsupportedEncodingException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec spec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, spec);

        // PKCS5 output grows to the next multiple of 16: 20 bytes become 32, and 16 bytes also
        // become 32 because a full padding block is always added.
        return cipher.doFinal(in);
    }

    public static byte[] decrypt(String algorithm, byte[] data, String key, IvParameterSpec params)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {

        SecretKeySpec spec = null;
        try {
            spec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");
        } catch (UnsupportedEncodingException e) {
        }

        Cipher cipher = Cipher.getInstance("AES/" + algorithm + "/PKCS5Padding");

        // A null params means no IV, which is how decryptEcb calls this method.
        if (params == null) {
            cipher.init(Cipher.DECRYPT_MODE, spec);
        } else {
            cipher.init(Cipher.DECRYPT_MODE, spec, params);
        }

        // doFinal removes the PKCS5 padding. A wrong key usually shows up here as
        // BadPaddingException, and ciphertext whose length is not a multiple of 16 shows up as
        // IllegalBlockSizeException.
        return cipher.doFinal(data);
    }
}
