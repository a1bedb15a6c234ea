/*
 * Checks the request rules of NetModel and RetrofitHelper end to end. call sends a request through
 * NetModel and runs the main looper until onSuccess or onFail fills a one-slot answer. The tests
 * cover the Bearer token naming the user, a success-false envelope becoming onFail text, and the
 * 90009 redirect logging out and back in as a new visitor. They also cover a 20066 answer
 * refreshing the token and a service built on another Retrofit. Answers StandInServer cannot give
 * come from loopback HttpServers made by answering.
 */
package com.calsavan.book.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calsavan.book.JobTest;
import com.calsavan.book.application.ReaderApplication;
import com.calsavan.book.constansts.UserConstants;
import com.calsavan.book.net.netmodel.NetModel;
import com.calsavan.book.net.retrofit.RetrofitHelper;
import com.calsavan.stub.StandInServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.junit.Test;

import retrofit2.Retrofit;

/** The request rules every job rests on, through NetModel and its observer against the stand-in. */
public class NetRulesTest extends JobTest {

    /** Sends a request through the app's NetModel and waits for its answer: the JSON, or the onFail text. */
    public static Object call(boolean post, String url, Map<String, ?> params) {
        // A one-element array lets the anonymous callback hand its result out; waitUntil polls it
        // for a non-null value.
        Object[] answer = new Object[1];
        INetCallBack<JSONObject> callBack = new INetCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                answer[0] = result;
            }

            @Override
            public void onFail(String e) {
                answer[0] = e;
            }
        };
        if (post) {
            NetModel.getInstance().doPost(url, params, callBack);
        } else {
            NetModel.getInstance().doGet(url, params, callBack);
        }
        waitUntil(url, () -> answer[0] != null);
        return answer[0];
    }

    /** A server on a free loopback port that answers every request with this JSON; url(local) is its address. */
    private static HttpServer answering(String json) throws IOException {
        // Port 0 lets the system choose a free port, which url reads back through getAddress.
        HttpServer local = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        local.createContext("/", exchange -> {
            byte[] body = json.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length before the body is written.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        local.start();
        return local;
    }

    private static String url(HttpServer local) {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + local.getAddress().getPort();
    }

    private static List<Integer> notifyTypes() {
        List<Integer> types = new ArrayList<>();
        for (Intent intent : shadowOf(ReaderApplication.getInstance()).getBroadcastIntents()) {
            // Only local_notify broadcasts count, and a missing type extra shows as -1. The list
            // keeps the order in which they were sent.
            if ("local_notify".equals(intent.getAction())) {
                types.add(intent.getIntExtra("type", -1));
            }
        }
        return types;
    }

    @Test
    public void tokenFromHeaderEnvelopeAndRedirect() throws Exception {
        ReaderApplication app = ReaderApplication.getInstance();
        UserConstants.setUUid(UUID.randomUUID().toString());
        visitorLogin();
        String token = UserConstants.getToken();
        StandInServer.User visitor = server.user(token);
        assertEquals(visitor.getId(), UserConstants.getUserId());
        // StandInServer records this visitor with login type 0.
        assertEquals(0, visitor.getLoginType());
        assertTrue(app.isVisitorLogin());

        // With another device id only "Authorization: Bearer<token>" names the user.
        UserConstants.setUUid(UUID.randomUUID().toString());
        JSONObject info = (JSONObject) call(false, NetApi.ANDROID_URL_USER_INFO, null);
        assertEquals(visitor.getId(), info.getJSONObject("data").getString("id"));

        // success false: onFail gets code and message, the session stays.
        assertEquals("code:404,message:Book not found",
                call(true, NetApi.ANDROID_URL_BOOK_SHELF_ADD, Collections.singletonMap("bookId", "nope")));
        assertEquals(token, UserConstants.getToken());
        assertTrue(app.isLogin());

        // An unknown token is answered 90009 with redirect: logged out, then in again as a new visitor.
        UserConstants.setToken("stale");
        assertEquals("code:90009,message:Please log in", call(false, NetApi.ANDROID_URL_USER_INFO, null));
        // Both parts are needed: the app must be logged in and the token must have changed from
        // stale.
        waitUntil("visitor login again", () -> app.isLogin() && !"stale".equals(UserConstants.getToken()));
        StandInServer.User again = server.user(UserConstants.getToken());
        assertNotEquals(visitor.getId(), again.getId());
        assertEquals(again.getId(), UserConstants.getUserId());
        assertTrue(app.isVisitorLogin());
        // Across the whole test only two local_notify broadcasts were sent, types 8 then 9. The
        // first login and the failed add sent none.
        assertEquals(List.of(8, 9), notifyTypes());

        app.logout();
        // logout clears the token to an empty string as well as the login flag.
        assertTrue(!app.isLogin() && UserConstants.getToken().isEmpty());
    }

    @Test
    public void code20066RefreshesTheToken() throws Exception {
        UserConstants.setUUid(UUID.randomUUID().toString());
        visitorLogin();
        String token = UserConstants.getToken();
        String userId = server.user(token).getId();
        // The stand-in has no answer 20066, so a tiny local server gives it.
        HttpServer expired = answering("{\"success\":false,\"code\":\"20066\",\"message\":\"token expired\"}");
        try {
            // A 20066 from any host reaches onFail in the same code and message form.
            assertEquals("code:20066,message:token expired", call(false, url(expired) + "/any", null));
        } finally {
            expired.stop(0);
        }
        // Waits for both the new token and isAllowRefresh being true again.
        waitUntil("new token", () -> !token.equals(UserConstants.getToken()) && ReaderApplication.isAllowRefresh());
        assertEquals(userId, server.user(UserConstants.getToken()).getId());
        // The old token no longer names anyone on StandInServer, while the new one names the same
        // user.
        assertNull(server.user(token));
        assertEquals(userId, UserConstants.getUserId());
    }

    @Test
    public void aServiceOfAnotherRetrofitUsesItsBaseUrl() throws Exception {
        RetrofitHelper.getInstance().createService();
        HttpServer other = answering("{\"success\":true,\"code\":1,\"message\":\"other server\"}");
        try {
            Retrofit retrofit = RetrofitHelper.getInstance().getRetrofit(url(other) + "/v1");
            // blockingFirst waits on the test thread for the first emitted answer, so no looper
            // run is needed here.
            JSONObject answer = RetrofitHelper.getInstance().createService(retrofit).get("any", new HashMap<>()).blockingFirst();
            assertEquals("other server", answer.getString("message"));
        } finally {
            // Stopped with no delay in finally so the port is released even when the assertion
            // fails.
            other.stop(0);
        }
    }
}
