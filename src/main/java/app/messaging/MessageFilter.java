package app.messaging;

import java.util.List;

public final class MessageFilter<T> {
    public List<String> path;
    public String expectedValue;
    public MessageTarget<T> handler;

    /**
     * Path, expected value and handler are kept as passed.
     */
    MessageFilter(List<String> path, String expectedValue, MessageTarget<T> handler) {
        this.path = path;
        this.expectedValue = expectedValue;
        this.handler = handler;
    }
}
