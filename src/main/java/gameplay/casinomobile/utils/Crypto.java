package gameplay.casinomobile.utils;

/**
 * STAND-IN. The cipher that once hid config.properties is not rebuilt: this hands the bytes back
 * as they are, and the shipped config.properties is the Base64 of plain settings of our own.
 */
public class Crypto {
    public static byte[] decrypt(byte[] data) {
        return data;
    }
}
