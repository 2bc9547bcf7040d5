/*
 * Exercises the push-messaging dispatcher under Robolectric. It covers matching JSON paths against
 * filters, fanning each task type out to the registered listeners, push-state updates that wait
 * for module initialization, and posting notifications from received messages. Each test first
 * resets the static singletons, so a context, config flag, core instance or dispatcher from an
 * earlier test cannot carry over. Tasks run synchronously through runTask, so the assertions
 * follow them directly. Notification and log effects are read back through Robolectric shadows.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.util.Log;

import com.google.firebase.messaging.RemoteMessage;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNotificationManager;

import app.ContextHolder;
import app.PushStateProvider;
import app.SdkCore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MessagingTest {
    private Application app;
    private FcmMessaging dispatcher;

    @Before
    public void reset() {
        // These statics are shared across tests. The dispatcher is nulled before getInstance is
        // called below, so the test does not reuse an earlier instance.
        ContextHolder.context = null;
        MessagingConfig.initialized = false;
        SdkCore.instance = null;
        FcmMessaging.instance = null;
        app = RuntimeEnvironment.getApplication();
        dispatcher = FcmMessaging.getInstance();
    }

    /**
     * Builds a filter over the given key path with an optional expected value. The asserts below
     * show that a null value matches whatever is present at the path, and an empty path matches
     * nothing.
     */
    private static MessageFilter<RemoteMessage> filter(String value, String... path) {
        return new MessageFilter<>(Arrays.asList(path), value, new RemoteMessageHandler());
    }

    @Test
    public void matchesAtFollowsPathThroughObjectsAndArrays() throws Exception {
        // Traced cases: the path a→b holds "x", so "x" and null match while "z" and a missing key
        // do not. For "list", the path step goes through the array into its object element, so
        // list→c finds "y" and rejects "z".
        JSONObject json = new JSONObject("{\"a\":{\"b\":\"x\"},\"list\":[1,{\"c\":\"y\"}]}");
        assertTrue(dispatcher.matchesAt(json, filter("x", "a", "b"), 0));
        assertTrue(dispatcher.matchesAt(json, filter(null, "a", "b"), 0));
        assertFalse(dispatcher.matchesAt(json, filter("z", "a", "b"), 0));
        assertFalse(dispatcher.matchesAt(json, filter("x", "a", "missing"), 0));
        assertFalse(dispatcher.matchesAt(json, filter("x"), 0));
        assertTrue(dispatcher.matchesAt(json, filter("y", "list", "c"), 0));
        assertFalse(dispatcher.matchesAt(json, filter("z", "list", "c"), 0));
    }

    @Test
    public void eachTaskReachesEveryListener() {
        // Two recorders are registered under different keys, and each must receive the same five
        // events. This shows every task reaches all entries of dispatcher.listeners, not just the
        // first.
        List<String> one = new ArrayList<>();
        List<String> two = new ArrayList<>();
        dispatcher.listeners.put("one", recorder(one));
        dispatcher.listeners.put("two", recorder(two));
        RemoteMessage message = new RemoteMessage(Collections.singletonMap("k", "v"));

        new MessageDeliveryTask(dispatcher, message).runTask();
        new MessageClickTask(dispatcher, message).runTask();
        new EnabledListenersTask(dispatcher, true).runTask();
        new NotificationSettingTask(dispatcher, false).runTask();
        new StartListenersTask(dispatcher, "origin").runTask();

        // The expected order mirrors the order the tasks ran, one event per task. The "origin"
        // argument of StartListenersTask does not appear in the recorded event.
        List<String> expected = Arrays.asList("message " + message, "click " + message,
                "enabled true", "setting false", "start");
        assertEquals(expected, one);
        assertEquals(expected, two);
    }

    @Test
    public void tokenAndSettingUpdatePushStateOnlyAfterInitialization() {
        // Before MessagingModule is built, neither a token refresh nor a setting change touches
        // the provider: its token, flag and state all stay at their defaults.
        PushStateProvider provider = SdkCore.getInstance().pushStateProvider;
        dispatcher.onTokenRefreshed("early");
        new NotificationSettingTask(dispatcher, true).runTask();
        assertNull(provider.token);
        assertFalse(provider.notificationsEnabled);
        assertNull(provider.state);

        // Constructing the module is what lets updates through. The setting task then creates
        // provider.state with no token yet, and a later refresh fills in the token while keeping
        // the enabled flag.
        new MessagingModule(app);
        new NotificationSettingTask(dispatcher, true).runTask();
        assertNull(provider.state.token);
        assertTrue(provider.state.notificationsEnabled);
        dispatcher.onTokenRefreshed("token-1");
        assertEquals("token-1", provider.state.token);
        assertTrue(provider.state.notificationsEnabled);
    }

    @Test
    public void receivedMessageIsShownAndLoggedOnceReady() {
        ShadowNotificationManager notifications = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        ((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll(); // the app's fixed notification, up from its start
        Map<String, String> data = new HashMap<>();
        data.put("title", "Hello");
        data.put("body", "World");
        // The context is set by hand, but the module is not yet built. The notification is
        // therefore posted while the received event goes unlogged.
        ContextHolder.context = app;

        // A message lacking the filter's "title" key posts nothing.
        new NotificationDispatchTask(dispatcher, filter(null, "title"), new RemoteMessage(new HashMap<>())).runTask();
        assertEquals(0, notifications.size());

        new NotificationDispatchTask(dispatcher, filter(null, "title"), new RemoteMessage(data)).runTask();
        assertEquals(1, notifications.size());
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("Hello", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals("World", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TEXT)));
        assertFalse(receivedLogged());

        // Once the module exists, the received event is logged even with system notifications
        // turned off. No second notification is added, so the count stays at 1.
        new MessagingModule(app);
        notifications.setNotificationsEnabled(false);
        data.put("body", "Again");
        new NotificationDispatchTask(dispatcher, filter(null, "title"), new RemoteMessage(data)).runTask();
        assertEquals(1, notifications.size());
        assertTrue(receivedLogged());
    }

    @Test
    public void messageBeforeInitializationPostsNothingAndLogsTheError() {
        // With neither a context nor the module in place, dispatch posts nothing and logs an error
        // saying initialization is required.
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll(); // the app's fixed notification, up from its start
        new NotificationDispatchTask(dispatcher, filter(null, "title"), new RemoteMessage(Collections.singletonMap("title", "Hello"))).runTask();
        assertEquals(0, shadowOf(manager).size());
        assertTrue(ShadowLog.getLogsForTag("FlurryMessagingImpl").stream()
                .anyMatch(item -> item.type == Log.ERROR && item.msg.contains("must be initialized")));
    }

    /**
     * Scans the messaging log tag for any entry starting with the push-received event name, and
     * returns true on the first one found.
     */
    private static boolean receivedLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FlurryMessagingImpl")) {
            if (item.msg.startsWith("Flurry.PushReceived")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends one string per callback to events, so the order of the callbacks can be compared as
     * a list.
     */
    private static MessageListener<RemoteMessage> recorder(List<String> events) {
        return new MessageListener<RemoteMessage>() {
            public void onStart() { events.add("start"); }
            public void onMessage(RemoteMessage message) { events.add("message " + message); }
            public void onEnabledChanged(boolean enabled) { events.add("enabled " + enabled); }
            public void onSettingChanged(boolean enabled) { events.add("setting " + enabled); }
            public void onMessageClicked(RemoteMessage message) { events.add("click " + message); }
        };
    }
}
