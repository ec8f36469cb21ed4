package com.quameza.houselease;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.main.activity.SplashActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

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
        return texts(view, text::contentEquals);
    }

    /**
     * The shown text views under view whose text passes the check (such as holding a part).
     */
    public static List<TextView> texts(View view, Predicate<String> check) {
        List<TextView> found = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return found;
        }
        if (view instanceof TextView && check.test(((TextView) view).getText().toString())) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) view).getChildAt(i), check));
            }
        }
        return found;
    }

    /**
     * The shown view with that id in the topmost window that has one (popups and dialogs sit in
     * windows of their own), or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T shownView(int id) {
        List<View> roots = WindowManagerGlobal.getInstance().getWindowViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return (T) view;
            }
        }
        return null;
    }

    /**
     * The fragment that the activity shows, or null.
     */
    public static Fragment shownFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * The popup window shown last, or null.
     */
    public static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Taps field, which opens the date picker dialog, and confirms the date it shows (today).
     */
    public static void pickDate(View field) {
        tap(field);
        tap(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK").get(0));
    }

    /**
     * The main screen's tab that shows text, in its tab bar.
     */
    protected static View tab(View bar, String text) {
        return (View) texts(bar, text).get(0).getParent().getParent();
    }

    /**
     * Pulls to refresh the list and taps view, a part of one of its rows, while the refresh's
     * answer is still to come.
     */
    protected static void tapWhileRefreshing(RecyclerView list, View view) throws InterruptedException {
        Thread.sleep(850);
        ((SmartRefreshLayout) list.getParent()).autoRefresh();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
