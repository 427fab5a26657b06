/*
 * Streams values as JSON through an Android JsonWriter and serves as both the object context and
 * the value context handed to encoders. encodeValue picks a JSON shape from the runtime type.
 * Null, numbers, arrays, collections and String-keyed maps are written directly, other objects go
 * to an encoder looked up by exact class, and enums come last. Encoders call back into the add
 * overloads, which write a member name and then its value, so nesting recurses through
 * encodeNamedValue and encodeValue on the one shared JsonWriter.
 */
package app.encoding.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.NumberedEnum;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class Writer implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Final and set to true by the constructor, so checkActive passes on every call shown here.
     */
    public final boolean active;
    public final JsonWriter writer;
    /**
     * Keyed by exact Class and looked up with obj.getClass(), so a subclass does not match an
     * encoder registered for its parent.
     */
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;
    public final MapEntryEncoder fallbackEncoder;
    /**
     * When true, a null named value is dropped together with its name; when false it is written as
     * name: null.
     */
    public final boolean ignoreNullValues;

    /**
     * The maps are stored as given, not copied, so later changes to them affect lookups.
     */
    public Writer(java.io.Writer writer, HashMap hashMap, HashMap hashMap2, MapEntryEncoder mapEntryEncoder, boolean z) {
        active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        valueEncoders = hashMap2;
        fallbackEncoder = mapEntryEncoder;
        ignoreNullValues = z;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Goes through encodeNamedValue, so the ignoreNullValues rule and the type dispatch of
        // encodeValue both apply to object fields.
        encodeNamedValue(obj, fieldDescriptor.getName());
        return this;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        checkActive();
        writer.value(str);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, boolean z) throws IOException {
        // The primitive overloads write the name and then the value straight to the JsonWriter. A
        // primitive can't be null, so ignoreNullValues plays no part.
        String str = fieldDescriptor.getName();
        checkActive();
        JsonWriter jsonWriter = writer;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(z);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        checkActive();
        writer.value(z);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.getName();
        checkActive();
        JsonWriter jsonWriter = writer;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(i);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.getName();
        checkActive();
        JsonWriter jsonWriter = writer;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(j);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, double d) throws IOException {
        String str = fieldDescriptor.getName();
        checkActive();
        JsonWriter jsonWriter = writer;
        jsonWriter.name(str);
        checkActive();
        jsonWriter.value(d);
        return this;
    }

    /**
     * Writes obj as one JSON value at the current position, so inside an object a name must
     * already be written. Dispatch order matters: Number, arrays, Collection and Map are tested
     * before the encoder maps, so an encoder registered for Integer or for a List class is never
     * consulted.
     */
    public final Writer encodeValue(Object obj) throws IOException {
        JsonWriter jsonWriter = writer;
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            Number number = (Number) obj;
            jsonWriter.value(number);
        } else if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                byte[] bArr = (byte[]) obj;
                checkActive();
                // Flag 2 is Base64.NO_WRAP, so a byte[] becomes one unbroken Base64 string rather
                // than an array; for example {1, 2, 3} is written as "AQID".
                jsonWriter.value(Base64.encodeToString(bArr, 2));
                return this;
            }
            jsonWriter.beginArray();
            if (obj instanceof int[]) {
                int[] iArr = (int[]) obj;
                int length = iArr.length;
                int i = 0;
                while (i < length) {
                    jsonWriter.value(iArr[i]);
                    i++;
                }
            } else {
                int i2 = 0;
                if (obj instanceof long[]) {
                    long[] jArr = (long[]) obj;
                    int length2 = jArr.length;
                    while (i2 < length2) {
                        long j = jArr[i2];
                        checkActive();
                        jsonWriter.value(j);
                        i2++;
                    }
                } else if (obj instanceof double[]) {
                    double[] dArr = (double[]) obj;
                    int length3 = dArr.length;
                    while (i2 < length3) {
                        jsonWriter.value(dArr[i2]);
                        i2++;
                    }
                } else if (obj instanceof boolean[]) {
                    boolean[] zArr = (boolean[]) obj;
                    int length4 = zArr.length;
                    while (i2 < length4) {
                        jsonWriter.value(zArr[i2]);
                        i2++;
                    }
                } else if (obj instanceof Number[]) {
                    Number[] numberArr = (Number[]) obj;
                    int length5 = numberArr.length;
                    while (i2 < length5) {
                        // Elements recurse, so each one gets the full dispatch, and a null element
                        // is written as null.
                        encodeValue(numberArr[i2]);
                        i2++;
                    }
                } else {
                    Object[] objArr = (Object[]) obj;
                    int length6 = objArr.length;
                    while (i2 < length6) {
                        encodeValue(objArr[i2]);
                        i2++;
                    }
                }
            }
            jsonWriter.endArray();
        } else if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            jsonWriter.beginArray();
            Iterator it = collection.iterator();
            while (it.hasNext()) {
                encodeValue(it.next());
            }
            jsonWriter.endArray();
        } else if (obj instanceof Map) {
            Map map = (Map) obj;
            jsonWriter.beginObject();
            // Each entry becomes a member of the object. A non-String key fails the cast and is
            // reported as an EncodingException naming the key and its class. Example: {"a": 1,
            // "b": null} gives {"a":1,"b":null}, or {"a":1} when ignoreNullValues is true.
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeNamedValue(entry.getValue(), (String) key);
                } catch (ClassCastException e) {
                    throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                }
            }
            jsonWriter.endObject();
        } else {
            // A registered ObjectEncoder gets this writer between beginObject and endObject, so
            // its add calls become members of one JSON object.
            ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
            if (encoder != null) {
                jsonWriter.beginObject();
                encoder.encode(obj, this);
                jsonWriter.endObject();
            } else {
                // A ValueEncoder writes a bare value with no braces.
                com.google.firebase.encoders.ValueEncoder encoder2 = (com.google.firebase.encoders.ValueEncoder) valueEncoders.get(obj.getClass());
                if (encoder2 != null) {
                    encoder2.encode(obj, this);
                } else if (!(obj instanceof Enum)) {
                    jsonWriter.beginObject();
                    // the fallback encoder throws for any type without a registered encoder
                    fallbackEncoder.encode(obj, this);
                    throw null;
                } else if (obj instanceof NumberedEnum) {
                    int number2 = ((NumberedEnum) obj).getNumber();
                    checkActive();
                    jsonWriter.value(number2);
                } else {
                    String name = ((Enum) obj).name();
                    checkActive();
                    jsonWriter.value(name);
                }
            }
        }
        return this;
    }

    /**
     * Writes the name and value of one object member. With ignoreNullValues set, a null obj writes
     * nothing, not even the name; otherwise the name is followed by JSON null. Either way, a
     * non-null obj is written by encodeValue.
     */
    public final Writer encodeNamedValue(Object obj, String str) throws IOException {
        if (ignoreNullValues) {
            if (obj == null) {
                return this;
            }
            checkActive();
            writer.name(str);
            encodeValue(obj);
            return this;
        }
        checkActive();
        JsonWriter jsonWriter = writer;
        jsonWriter.name(str);
        if (obj == null) {
            jsonWriter.nullValue();
            return this;
        }
        encodeValue(obj);
        return this;
    }

    public final void checkActive() {
        if (!active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    // The remaining members of the two context interfaces: named overloads go through a plain
    // FieldDescriptor, and the value overloads write one JSON value each.
    @Override
    public final ObjectEncoderContext add(String name, Object obj) throws IOException {
        return encodeNamedValue(obj, name);
    }

    @Override
    public final ObjectEncoderContext add(String name, double d) throws IOException {
        return add(FieldDescriptor.of(name), d);
    }

    @Override
    public final ObjectEncoderContext add(String name, int i) throws IOException {
        return add(FieldDescriptor.of(name), i);
    }

    @Override
    public final ObjectEncoderContext add(String name, long j) throws IOException {
        return add(FieldDescriptor.of(name), j);
    }

    @Override
    public final ObjectEncoderContext add(String name, boolean z) throws IOException {
        return add(FieldDescriptor.of(name), z);
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, float f) throws IOException {
        // Widened to double before writing, so a float may print with extra digits: 0.1f is
        // written as 0.10000000149011612.
        return add(fieldDescriptor, (double) f);
    }

    /**
     * Writes the fields of obj into the current object, without braces of its own.
     */
    @Override
    public final ObjectEncoderContext inline(Object obj) throws IOException {
        // Only objectEncoders is searched, by exact class. With no match this throws
        // EncodingException even if a ValueEncoder exists for the type.
        ObjectEncoder encoder = (ObjectEncoder) objectEncoders.get(obj.getClass());
        if (encoder == null) {
            throw new EncodingException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
        encoder.encode(obj, this);
        return this;
    }

    @Override
    public final ObjectEncoderContext nested(String name) throws IOException {
        // Every nested call throws, including the FieldDescriptor form, which delegates here. A
        // nested object can still be written with add and an object that has its own encoder.
        throw new EncodingException("nested() is not supported by this writer");
    }

    @Override
    public final ObjectEncoderContext nested(FieldDescriptor fieldDescriptor) throws IOException {
        return nested(fieldDescriptor.getName());
    }

    @Override
    public final ValueEncoderContext add(float f) throws IOException {
        return add((double) f);
    }

    @Override
    public final ValueEncoderContext add(double d) throws IOException {
        checkActive();
        writer.value(d);
        return this;
    }

    @Override
    public final ValueEncoderContext add(int i) throws IOException {
        // An int widens to long, so both overloads reach JsonWriter.value(long).
        return add((long) i);
    }

    @Override
    public final ValueEncoderContext add(long j) throws IOException {
        checkActive();
        writer.value(j);
        return this;
    }

    @Override
    public final ValueEncoderContext add(byte[] bArr) throws IOException {
        // Routed through encodeValue, so the bytes become a Base64 string, not a JSON array.
        return encodeValue(bArr);
    }
}
