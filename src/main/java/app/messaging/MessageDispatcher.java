package app.messaging;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MessageDispatcher<T> {
    /**
     * Concurrent maps let tasks iterate while entries are added or removed.
     */
    public Map<String, MessageFilter<T>> filters = new ConcurrentHashMap();
    public Map<String, MessageListener<T>> listeners = new ConcurrentHashMap();

    // Walks the filter path through nested objects and arrays; the last key must hold a
    // string, equal to the expected value when one is set.
    public final boolean matchesAt(JSONObject jsonObject, MessageFilter<T> messageFilter, int i) {
        if (jsonObject == null) {
            return false;
        }
        List<String> list = messageFilter.path;
        // A null or empty path, or an index past its end, never matches.
        if (list != null && !list.isEmpty() && i < list.size()) {
            String str = list.get(i);
            if (i == list.size() - 1) {
                String optString = jsonObject.optString(str, null);
                String expectedValue = messageFilter.expectedValue;
                return optString != null && (expectedValue == null || expectedValue.equals(optString));
            }
            // An array matches if any object element matches the rest of the path, and non-object
            // elements are skipped. For example, path [a, b] matches {"a":[{"b":"x"}]}.
            JSONArray optJSONArray = jsonObject.optJSONArray(str);
            if (optJSONArray != null) {
                for (int index = 0; index < optJSONArray.length(); index++) {
                    if (matchesAt(optJSONArray.optJSONObject(index), messageFilter, i + 1)) {
                        return true;
                    }
                }
                // An array never falls through to the object lookup.
                return false;
            }
            jsonObject = jsonObject.optJSONObject(str);
            if (jsonObject != null && matchesAt(jsonObject, messageFilter, i + 1)) {
                return true;
            }
        }
        return false;
    }
}
