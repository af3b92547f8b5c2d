package com.lorvavex.mirotapp.api;

import com.lorvavex.mirotapp.AppDriver;
import com.lorvavex.mirotapp.api.define.SendCode;
import com.lorvavex.mirotapp.api.service.Packlistner;
import com.lorvavex.mirotapp.app.data.MyInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import server.MiroServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 21: the app's request layer (MiroPackManager, PackManager, ProtocalService) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RequestLayerTest {
    private final List<String> got = new ArrayList<>();
    private final Packlistner listener = new Packlistner() {
        @Override
        public void Receive(SendCode code, JSONObject data) {
            // as BaseActivity does with a LOGIN reply
            if (code == SendCode.LOGIN) MyInfo.getInstance().setAccessToken(data.optString("AccessToken"));
            got.add(code + " " + data);
        }

        @Override
        public void ReceiveFail(SendCode code, String rc, String msg) {
            got.add(code + " fail " + rc);
        }
    };
    private final MiroPackManager mgr = new MiroPackManager(listener, null);

    @After
    public void forgetUser() {
        new MyInfo().setMyInfo(null);
    }

    private String next(Runnable send) {
        int n = got.size();
        send.run();
        new AppDriver(new PrintStream(OutputStream.nullOutputStream())).runUntil(30000, () -> got.size() > n);
        return got.size() > n ? got.get(n) : "no reply";
    }

    /** The app's Apache client, inside the sandbox, trusts the stand-in's certificate and reaches it. */
    @Test
    public void pingReachesTheServerOverHttps() {
        MiroServer.start();
        ProtocalServiceMiro.setChangeMode(0);
        mgr.setbDlgShow(false);
        assertEquals("PING {\"code\":\"200\",\"msg\":\"success\"}", next(() -> mgr.sendPing(null)));
    }

    private MiroServer loggedIn(String id) {
        MiroServer server = MiroServer.start();
        server.addUser(id, "secret12!");
        ProtocalServiceMiro.setChangeMode(0);
        mgr.setbDlgShow(false);
        String login = next(() -> mgr.sendLogin(RuntimeEnvironment.getApplication(), id, "secret12!"));
        assertTrue(login, login.startsWith("LOGIN {") && login.contains("\"user_idx\"") && login.contains("\"AccessToken\""));
        return server;
    }

    /** data reaches the caller, a reply without data hands on "result", failure codes reach ReceiveFail. */
    @Test
    public void repliesAndFailuresReachTheCaller() {
        MiroServer server = loggedIn("layer@test.kr");
        // the token from the login authorises the next request, whose reply has no data
        assertEquals("SET_PUSH_TOKEN {\"code\":\"200\",\"msg\":\"success\"}", next(() -> mgr.sendPushToken(RuntimeEnvironment.getApplication())));
        assertEquals("LOGIN fail 401", next(() -> mgr.sendLogin(RuntimeEnvironment.getApplication(), "layer@test.kr", "wrong")));
        server.expireTokens();
        assertEquals("SET_PUSH_TOKEN fail not authorized", next(() -> mgr.sendPushToken(RuntimeEnvironment.getApplication())));
        server.setDown(true);
        try {
            assertEquals("PING fail -1", next(() -> mgr.sendPing(null)));
        } finally {
            server.setDown(false);
        }
        assertEquals("PING {\"code\":\"200\",\"msg\":\"success\"}", next(() -> mgr.sendPing(null)));
    }

    /** A logout goes as a logout (not as a login) and ends the member's session. */
    @Test
    public void logoutEndsTheSession() {
        loggedIn("bye@test.kr");
        assertEquals("LOGOUT {\"code\":\"200\",\"msg\":\"success\"}", next(() -> mgr.sendLoginOut(RuntimeEnvironment.getApplication(), "bye@test.kr")));
        assertEquals("SET_PUSH_TOKEN fail not authorized", next(() -> mgr.sendPushToken(RuntimeEnvironment.getApplication())));
    }

    /** A form body (PUT) carries Korean text intact, e.g. a preset name as the device's new alias. */
    @Test
    public void putBodyKeepsKoreanText() {
        MiroServer server = loggedIn("rename@test.kr");
        server.addDevice("rename@test.kr", "SN-RENAME", "NR08", "Bedroom");
        next(() -> mgr.sendPresetModify(RuntimeEnvironment.getApplication(), "SN-RENAME", "거실"));
        assertEquals("거실", server.device("SN-RENAME").get("alias").getAsString());
    }
}
