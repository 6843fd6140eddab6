/*
 * Tests the EmailComposer Cordova plugin: each test boots MainActivity, takes the plugin from the
 * web view's plugin manager and calls execute with "sendEmail" and one JSON properties object. The
 * plugin's email intent is checked as the EXTRA_INTENT of the activity the plugin started, so
 * extras and action are read from that inner intent.
 */
package com.qualavex.plugins;

import static android.content.Intent.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.jalnenor.productmanualapp.ProductManualApp.MainActivity;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.LOG;
import org.apache.cordova.engine.SystemWebView;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class EmailComposerTest {
    private MainActivity activity;
    private EmailComposer plugin;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SystemWebView webView = activity.findViewById(100);
        // The cast fails if the name "EmailComposer" is registered to another class.
        plugin = (EmailComposer) webView.getCordovaWebView().getPluginManager().getPlugin("EmailComposer");
    }

    /**
     * Asserts the call was handled and finished at once, and peeks, rather than takes, the started
     * intent so a later test step can still consume it.
     */
    private Intent send(String properties) throws Exception {
        CallbackContext callback = new CallbackContext("1", plugin.webView);
        // Android's lenient org.json accepts the unquoted keys and single-quoted strings used by
        // the test literals.
        assertTrue(plugin.execute("sendEmail", new JSONArray("[" + properties + "]"), callback));
        assertTrue(callback.isFinished());
        return shadowOf(activity).peekNextStartedActivity().getParcelableExtra(EXTRA_INTENT);
    }

    @Test
    public void emailCarriesEveryProperty() throws Exception {
        Intent email = send("{subject: 'S', body: '<b>B</b>', isHtml: true, to: ['a', 'b'], cc: ['c'], bcc: ['d'],"
                + " attachments: ['/x/1', '/x/2']}");
        assertEquals(ACTION_SEND_MULTIPLE, email.getAction());
        assertEquals("text/html", email.getType());
        assertEquals("S", email.getStringExtra(EXTRA_SUBJECT));
        // toString drops any styling, so the HTML body compares as plain "B".
        assertEquals("B", email.getCharSequenceExtra(EXTRA_TEXT).toString());
        assertArrayEquals(new String[] {"a", "b"}, email.getStringArrayExtra(EXTRA_EMAIL));
        assertArrayEquals(new String[] {"c"}, email.getStringArrayExtra(EXTRA_CC));
        assertArrayEquals(new String[] {"d"}, email.getStringArrayExtra(EXTRA_BCC));
        assertEquals("[file:///x/1, file:///x/2]", email.getParcelableArrayListExtra(EXTRA_STREAM).toString());
    }

    @Test
    public void missingOrWrongPropertiesAreLeftOut() throws Exception {
        // "to" is a string, not an array, and attachments is empty, so neither is set; with no
        // isHtml the type is text/plain and EXTRA_TEXT is the only extra.
        Intent email = send("{body: 'B', to: 'a', attachments: []}");
        assertEquals(ACTION_SEND, email.getAction());
        assertEquals("text/plain", email.getType());
        assertEquals("B", email.getStringExtra(EXTRA_TEXT));
        assertEquals(1, email.getExtras().size());
    }

    @Test
    public void unknownActionReturnsFalse() throws Exception {
        // A null callback is passed, so this also checks that an unknown action returns before
        // touching it.
        assertFalse(plugin.execute("sendFax", new JSONArray("[{}]"), null));
    }

    @Test
    public void composerResultIsLogged() throws Exception {
        send("{}");
        LOG.setLogLevel(LOG.DEBUG);
        // Takes the intent left by send and feeds result code 3 back to the activity with no data.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), 3, null);
        assertTrue(ShadowLog.getLogsForTag("EmailComposer").stream().anyMatch(l -> l.msg.endsWith("code 3")));
    }
}
