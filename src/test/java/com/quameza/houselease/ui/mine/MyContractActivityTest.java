/*
 * Tests the contracts screen, whose MyContractFragment pages are picked by a contract-state type
 * number. open builds MyContractActivity once, finds the page for a type and waits for the row of
 * a contract number. The tests tap row actions and check the started intents, popups and toasts,
 * and the Store.contracts records that signing and renewal change. The first test also opens
 * PdfActivity on the served file, first with storage permissions and then with them refused.
 */
package com.quameza.houselease.ui.mine;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.gson.JsonObject;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.main.activity.PdfActivity;
import com.quameza.houselease.ui.mine.activity.MyContractActivity;
import com.quameza.houselease.ui.mine.fragment.MyContractFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class MyContractActivityTest extends RentingTest {

    /**
     * Built by the first open call and reused, so every open in a test reads the pages of one
     * screen.
     */
    private MyContractActivity activity;

    private MyContractFragment open(int type, String contractNo) {
        if (activity == null) {
            activity = Robolectric.buildActivity(MyContractActivity.class).setup().get();
        }
        MyContractFragment page = page(activity, MyContractFragment.class, type);
        // Each page loads its own list, so the wait is made per page and contract number.
        waitUntil(() -> row(list(page), contractNo) != null);
        return page;
    }

    private static JsonObject contract(String id) {
        for (JsonObject c : Store.contracts) {
            if (Store.s(c, "contractId").equals(id)) return c;
        }
        return null;
    }

    @Test
    public void tabsListContractsByStateAndDetailShowsTheServedPdfWithItsPages() throws Exception {
        MyContractFragment inEffect = open(2, "HT202412280001");
        // Page 2 lists the contract in effect but not the one awaiting signature, which appears
        // under page 1 with its "Sign now" action.
        assertNull(row(list(inEffect), "HT202505200002"));
        assertNotNull(row(list(open(1, "HT202505200002")), "Sign now"));
        // The row for the older contract under page 4 shows a date text.
        assertNotNull(row(list(open(4, "HT202301050003")), "2024-01-09"));

        tap(row(list(inEffect), "HT202412280001").findViewById(R.id.tx_detail));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PdfActivity.class.getName(), started.getComponent().getClassName());
        // The detail opens the contract PDF served under files/ on the same base URL.
        assertEquals(baseUrl + "files/contract.pdf", started.getStringExtra("url"));

        // Android would start FileDownloader's service for its binding; Robolectric leaves that to the test.
        Application app = RuntimeEnvironment.getApplication();
        // The intent names the separate-process service, so a bind to that component gets the
        // binder created here by onBind.
        Intent service = new Intent(app, FileDownloadService.SeparateProcessService.class);
        shadowOf(app).setComponentNameAndServiceForBindService(service.getComponent(),
                Robolectric.buildService(FileDownloadService.SeparateProcessService.class, service).create().get().onBind(service));
        PdfActivity pdf = Robolectric.buildActivity(PdfActivity.class, started).setup().get();
        PDFView view = pdf.findViewById(R.id.pdf_view);
        // FileDownloader hands its callbacks to the main thread at an interval: let time pass.
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return view.getPageCount() > 0;
        });
        // The served PDF has two pages, and the loading indicator is gone once they are shown.
        assertEquals(2, view.getPageCount());
        assertFalse(loading());

        // With both storage permissions denied, the new PdfActivity asks for them; the test
        // answers with two denials, in the order they were requested.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PdfActivity refused = Robolectric.buildActivity(PdfActivity.class, started).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(refused).getLastRequestedPermission();
        refused.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Idles the main looper so that any work queued while handling the denial runs before the
        // check.
        shadowOf(Looper.getMainLooper()).idle();
        // After the refusal the screen starts the system settings screen.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(refused).getNextStartedActivity().getAction());
        assertFalse(loading());
    }

    @Test
    public void signingAWaitingContractSendsTheSignature() throws Exception {
        MyContractFragment waiting = open(1, "HT202505200002");
        tap(row(list(waiting), "HT202505200002").findViewById(R.id.tx_wait_write));
        // The wait-to-sign button first shows a confirm popup, and only its sure button starts the
        // signing screen.
        tap(popup(activity.getString(R.string.pop_tip_write)).findViewById(R.id.sure));
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;

        Intent signed = sign(started);
        // The signing screen is not run; its result is handed back with result code 777.
        shadowOf(activity).receiveResult(started, 777, signed);
        // The signature is sent after the result arrives, so the test waits for the toast before
        // it reads contract 602.
        waitUntil(() -> "Signed".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", Store.s(contract("602"), "signStatus"));
        assertEquals(signed.getStringExtra("img"), Store.s(contract("602"), "userSignImg"));
    }

    @Test
    public void renewingAContractInEffectPutsItUnderReview() throws Exception {
        MyContractFragment inEffect = open(2, "HT202412280001");
        tap(row(list(inEffect), "HT202412280001").findViewById(R.id.tx_go_on));
        // Renewing takes two popups: a confirmation, then a notice shown once the request is done.
        tap(popup(activity.getString(R.string.pop_tip_xu)).findViewById(R.id.sure));

        popup(activity.getString(R.string.pop_something_xu));
        // Contract 601 is now at status 3 with exchangeType 2, and after the list refreshes its
        // row leaves the in-effect page.
        assertEquals("3", Store.s(contract("601"), "contractStatus"));
        assertEquals("2", Store.s(contract("601"), "exchangeType"));
        waitUntil(() -> !loading() && row(list(inEffect), "HT202412280001") == null);
    }

    @Test
    public void aContractTappedWhileTheListRefreshesOpensNothing() throws Exception {
        MyContractFragment inEffect = open(2, "HT202412280001");
        tapWhileRefreshing(list(inEffect), row(list(inEffect), "HT202412280001").findViewById(R.id.tx_detail));
        // A tap made during a refresh must start no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
