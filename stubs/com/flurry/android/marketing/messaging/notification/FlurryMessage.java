// Stand-in for Flurry Marketing's FlurryMessage (the push provider's class): a plain holder of a
// message's title, body and data, built from a received message.
package com.flurry.android.marketing.messaging.notification;

import java.util.Map;

public class FlurryMessage {
    public final String title;
    public final String body;
    public final Map<String, String> o;

    public FlurryMessage(String title, String body, Map<String, String> data) {
        this.title = title;
        this.body = body;
        this.o = data;
    }
}
