package com.quameza.houselease;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quameza.houselease.ui.main.activity.MainActivity;

import org.junit.Test;

/**
 * The start command (see README): the app launched from its splash screen, with the stand-in
 * server running; prints the texts that the main screen shows.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        MainActivity main = launchFromSplash();
        System.out.println("Server: " + baseUrl);
        System.out.println("Screen: " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + " ");
            }
        }
    }
}
