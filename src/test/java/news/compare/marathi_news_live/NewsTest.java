/*
 * Drives the news screens through Robolectric: the category tabs, the toolbar search, the
 * comparison of one story across media, and reviews by a guest and by a signed-in user. Lists load
 * asynchronously, so the tests wait on conditions with await. They sleep and drain the main looper
 * only where they must show that nothing changed.
 */
package news.compare.marathi_news_live;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** News list, search, news comparison and news reviews. */
public class NewsTest extends AppTest {

    /**
     * Opens MainActivity on the settings for "1" and returns only once the first tab's list holds
     * its two stories, so each test starts from a loaded list.
     */
    private static MainActivity newsScreen() throws Exception {
        settings("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> count(main.findViewById(R.id.list)) == 2);
        return main;
    }

    @Test
    public void categoryTabsShowTheirNews() throws Exception {
        MainActivity main = newsScreen();
        shown(main, R.id.list);
        RecyclerView list = main.findViewById(R.id.list);
        assertEquals("Assembly passes water bill", title(list, 0));
        assertEquals("Mayor election date set", title(list, 1));
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        await(() -> count(main.findViewById(R.id.list)) == 1
                && title(main.findViewById(R.id.list), 0).equals("Cricket team wins final"));
    }

    @Test
    public void searchNeedsThreeLettersAndBackOrCloseRestoresTheList() throws Exception {
        MainActivity main = newsScreen();
        RecyclerView list = main.findViewById(R.id.list);
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        search.setQuery("wa", false);
        // Waiting 300 ms and draining the main looper gives any delayed search time to run, so an
        // unchanged count of two shows that two letters start none.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, count(list));
        search.setQuery("wat", false);
        await(() -> count(list) == 1);
        search.setQuery("", false);
        search.findViewById(R.id.search_close_btn).performClick();
        await(() -> count(list) == 2);

        // The true flag submits the query, so this search goes through the submit path rather than
        // text changes, and back must then restore both rows.
        search.setQuery("cricket", true);
        await(() -> count(list) == 1 && title(list, 0).equals("Cricket team wins final"));
        main.onBackPressed();
        await(() -> count(list) == 2);
        assertEquals(0, MainActivity.iscloase);

        // A search left applied by a switch to Feeds is not cleared on the news list that is gone;
        // its answers come in after the switch, and the Feeds list still fills.
        search.setQuery("cricket", true);
        Thread.sleep(300);
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.brekingnews);
        // newslist1 exists only once the Feeds fragment is in place, hence the null check before
        // counting its rows.
        await(() -> main.findViewById(R.id.newslist1) != null && count(main.findViewById(R.id.newslist1)) > 0);
        main.onBackPressed();
        assertEquals("Are you sure you want to Exit?", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void compareShowsEveryMediumsVersion() throws Exception {
        MainActivity main = newsScreen();
        row(main.findViewById(R.id.list), 0).findViewById(R.id.compare).performClick();
        NewsCompare compare = next(main, NewsCompare.class);
        RecyclerView versions = compare.findViewById(R.id.newslist);
        await(() -> count(versions) == 2);
        // Each medium's version is one row: the first carries that medium's headline and the
        // second names its medium.
        assertEquals("Water bill passed", title(versions, 0));
        assertEquals("Pune Herald", ((TextView) row(versions, 1).findViewById(R.id.medianame)).getText().toString());
    }

    @Test
    public void usersReviewNewsAndGuestsAreSentToLogin() throws Exception {
        settings("1");
        Intent intent = new Intent().putExtra("newsid", "2");
        NewsCompare guest = Robolectric.buildActivity(NewsCompare.class, intent).setup().get();
        await(() -> count(guest.findViewById(R.id.newslist)) == 1);
        // With no user id the review button toasts and starts LoginActivity.
        row(guest.findViewById(R.id.newslist), 0).findViewById(R.id.addreview).performClick();
        assertEquals("Please Login First...", ShadowToast.getTextOfLatestToast());
        next(guest, LoginActivity.class);

        // The user id is set before the second NewsCompare is built, so that screen starts signed
        // in on the same story.
        MainActivity.userid = signup("Kiran");
        NewsCompare compare = Robolectric.buildActivity(NewsCompare.class, intent).setup().get();
        RecyclerView versions = compare.findViewById(R.id.newslist);
        await(() -> count(versions) == 1);
        row(versions, 0).findViewById(R.id.addreview).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A submit with no stars is refused with a toast; the same dialog is then rated, filled
        // and submitted again.
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Plase Select Star for Review. ", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(5);
        ((TextView) dialog.findViewById(R.id.Review)).setText("Clear report");
        dialog.findViewById(R.id.btnSubmit).performClick();
        awaitAlert("Thank you for your review");

        // reviewmain opens ReviewList for this story, where the review just sent is the first row.
        row(versions, 0).findViewById(R.id.reviewmain).performClick();
        ReviewList reviews = next(compare, ReviewList.class);
        ListView rows = reviews.findViewById(R.id.list);
        await(() -> rows.getAdapter() != null);
        // The name column joins the user's name, two spaces and the rating out of 5, so Kiran's
        // 5-star review reads "Kiran  5/5".
        assertEquals("Kiran  5/5", ((java.util.Map<?, ?>) rows.getAdapter().getItem(0)).get("name"));
        assertEquals("Clear report", ((java.util.Map<?, ?>) rows.getAdapter().getItem(0)).get("review"));
    }
}
