package app.messaging;

import java.util.List;

public final class MessageFilter<T> {
    public List<String> path;
    public String expectedValue;
    public MessageTarget<T> handler;

    /**
     * The marker byte is not stored; path and handler are kept as passed.
     */
    MessageFilter(List<String> path, String expectedValue, MessageTarget<T> handler, byte marker) {
        this.path = path;
        // the expected value is not kept, so any value at the end of the path matches
        this.expectedValue = null;
        this.handler = handler;
    }
}
