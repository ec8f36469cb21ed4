package com.quameza.houselease.ui.home;

import android.view.View;

import com.quameza.houselease.AppTest;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.shadows.ShadowDialog;

import java.util.List;


/**
 * What the home jobs' tests share: taps a user makes apart in time, and views shown in popups
 * and dialogs, which sit in windows of their own.
 */
public final class Screens {

    private Screens() {
    }

    /** The shown view with that id in the topmost window that has one, or null. */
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

    /** Confirms the date the picker dialog shows (today). */
    public static void pickDate() {
        AppTest.tap(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
    }

    public static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    public static Fragment shownFragment(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }
}
