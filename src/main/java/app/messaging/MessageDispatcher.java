/*
 * Base for dispatchers typed by payload, holding string-keyed filters and listeners that the task
 * classes iterate. matchesAt checks a JSON payload against one filter by following the filter's
 * key path recursively.
 */
package app.messaging;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class MessageDispatcher<T> {
    /**
     * Both maps are ConcurrentHashMaps: they reject null keys and values, and loops over them do
     * not throw when entries change during iteration.
     */
    public Map<String, MessageFilter<T>> filters = new ConcurrentHashMap();
    public Map<String, MessageListener<T>> listeners = new ConcurrentHashMap();

    // Walks the filter path through nested objects and arrays; the last key must hold a
    // string, equal to the expected value when one is set.
    public final boolean matchesAt(JSONObject jsonObject, MessageFilter<T> messageFilter, int i) {
        if (jsonObject == null) {
            return false;
        }
        List<String> path = messageFilter.path;
        // A null or empty path, or an index past its end, matches nothing.
        if (path != null && !path.isEmpty() && i < path.size()) {
            String key = path.get(i);
            if (i == path.size() - 1) {
                String value = jsonObject.optString(key, null);
                String expectedValue = messageFilter.expectedValue;
                return value != null && (expectedValue == null || expectedValue.equals(value));
            }
            // For example, path [data, items, type] with expected promo matches when any object in
            // the items array under data has type promo. Array elements that are not objects
            // become null and fail.
            JSONArray array = jsonObject.optJSONArray(key);
            if (array != null) {
                for (int index = 0; index < array.length(); index++) {
                    if (matchesAt(array.optJSONObject(index), messageFilter, i + 1)) {
                        return true;
                    }
                }
                return false;
            }
            // A key is only read as an object when it does not hold an array.
            jsonObject = jsonObject.optJSONObject(key);
            if (jsonObject != null && matchesAt(jsonObject, messageFilter, i + 1)) {
                return true;
            }
        }
        return false;
    }
}
