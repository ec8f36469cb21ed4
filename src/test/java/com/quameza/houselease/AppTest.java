package com.quameza.houselease;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.main.activity.SplashActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The jobs' tests: the stand-in server runs, and the app's requests answer on other threads, so a
 * test runs the main looper until what it waits for has happened.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static final String TENANT = "13800138000";
    protected static final String TENANT_PASSWORD = "abc12345";
    protected static String baseUrl;

    @BeforeClass
    public static void startServer() {
        baseUrl = StubServer.start();
    }

    /**
     * Runs what the test left posted, as ButterKnife's click debouncing re-enables clicks there.
     */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps as a user does: the app's ClickUtil drops a tap within 800 ms (of real time) of the
     * last one, and ButterKnife takes clicks again once the main thread has run.
     */
    public static void tap(View view) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The shown text views under view whose text is text.
     */
    public static List<TextView> texts(View view, String text) {
        List<TextView> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), text));
            }
        }
        return found;
    }

    /**
     * The main screen's tab that shows text, in its tab bar.
     */
    protected static View tab(View bar, String text) {
        return (View) texts(bar, text).get(0).getParent().getParent();
    }

    protected static void waitUntil(BooleanSupplier condition) {
        for (int tries = 0; !condition.getAsBoolean(); tries++) {
            assertTrue("timed out; last toast: " + ShadowToast.getTextOfLatestToast(), tries < 1000);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Starts the app as a phone does: SplashActivity, with its permissions granted, opens
     * MainActivity.
     */
    protected static MainActivity launchFromSplash() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil(splash::isFinishing);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return main;
    }

    /**
     * Signs the data file's sample tenant in on the server and keeps the user as the app does.
     */
    protected static UserInfo.UserInfoBean signIn() throws Exception {
        Request request = new Request.Builder().url(baseUrl + "ldAppIntf/front/loginAct/login.html")
                .post(new FormBody.Builder().add("loginName", TENANT).add("passWord", TENANT_PASSWORD)
                        .add("diviceToken", "").build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            Answer answer = new Gson().fromJson(response.body().string(), Answer.class);
            UserInfo.setUserInfos(answer.data.getUserInfoBean());
            return answer.data.getUserInfoBean();
        }
    }

    private static class Answer {
        UserInfo data;
    }
}
