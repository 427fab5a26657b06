package app.zip.crypto;

import aes.AesEngine;

import net.lingala.zip4j.crypto.PBKDF2.MacBasedPRF;
import net.lingala.zip4j.exception.ZipException;

/**
 * Decryptor for ZIP AES encryption.
 */
public final class AesCtrDecryptor implements Decryptor {
    public AesEngine engine;
    public MacBasedPRF mac;
    public byte[] counterBlock;
    public byte[] keystream;
    public int blockCounter;

    @Override
    public final int decrypt(byte[] buffer, int offset, int len)
      throws ZipException {
        int i = offset;
        while (i < offset + len) {
            int chunkLen = 16;
            if (i + 16 > offset + len) {
                chunkLen = offset + len - i;
            }

            // update MAC with this chunk
            try {
                mac.update(buffer, i, chunkLen);
            } catch (IllegalStateException e) {
                throw new RuntimeException(e);
            }

            // encrypt the counter block and xor to produce plain text
            int val = blockCounter;
            counterBlock[0] = (byte)val;
            counterBlock[1] = (byte)(val >> 8);
            counterBlock[2] = (byte)(val >> 16);
            counterBlock[3] = (byte)(val >> 24);
            for (int c = 4; c <= 15; c++) {
                counterBlock[c] = '\u0000';
            }

            AesEngine engine = this.engine;
            int[][] roundKeys = engine.roundKeys;
            if (roundKeys == null) {
                throw new ZipException("AES engine not initialised");
            } else if (16 > counterBlock.length) {
                throw new ZipException("input buffer too short");
            } else if (16 > keystream.length) {
                throw new ZipException("output buffer too short");
            } else {
                engine.state0 = counterBlock[0] & 255 | (counterBlock[1] & 255) << 8 | (counterBlock[2] & 255) << 16 | counterBlock[3] << 24;
                engine.state1 = counterBlock[4] & 255 | (counterBlock[5] & 255) << 8 | (counterBlock[6] & 255) << 16 | counterBlock[7] << 24;
                engine.state2 = counterBlock[8] & 255 | (counterBlock[9] & 255) << 8 | (counterBlock[10] & 255) << 16 | counterBlock[11] << 24;
                engine.state3 = counterBlock[12] & 255 | (counterBlock[13] & 255) << 8 | (counterBlock[14] & 255) << 16 | counterBlock[15] << 24;
                int d0 = engine.state0 ^ roundKeys[0][0];
                int d1 = engine.state1 ^ roundKeys[0][1];
                int d2 = engine.state2 ^ roundKeys[0][2];
                int d3 = engine.state3 ^ roundKeys[0][3];
                int r = 1;

                // two table rounds per pass
                while (r < engine.rounds - 1) {
                    int t0 = AesEngine.table[d0 & 255] ^ AesEngine.rotate(AesEngine.table[d1 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[d2 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[d3 >> 24 & 255], 8) ^ roundKeys[r][0];
                    int t1 = AesEngine.table[d1 & 255] ^ AesEngine.rotate(AesEngine.table[d2 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[d3 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[d0 >> 24 & 255], 8) ^ roundKeys[r][1];
                    int t2 = AesEngine.table[d2 & 255] ^ AesEngine.rotate(AesEngine.table[d3 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[d0 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[d1 >> 24 & 255], 8) ^ roundKeys[r][2];
                    int t3 = AesEngine.table[d3 & 255] ^ AesEngine.rotate(AesEngine.table[d0 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[d1 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[d2 >> 24 & 255], 8) ^ roundKeys[r][3];
                    d0 = AesEngine.table[t0 & 255] ^ AesEngine.rotate(AesEngine.table[t1 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[t2 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[t3 >> 24 & 255], 8) ^ roundKeys[r + 1][0];
                    d1 = AesEngine.table[t1 & 255] ^ AesEngine.rotate(AesEngine.table[t2 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[t3 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[t0 >> 24 & 255], 8) ^ roundKeys[r + 1][1];
                    d2 = AesEngine.table[t2 & 255] ^ AesEngine.rotate(AesEngine.table[t3 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[t0 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[t1 >> 24 & 255], 8) ^ roundKeys[r + 1][2];
                    d3 = AesEngine.table[t3 & 255] ^ AesEngine.rotate(AesEngine.table[t0 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[t1 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[t2 >> 24 & 255], 8) ^ roundKeys[r + 1][3];
                    r += 2;
                }

                int t0 = AesEngine.table[d0 & 255] ^ AesEngine.rotate(AesEngine.table[d1 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[d2 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[d3 >> 24 & 255], 8) ^ roundKeys[r][0];
                int t1 = AesEngine.table[d1 & 255] ^ AesEngine.rotate(AesEngine.table[d2 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[d3 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[d0 >> 24 & 255], 8) ^ roundKeys[r][1];
                int t2 = AesEngine.table[d2 & 255] ^ AesEngine.rotate(AesEngine.table[d3 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[d0 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[d1 >> 24 & 255], 8) ^ roundKeys[r][2];
                int t3 = AesEngine.table[d3 & 255] ^ AesEngine.rotate(AesEngine.table[d0 >> 8 & 255], 24) ^ AesEngine.rotate(AesEngine.table[d1 >> 16 & 255], 16) ^ AesEngine.rotate(AesEngine.table[d2 >> 24 & 255], 8) ^ roundKeys[r][3];
                // final round through the S-box
                int out0 = ((AesEngine.sBox[t0 & 255] & 255 | (AesEngine.sBox[t1 >> 8 & 255] & 255) << 8 | (AesEngine.sBox[t2 >> 16 & 255] & 255) << 16 | AesEngine.sBox[t3 >> 24 & 255] << 24) ^ roundKeys[r + 1][0]);
                engine.state0 = out0;
                int out1 = ((AesEngine.sBox[t1 & 255] & 255 | (AesEngine.sBox[t2 >> 8 & 255] & 255) << 8 | (AesEngine.sBox[t3 >> 16 & 255] & 255) << 16 | AesEngine.sBox[t0 >> 24 & 255] << 24) ^ roundKeys[r + 1][1]);
                engine.state1 = out1;
                int out2 = ((AesEngine.sBox[t2 & 255] & 255 | (AesEngine.sBox[t3 >> 8 & 255] & 255) << 8 | (AesEngine.sBox[t0 >> 16 & 255] & 255) << 16 | AesEngine.sBox[t1 >> 24 & 255] << 24) ^ roundKeys[r + 1][2]);
                engine.state2 = out2;
                int out3 = ((AesEngine.sBox[t3 & 255] & 255 | (AesEngine.sBox[t0 >> 8 & 255] & 255) << 8 | (AesEngine.sBox[t1 >> 16 & 255] & 255) << 16 | AesEngine.sBox[t2 >> 24 & 255] << 24) ^ roundKeys[r + 1][3]);
                engine.state3 = out3;
                byte[] keystream = this.keystream;
                keystream[0] = (byte)out0;
                keystream[1] = (byte)(out0 >> 8);
                keystream[2] = (byte)(out0 >> 16);
                keystream[3] = (byte)(out0 >> 24);
                keystream[4] = (byte)out1;
                keystream[5] = (byte)(out1 >> 8);
                keystream[6] = (byte)(out1 >> 16);
                keystream[7] = (byte)(out1 >> 24);
                keystream[8] = (byte)out2;
                keystream[9] = (byte)(out2 >> 8);
                keystream[10] = (byte)(out2 >> 16);
                keystream[11] = (byte)(out2 >> 24);
                keystream[12] = (byte)out3;
                keystream[13] = (byte)(out3 >> 8);
                keystream[14] = (byte)(out3 >> 16);
                keystream[15] = (byte)(out3 >> 24);
                for(int c = 0; c < chunkLen; ++c) {
                    buffer[i + c] ^= keystream[c];
                }

                ++blockCounter;

                i += 16;
            }
        }
        return len;
    }
}
