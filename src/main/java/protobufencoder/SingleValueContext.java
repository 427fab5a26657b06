/*
 * Context handed to a ValueEncoder so that it can write exactly one primitive value as the field
 * that ProtobufDataEncoder is currently encoding. Before each encode call, the parent sets
 * fieldDescriptor and skipDefault and clears valueWritten. Every add method then forwards its
 * value to the parent under that field. A second add within the same call throws EncodingException
 * instead of writing a duplicate record.
 */
package protobufencoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class SingleValueContext implements ValueEncoderContext {
    /**
     * Set by the parent before each ValueEncoder call; it is null until the first such call.
     */
    public FieldDescriptor fieldDescriptor;
    public final ProtobufDataEncoder parent;
    /**
     * Guards against a second value; only the parent clears it.
     */
    public boolean valueWritten;
    public boolean skipDefault;

    public SingleValueContext(ProtobufDataEncoder protobufDataEncoder) {
        this.valueWritten = false;
        this.skipDefault = false;
        this.parent = protobufDataEncoder;
    }
    /**
     * A string goes through encodeValue, so an empty string writes nothing when skipDefault is
     * set.
     */
    public final ValueEncoderContext add(String str) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        // The flag is set before writing, so a write that throws still counts as the one value.
        this.valueWritten = true;
        ProtobufDataEncoder protobufDataEncoder = this.parent;
        FieldDescriptor fieldDescriptor = this.fieldDescriptor;
        boolean skip = this.skipDefault;
        protobufDataEncoder.encodeValue(fieldDescriptor, str, skip);
        return this;
    }

    public final ValueEncoderContext add(boolean value) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;
        ProtobufDataEncoder protobufDataEncoder = this.parent;
        FieldDescriptor fieldDescriptor = this.fieldDescriptor;
        boolean skip = this.skipDefault;
        // A boolean goes straight to encodeInt32 as 1 or 0, so false is skipped under skipDefault.
        protobufDataEncoder.encodeInt32(fieldDescriptor, value ? 1 : 0, skip);
        return this;
    }

    // The remaining value types go the same way: one value, under the parent's field and flag.
    public final ValueEncoderContext add(float value) throws IOException {
        return addValue(value);
    }

    public final ValueEncoderContext add(double value) throws IOException {
        return addValue(value);
    }

    public final ValueEncoderContext add(int value) throws IOException {
        return addValue(value);
    }

    public final ValueEncoderContext add(long value) throws IOException {
        return addValue(value);
    }

    public final ValueEncoderContext add(byte[] value) throws IOException {
        return addValue(value);
    }

    /**
     * Boxes the value and lets encodeValue choose the wire type: int and long go through the
     * Number branch as 64-bit varints (so an int -1 takes ten bytes), float and double become
     * fixed-width records, and byte[] becomes a length-delimited record.
     */
    private ValueEncoderContext addValue(Object value) throws IOException {
        if (this.valueWritten) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.valueWritten = true;
        this.parent.encodeValue(this.fieldDescriptor, value, this.skipDefault);
        return this;
    }
}
