/*
 * Exercises flows that reach the shared ApiServer from the app's own screens. These are sign-in
 * through LoginActivity with a faked account result, push id registration from MainActivity, the
 * two-list comparison with its pickers and menu, and the detail screen opened from the feed.
 * signIn and pick are helpers that drive a started-for-result sign-in and an AutoCompleteTextView
 * choice without real input.
 */
package news.compare.marathi_news_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in, push registration, the breaking comparison and the feed detail against the server. */
public class NetworkJobsTest extends AppTest {

    private static String signIn(Intent account) throws Exception {
        // Clearing the stored id first makes the later wait end only on the id that this sign-in
        // stores.
        Hawk.delete("user_id");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.sign_in_button).performClick();
        // The sign-in intent is taken from the activity's started-for-result record and answered
        // with the account intent, as if the started screen had returned it.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, account);
        await(() -> Hawk.get("user_id") != null);
        MainActivity main = next(login, MainActivity.class);
        View header = ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0);
        assertEquals("Asha Patil", ((TextView) header.findViewById(R.id.usernames)).getText().toString());
        assertEquals("asha@mail.example", ((TextView) header.findViewById(R.id.usermail)).getText().toString());
        return Hawk.get("user_id");
    }

    @Test
    public void signInStoresTheUserAndTheSameAccountKeepsItsId() throws Exception {
        settings("1");
        Intent account = new Intent().putExtra("name", "Asha Patil").putExtra("email", "asha@mail.example")
                .putExtra("id", "g-asha").putExtra("photo", "https://img.example/asha.png");
        String userId = signIn(account);
        assertEquals("https://img.example/asha.png", Hawk.get("image"));
        // Signing in again with the same account must yield the same user id, not a new record.
        assertEquals(userId, signIn(account));
    }

    @Test
    public void failedSignInStoresNothingAndCancelOpensMain() throws Exception {
        settings("1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.sign_in_button).performClick();
        // A cancelled result with no data must show a toast and store no user id.
        shadowOf(login).receiveResult(shadowOf(login).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertEquals("Please Try Again Letter. ", ShadowToast.getTextOfLatestToast());
        assertNull(Hawk.get("user_id"));
        login.findViewById(R.id.cancel).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        LoginActivity back = Robolectric.buildActivity(LoginActivity.class).setup().get();
        back.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(back).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pushIdsAreStoredOnlyAfterTheServerAccepts() throws Exception {
        settings("1");
        Hawk.put("StateID", "99");
        // With the unknown StateID 99, the server refuses and the app shows the server's message
        // as a toast.
        Robolectric.buildActivity(MainActivity.class).setup();
        awaitToast("Unknown state_id");
        // The extra 300 ms and an idle let any late callback run, so a wrongly stored push id
        // would show up before the check.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(Hawk.get("oneregid"));

        Hawk.put("StateID", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> Hawk.get("oneregid") != null);
        // The stored id must match the onesignal_player_id of the latest record the server
        // received.
        assertEquals(Hawk.get("oneregid"), server.pushIds().get(server.pushIds().size() - 1)
                .getAsJsonObject().get("onesignal_player_id").getAsString());
    }

    private static void pick(AutoCompleteTextView picker, int position) {
        // The listener receives a ListView holding the picker's adapter as its parent, with no
        // view and an id equal to the position, so it resolves the entry from that adapter.
        ListView parent = new ListView(picker.getContext());
        parent.setAdapter(picker.getAdapter());
        picker.getOnItemClickListener().onItemClick(parent, null, position, position);
    }

    @Test
    public void breakingComparisonLoadsPicksAndTogglesPanels() throws Exception {
        settings("0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list1 = main.findViewById(R.id.newslist1), list2 = main.findViewById(R.id.newslist2);
        // With Other set to 0, both lists fill asynchronously: two stories for the first medium
        // and one for the second.
        await(() -> count(list1) == 2 && count(list2) == 1);
        shown(main, R.id.newslist1, R.id.newslist2);
        assertEquals("Lokvarta top story one", title(list1, 0));
        assertEquals("Herald city story", title(list2, 0));
        AutoCompleteTextView media1 = main.findViewById(R.id.mediacat1);
        // The first picker offers both media and shows the first one's name as its hint.
        assertEquals(2, media1.getAdapter().getCount());
        assertEquals("Daily Lokvarta", media1.getHint().toString());

        // Picking entry 1 switches the first list to the other medium, whose single story then
        // shows there.
        pick(media1, 1);
        await(() -> count(list1) == 1 && title(list1, 0).equals("Herald city story"));
        // The category pickers reload each list separately, and entry 1 picks the second category.
        pick(main.findViewById(R.id.newscat1), 1);
        await(() -> title(list1, 0).equals("Herald business story"));
        pick(main.findViewById(R.id.newscat2), 1);
        await(() -> title(list2, 0).equals("Herald business story"));

        shadowOf(main).clickMenuItem(R.id.screen_type);
        // The screen_type item stores full as the string true and hides the lower panel.
        assertEquals("true", Hawk.get("full"));
        assertEquals(View.GONE, main.findViewById(R.id.belowlayout).getVisibility());
        // Dropping the lower list's adapter before toggling back makes the wait prove that the
        // panel reloads its stories.
        list2.setAdapter(null);
        shadowOf(main).clickMenuItem(R.id.screen_type);
        assertEquals(View.VISIBLE, main.findViewById(R.id.belowlayout).getVisibility());
        await(() -> count(list2) == 1);

        shadowOf(main).clickMenuItem(R.id.action_add);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, main.getRequestedOrientation());
    }

    @Test
    public void feedDetailOpensTheTappedItemFirstAndTakesReviews() throws Exception {
        settings("0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list1 = main.findViewById(R.id.newslist1);
        await(() -> count(list1) == 2);
        // Tapping the bound row at position 1 starts the detail screen asynchronously, hence the
        // wait.
        row(list1, 1).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        BrekingNewsDetail detail = next(main, BrekingNewsDetail.class);
        RecyclerView list = detail.findViewById(R.id.newslist);
        shown(detail, R.id.newslist);
        // The detail list puts the tapped story first: story two sits at position 0, so story one
        // moves to position 1.
        assertEquals("Lokvarta top story two", title(list, 0));
        // Back on the feed the tapped item shows first, and its row opens the item it shows.
        shown(main, R.id.newslist1);
        assertEquals("Lokvarta top story two", ((TextView) list1.getChildAt(0).findViewById(R.id.titlenews)).getText().toString());
        list1.getChildAt(0).performClick();
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("Lokvarta top story two", title(next(main, BrekingNewsDetail.class).findViewById(R.id.newslist), 0));

        // Position 1 now holds story one, whose link the web screen receives below.
        View second = row(list, 1);
        TextView readmore = second.findViewById(R.id.Readmore);
        readmore.performClick();
        assertEquals("Read Less", readmore.getText().toString());
        readmore.performClick();
        assertEquals("Read More", readmore.getText().toString());

        second.performClick();
        assertEquals("https://lokvarta.example/top1", next(detail, WebActivity.class).getIntent().getStringExtra("link"));
        // With More3 set to demo, the same tap starts nothing; live is restored for the rest of
        // the test.
        Hawk.put("More3", "demo");
        second.performClick();
        assertNull(shadowOf(detail).getNextStartedActivity());
        Hawk.put("More3", "live");

        second.findViewById(R.id.sharenow).performClick();
        // Sharing starts a chooser, and its wrapped intent carries the title, a newline and the
        // link.
        Intent shared = shadowOf(detail).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Lokvarta top story one\nhttps://lokvarta.example/top1", shared.getStringExtra(Intent.EXTRA_TEXT));

        second.findViewById(R.id.addreview).performClick();
        assertEquals("Please Login First...", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        MainActivity.userid = signup("Ravi");
        // After signup, the detail screen is rebuilt with the same intent, so the new screen
        // starts with a user set.
        BrekingNewsDetail again = Robolectric.buildActivity(BrekingNewsDetail.class, detail.getIntent()).setup().get();
        row(again.findViewById(R.id.newslist), 0).findViewById(R.id.addreview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Plase Select Star for Review. ", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        // Four stars with no text are enough for the server to accept the review.
        dialog.findViewById(R.id.btnSubmit).performClick();
        awaitAlert("Thank you for your review");
    }
}
