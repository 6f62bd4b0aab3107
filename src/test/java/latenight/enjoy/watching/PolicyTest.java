/*
 * Runs PrivacyActivity against a local HTTP server and checks which URL its WebView loads. It
 * loads the server's page on a code 200 answer, and the same page again once the server is gone.
 * It loads the bundled asset when the server is down from the start or answers another code. It
 * also checks that the mine rows start the activity with types 1 and 0.
 */
package latenight.enjoy.watching;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.sun.net.httpserver.HttpServer;

import facetune.camera.watch.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import latenight.enjoy.watching.common.PrivacyActivity;
import policyserver.PolicyServer;

@RunWith(RobolectricTestRunner.class)
public class PolicyTest {

    /**
     * The running test's server, stopped in stopServer; tests that stop it themselves set it to
     * null so it is not stopped twice.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(HttpServer started) {
        server = started;
        // Publishes the base URL as a system property with the port actually bound, since the
        // servers start on port 0 and get a free port.
        System.setProperty("rxhttp.baseUrl", "http://localhost:" + started.getAddress().getPort() + "/");
    }

    /** The URL that PrivacyActivity of the given type loads, waiting for the request to end. */
    private static String pageOf(int type) throws InterruptedException {
        return shadowOf(open(type)).getLastLoadedUrl();
    }

    private static WebView open(int type) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", type);
        WebView web = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get().findViewById(R.id.webView);
        // Polls up to 100 times, 50 ms apart, so it gives up after about 5 seconds and returns the
        // WebView even if nothing has loaded.
        for (int i = 0; i < 100 && shadowOf(web).getLastLoadedUrl() == null; i++) {
            Thread.sleep(50);
            Screens.pass(10);
        }
        return web;
    }

    @Test
    public void theServerPagesLoadAndStayCachedWhenTheServerGoes() throws Exception {
        serve(PolicyServer.start(0));
        assertEquals("https://policy.example/m/privacy-policy.html", pageOf(0));
        assertEquals("https://policy.example/m/user-agreement.html", pageOf(1));
        server.stop(0);
        server = null;
        // The server is gone, yet type 0 still loads the server's page, so the earlier answer must
        // be kept and reused.
        assertEquals("https://policy.example/m/privacy-policy.html", pageOf(0));
    }

    @Test
    public void withoutTheServerEachPageFallsBackToItsAsset() throws Exception {
        serve(PolicyServer.start(0));
        server.stop(0);
        server = null;
        // The server stopped before the first request, so both types fall back to their local
        // asset files.
        assertEquals("file:///android_asset/privacy_policy.html", pageOf(0));
        WebView agreement = open(1);
        assertEquals("file:///android_asset/user_agreement.html", shadowOf(agreement).getLastLoadedUrl());
        // The page-finished callback is invoked directly; the client then runs textModify with a
        // fixed name on the asset page.
        shadowOf(agreement).getWebViewClient().onPageFinished(agreement, shadowOf(agreement).getLastLoadedUrl());
        assertEquals("textModify('悠游E租')", shadowOf(agreement).getLastEvaluatedJavascript());
    }

    @Test
    public void anotherAnswerCodeFallsBackToTheAsset() throws Exception {
        HttpServer refusing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        refusing.createContext("/", exchange -> {
            // A well-formed answer with HTTP 200 but code 500 and a null obj; any code other than
            // 200 must lead to the asset.
            byte[] body = "{\"code\":500,\"obj\":null}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        refusing.start();
        serve(refusing);
        assertEquals("file:///android_asset/user_agreement.html", pageOf(1));
    }

    @Test
    public void theMineRowsOpenTheirPages() {
        MainActivity main = Screens.launch();
        Screens.tapTab(main, 2);
        Screens.page(main, 2).findViewById(R.id.agreement).performClick();
        // The agreement row starts PrivacyActivity with type 1; the default of -1 makes a missing
        // extra fail the check.
        assertEquals(1, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
        Screens.pass(1000);
        Screens.page(main, 2).findViewById(R.id.privacy).performClick();
        Screens.pass(1000);
        Intent privacy = shadowOf(main).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), privacy.getComponent().getClassName());
        assertEquals(0, privacy.getIntExtra("type", -1));
    }
}
