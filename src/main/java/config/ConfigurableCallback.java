package config;

// Receives a list result.
public interface ConfigurableCallback {
}
