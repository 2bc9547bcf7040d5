package app.messaging;

/**
 * Marker type for filter handlers; it declares no methods.
 */
public interface MessageTarget<T> {
}
