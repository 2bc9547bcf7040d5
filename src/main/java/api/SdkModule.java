/*
 * Empty marker interface; it declares no methods for implementers to provide.
 */
package api;

public interface SdkModule {
}
