/*
 * Runs the SDK end to end under Robolectric. It starts a local SignInServer, points
 * app.login.auth.url at it and initialises LoginManager. It then makes two authorization calls,
 * waiting for each result by idling the main looper, and prints both. Finally it parses a sample
 * subway JSON and prints the path's length, one bound and each step's concrete class.
 */
package app;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.tencent.map.tools.json.JsonComposer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.login.api.LoginCallback;
import app.login.api.LoginManager;
import app.login.core.AuthManager;
import app.login.stub.SignInServer;
import app.route.model.Subway;

/**
 * The library's example: does an app's part under Robolectric (its context, its main looper).
 * Run it with: mvn -B -q test -Dtest=LoginRouteExample
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRouteExample {

    @Test
    public void run() throws Exception {
        // Port 0 lets the system pick a free port; url() reports the one chosen.
        SignInServer server = new SignInServer(0);
        System.setProperty(AuthManager.AUTH_URL_PROPERTY, server.url());
        Context context = RuntimeEnvironment.getApplication();
        LoginManager login = LoginManager.getInstance();
        final List<String> results = new ArrayList<>();
        LoginCallback callback = new LoginCallback() {
            @Override
            public void onResult(String strJson) {
                results.add(strJson);
            }
        };
        System.out.println("init: " + login.init(context, context.getPackageName(), "demo-key"));
        login.setDebug(true);
        login.authorize(0, callback);
        // The second request starts only after the first result is in, so the results list keeps
        // their order.
        waitFor(results, 1);
        login.authorizeSecondary(0, callback);
        waitFor(results, 2);
        System.out.println("authorize: " + results.get(0));
        System.out.println("authorizeSecondary: " + results.get(1));
        server.stop();

        // org.json accepts the unquoted keys and single-quoted strings used here. The second step
        // has stations, so by ShapeDeserializer's rule it should print as a Ramp and the first as
        // a Track.
        Subway subway = JsonComposer.fromJson(Subway.class, new JSONObject("{group:{lines:[{length:5.5,"
                + "bounds:{northeast:{lat:40.1,lng:116.6},southwest:{lat:39.8,lng:116.2}},"
                + "steps:[{name:'Line 2',shape:[{lat:39.9,lng:116.3}]},{name:'Transfer',stations:[{name:'Xizhimen'}]}]}]}}"));
        Subway.Path path = subway.group.lines.get(0);
        System.out.println("subway length " + path.length + ", northeast " + path.bounds.northeast.latitude
                + "," + path.bounds.northeast.longitude);
        for (Subway.Step step : path.steps) {
            System.out.println("step " + step.getClass().getSimpleName() + ": " + step.name);
        }
    }

    /**
     * Gives up silently after 500 rounds of 10 ms, about five seconds; a missing result then shows
     * up as an exception from results.get.
     */
    private static void waitFor(List<String> results, int count) throws InterruptedException {
        for (int i = 0; i < 500 && results.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
