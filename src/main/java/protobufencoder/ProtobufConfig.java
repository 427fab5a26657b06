/*
 * Runtime instance of the Protobuf annotation that carries a field tag with the encoding fixed at
 * DEFAULT; it is attached to FieldDescriptors so that ProtobufDataEncoder can read the tag back.
 */
package protobufencoder;

import com.google.firebase.encoders.proto.Protobuf;

public final class ProtobufConfig implements Protobuf {
    public final int tag;

    public ProtobufConfig(int i) {
        this.tag = i;
    }
    public final int tag() {
        return this.tag;
    }

    public final IntEncoding intEncoding() {
        return IntEncoding.DEFAULT;
    }

    public final Class annotationType() {
        return Protobuf.class;
    }
    public final boolean equals(Object obj) {
        // Two configs with the same tag are equal; the encoding needs no comparison because both
        // sides report DEFAULT.
        return this == obj || ((obj instanceof Protobuf) && this.tag == ((ProtobufConfig) ((Protobuf) obj)).tag && IntEncoding.DEFAULT.equals(IntEncoding.DEFAULT));
    }

    public final int hashCode() {
        return (0xde0d66 ^ this.tag) + ((IntEncoding.DEFAULT.hashCode() ^ 0x79ad669e));
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + IntEncoding.DEFAULT + ")";
    }
}
