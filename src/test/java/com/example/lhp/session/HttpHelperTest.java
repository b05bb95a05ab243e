package com.example.lhp.session;

import com.http.HttpHelper;
import com.http.HttpRequest;
import com.http.callback.HttpCallback;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import static com.example.lhp.TestSupport.waitFor;
import static org.junit.Assert.*;

/** The HTTP layer's error paths: no such host, replies other than 2xx, timeouts and the retry count. */
@RunWith(RobolectricTestRunner.class)
public class HttpHelperTest {

    private final AtomicInteger hits = new AtomicInteger();
    private HttpServer server;

    /** A local server: /status/N answers HTTP N, /slow answers after 2 s. */
    private String serve() throws Exception {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            try {
                if (path.equals("/slow")) Thread.sleep(2000);
                byte[] body = "{\"result\":false}".getBytes("UTF-8");
                exchange.sendResponseHeaders(path.startsWith("/status/") ? Integer.parseInt(path.substring(8)) : 200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception ignored) {
            }
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        if (server != null) server.stop(0);
    }

    /** Sends the request through doAsync and returns it once the callback had it on the main thread. */
    private static HttpRequest async(HttpHelper helper, HttpRequest request) {
        AtomicReference<HttpRequest> failed = new AtomicReference<>();
        helper.doAsync(request, new HttpCallback() {
            @Override
            public void onSuccess(HttpRequest r) {
                fail("success: " + r.getMessage());
            }

            @Override
            public void onRequestFailed(HttpRequest r) {
                assertTrue(android.os.Looper.getMainLooper().isCurrentThread());
                failed.set(r);
            }
        });
        waitFor(() -> failed.get() != null);
        return failed.get();
    }

    @Test
    public void unknownHostIsANetworkError() {
        HttpRequest r = async(HttpHelper.getDefault(this), HttpRequest.builder().setUrl("http://nowhere.example:8083/meirong/auth/signin").setRequestType(1).build());
        assertEquals(HttpRequest.NETWORK_ERROR, r.getErrorType());
        assertEquals("请检查网络连接是否正常", r.getMessage());
    }

    @Test
    public void repliesOtherThan2xxFailWithTheirTypeAndAreNotRetried() throws Exception {
        String base = serve();
        int[][] cases = {{404, HttpRequest.NOT_FOUND}, {500, HttpRequest.SERVER_ERROR}, {502, HttpRequest.GATEWAY_ERROR}};
        for (int[] c : cases) {
            HttpRequest r = async(HttpHelper.getDefault(this), HttpRequest.builder().setUrl(base + "/status/" + c[0]).setRetryCount(2).build());
            assertEquals(c[1], r.getErrorType());
            assertEquals(c[0], r.getHttpCode());
            assertFalse(r.isSuccessful());
        }
        assertEquals(3, hits.get());
    }

    @Test
    public void timeoutsAreRetriedAsOftenAsAsked() throws Exception {
        String base = serve();
        HttpRequest once = HttpHelper.getDefault(this).doSync(HttpRequest.builder().setUrl(base + "/slow").setTimeout(300, TimeUnit.MILLISECONDS).build());
        assertEquals(HttpRequest.READ_WRITE_TIMEOUT, once.getErrorType());
        assertEquals(1, hits.getAndSet(0));
        HttpHelper helper = HttpHelper.builder().setRetryCount(2).build(RuntimeEnvironment.getApplication());
        HttpRequest r = async(helper, HttpRequest.builder().setUrl(base + "/slow").setTimeout(300, TimeUnit.MILLISECONDS).build());
        assertEquals("读写超时", r.getMessage());
        assertEquals(3, hits.get());
    }
}
