/*
 * A single-method callback that registers encoders on the Firebase EncoderConfig it receives.
 */
package app.config;

import com.google.firebase.encoders.config.EncoderConfig;

public interface Configurator {
    void configure(EncoderConfig<?> config);
}
