/*
 * Robolectric tests of booking a repair. The first test runs the whole path a signed-in user
 * takes. They pick an item and create an order, then are refused while no time is set. Next they
 * pick a date and attach a photo through the picture selector's result, which is uploaded. After
 * that they commit the order and check it in Store and over HTTP. Finally they follow the success
 * dialog to the repair list. The second test checks the two gates before an order can be started:
 * a signed-in user, and one who has checked in.
 */
package com.quameza.houselease.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.ui.home.activity.MaintainActivity;
import com.quameza.houselease.ui.home.activity.WorkOrderActivity;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.mine.activity.DomesticServiceActivity;
import com.quameza.houselease.ui.mine.fragment.MaintainServiceFragment;
import com.quameza.houselease.ui.mine.model.DomesticBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MaintainActivityTest extends AppTest {

    @Test
    public void aRepairOrderWithAPhotoIsStoredForTheUserAndShowsInTheRepairList() throws Exception {
        // signIn returns the user, whose id must end up on the stored order.
        String userId = signIn().getUserId();
        MaintainActivity maintain = Robolectric.buildActivity(MaintainActivity.class).setup().get();
        tap(maintain.findViewById(R.id.tx_tv));
        // Tapping the TV item shows a popup with a list and a create button. It appears
        // asynchronously.
        waitUntil(() -> shownView(R.id.creat) != null);
        assertEquals(2, ((RecyclerView) shownView(R.id.recycle)).getAdapter().getItemCount());
        tap(shownView(R.id.creat));
        Intent next = shadowOf(maintain).getNextStartedActivity();
        assertEquals(WorkOrderActivity.class.getName(), next.getComponent().getClassName());

        // The order count before committing, used both to prove nothing was stored and to find the
        // new order by index.
        int orders = Store.workOrders.size();
        WorkOrderActivity order = Robolectric.buildActivity(WorkOrderActivity.class, next).setup().get();
        ((EditText) order.findViewById(R.id.et_content)).setText("The TV shows no picture");
        // Committing with no appointment time only shows the work_order_time toast and sends
        // nothing.
        tap(order.findViewById(R.id.commit));
        assertEquals(order.getString(R.string.work_order_time), ShadowToast.getTextOfLatestToast());
        assertEquals(orders, Store.workOrders.size());

        // pickDate fills in a date through the row's picker. The time label is empty until then.
        pickDate(order.findViewById(R.id.rl_time));
        assertTrue(((TextView) order.findViewById(R.id.tx_time)).getText().length() > 0);

        // Granted up front so tapping the photo cell opens the picker directly instead of a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        RecyclerView photos = order.findViewById(R.id.recycle);
        // The first photo cell starts the picker for a result with request code 999.
        tap(photos.getLayoutManager().findViewByPosition(0).findViewById(R.id.rl_img));
        ShadowActivity.IntentForResult picker = shadowOf(order).getNextStartedActivityForResult();
        assertEquals(999, picker.requestCode);
        byte[] png;
        // The fixture image from the test resources. Its bytes are later compared with what the
        // server serves.
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("server/files/room1.png")) {
            png = in.readAllBytes();
        }
        File photo = new File(order.getCacheDir(), "tv.png");
        Files.write(photo.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/png");
        // Delivers a picker result holding one local PNG, as if the user had chosen it, which
        // starts the upload.
        shadowOf(order).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The upload is asynchronous and ends with an "Uploaded" toast. Afterwards the photo list
        // has two cells.
        waitUntil(() -> "Uploaded".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, photos.getAdapter().getItemCount());

        tap(order.findViewById(R.id.commit));
        // The commit posts asynchronously, and the new order is appended at index orders.
        waitUntil(() -> Store.workOrders.size() == orders + 1);
        JsonObject stored = Store.workOrders.get(orders);
        assertEquals(userId, Store.s(stored, "userId"));
        assertEquals("The TV shows no picture", Store.s(stored, "workContent"));
        // The appointment is stored as a yyyy-MM-dd date and is expected to be today's.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), Store.s(stored, "appointmentTime"));
        // Fetching the stored photo URL over HTTP and matching the bytes proves the upload reached
        // the server intact.
        try (Response served = new OkHttpClient().newCall(new Request.Builder().url(Store.s(stored, "photoImg_url")).build()).execute()) {
            assertArrayEquals(png, served.body().bytes());
        }
        // The success dialog's sure button finishes the order screen and opens the service list
        // with type 1.
        waitUntil(() -> shownView(R.id.sure) != null);
        tap(shownView(R.id.sure));
        assertTrue(order.isFinishing());
        Intent list = shadowOf(order).getNextStartedActivity();
        assertEquals(DomesticServiceActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("type", -1));

        DomesticServiceActivity service = Robolectric.buildActivity(DomesticServiceActivity.class, list).setup().get();
        // The repair list loads asynchronously. Its first entry must be the order just stored.
        waitUntil(() -> repairs(service).size() > 0);
        assertEquals(Store.s(stored, "workId"), repairs(service).get(0).getWorkId());
    }

    @Test
    public void aRepairNeedsASignedInUserWhoHasCheckedIn() {
        UserInfo.setUserInfos(null);
        MaintainActivity maintain = Robolectric.buildActivity(MaintainActivity.class).setup().get();
        // As a guest, the furniture item opens LoginActivity.
        tap(maintain.findViewById(R.id.tx_fur));
        assertEquals(LoginActivity.class.getName(), shadowOf(maintain).getNextStartedActivity().getComponent().getClassName());

        // Signs in Store's user "2" directly from its JSON. This user gets the hint_check_in toast
        // and no screen opens.
        UserInfo.setUserInfos(new Gson().fromJson(Store.users.get("2"), UserInfo.UserInfoBean.class));
        tap(maintain.findViewById(R.id.tx_fur));
        waitUntil(() -> maintain.getString(R.string.hint_check_in).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(maintain).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static java.util.List<DomesticBean.WorkListBeanBean> repairs(DomesticServiceActivity service) {
        for (androidx.fragment.app.Fragment f : service.getSupportFragmentManager().getFragments()) {
            if (f instanceof MaintainServiceFragment && f.getView() != null) {
                RecyclerView list = f.getView().findViewById(R.id.recycle);
                return ((BaseQuickAdapter<DomesticBean.WorkListBeanBean, ?>) list.getAdapter()).getData();
            }
        }
        return Collections.emptyList();
    }
}
