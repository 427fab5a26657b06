/*
 * Output stream that discards its bytes and only counts them, which lets ProtobufDataEncoder size
 * a nested message before writing it.
 */
package protobufencoder;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
    public long count;
    public final void write(int i) {
        this.count++;
    }
    public final void write(byte[] bArr) {
        this.count += (bArr).length;
    }
    public final void write(byte[] bArr, int i, int i2) {
        // Same bounds checks as OutputStream.write; the i + i2 < 0 test catches int overflow.
        if (i < 0 || i > bArr.length || i2 < 0 || i + i2 > bArr.length || i + i2 < 0) {
            throw new IndexOutOfBoundsException();
        }
        this.count += i2;
    }
}
