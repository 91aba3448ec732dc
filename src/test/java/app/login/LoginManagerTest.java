/*
 * Checks LoginManager's authorization flow against one local SignInServer started for the whole
 * class. Before each test it re-initialises the SDK with a valid key, turns debug off and clears
 * captured logs. The tests then drive requests and collect the callback strings in results,
 * parsing them as JSON. Callbacks from the worker thread are expected on the main looper, so
 * next() idles it while waiting.
 */
package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import app.login.api.LoginCallback;
import app.login.api.LoginManager;
import app.login.core.AuthManager;
import app.login.core.CallbackDispatcher;
import app.login.stub.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    /**
     * Static, so that one server, started before and stopped after all tests, serves every test.
     */
    private static SignInServer server;
    private final List<String> results = new ArrayList<>();
    private final LoginCallback callback = results::add;
    private final LoginManager login = LoginManager.getInstance();

    @BeforeClass
    public static void startServer() throws Exception {
        server = new SignInServer(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() {
        // Set again each time because unreachableServerGivesFailure points the property at a port
        // with nothing listening.
        System.setProperty(AuthManager.AUTH_URL_PROPERTY, server.url());
        assertTrue(login.init(context(), "app.demo", "key-1"));
        login.setDebug(false);
        ShadowLog.reset();
    }

    private static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Idles the main looper until the next result arrives. */
    private JSONObject next() throws Exception {
        // Polls up to 500 times, about five seconds; if nothing arrives, results.get(seen) throws
        // and fails the test.
        int seen = results.size();
        for (int i = 0; i < 500 && results.size() == seen; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return new JSONObject(results.get(seen));
    }

    @Test
    public void authorizeDeliversServerResult() throws Exception {
        login.authorize(0, callback);
        JSONObject result = next();
        assertEquals(0, result.getInt("resultCode"));
        assertEquals("CU", result.getString("operatorType"));
        assertFalse(result.getString("resultData").isEmpty());
        assertFalse(result.getString("traceId").isEmpty());
    }

    @Test
    public void authorizeSecondaryAsksForType2() throws Exception {
        login.authorize(0, callback);
        String first = next().getString("resultData");
        login.authorizeSecondary(0, callback);
        JSONObject second = next();
        assertEquals(0, second.getInt("resultCode"));
        // SignInServer derives resultData from the query's key, package, type and mode, so a
        // different value shows that authorizeSecondary sent different parameters.
        assertNotEquals(first, second.getString("resultData"));
    }

    @Test
    public void emptyAppKeyLeavesSdkUninitialised() throws Exception {
        assertFalse(login.init(context(), "app.demo", ""));
        login.authorize(0, callback);
        // Checked without idling the looper: the failure for an uninitialised SDK is expected
        // synchronously, with resultCode 1 and an empty traceId.
        assertEquals(1, results.size());
        JSONObject result = new JSONObject(results.get(0));
        assertEquals(1, result.getInt("resultCode"));
        assertEquals("", result.getString("traceId"));
    }

    @Test
    public void unreachableServerGivesFailure() throws Exception {
        int port;
        // Opening and closing a socket on port 0 gives a recently free port with nothing listening
        // on it, so the request should fail to connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty(AuthManager.AUTH_URL_PROPERTY, "http://127.0.0.1:" + port + "/auth");
        login.authorize(0, callback);
        JSONObject result = next();
        // Even without a server reply, the failure result is expected to carry operatorType CU.
        assertEquals(1, result.getInt("resultCode"));
        assertEquals("CU", result.getString("operatorType"));
    }

    @Test
    public void dispatcherDeliversOneResultPerRequest() throws Exception {
        CallbackDispatcher dispatcher = CallbackDispatcher.getInstance();
        dispatcher.setCallback(callback);
        dispatcher.postRawResult("{\"resultCode\":0}");
        dispatcher.postResultMessage("late");
        shadowOf(Looper.getMainLooper()).idle();
        // After the first delivery, the later message is expected to be dropped, so only one
        // result arrives.
        assertEquals(1, results.size());
        // Registering the callback again is expected to allow exactly one more delivery.
        dispatcher.setCallback(callback);
        dispatcher.postResultMessage("again");
        assertEquals("again", next().getString("resultMsg"));
    }

    @Test
    public void resultsAreLoggedOnlyInDebug() throws Exception {
        login.authorize(0, callback);
        next();
        // setUp turned debug off, so no log starting with cbresult: should appear until
        // setDebug(true).
        assertFalse(cbresultLogged());
        login.setDebug(true);
        login.authorize(0, callback);
        next();
        assertTrue(cbresultLogged());
    }

    /**
     * Scans everything ShadowLog captured since the reset in setUp.
     */
    private static boolean cbresultLogged() {
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            if (item.msg.startsWith("cbresult:")) {
                return true;
            }
        }
        return false;
    }
}
