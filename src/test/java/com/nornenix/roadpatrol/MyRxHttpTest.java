/*
 * Runs the request helpers against an in-process HTTP server on a free loopback port, whose
 * address becomes the base URL property before any test runs. Every callback appends its result to
 * one shared queue, and next() blocks until a result is there, so each test sends a request and
 * then reads results in arrival order. The server stores what each path last received, so tests
 * can also check the outgoing query or body. Before each test a login screen with an attached
 * fragment is built and a user is logged in. assertLoggedOut then checks that a reply cleared the
 * stored login and started the login screen in a new task.
 */
package com.nornenix.roadpatrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.nornenix.roadpatrol.activity.LoginActivity;
import com.nornenix.roadpatrol.application.MyApplication;
import com.nornenix.roadpatrol.base.net.BaseResponseEntity;
import com.nornenix.roadpatrol.base.net.MyRxHttp;
import com.nornenix.roadpatrol.base.net.RequestFrame;
import com.nornenix.roadpatrol.help.NetHelp;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import rxhttp.wrapper.exception.ParseException;

/** The request helpers against a small server here that answers each path with a fixed reply. */
public class MyRxHttpTest extends BackendTestBase {

    /**
     * An HTML error page served for /h901 and for the root path, so a file posted to the base URL
     * gets this raw page back.
     */
    private static final String PAGE_901 = "<html><body><h1>901</h1><p>错误</p><p><u>登录已失效</u></p></body></html>";
    /**
     * One fixed reply per path. A path not listed here gets an empty 500, which is how the
     * "missing" path makes a failed request. /empty is a 200 with no body.
     */
    private static final Map<String, String> REPLIES = Map.ofEntries(
            Map.entry("/frame", "{\"status\":1,\"msg\":\"成功\",\"ntotal\":2}"),
            Map.entry("/empty", ""),
            Map.entry("/html", "<html><body><h1>404</h1><p>错误</p><p><u>页面不存在</u></p></body></html>"),
            Map.entry("/status0", "{\"status\":0,\"msg\":\"参数错误\"}"),
            Map.entry("/s901", "{\"status\":901}"),
            Map.entry("/s902", "{\"status\":902}"),
            Map.entry("/s2", "{\"status\":2,\"msg\":\"审核中\"}"),
            Map.entry("/data", "{\"data\":{\"ntotal\":7}}"),
            Map.entry("/list", "{\"data\":[{\"ntotal\":1},{\"ntotal\":2}]}"),
            Map.entry("/page", "{\"data\":{\"list\":[{\"ntotal\":3}]}}"),
            Map.entry("/nopage", "{}"),
            Map.entry("/e901", "{\"error\":\"901\"}"),
            Map.entry("/getUnitCode", "{\"error\":\"缺少openId\"}"),
            Map.entry("/h901", PAGE_901),
            Map.entry("/", PAGE_901));
    /**
     * Started once for the class in startServer, shared by every test, and stopped in stopServer.
     */
    private static HttpServer server;
    /** The query (GET) or body (POST) of the last request to each path. */
    private static final Map<String, String> received = new ConcurrentHashMap<>();

    /**
     * Results from every callback in arrival order, held in a thread-safe list because callbacks
     * add to it while next() waits on it and removes from it.
     */
    private final List<Object> got = new CopyOnWriteArrayList<>();
    private LoginActivity activity;
    private Fragment fragment;

    /** A caller's reply entity. */
    public static class Reply extends BaseResponseEntity {
        /**
         * Filled from the reply's ntotal key: 2 from /frame at top level, 7 from inside data for
         * /data, and 1, 2 or 3 for list items.
         */
        private int ntotal;

        public int getNtotal() {
            return ntotal;
        }

