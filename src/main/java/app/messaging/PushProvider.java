/*
 * Push provider values; the FCM token path switches on FCM.
 */
package app.messaging;

public enum PushProvider {
    FCM,
    ADM
}
