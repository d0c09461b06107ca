/*
 * Drives WXEntryActivity with answers packed by WeChat's own SDK and checks when the page closes
 * and which scripts reach the game. Each answer is turned into the intent the SDK would start, and
 * the page is opened with it. The scripts are read back from the log that the bridge writes. Only
 * a successful login should produce a sendCode script. Failed logins and share answers close the
 * page silently, and other successful answers keep it open for the next intent.
 */
package com.jy.ddppl.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.cocos2dx.javascript.AppActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startGame() {
        // Starts the game activity first, so a live AppActivity exists when an answer arrives.
        Robolectric.buildActivity(AppActivity.class).setup();
        // Clears the log so scripts() counts only this test's scripts.
        ShadowLog.clear();
    }

    /** Sends the answer through WeChat's own SDK and returns the intent that reaches the app. */
    private Intent fromWeChat(BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        // The token marks the bundle as a message answer, as the SDK's own sender sets it.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = bundle;
        // send must succeed, or no started activity is recorded and the next line returns null.
        assertTrue(MMessageActV2.send(app, args));
        return shadowOf(app).getNextStartedActivity();
    }

    private ActivityController<WXEntryActivity> open(BaseResp resp) {
        // setup runs create through resume, so the page has already handled the answer when this
        // returns.
        return Robolectric.buildActivity(WXEntryActivity.class, fromWeChat(resp)).setup();
    }

    private static BaseResp answer(BaseResp resp, int errCode) {
        resp.errCode = errCode;
        return resp;
    }

    private static SendAuth.Resp login(String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        return resp;
    }

    /** The scripts the game's bridge was given. */
    private static List<String> scripts() {
        List<String> scripts = new ArrayList<>();
        // The bridge writes each evaluated script to the log under its class name, so the log
        // entries are the scripts in order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge")) {
            scripts.add(item.msg);
        }
        return scripts;
    }

    @Test
    public void loginCodeGoesToTheGame() {
        WXEntryActivity page = open(login("c0de")).get();

        assertTrue(page.isFinishing());
        // The code reaches the game exactly once, placed inside sendCode('...').
        assertEquals(List.of("sendCode('c0de')"), scripts());
    }

    @Test
    public void shareAndFailedAnswersFinishWithoutCode() {
        // A share answer and logins with error codes, each of which still carries a code that must
        // not be forwarded.
        BaseResp[] answers = {
                new SendMessageToWX.Resp(),
                answer(login("denied"), BaseResp.ErrCode.ERR_AUTH_DENIED),
                answer(login("cancelled"), BaseResp.ErrCode.ERR_USER_CANCEL),
                answer(login("failed"), BaseResp.ErrCode.ERR_SENT_FAILED),
        };
        for (BaseResp resp : answers) {
            assertTrue(open(resp).get().isFinishing());
        }
        // None of the four answers produced a script.
        assertEquals(List.of(), scripts());
    }

    @Test
    public void otherOkAnswerKeepsThePageForTheNextOne() {
        // A pay answer keeps its default error code 0, so it counts as a success, yet it is not a
        // login.
        ActivityController<WXEntryActivity> page = open(new PayResp());
        assertFalse(page.get().isFinishing());

        // A second answer reaches the same open page through onNewIntent rather than a new
        // activity.
        page.newIntent(fromWeChat(login("again")));

        assertTrue(page.get().isFinishing());
        assertEquals(List.of("sendCode('again')"), scripts());
    }
}
