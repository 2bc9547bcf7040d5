/*
 * Empty interface that declares no methods for a receiver to implement.
 */
package app;

public interface MessageReceiver {
}
