// Stand-in for the date value encoder of firebase-encoders-json (private inside the served
// JsonDataEncoderBuilder), which the copy in app.encoding.json registers for java.util.Date.
package app.encoding.json;

import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes a Date as an RFC 3339 string in UTC, such as 2024-05-01T12:00:00.000Z.
 */
public final class DateEncoder implements com.google.firebase.encoders.ValueEncoder {
    @Override
    public void encode(Object date, Object context) throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        ((ValueEncoderContext) context).add(format.format((Date) date));
    }
}
