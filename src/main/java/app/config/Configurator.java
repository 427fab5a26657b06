package app.config;

/**
 * Applies settings to the given Config.
 */
public interface Configurator {
    void configure(Config config);
}
