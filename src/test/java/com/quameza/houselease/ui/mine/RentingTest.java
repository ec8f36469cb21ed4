/*
 * Base for the renting-screen tests: each test starts with freshly reset server data, a signed-in
 * tenant and the storage and camera permissions, and gets helpers that drive the screens as a user
 * would. Lookup helpers find a tab fragment by its type argument, a list, or a row by its text
 * after forcing a layout, and popup waits for a prompt to show. The flow helpers build on each
 * other: upload picks its photo through pickPhoto, which feeds a picker result and waits for the
 * server's file count to grow. sign draws on the pad, confirms and checks the uploaded file.
 */
package com.quameza.houselease.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.mine.activity.SignActivity;
import com.quameza.houselease.ui.mine.activity.UploadDocumentActivity;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The renting screens' tests: pristine server data, the tenant signed in; lists are
 * RecyclerViews (often in tab fragments), prompts are popups.
 */
public abstract class RentingTest extends AppTest {

    /**
     * Runs before each test of every subclass. The permissions are granted up front so that
     * picking or taking a photo goes straight to the picker instead of a runtime request.
     */
    @Before
    public void pristineDataAndSignedIn() throws Exception {
        Store.reset();
        signIn();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    /** The tab fragment of that class whose "type" argument is type. */
    protected static <F extends Fragment> F page(FragmentActivity activity, Class<F> cls, int type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Fragments made without a bundle have null arguments, so that is checked before
            // reading the type; a bundle without a type key reads as 0.
            if (cls.isInstance(f) && f.getArguments() != null && f.getArguments().getInt("type") == type) {
                return cls.cast(f);
            }
        }
        // Throwing instead of returning null makes a missing tab fail at once, with its class and
        // type in the message.
        throw new AssertionError("no " + cls.getSimpleName() + " of type " + type);
    }

    protected static RecyclerView list(Fragment fragment) {
        return fragment.getView().findViewById(R.id.recycle);
    }

    protected static RecyclerView list(Activity activity) {
        return activity.findViewById(R.id.recycle);
    }

    /** The row of the list that shows a text containing text, or null. */
    protected static View row(RecyclerView list, String text) {
        // A RecyclerView creates child views only for rows inside its laid-out height, so the list
        // is measured and laid out at 1080 by 4000 pixels first. Without this, getChildCount can
        // be 0 and every lookup returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only laid-out children are searched, so a row whose content lies past 4000 pixels is
            // not found.
            if (!texts(list.getChildAt(i), shown -> shown.contains(text)).isEmpty()) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The content of the popup showing text, once it shows. */
    protected static View popup(String text) {
        // latestPopup is read again on each poll, so a popup that replaces an earlier one is
        // picked up. The wait ends only when the newest popup is showing and contains the text.
        waitUntil(() -> latestPopup() != null && latestPopup().isShowing()
                && !texts(latestPopup().getContentView(), shown -> shown.contains(text)).isEmpty());
        return latestPopup().getContentView();
    }


    /**
     * Any showing latest dialog counts as loading, so some other dialog left open would also read
     * as loading.
     */
    protected static boolean loading() {
        return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
    }

    protected static void draw(View pad) {
        // All four events share down time t and are 20 ms apart, so the pad sees one stroke: down
        // at (40,40), moves through (90,70) and (140,60), and up at (190,110).
        long t = SystemClock.uptimeMillis();
        int[][] points = {{40, 40}, {90, 70}, {140, 60}, {190, 110}};
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, action, points[i][0], points[i][1], 0));
        }
    }

    /**
     * Signs on the SignActivity that was started, and returns what it hands back: the address of
     * the drawn signature, uploaded to the server.
     */
    protected static Intent sign(Intent started) throws InterruptedException {
        assertEquals(SignActivity.class.getName(), started.getComponent().getClassName());
        SignActivity sign = Robolectric.buildActivity(SignActivity.class, started).setup().get();
        draw(sign.findViewById(R.id.sign));
        tap(sign.findViewById(R.id.sure));
        waitUntil(sign::isFinishing);
        // The result code must be exactly 777, and the img extra must point into the fake server's
        // files and end in sign.png.
        assertEquals(777, shadowOf(sign).getResultCode());
        String url = shadowOf(sign).getResultIntent().getStringExtra("img");
        assertTrue(url, url.startsWith(baseUrl + "files/") && url.endsWith("sign.png"));
        // The Store.files key is the address minus the baseUrl + files/ prefix. A non-empty byte
        // array there shows that the drawing itself was uploaded, not just an address returned.
        assertTrue(Store.files.get(url.substring((baseUrl + "files/").length())).length > 0);
        return shadowOf(sign).getResultIntent();
    }

    /** On the UploadDocumentActivity that was started: enters the amount, picks a photo, commits and confirms. */
    protected static UploadDocumentActivity upload(Intent started, String amount) throws Exception {
        assertEquals(UploadDocumentActivity.class.getName(), started.getComponent().getClassName());
        UploadDocumentActivity upload = Robolectric.buildActivity(UploadDocumentActivity.class, started).setup().get();
        ((EditText) upload.findViewById(R.id.et_price)).setText(amount);
        pickPhoto(upload);
        tap(upload.findViewById(R.id.commit));
        // Commit is followed by a confirmation popup, found by the deposit tip text. Tapping its
        // sure button is what lets the isFinishing wait below end.
        tap(popup(upload.getString(R.string.pop_tip_deposit)).findViewById(R.id.sure));
        waitUntil(upload::isFinishing);
        return upload;
    }

    /** Taps the add tile and picks a photo in the picker; waits until it is uploaded. */
    protected static void pickPhoto(UploadDocumentActivity upload) throws Exception {
        RecyclerView grid = upload.findViewById(R.id.recycle);
        // Called only for its measure and layout, since an empty text matches any row with text.
        // This way the grid's children exist before the last one, the add tile, is tapped.
        row(grid, "");
        tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.img));
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        Application app = RuntimeEnvironment.getApplication();
        File photo = new File(app.getCacheDir(), "receipt.png");
        // The bytes come from the server test resources and are written into the app cache, so the
        // picked path is a real, readable file.
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream("server/files/receipt.png")) {
            Files.write(photo.toPath(), in.readAllBytes());
        }
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        // The file count is taken before the result is delivered. The wait below then ends only
        // once a new upload has landed and the loading dialog has closed.
        int files = Store.files.size();
        // putIntentResult packs the single LocalMedia in the picker's result format, and
        // receiveResult hands it to the activity as the answer to the picker request.
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitUntil(() -> Store.files.size() > files && !loading());
    }
}
