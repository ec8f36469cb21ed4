/*
 * Robolectric tests of a house's detail page, opened with "roomId" and "houseId" extras. They
 * cover the details it shows and the favorite toggle, checked against Store. They also cover where
 * each button leads, the login prompt for guests, blanks for fields the server leaves out, and a
 * room the server does not have. open and next are static so other tests in the package reuse
 * them.
 */
package com.quameza.houselease.ui.housingresources;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.quameza.houselease.AppTest;
import com.quameza.houselease.R;
import com.quameza.houselease.ui.home.activity.ChatActivity;
import com.quameza.houselease.ui.housingresources.activity.HousingDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.RentDetailActivity;
import com.quameza.houselease.ui.housingresources.activity.ReservationHouseActivity;
import com.quameza.houselease.ui.main.activity.LoginActivity;
import com.quameza.houselease.ui.main.activity.VideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import server.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class HousingDetailActivityTest extends AppTest {

    @Test
    public void theHouseShowsAndTheHeartFollowsWhatTheServerHolds() throws Exception {
        String userId = signIn().getUserId();
        // Removes r101 from the favorites so the heart starts unliked, whatever earlier tests did.
        Store.favoritesOf(userId).remove("r101");
        HousingDetailActivity activity = open("r101", "h101");
        TextView name = activity.findViewById(R.id.house_name);
        assertEquals("Jing'an Residence · Whole 2-bed", name.getText().toString());
        assertEquals("1800", ((TextView) activity.findViewById(R.id.house_price)).getText().toString());
        assertEquals("Jing'an Residence", ((TextView) activity.findViewById(R.id.community_name)).getText().toString());
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycle_info)).getAdapter().getItemCount());
        // Five facilities show until show_all expands the list to seven.
        assertEquals(5, ((RecyclerView) activity.findViewById(R.id.recycle_machine)).getAdapter().getItemCount());
        activity.findViewById(R.id.show_all).performClick();
        assertEquals(7, ((RecyclerView) activity.findViewById(R.id.recycle_machine)).getAdapter().getItemCount());
        // the header and the two other rooms of the community
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recycle)).getAdapter().getItemCount());

        TextView heart = activity.findViewById(R.id.tx_favorite);
        // The favorite label means not yet liked. Each tap flips the server state first, and the
        // test waits for that before checking the label.
        assertEquals(activity.getString(R.string.favorite), heart.getText().toString());
        tap(heart);
        waitUntil(() -> Store.isFavorite(userId, "r101"));
        assertEquals(activity.getString(R.string.favorite_not), heart.getText().toString());
        tap(heart);
        waitUntil(() -> !Store.isFavorite(userId, "r101"));
        assertEquals(activity.getString(R.string.favorite), heart.getText().toString());
    }

    @Test
    public void itsButtonsOpenTheirScreens() throws Exception {
        signIn();
        HousingDetailActivity activity = open("r101", "h101");
        // The banner's first child is its pager. The first page shows a play button because the
        // room has a video.
        ViewGroup pager = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.banner)).getChildAt(0);
        waitUntil(() -> pager.getChildCount() > 0);
        View play = pager.getChildAt(0).findViewById(R.id.play);
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        Intent video = next(activity);
        assertEquals(VideoActivity.class.getName(), video.getComponent().getClassName());
        // The video URL is the room's file path on the test server at baseUrl.
        assertEquals(baseUrl + "files/room.mp4", video.getStringExtra("url"));
        // VideoActivity does not finish right away when given this URL.
        assertFalse(Robolectric.buildActivity(VideoActivity.class, video).setup().get().isFinishing());

        tap(activity.findViewById(R.id.rent_more));
        RentDetailActivity rent = Robolectric.buildActivity(RentDetailActivity.class, next(activity)).setup().get();
        // The rent detail screen shows its hm_rent_detail text somewhere in its window.
        assertFalse(texts(rent.getWindow().getDecorView(), rent.getString(R.string.hm_rent_detail)).isEmpty());

        tap(activity.findViewById(R.id.go_community));
        assertEquals("c1", next(activity).getStringExtra("aparmentId"));

        tap(activity.findViewById(R.id.book_look));
        Intent book = next(activity);
        assertEquals(ReservationHouseActivity.class.getName(), book.getComponent().getClassName());
        assertEquals("r101", book.getStringExtra("roomId"));

        tap(activity.findViewById(R.id.talk_online));
        // Chat starts after an asynchronous step, so the test polls with peek before taking the
        // intent. "sale1" is the room's contact user.
        waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent chat = next(activity);
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("sale1", chat.getStringExtra("userId"));
    }

    @Test
    public void withoutAUserTheHeartAsksToLogInAndStoresNothing() {
        // The test signs no one in before opening r102.
        HousingDetailActivity activity = open("r102", "h102");
        tap(activity.findViewById(R.id.tx_favorite));
        View sure = shownView(R.id.sure);
        assertEquals(activity.getString(R.string.go_login), ((TextView) sure).getText().toString());
        // The dialog's go_login button opens LoginActivity. The heart stays unliked and no further
        // screen is started.
        sure.performClick();
        assertEquals(LoginActivity.class.getName(), next(activity).getComponent().getClassName());
        assertEquals(activity.getString(R.string.favorite), ((TextView) activity.findViewById(R.id.tx_favorite)).getText().toString());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void partsMissingFromTheServersDetailShowBlank() {
        JsonObject room = Store.room("r102");
        // r102 gets only a trait, two info entries and one facility.
        room.addProperty("traitDescriptionEn", "Jing'an");
        room.addProperty("roomInformationsEn", "Payment-One month deposit;Pets");
        room.addProperty("configureInfosEn", "Own bathroom");
        try {
            HousingDetailActivity activity = open("r102", "h102");
            assertEquals("Jing'an", ((TextView) activity.findViewById(R.id.location_name)).getText().toString());
            // The place is absent from the room's data, so its label is blank.
            assertEquals("", ((TextView) activity.findViewById(R.id.location_place)).getText().toString());
            waitUntil(() -> !texts(activity.findViewById(R.id.recycle_info), "Pets").isEmpty());
            assertEquals(4, ((RecyclerView) activity.findViewById(R.id.recycle_machine)).getAdapter().getItemCount());
            assertFalse(texts(activity.findViewById(R.id.recycle_machine), "Own bathroom").isEmpty());
        } finally {
            // Restores the fixtures changed above.
            Store.reset();
        }
    }

    @Test
    public void aHouseTheServerNoLongerHasOpensNothing() throws Exception {
        signIn();
        // r999 is not in Store, so the server answers that the room does not exist.
        Intent intent = new Intent().putExtra("roomId", "r999").putExtra("houseId", "h999");
        HousingDetailActivity activity = Robolectric.buildActivity(HousingDetailActivity.class,
                intent.setClassName("com.quameza.houselease", HousingDetailActivity.class.getName())).setup().get();
        waitUntil(() -> "This room does not exist".equals(ShadowToast.getTextOfLatestToast()));
        // With no room loaded, chat, booking and the community link start nothing.
        tap(activity.findViewById(R.id.talk_online));
        tap(activity.findViewById(R.id.book_look));
        tap(activity.findViewById(R.id.go_community));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    static HousingDetailActivity open(String roomId, String houseId) {
        // Builds an explicit intent and returns only after the house name is filled, meaning the
        // detail has loaded.
        Intent intent = new Intent().putExtra("roomId", roomId).putExtra("houseId", houseId);
        HousingDetailActivity activity = Robolectric.buildActivity(HousingDetailActivity.class,
                intent.setClassName("com.quameza.houselease", HousingDetailActivity.class.getName())).setup().get();
        waitUntil(() -> ((TextView) activity.findViewById(R.id.house_name)).length() > 0);
        return activity;
    }


    static Intent next(android.app.Activity activity) {
        // Runs pending main-looper tasks first, so a startActivity posted by a click has happened.
        // Then it removes and returns the next started intent, or null.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }
}
