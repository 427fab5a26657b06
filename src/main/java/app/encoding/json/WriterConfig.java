/*
 * Collects the encoders for JSON output in two maps keyed by class: encoders for ObjectEncoders
 * and builtInEncoders for ValueEncoders. Registering a class in one map removes it from the other,
 * so each class has one encoder across both maps and the latest registration wins. String, Boolean
 * and Date start with value encoders, the fallback is the throwing kind-0 MapEntryEncoder, and
 * ignoreNullValues starts false.
 */
package app.encoding.json;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.config.EncoderConfig;

import java.util.Date;
import java.util.HashMap;

public final class WriterConfig implements EncoderConfig<WriterConfig> {
    /**
     * Static, so every config shares these same encoder instances.
     */
    public static final MapEntryEncoder objectEncoder = new MapEntryEncoder(0);
    public static final ValueEncoder stringEncoder = new ValueEncoder(0);
    public static final ValueEncoder booleanEncoder = new ValueEncoder(1);
    public static final DateEncoder dateEncoder = new DateEncoder();
    public final HashMap encoders;
    public final HashMap builtInEncoders = new HashMap();
    public final MapEntryEncoder fallbackEncoder = objectEncoder;
    public boolean ignoreNullValues = false;

    public WriterConfig() {
        encoders = new HashMap();
        builtInEncoders.put(String.class, stringEncoder);
        encoders.remove(String.class);
        builtInEncoders.put(Boolean.class, booleanEncoder);
        encoders.remove(Boolean.class);
        builtInEncoders.put(Date.class, dateEncoder);
        encoders.remove(Date.class);
    }

    @Override
    public final WriterConfig registerEncoder(Class cls, ObjectEncoder objectEncoder) {
        this.encoders.put(cls, objectEncoder);
        builtInEncoders.remove(cls);
        return this;
    }

    @Override
    public final WriterConfig registerEncoder(Class cls, com.google.firebase.encoders.ValueEncoder valueEncoder) {
        this.builtInEncoders.put(cls, valueEncoder);
        encoders.remove(cls);
        return this;
    }
}
