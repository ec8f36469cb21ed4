/*
 * Checks the entrust tab, reached through a full launch from the splash screen. A filled phone
 * number is expected to be stored on the server in Store.entrusts together with the signed-in
 * user's name, and the form to empty afterwards. An empty number is expected to show the
 * R.string.toast_phone hint and store nothing.
 */
package com.quameza.houselease.ui.entrust;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.main.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;

public class EntrustFragmentTest extends AppTest {

    @Test
    public void theEntrustTabStoresTheNumberWithTheUsersNameAndEmptiesTheForm() throws Exception {
        String name = signIn().getUserName();
        View page = entrustTab();
        // Earlier tests may have stored entries, so the new one is looked up at index before.
        int before = Store.entrusts.size();
        ((EditText) page.findViewById(R.id.et_phone_bottom)).setText("13900001111");
        tap(page.findViewById(R.id.entrust_bottom));
        waitUntil(() -> Store.entrusts.size() == before + 1);
        JsonObject stored = Store.entrusts.get(before);
        assertEquals(name, Store.s(stored, "client"));
        assertEquals("13900001111", Store.s(stored, "entrustedPhone"));
        // The toast is awaited on its own because it may show after the entry is stored.
        waitUntil(() -> "Submitted, we will contact you soon".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", ((EditText) page.findViewById(R.id.et_phone_bottom)).getText().toString());
    }

    @Test
    public void anEmptyNumberShowsTheHintAndSendsNothing() {
        View page = entrustTab();
        int before = Store.entrusts.size();
        tap(page.findViewById(R.id.entrust));
        assertEquals(page.getContext().getString(R.string.toast_phone), ShadowToast.getTextOfLatestToast());
        // This compares right after the tap, so it shows only that nothing was stored by then.
        assertEquals(before, Store.entrusts.size());
    }

    /**
     * Launches from the splash screen, switches with onChangeToEntrust and waits until the visible
     * fragment is an EntrustFragment before returning its view.
     */
    private static View entrustTab() {
        MainActivity main = launchFromSplash();
        main.onChangeToEntrust();
        waitUntil(() -> shownFragment(main) instanceof EntrustFragment);
        return shownFragment(main).getView();
    }
}
