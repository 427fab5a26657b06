// Stands in for the AES engine of zip4j (net.lingala.zip4j.crypto.engine.AESEngine), whose round
// keys, state words and tables the copied decryptor app.zip.crypto.AesCtrDecryptor reads directly;
// the served engine keeps them private. Only the members that the decryptor uses.
package aes;

public final class AesEngine {
    /** The AES S-box, computed from the multiplicative inverse in GF(2^8) and the affine map. */
    public static final byte[] sBox = new byte[256];
    /** Round table: for s = sBox[x], the column (2s, s, s, 3s) packed little-endian. */
    public static final int[] table = new int[256];

    static {
        for (int x = 0; x < 256; x++) {
            int inv = 0;
            for (int y = 1; y < 256 && x != 0; y++) {
                if (mul(x, y) == 1) {
                    inv = y;
                    break;
                }
            }
            int s = inv;
            for (int i = 1; i <= 4; i++) {
                s ^= ((inv << i) | (inv >>> (8 - i))) & 0xff;
            }
            s ^= 0x63;
            sBox[x] = (byte) s;
            table[x] = mul(s, 2) | s << 8 | s << 16 | mul(s, 3) << 24;
        }
    }

    public int rounds;
    public int[][] roundKeys;
    public int state0;
    public int state1;
    public int state2;
    public int state3;

    /** Rotates r right by shift bits. */
    public static int rotate(int r, int shift) {
        return (r >>> shift) | (r << -shift);
    }

    /** Product in GF(2^8) modulo x^8 + x^4 + x^3 + x + 1. */
    private static int mul(int a, int b) {
        int p = 0;
        while (b != 0) {
            if ((b & 1) != 0) {
                p ^= a;
            }
            a = (a << 1) ^ ((a & 0x80) != 0 ? 0x11b : 0);
            b >>= 1;
        }
        return p & 0xff;
    }
}
