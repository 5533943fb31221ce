/*
 * Drives the add-news and add-media screens through Robolectric against the shared ApiServer. Each
 * test fills the form twice, deletes one queued row and submits. It then checks, through the API
 * or the main screen, that only the kept entry reached the server. Validation is checked without a
 * signed-in user, because an incomplete form is rejected before anything is queued.
 */
package news.compare.marathi_news_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.model.newslist.Newslist;

/** Adding news and proposing media. */
public class AddTest extends AppTest {

    /**
     * Sets the text directly rather than typing, so each call replaces whatever the field held.
     */
    private static void type(android.app.Activity activity, int field, String text) {
        ((TextView) activity.findViewById(field)).setText(text);
    }

    @Test
    public void addedNewsIsSentAndThenFoundBySearch() throws Exception {
        settings("1");
        // signup stores the user in Hawk. The static userid is set as well, because startServer
        // clears it before each test.
        MainActivity.userid = signup("Omkar");
        AddNews add = Robolectric.buildActivity(AddNews.class).setup().get();
        // The media spinner fills from the server on another thread, so the test waits until both
        // of the state's media are listed.
        await(() -> ((Spinner) add.findViewById(R.id.medianame)).getCount() == 2);
        for (String title : new String[]{"Dropped road story", "Kept harbour story"}) {
            type(add, R.id.newstitle, title);
            type(add, R.id.newsdisc, "Told by a reader.");
            add.findViewById(R.id.add).performClick();
        }
        RecyclerView list = add.findViewById(R.id.list);
        assertEquals(2, count(list));
        // row binds a fresh holder at position 0, so this click runs the delete listener for the
        // first queued story and leaves the kept one at position 0.
        row(list, 0).findViewById(R.id.delete).performClick();
        assertEquals("Kept harbour story", ((TextView) row(list, 0).findViewById(R.id.titel)).getText().toString());
        add.findViewById(R.id.submit).performClick();
        // The count of 1 in the toast confirms that only the surviving row was sent; the queue
        // then empties.
        awaitToast("1 News Added Successfully");
        assertEquals(0, count(list));

        HashMap<String, String> params = new HashMap<>();
        params.put("search", CryptoHelper.encrypt("harbour"));
        params.put("state_id", CryptoHelper.encrypt("1"));
        // Searches for harbour directly through the Retrofit service, with parameters encrypted as
        // the app sends them, and expects the kept story first.
        Newslist found = LoganSquare.parse(RestApiBuilder.buildRetrofitService().searchnewslist(params).toBlocking().first(), Newslist.class);
        assertEquals("Kept harbour story", found.getData().get(0).getTitle());
    }

    @Test
    public void addedMediaIsListedAmongItsLanguagesMedia() throws Exception {
        settings("3");
        MainActivity.userid = signup("Sana");
        AddMedia add = Robolectric.buildActivity(AddMedia.class).setup().get();
        Spinner language = add.findViewById(R.id.language);
        await(() -> language.getCount() == 2);
        assertEquals("Marathi", language.getSelectedItem());
        for (String name : new String[]{"Dropped Vartapatra", "Navi Batmi"}) {
            type(add, R.id.medianame, name);
            add.findViewById(R.id.add).performClick();
        }
        RecyclerView list = add.findViewById(R.id.list);
        // Deleting position 0 drops the first name queued.
        row(list, 0).findViewById(R.id.btndelte1).performClick();
        assertEquals(1, count(list));
        add.findViewById(R.id.submit).performClick();
        awaitToast("1 Media Added Successfully");
        assertEquals(0, count(list));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        await(() -> MediaTest.names(main.findViewById(R.id.list)).contains("Navi Batmi"));
        assertTrue(!MediaTest.names(main.findViewById(R.id.list)).contains("Dropped Vartapatra"));
    }

    @Test
    public void emptyFieldsAddNothing() throws Exception {
        settings("1");
        AddNews news = Robolectric.buildActivity(AddNews.class).setup().get();
        type(news, R.id.newstitle, "Only a title");
        news.findViewById(R.id.add).performClick();
        assertEquals("Please enter title and description", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(news.findViewById(R.id.list)));
        AddMedia media = Robolectric.buildActivity(AddMedia.class).setup().get();
        media.findViewById(R.id.add).performClick();
        assertEquals("Please enter media name", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(media.findViewById(R.id.list)));
    }
}
