/*
 * Empty callback interface; it has no methods, so implementing it requires nothing.
 */
package api.callback;

public interface MessagingCallback {
}
