/*
 * Tests the profile editor against the fake server, with Store reset before and after each test so
 * that edits do not leak into other tests. The first test changes every field and saves. It feeds
 * the photo picker, the country screen and the date picker by hand, then checks the stored user
 * record and the mine tab. The second test checks that an empty phone number and then a badly
 * formed one are each refused with their own toast, and that nothing reaches the server. Private
 * helpers tap by id, choose a row in the bottom popup and search a view tree by type.
 */
package com.quameza.houselease.ui.mine;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.next.easynavigation.view.EasyNavigationBar;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.main.activity.CountrySelActivity;
import com.quameza.houselease.ui.main.activity.MainActivity;
import com.quameza.houselease.ui.mine.activity.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class UserInfoActivityTest extends MineTest {

    /**
     * Carrying both annotations, the reset runs on each side of every test.
     */
    @Before
    @After
    public void pristine() {
        Store.reset();
    }

    @Test
    public void editedProfileIsKeptByTheServerAndShownAfter() throws Exception {
        signIn();
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // In both tests the button is tapped once before any field changes and again at the end to
        // save.
        tap(screen, R.id.button);

        // Granted before the photo row is tapped so that the tap starts the picker that
        // getNextStartedActivityForResult reads.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(screen, R.id.rl_photo);
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        File photo = new File(screen.getCacheDir(), "me.png");
        // Ten bytes that open with the PNG signature; the same array is later compared byte for
        // byte with the server's stored avatar.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10, 0, 0};
        Files.write(photo.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getAbsolutePath());
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The photo reaches the server before saving, so the wait is on the server's files rather
        // than on the screen.
        waitUntil(() -> !Store.files.isEmpty());

        ((EditText) screen.findViewById(R.id.et_name)).setText("Li Na");
        tap(screen, R.id.rl_sex);
        // Position 1 in the sex list is what the server later stores as Female.
        choose(1);
        tap(screen, R.id.rl_type);
        // The wait makes sure all four permit types are bound before position 1 is chosen; it is
        // later stored as Employment pass.
        waitUntil(() -> items(pop().findViewById(R.id.recycle)) == 4);
        choose(1);

        tap(screen, R.id.rl_country);
        Intent countries = shadowOf(screen).getNextStartedActivityForResult().intent;
        CountrySelActivity country = Robolectric.buildActivity(CountrySelActivity.class, countries).setup().get();
        // The first country is picked on a real CountrySelActivity, and its result code and intent
        // are passed back by hand, because Robolectric does not route results between activities.
        row(country.findViewById(R.id.recycler), 0).findViewById(R.id.rl_item).performClick();
        shadowOf(screen).receiveResult(countries, shadowOf(country).getResultCode(), shadowOf(country).getResultIntent());

        ((EditText) screen.findViewById(R.id.et_card)).setText("EP998877");
        tap(screen, R.id.rl_time);
        Dialog picker = ShadowDialog.getLatestDialog();
        Calendar expiry = Calendar.getInstance();
        expiry.add(Calendar.YEAR, 2);
        // Calendar months are 0-based, and updateDate takes them the same way, so the month passes
        // straight through.
        find(picker.getWindow().getDecorView(), DatePicker.class).updateDate(expiry.get(Calendar.YEAR),
                expiry.get(Calendar.MONTH), expiry.get(Calendar.DAY_OF_MONTH));
        // The first Button in depth-first order is the one clicked to confirm the date.
        find(picker.getWindow().getDecorView(), android.widget.Button.class).performClick();
        ((EditText) screen.findViewById(R.id.et_email)).setText("li.na@example.com");
        tap(screen, R.id.button);
        waitUntil(screen::isFinishing);

        JsonObject user = Store.users.get("1");
        // The shown country name is read back rather than fixed, so the test does not depend on
        // which country the list puts first. It only has to be non-empty and match what the server
        // stored.
        String countryName = text(screen.findViewById(android.R.id.content), R.id.tx_country);
        assertFalse(countryName.isEmpty());
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        assertEquals("Li Na", Store.s(user, "nickName"));
        assertEquals("Female", Store.s(user, "userSex"));
        assertEquals("Employment pass", Store.s(user, "permitType"));
        assertEquals("EP998877", Store.s(user, "permitNumber"));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(expiry.getTime()), Store.s(user, "expireTime"));
        assertEquals(countryName, Store.s(user, "nationality"));
        assertEquals("li.na@example.com", Store.s(user, "email"));
        String avatar = Store.s(user, "headImg");
        assertTrue(avatar, avatar.startsWith(baseUrl + "files/"));
        // The stored file key is the part after the last slash of the avatar address, and its
        // bytes must equal the ten written above.
        assertArrayEquals(png, Store.files.get(avatar.substring(avatar.lastIndexOf('/') + 1)));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigationBar) main.findViewById(R.id.navigationBar)).selectTab(4);
        // The wait is for the new name on the mine tab before the id card line and the cached
        // UserInfo are checked.
        waitUntil(() -> "Li Na".equals(text(main.getWindow().getDecorView(), R.id.user_name)));
        assertEquals(main.getString(R.string.mine_id_card, "EP998877"), text(main.getWindow().getDecorView(), R.id.id_card));
        assertEquals("Li Na", UserInfo.getUserInfos().getNickName());
        assertEquals("Employment pass", UserInfo.getUserInfos().getPermitType());
    }

    @Test
    public void aMissingOrMalformedPhoneIsRefusedBeforeSending() throws Exception {
        signIn();
        UserInfoActivity screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        tap(screen, R.id.button);
        ((EditText) screen.findViewById(R.id.et_name)).setText("Nobody");
        ((EditText) screen.findViewById(R.id.et_phone)).setText("");
        tap(screen, R.id.button);
        assertEquals(screen.getString(R.string.toast_phone), ShadowToast.getTextOfLatestToast());
        ((EditText) screen.findViewById(R.id.et_phone)).setText("138-0013");
        tap(screen, R.id.button);
        assertEquals(screen.getString(R.string.toast_phone_geshi), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // The seeded nickname is unchanged, so neither refused save reached the server.
        assertEquals("Zhang Wei", Store.s(Store.users.get("1"), "nickName"));
    }

    private static void tap(Activity screen, int id) {
                tap(screen.findViewById(id));
    }

    /** Taps the row of the bottom pop. */
    private static void choose(int position) {
        // Uses whichever popup is showing now, and after the tap waits for it to close so that the
        // next step does not find the old one.
        RecyclerView list = pop().findViewById(R.id.recycle);
        row(list, position).performClick();
        waitUntil(() -> !latestPopup().isShowing());
    }

    /**
     * Depth-first: returns the view itself if it matches, otherwise the first match among its
     * children in order, or null if there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
