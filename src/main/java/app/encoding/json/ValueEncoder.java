package app.encoding.json;

import X5.g_2;

import java.io.IOException;

public final class ValueEncoder implements X5.f_2 {
    public final int kind;

    public ValueEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object object, Object obj2) throws IOException {
        // Kind 0 writes a JSON string. Every other kind casts to Boolean, so a non-Boolean object
        // throws ClassCastException.
        switch (kind) {
            case 0:
                String str = (String) object;
                g_2 valueEncoderContext = (g_2) obj2;
                valueEncoderContext.b(str);
                return;
            default:
                Boolean bool = (Boolean) object;
                g_2 valueEncoderContext2 = (g_2) obj2;
                valueEncoderContext2.d(bool);
                return;
        }
    }
}
