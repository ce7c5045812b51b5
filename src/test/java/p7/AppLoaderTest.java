/*
 * Tests AppLoader.loadApps against a local HTTP server and against a port with nothing listening.
 * The listener records the list, the popup flag and the calling thread of each callback in calls.
 * awaitCall polls until a callback arrives, then asserts that there was exactly one and that it
 * ran on the main looper's thread.
 */
package p7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import o7.AppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppLoaderTest {

    private final List<Object[]> calls = new ArrayList<>();

    /**
     * The thread is kept so that awaitCall can prove delivery on the main thread.
     */
    private final AppLoader.AppLoadListener listener =
            (list, popup) -> calls.add(new Object[]{list, popup, Thread.currentThread()});

    private void awaitCall() throws InterruptedException {
        // Waits at most 250 × 20 ms = 5 s, idling the main looper each pass so that a result
        // posted to it can run.
        for (int i = 0; i < 250 && calls.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, calls.size());
        assertSame(Looper.getMainLooper().getThread(), calls.get(0)[2]);
    }

    @Test
    public void servedListReachesTheListenerOnTheMainThread() throws Exception {
        // Port 0 lets the OS choose a free port; base is built from the port actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        byte[] list = ("[{\"name\":\"Alpha\",\"packageName\":\"com.example.alpha\",\"icon\":\"" + base + "/a.png\"},"
                + "{\"name\":\"Beta\",\"packageName\":\"com.example.beta\",\"icon\":\"" + base + "/missing.png\"}]")
                .getBytes(StandardCharsets.UTF_8);
        byte[] png = Files.readAllBytes(Paths.get("src/main/res/drawable/more_app_placeholder.png"));
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /apps gives the JSON list and /a.png gives a real PNG; any other path gets 404,
            // where -1 means a response with no body.
            byte[] body = path.equals("/apps") ? list : path.equals("/a.png") ? png : null;
            exchange.sendResponseHeaders(body != null ? 200 : 404, body != null ? body.length : -1);
            if (body != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        try {
            // The true passed here must come back unchanged as the listener's popup flag.
            new AppLoader().loadApps(listener, base + "/apps", true);
            awaitCall();
        } finally {
            server.stop(0);
        }
        @SuppressWarnings("unchecked")
        ArrayList<AppInfo> apps = (ArrayList<AppInfo>) calls.get(0)[0];
        assertEquals(true, calls.get(0)[1]);
        assertEquals(2, apps.size());
        assertEquals("Alpha", apps.get(0).name);
        assertEquals("com.example.beta", apps.get(1).packageName);
        assertNotNull(apps.get(0).iconBitmap);
        // Beta's icon URL gets a 404, so its bitmap stays null while the entry itself is kept.
        assertNull(apps.get(1).iconBitmap);
    }

    @Test
    public void refusedConnectionHandsOnNull() throws Exception {
        int port;
        // Binding port 0 and closing the socket yields a port that is most likely free, so the
        // connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        new AppLoader().loadApps(listener, "http://127.0.0.1:" + port + "/apps", false);
        awaitCall();
        // A failed load hands on null, not an empty list, together with the popup flag it was
        // given.
        assertNull(calls.get(0)[0]);
        assertEquals(false, calls.get(0)[1]);
    }
}
