/*
 * Abstract Configurator that holds a shared MapEntryEncoder built with the argument 2.
 */
package protobufencoder;

import app.config.Configurator;
import app.encoding.json.MapEntryEncoder;

public abstract class ProtobufEncoderBase
implements Configurator {
    public static final MapEntryEncoder DEFAULT_CONTEXT = new MapEntryEncoder(2);
}
