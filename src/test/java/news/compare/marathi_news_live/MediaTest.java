/*
 * Checks MainActivity's media screens and the details and review screens they lead to, all loading
 * from the shared ApiServer. mediaScreen seeds the settings, opens MainActivity and waits for the
 * first rows. names reads the name shown in each bound row, in adapter order.
 */
package news.compare.marathi_news_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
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

import java.util.ArrayList;
import java.util.List;

/** Media lists, their filter, media details and media reviews. */
public class MediaTest extends AppTest {

    static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < count(list); i++) {
            names.add(((TextView) row(list, i).findViewById(R.id.medianame)).getText().toString());
        }
        return names;
    }

    static MainActivity mediaScreen(String other) throws Exception {
        settings(other);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> count(main.findViewById(R.id.list)) > 0);
        return main;
    }

    @Test
    public void typeOneListsTheStatesMediaAndTypeTwoOnlyTheAppsLanguage() throws Exception {
        // With Other set to 2, the list must hold three known media of the state but not a fourth
        // medium the server also knows.
        MainActivity main = mediaScreen("2");
        shown(main, R.id.list);
        List<String> all = names(main.findViewById(R.id.list));
        assertTrue(all.containsAll(java.util.Arrays.asList("Daily Lokvarta", "Pune Herald", "Sakal Vani")));
        assertFalse(all.contains("Goa Times"));
        ((BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_notifications);
        // Choosing the notifications tab reloads the list asynchronously. The wait ends once one
        // medium remains and another has gone, showing the narrower list.
        await(() -> names(main.findViewById(R.id.list)).contains("Sakal Vani")
                && !names(main.findViewById(R.id.list)).contains("Pune Herald"));
    }

    @Test
    public void searchTextFiltersTheMediaAndClearingShowsAll() throws Exception {
        MainActivity main = mediaScreen("2");
        RecyclerView list = main.findViewById(R.id.list);
        int all = count(list);
        SearchView search = (SearchView) ((Toolbar) main.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_search).getActionView();
        // An upper-case query still matches the mixed-case name, so the filter ignores case.
        // Passing false leaves the query unsubmitted.
        search.setQuery("SAKAL", false);
        assertEquals(java.util.Collections.singletonList("Sakal Vani"), names(list));
        // Clearing the query must restore exactly the count read before filtering.
        search.setQuery("", false);
        assertEquals(all, count(list));
    }

    @Test
    public void tapOpensTheMediaDetails() throws Exception {
        MainActivity main = mediaScreen("2");
        // Tapping the bound first row must start MediaDetails. Its fields fill asynchronously, so
        // the test waits on the name before reading the about text and rating.
        row(main.findViewById(R.id.list), 0).performClick();
        MediaDetails details = next(main, MediaDetails.class);
        await(() -> ((TextView) details.findViewById(R.id.medianame)).getText().toString().equals("Daily Lokvarta"));
        assertEquals("A Marathi daily since 1950.", ((TextView) details.findViewById(R.id.about)).getText().toString());
        assertTrue(((TextView) details.findViewById(R.id.rating)).getText().toString().startsWith("Rating: 4"));
    }

    @Test
    public void usersReviewMediaAndGuestsAreSentToLogin() throws Exception {
        settings("2");
        // The details screen receives the media id only through the MediaID extra, and no user is
        // signed in yet.
        Intent intent = new Intent().putExtra("MediaID", "2");
        MediaDetails guest = Robolectric.buildActivity(MediaDetails.class, intent).setup().get();
        // A guest's review tap shows a toast and starts LoginActivity, which next then confirms.
        guest.findViewById(R.id.addreview).performClick();
        assertEquals("Please Login First...", ShadowToast.getTextOfLatestToast());
        next(guest, LoginActivity.class);

        MainActivity.userid = signup("Nisha");
        MediaDetails details = Robolectric.buildActivity(MediaDetails.class, intent).setup().get();
        details.findViewById(R.id.addreview).performClick();
        // The review form is the latest dialog shown. Submitting with no stars must be refused
        // with this exact toast, trailing space included.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Plase Select Star for Review. ", ShadowToast.getTextOfLatestToast());
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(3);
        ((TextView) dialog.findViewById(R.id.Review)).setText("Good city pages");
        dialog.findViewById(R.id.btnSubmit).performClick();
        // After three stars and a text are entered, the server's answer is shown in an alert.
        awaitAlert("Thank you for your review");

        details.findViewById(R.id.reviews).performClick();
        ReviewList reviews = next(details, ReviewList.class);
        ListView rows = reviews.findViewById(R.id.list);
        await(() -> rows.getAdapter() != null);
        // The review screen's rows are maps, and the review just sent is expected as the last one.
        assertEquals("Good city pages", ((java.util.Map<?, ?>) rows.getAdapter().getItem(rows.getAdapter().getCount() - 1)).get("review"));
    }
}
