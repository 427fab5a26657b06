/*
 * Writes objects as protobuf wire-format bytes to an output stream, acting as the
 * ObjectEncoderContext that registered object encoders call back into. encodeValue dispatches on
 * the value's runtime type. Strings, byte arrays and nested messages become length-delimited
 * records; doubles and floats become fixed-width little-endian records; integers and booleans
 * become varints. Each record is preceded by a key of the tag shifted left three bits plus the
 * wire type. Nested messages and map entries go through encodeNested, which runs the encoder
 * twice: once against a counting stream to get the length, and once for real. Because out is
 * swapped during the first pass, one instance must not be used by two threads at once.
 */
package protobufencoder;

import app.encoding.json.MapEntryEncoder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
    /**
     * Tag 1 and tag 2 descriptors, the field numbers protobuf gives a map entry's key and value.
     */
    public static final FieldDescriptor KEY_FIELD;
    /**
     * Encoder passed to encodeNested for each Map entry.
     */
    public static final MapEntryEncoder MAP_ENCODER;
    public static final FieldDescriptor VALUE_FIELD;
    public static final Charset UTF_8;

    static {
        UTF_8 = Charset.forName("UTF-8");
        KEY_FIELD = FieldDescriptor.builder("key").withProperty(new ProtobufConfig(1)).build();
        VALUE_FIELD = FieldDescriptor.builder("value").withProperty(new ProtobufConfig(2)).build();
        MAP_ENCODER = new MapEntryEncoder(1);
    }

    /**
     * Looked up by the value's exact class, so a subclass of a registered class does not match.
     */
    public final HashMap objectEncoders;
    /**
     * Used for any object that matches no type branch, no registered encoder and no enum case.
     */
    public final MapEntryEncoder fallbackEncoder;
    /**
     * One reusable context shared by every ValueEncoder call; encodeValue resets its fields before
     * each use.
     */
    public final SingleValueContext valueContext;
    public final HashMap valueEncoders;
    /**
     * Not final because encodeNested swaps it for a counting stream while sizing a message.
     */
    public OutputStream out;

    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, HashMap hashMap, HashMap hashMap2, MapEntryEncoder mapEntryEncoder) {
        this.valueContext = new SingleValueContext(this);
        this.out = byteArrayOutputStream;
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = mapEntryEncoder;
    }

    /**
     * Reads the field number from the descriptor's Protobuf property; a descriptor without one
     * throws EncodingException.
     */
    public static int getTag(FieldDescriptor fieldDescriptor) {
        Protobuf protobuf = fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf != null) {
            return ((ProtobufConfig) protobuf).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * Top-level adds skip default values: null, empty strings and byte arrays, zero numbers and
     * false write nothing.
     */
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        encodeValue(fieldDescriptor, obj, true);
        return this;
    }

    /**
     * With skipDefault set, 0.0 writes nothing, and so does -0.0, since it compares equal to 0.0.
     * Tag 3 gives key 3 << 3 | 1 = 25, followed by eight bytes.
     */
    public final void encodeDouble(FieldDescriptor fieldDescriptor, double d, boolean skipDefault) throws IOException {
        if (!skipDefault || d != 0.0) {
            // wire type 1: 64-bit little-endian
            writeVarint32(getTag(fieldDescriptor) << 3 | 1);
            ByteBuffer allocate = ByteBuffer.allocate(8);
            allocate.order(ByteOrder.LITTLE_ENDIAN).putDouble(d);
            this.out.write(allocate.array());
        }
    }

    /**
     * A boolean becomes the varint 1 or 0, so false is skipped as a default.
     */
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean value) throws IOException {
        encodeInt32(fieldDescriptor, value ? 1 : 0, true);
        return this;
    }

    /**
     * The key is tag << 3 with wire type 0. writeVarint32 treats a negative value as unsigned, so
     * -1 is written as the five bytes ff ff ff ff 0f.
     */
    public final void encodeInt32(FieldDescriptor fieldDescriptor, int i, boolean skipDefault) throws IOException {
        if (!skipDefault || i != 0) {
            Protobuf protobuf = fieldDescriptor.getProperty(Protobuf.class);
            if (protobuf != null) {
                writeVarint32(((ProtobufConfig) protobuf).tag << 3);
                writeVarint32(i);
                return;
            }
            throw new EncodingException("Field has no @Protobuf config");
        }
    }

    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        encodeInt32(fieldDescriptor, i, true);
        return this;
    }

    /**
     * Zero is always skipped here because there is no skipDefault flag; any other value becomes an
     * unsigned 64-bit varint of up to ten bytes.
     */
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long value) throws IOException {
        if (value == 0) {
            return this;
        }
        Protobuf protobuf = fieldDescriptor.getProperty(Protobuf.class);
        if (protobuf != null) {
            writeVarint32(((ProtobufConfig) protobuf).tag << 3);
            writeVarint64(value);
            return this;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        encodeDouble(fieldDescriptor, d, true);
        return this;
    }

    /**
     * The order of the instanceof checks matters: Double and Float are caught before the general
     * Number branch, which would otherwise write them as truncated varints. A null value writes
     * nothing, whatever skipDefault says.
     */
    public final void encodeValue(FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        if (obj != null) {
            if (obj instanceof CharSequence) {
                CharSequence charSequence = (CharSequence) obj;
                // Wire type 2 key, then the UTF-8 byte count, then the bytes; for example, tag 1
                // and "hi" give 0a 02 68 69.
                if (!skipDefault || charSequence.length() != 0) {
                    writeVarint32(getTag(fieldDescriptor) << 3 | 2);
                    byte[] bytes = charSequence.toString().getBytes(UTF_8);
                    writeVarint32((bytes).length);
                    this.out.write(bytes);
                }
            } else if (obj instanceof Collection) {
                // Each element becomes its own record under the same tag, in repeated-field form;
                // skipDefault is false here, so the list [0, 0] writes two records, while null
                // elements write nothing.
                for (Object value : (Collection) obj) {
                    encodeValue(fieldDescriptor, value, false);
                }
            } else if (obj instanceof Map) {
                // Each entry becomes a length-delimited nested message under this field's tag, and
                // it is written even when it is empty.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    encodeNested(MAP_ENCODER, fieldDescriptor, entry, false);
                }
            } else if (obj instanceof Double) {
                encodeDouble(fieldDescriptor, (double) (Double) obj, skipDefault);
            } else if (obj instanceof Float) {
                float floatValue = (float) (Float) obj;
                // Wire type 5 key, then four little-endian bytes; 0.0f is skipped only when
                // skipDefault is set.
                if (!skipDefault || floatValue != 0.0f) {
                    // wire type 5: 32-bit little-endian
                    writeVarint32(getTag(fieldDescriptor) << 3 | 5);
                    ByteBuffer allocate = ByteBuffer.allocate(4);
                    allocate.order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue);
                    this.out.write(allocate.array());
                }
            } else if (obj instanceof Number) {
                // Integer, Long, Short and every other Number type become a varint of longValue,
                // so an Integer -1 takes ten bytes here.
                long longValue = ((Number) obj).longValue();
                if (!skipDefault || longValue != 0) {
                    Protobuf protobuf = fieldDescriptor.getProperty(Protobuf.class);
                    if (protobuf != null) {
                        writeVarint32(((ProtobufConfig) protobuf).tag << 3);
                        writeVarint64(longValue);
                        return;
                    }
                    throw new EncodingException("Field has no @Protobuf config");
                }
            } else if (obj instanceof Boolean) {
                encodeInt32(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, skipDefault);
            } else if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                if (!skipDefault || bArr.length != 0) {
                    writeVarint32(getTag(fieldDescriptor) << 3 | 2);
                    writeVarint32(bArr.length);
                    this.out.write(bArr);
                }
            } else {
                // Registered object encoders take priority over value encoders and enum handling.
                ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
                if (objectEncoder != null) {
                    encodeNested(objectEncoder, fieldDescriptor, obj, skipDefault);
                    return;
                }
                ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    // Reset on every call, so the single-value check starts fresh and the write
                    // lands under this field with this call's skip flag.
                    this.valueContext.valueWritten = false;
                    this.valueContext.fieldDescriptor = fieldDescriptor;
                    this.valueContext.skipDefault = skipDefault;
                    valueEncoder.encode(obj, this.valueContext);
                } else if (obj instanceof ProtoEnum) {
                    // Enums always skip their zero value, whatever skipDefault says: a ProtoEnum
                    // writes getNumber, and any other enum writes its ordinal, so a plain enum's
                    // first constant is never written.
                    encodeInt32(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
                } else if (obj instanceof Enum) {
                    encodeInt32(fieldDescriptor, ((Enum) obj).ordinal(), true);
                } else {
                    encodeNested(this.fallbackEncoder, fieldDescriptor, obj, skipDefault);
                }
            }
        }
    }

    /**
     * Writes obj as a length-delimited submessage: the key with wire type 2, the varint byte
     * length, and then the encoder's output. The encoder must write the same bytes on both calls,
     * or the prefix will not match the body.
     */
    public final void encodeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean skipDefault) throws IOException {
        // First pass only counts the bytes so the length prefix can be written before the message.
        CountingOutputStream countingOutputStream = new CountingOutputStream();
        countingOutputStream.count = 0;
        long length;
        try {
            OutputStream outputStream = this.out;
            // While swapped, every write made by the encoder, including writes from deeper nested
            // calls, reaches the counter instead of the real stream.
            this.out = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                // Restored in finally so that a failing encoder does not leave the counter in
                // place.
                this.out = outputStream;
            }
            length = countingOutputStream.count;
        } catch (Throwable error) {
            try {
                countingOutputStream.close();
            } catch (Throwable closeError) {
                error.addSuppressed(closeError);
            }
            throw error;
        }
        countingOutputStream.close();
        // An empty nested message is dropped only when defaults are skipped; map entries and list
        // elements pass false, so they are always written, for example as 0a 00 under tag 1.
        if (skipDefault && length == 0) {
            return;
        }
        writeVarint32(getTag(fieldDescriptor) << 3 | 2);
        writeVarint64(length);
        // The second pass writes the real bytes to the restored stream.
        objectEncoder.encode(obj, this);
    }

    /**
     * Writes seven bits per byte, lowest first, and sets the high bit on every byte except the
     * last. Because >>> shifts in zeros, a negative value ends after five bytes. For example, 300
     * gives ac 02.
     */
    public final void writeVarint32(int i) throws IOException {
        int i2 = i;
        while ((-128 & i2) != 0) {
            this.out.write((i2 & 127) | 128);
            i2 >>>= 7;
        }
        this.out.write(i2 & 127);
    }

    /**
     * The 64-bit form of the same loop; a negative long takes ten bytes.
     */
    public final void writeVarint64(long j) throws IOException {
        long j2 = j;
        while ((-128 & j2) != 0) {
            this.out.write((((int) j2) & 127) | 128);
            j2 >>>= 7;
        }
        this.out.write(((int) j2) & 127);
    }

    // The remaining members of ObjectEncoderContext. Named overloads use a FieldDescriptor without
    // a Protobuf property, so they fail in getTag as any untagged field does.
    public final ObjectEncoderContext add(String name, Object obj) throws IOException {
        return add(FieldDescriptor.of(name), obj);
    }

    public final ObjectEncoderContext add(String name, double d) throws IOException {
        return add(FieldDescriptor.of(name), d);
    }

    public final ObjectEncoderContext add(String name, int i) throws IOException {
        return add(FieldDescriptor.of(name), i);
    }

    public final ObjectEncoderContext add(String name, long j) throws IOException {
        return add(FieldDescriptor.of(name), j);
    }

    public final ObjectEncoderContext add(String name, boolean z) throws IOException {
        return add(FieldDescriptor.of(name), z);
    }

    /**
     * Boxes the float so that encodeValue's Float branch writes it as a fixed 32-bit value, with
     * 0.0f skipped.
     */
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, float f) throws IOException {
        encodeValue(fieldDescriptor, f, true);
        return this;
    }

    /**
     * Writes obj's fields into the current message through its registered encoder.
     */
    public final ObjectEncoderContext inline(Object obj) throws IOException {
        // No key or length prefix is written. Value encoders, enums and fallbackEncoder are not
        // consulted, so any class without an exact-match object encoder throws.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(obj.getClass());
        if (objectEncoder == null) {
            throw new EncodingException("No encoder for " + obj.getClass());
        }
        objectEncoder.encode(obj, this);
        return this;
    }

    /**
     * Both nested overloads always throw; in this class, submessages are built only through
     * encodeNested.
     */
    public final ObjectEncoderContext nested(String name) throws IOException {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    public final ObjectEncoderContext nested(FieldDescriptor fieldDescriptor) throws IOException {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }
}
