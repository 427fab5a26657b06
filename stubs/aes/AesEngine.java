// Not a stand-in: zip4j's AES engine (net.lingala.zip4j.crypto.engine.AESEngine) under the name and members that the
// copied decryptor app.zip.crypto.AesCtrDecryptor reads directly. Its S-box and round table are the served engine's,
// which keeps them private, read through reflection; the round keys and state words are the decryptor's own.
package aes;

import net.lingala.zip4j.crypto.engine.AESEngine;

import java.lang.reflect.Field;

public final class AesEngine {
    /** The served engine's S-box (S). */
    public static final byte[] sBox = (byte[]) servedTable("S");
    /** The served engine's round table (T0): for s = sBox[x], the column (2s, s, s, 3s) packed little-endian. */
    public static final int[] table = (int[]) servedTable("T0");

    public int rounds;
    public int[][] roundKeys;
    public int state0;
    public int state1;
    public int state2;
    public int state3;

    /** Rotates r right by shift bits, as the served engine's shift. */
    public static int rotate(int r, int shift) {
        return (r >>> shift) | (r << -shift);
    }

    private static Object servedTable(String name) {
        try {
            Field field = AESEngine.class.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
