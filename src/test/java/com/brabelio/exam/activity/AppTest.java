/*
 * Robolectric end-to-end test against a local QuizServer. It covers the first run through the
 * agreement and help screens, the registration checks and links, the config-driven ad and
 * old-device path, a network failure, and refusing the agreement. The next helper waits for the
 * next started activity or a finish and names it; tip returns a start screen's tip text
 * afterwards.
 */
package com.brabelio.exam.activity;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.widget.*;

import com.brabelio.exam.*;
import com.brabelio.exam.activity.help.HelpActivity;
import com.brabelio.lib.data.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static String next(Activity activity) throws Exception {
        ShadowActivity shadow = shadowOf(activity);
        // Polls up to 100 times with 50 ms sleeps (about 5 s), idling the main looper so callbacks
        // posted from ApiRequest threads run; it stops once an activity start is queued or the
        // activity is finishing.
        for (int i = 0; i < 100 && shadow.peekNextStartedActivity() == null && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent intent = shadow.getNextStartedActivity();
        // Returns the simple class name (com.brabelio.exam.activity.MainActivity gives
        // MainActivity), the data URI for an intent without a component, or "" when nothing
        // started.
        return intent == null ? "" : intent.getComponent() == null ? intent.getDataString() : intent.getComponent().getClassName().replaceAll(".*\\.", "");
    }

    static String tip(Activity start) throws Exception {
        next(start);
        return ((TextView) start.findViewById(R.id.tip)).getText().toString();
    }

    @Test
    public void start() throws Exception {
        var server = new QuizServer();
        // Set before AppStart is built so that its requests go to the local server.
        Config.set("api_url", server.url());
        var start = buildActivity(AppStart.class).setup();
        assertEquals("AgreementActivity", next(start.get()));
        start.pause();
        var agreement = setupActivity(AgreementActivity.class);
        agreement.agreeDetail1(null);
        assertEquals("http://www.quizhost.example/?a=xieyi", next(agreement));
        agreement.onAgree(null);
        start.resume();
        assertEquals("HelpActivity", next(start.get()));
        // Expects four rows across the three tables, all fetched from the server's data.
        assertEquals(4, BookTable.count() + QtypeTable.count() + CacheTable.count());
        var help = buildActivity(HelpActivity.class, new Intent().putExtra("is_first_run", true)).setup().get();
        help.start(null);
        assertEquals("MainActivity", next(help));
        var regist = setupActivity(RegistActivity.class);
        regist.usernameInput.setText("张三");
        ((EditText) regist.findViewById(R.id.input_password)).setText("pw");
        // The first submit is made with the box unchecked and must show only the agreement toast.
        regist.findViewById(R.id.btn_reg_submit).performClick();
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        regist.agreeCheckBox.setChecked(true);
        regist.findViewById(R.id.btn_reg_submit).performClick();
        // Waits until registration succeeds and the screen finishes.
        next(regist);
        // The first registration gets id 1, and its password pw is stored alongside it.
        assertEquals("1pw", Config.get("USER_ID") + Config.get("USER_PWD"));
        regist.findViewById(R.id.qq_service).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=10000", next(regist));
        regist.findViewById(R.id.agreement_bottom).performClick();
        assertEquals("AgreementActivity", next(regist));
        // With the agreement and help already done, a fresh start is expected to go straight to
        // MainActivity.
        assertEquals("MainActivity", next(setupActivity(AppStart.class)));
        // ConfigFetchListener will copy these two keys into Config on the next start.
        server.data.setProperty("config", "{\"global_ad_url\":\"https://ad\",\"is_old_device\":\"1\"}");
        var old = setupActivity(AppStart.class);
        assertEquals("https://ad", next(old));
        // The old-device path shows a tip and keeps the start screen open.
        assertTrue(tip(old).startsWith("金钥匙") && !old.isFinishing());
        server.stop();
        // With the server stopped, the fetch fails and the tip carries the network error prefix
        // that ApiRequest.submit adds.
        assertTrue(tip(setupActivity(AppStart.class)).startsWith("网络错误"));
        agreement = setupActivity(AgreementActivity.class);
        // Cancel is pressed first and must leave the activity open for the next assertFalse;
        // confirm then must leave it finishing.
        for (int button : new int[]{AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE}) {
            assertFalse(agreement.isFinishing());
            agreement.onDisagree(null);
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(agreement.isFinishing());
    }
}
