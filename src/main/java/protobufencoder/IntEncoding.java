/*
 * Integer encoding choices for a protobuf field; ProtobufConfig always reports DEFAULT.
 */
package protobufencoder;

public enum IntEncoding {
    DEFAULT, SIGNED, FIXED;

    private IntEncoding() {
    }
}