        public void setNtotal(int ntotal) {
            this.ntotal = ntotal;
        }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port; the real port is read back after start to build
        // the base URL.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getQuery();
            // A GET carries its arguments in the query, so the query is kept when present.
            // Otherwise the body is read, which for a POST holds the JSON, form or multipart
            // payload.
            received.put(path, query != null ? query : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] body = REPLIES.getOrDefault(path, "").getBytes(StandardCharsets.UTF_8);
            // Listed paths answer 200 and unlisted ones 500. A length of -1 tells the server that
            // no body follows, which covers /empty and every unlisted path.
            exchange.sendResponseHeaders(REPLIES.containsKey(path) ? 200 : 500, body.length == 0 ? -1 : body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Ends with a slash, so a path such as "frame" appends directly; url() builds expected
        // error messages from the same property.
        System.setProperty("roadpatrol.app.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @AfterClass
    public static void stopServer() {
        // A delay of 0 stops the server without waiting for exchanges still open.
        server.stop(0);
    }

    @Before
    public void openScreen() {
        // A fresh login screen for each test, with setup() taking it through its lifecycle up to
        // resumed.
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        fragment = new Fragment();
        // commitNow adds the fragment synchronously, so it is attached before any test sends
        // through it.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "f").commitNow();
        // Each test starts logged in, because several of them check that a reply clears this
        // state.
        logIn();
    }

    @Test
    public void aRequestFrameSentWithActivitySendComesBackAsTheCallersEntity() {
        // A query frame; toJsonString produces the message, params and data keys that the test
        // later reads back from what the server received.
        RequestFrame<JSONObject> frame = RequestFrame.create(JSONObject.class, RequestFrame.MessageType.QUERY);
        frame.getParams().put("id", "B1");
        MyRxHttp.activitySend(activity, MyRxHttp.postJson("frame").addAll(frame.toJsonString()), frameCallback(), new Reply());

        // The reply's ntotal of 2 is delivered in the Reply entity that was passed to
        // activitySend.
        assertEquals(2, ((Reply) next()).getNtotal());
        JSONObject sent = JSON.parseObject(received.get("/frame"));
        assertEquals("QueryObject", sent.getString("message"));
        assertEquals("B1", sent.getJSONObject("params").getString("id"));
        assertEquals(RequestFrame.DATA_CLS_NAME, sent.getString("data"));
    }

    @Test
    public void activitySendAndFragmentSendReportEmptyHtmlStatus0AndFailedReplies() {
        // Four failure kinds: an empty body, an HTML error page, status 0, and an unlisted path
        // that gets a 500.
        String[] paths = {"empty", "html", "status0", "missing"};
        for (String path : paths) {
            MyRxHttp.activitySend(activity, MyRxHttp.postJson(path), frameCallback(), new Reply());
            MyRxHttp.fragmentSend(fragment, MyRxHttp.postJson(path), frameCallback(), new Reply());
        }
        // Eight results arrive from the two helpers, and they are sorted so the check does not
        // depend on arrival order.
        List<String> errors = new ArrayList<>();
        for (int i = 0; i < 2 * paths.length; i++) {
            errors.add((String) next());
        }
        Collections.sort(errors);
        // The 500 gives each helper a different -1 message. Every other case gives both helpers
        // the same text: the code comes from the status or the page's heading, and the text from
        // msg or the underlined line.
        assertEquals(Arrays.asList(
                "-1 网络出错,请稍后重试 " + url("missing"), "-1 请求失败,请稍后重试 " + url("missing"),
                "0 参数错误 " + url("status0"), "0 参数错误 " + url("status0"),
                "0 返回数据为空 " + url("empty"), "0 返回数据为空 " + url("empty"),
                "404 页面不存在 " + url("html"), "404 页面不存在 " + url("html")), errors);
    }

    @Test
    public void status901And902LogOutAndOtherStatusesAreErrors() {
        // Each helper is checked separately for 901 and 902, logging in again first because the
        // previous call logged out.
        for (String path : new String[]{"s901", "s902"}) {
            logIn();
            MyRxHttp.activitySend(activity, MyRxHttp.postJson(path), frameCallback(), new Reply());
            assertLoggedOut();
            logIn();
            MyRxHttp.fragmentSend(fragment, MyRxHttp.postJson(path), frameCallback(), new Reply());
            assertLoggedOut();
        }
        // A reply that logs the user out reaches neither onError nor onSuccess.
        assertTrue(got.isEmpty());

        // Any other non-success status, here 2, goes to onError with its msg.
        MyRxHttp.activitySend(activity, MyRxHttp.postJson("s2"), frameCallback(), new Reply());
        assertEquals("2 审核中 " + url("s2"), next());
        MyRxHttp.fragmentSend(fragment, MyRxHttp.postJson("s2"), frameCallback(), new Reply());
        assertEquals("2 审核中 " + url("s2"), next());
    }

    @Test
    public void sendForAsResponseUnwrapsDataAndAServer901LogsOut() {
        // sendForAsResponse unwraps data, so the ntotal of 7 is read from inside the data object.
        MyRxHttp.sendForAsResponse(activity, MyRxHttp.postJson("data"), Reply.class, callback());
        assertEquals(7, ((Reply) next()).getNtotal());
        MyRxHttp.sendForAsResponse(activity, MyRxHttp.postJson("missing"), Reply.class, callback());
        // A 500 fails with something other than a ParseException, and the helper shows a toast for
        // it.
        assertFalse(next() instanceof ParseException);
        assertEquals("网络出错,请稍后重试", ShadowToast.getTextOfLatestToast());

        // An error field of "901" becomes a ParseException with that message, and it also logs the
        // user out.
        MyRxHttp.sendForAsResponse(activity, MyRxHttp.postJson("e901"), Reply.class, callback());
        assertEquals("901", ((ParseException) next()).getMessage());
        assertLoggedOut();

        // the GET form sends the user name and logs out on the page's code
        logIn();
        MyRxHttp.sendForAsResponse(activity, MyRxHttp.get("h901"), Reply.class, callback());
        assertEquals("901", ((ParseException) next()).getErrorCode());
        assertEquals("登录已失效", ShadowToast.getTextOfLatestToast());
        // The GET query holds exactly the stored user name and no open id.
        assertEquals("userName=张巡查", received.get("/h901"));
        assertLoggedOut();
    }

    @Test
    public void listAndPageListFormsDeliverTheItems() {
        // The same list reply is read through GET, JSON POST and form POST, from a screen and from
        // a fragment, and each of these yields both items.
        MyRxHttp.sendForAsResponseList(activity, MyRxHttp.get("list"), Reply.class, callback());
        assertEquals(2, ((List<?>) next()).size());
        MyRxHttp.sendForAsResponseList(fragment, MyRxHttp.postJson("list"), Reply.class, callback());
        assertEquals(2, ((List<?>) next()).size());
        MyRxHttp.sendForAsResponseList(fragment, MyRxHttp.postForm("list"), Reply.class, callback());
        assertEquals(2, ((List<?>) next()).size());
        MyRxHttp.sendForAsResponseList(activity, MyRxHttp.postForm("list"), Reply.class, callback());
        assertEquals(2, ((Reply) ((List<?>) next()).get(1)).getNtotal());
        // The page form reads its items from data.list.
        MyRxHttp.sendForAsResponsePageList(activity, MyRxHttp.postJson("page"), Reply.class, callback());
        assertEquals(3, ((Reply) ((List<?>) next()).get(0)).getNtotal());
        MyRxHttp.sendForAsResponsePageList(fragment, MyRxHttp.postJson("page"), Reply.class, callback());
        assertEquals(1, ((List<?>) next()).size());
        // no data: an empty page, whose list is null
        MyRxHttp.sendForAsResponsePageList(activity, MyRxHttp.postJson("nopage"), Reply.class, callback());
        assertNull(next());
        // no data in a list reply: an empty list
        MyRxHttp.sendForAsResponseList(activity, MyRxHttp.get("nopage"), Reply.class, callback());
        assertEquals(Collections.emptyList(), next());

        // An error reply to a list request also ends in a ParseException and a logout.
        MyRxHttp.sendForAsResponseList(activity, MyRxHttp.postForm("e901"), Reply.class, callback());
        assertTrue(next() instanceof ParseException);
        assertLoggedOut();
    }

    @Test
    public void aPickerListRequestEndsWithNullOnAnErrorReply() {
        // String.valueOf records a null list as the text "null", which is what an error reply
        // delivers here.
        NetHelp.getInstance().getSelectedDataByStr("上报部门", null, list -> got.add(String.valueOf(list)));
        assertEquals("null", next());
    }

    @Test
    public void postFileGoesToTheBaseUrlAndSendForAsStrPassesTheRawReply() throws Exception {
        // A three-byte file in the screen's cache; only the multipart part header is checked, not
        // the content.
        File file = new File(activity.getCacheDir(), "a.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // postFile goes to the base URL, which answers with PAGE_901, and sendForAsStr passes that
        // text on without parsing it.
        MyRxHttp.sendForAsStr(activity, MyRxHttp.postFile(file), callback());
        assertEquals(PAGE_901, next());
        String sent = received.get("/");
        assertTrue(sent.contains("name=\"img\"; filename=\"a.jpg\""));
        // The upload carries no open id, and the 901 page in its raw reply leaves the user logged
        // in.
        assertFalse(sent.contains("openId"));
        assertTrue(MyApplication.UserPF.readIsLogin());
    }

    /**
     * Stores the state the helpers read: logged in, an open id and a user name.
     */
    private static void logIn() {
        MyApplication.UserPF.saveIsLogin(true);
        MyApplication.UserPF.saveOpenId("open-1");
        MyApplication.UserPF.saveUserName("张巡查");
    }

    private static void assertLoggedOut() {
        // The logout may land after the test thread gets here, so the test polls until the stored
        // flag clears before checking the open id.
        waitUntil(() -> !MyApplication.UserPF.readIsLogin());
        assertEquals("", MyApplication.UserPF.readOpenId());
        // The logout must start the login screen in a fresh task that clears the back stack.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
    }

    private static String url(String path) {
        // The full URL the error callbacks report; for example, "status0" appended to the base
        // URL.
        return System.getProperty("roadpatrol.app.url") + path;
    }

    private Object next() {
        // Waits until at least one result is queued, then takes the oldest.
        waitUntil(() -> !got.isEmpty());
        return got.remove(0);
    }

    /**
     * Records an error as "code msg url", for example "0 参数错误" followed by the status0 URL, and
     * records a success as the entity itself.
     */
    private MyRxHttp.NetResultCallback frameCallback() {
        return new MyRxHttp.NetResultCallback() {
            @Override
            public void onError(String code, String msg, String requestUrl) {
                got.add(code + " " + msg + " " + requestUrl);
            }

            @Override
            public void onSuccess(BaseResponseEntity json) {
                got.add(json);
            }
        };
    }

    /**
     * Records the value or the Throwable itself, so tests can check what type a failure has.
     */
    private <T> MyRxHttp.NetResultCallbackForResponse<T> callback() {
        return new MyRxHttp.NetResultCallbackForResponse<T>() {
            @Override
            public void success(T o) {
                got.add(o);
            }

            @Override
            public void error(Throwable e) {
                got.add(e);
            }
        };
    }
}
