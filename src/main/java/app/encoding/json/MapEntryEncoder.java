/*
 * Encodes one value as an object, with the behaviour set by kind. Kind 1 writes a Map.Entry as two
 * fields, the key under ProtobufDataEncoder.KEY_FIELD and then the value under VALUE_FIELD. Every
 * other kind throws an EncodingException naming the value's canonical class. WriterConfig keeps a
 * kind-0 instance as its fallback encoder.
 */
package app.encoding.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import protobufencoder.ProtobufDataEncoder;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements ObjectEncoder {
    /**
     * Set once at construction: 1 selects entry encoding, and any other value makes encode always
     * throw.
     */
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object obj2) throws IOException {
        switch (kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            case 1:
                Map.Entry entry = (Map.Entry) object;
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
                // The key is added before the value, so a context that writes in call order puts
                // the key first.
                objectEncoderContext.add(ProtobufDataEncoder.KEY_FIELD, entry.getKey());
                objectEncoderContext.add(ProtobufDataEncoder.VALUE_FIELD, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
        }
    }
}
