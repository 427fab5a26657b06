/*
 * Writes one scalar into a ValueEncoderContext. Kind 0 casts the value to String and adds it, and
 * any other kind casts it to Boolean. WriterConfig uses kind 0 for String and kind 1 for Boolean.
 */
package app.encoding.json;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class ValueEncoder implements com.google.firebase.encoders.ValueEncoder {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object obj2) throws IOException {
        switch (kind) {
            case 0:
                String str = (String) object;
                ValueEncoderContext valueEncoderContext = (ValueEncoderContext) obj2;
                valueEncoderContext.add(str);
                return;
            // Every kind other than 0 lands here, so a non-Boolean value fails with
            // ClassCastException.
            default:
                Boolean bool = (Boolean) object;
                ValueEncoderContext valueEncoderContext2 = (ValueEncoderContext) obj2;
                valueEncoderContext2.add(bool);
                return;
        }
    }
}
