/*
 * Base dispatcher whose filters and listeners work on Android Intent payloads.
 */
package app.messaging;

import android.content.Intent;

public abstract class IntentDispatcher extends MessageDispatcher<Intent> {
}
