/*
 * Checks that the screens open with what their code fills: MainActivity's two tabs, drawer login
 * item, news list and toolbar search view; LoginActivity's sign-in button; and BrekingNewsDetail's
 * rows built from JSON passed in the intent.
 */
package news.compare.marathi_news_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The first commit's screens open with what their code fills. */
public class ScreensTest extends AppTest {

    @Test
    public void mainActivityOpensWithTabsMenusAndDrawer() throws Exception {
        settings("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = main.findViewById(R.id.tabs);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Sports", tabs.getTabAt(1).getText().toString());
        NavigationView nav = main.findViewById(R.id.nav_view);
        assertNotNull(nav.getMenu().findItem(R.id.login_user));
        await(() -> count(main.findViewById(R.id.list)) == 2);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getMenu().findItem(R.id.action_search).getActionView());
    }

    @Test
    public void loginAndFeedDetailOpen() throws Exception {
        settings("1");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(login.findViewById(R.id.sign_in_button));

        // The news extra is a JSON array of feed items with title, description, publishDate and
        // url; its two items must give two rows right after setup, with no await.
        Intent intent = new Intent().putExtra("medianame", "Daily Lokvarta").putExtra("mediaid", "1")
                .putExtra("news", "[{\"title\":\"One\",\"description\":\"First\",\"publishDate\":\"2026-12-10\",\"url\":\"https://a.example/1\"},"
                        + "{\"title\":\"Two\",\"description\":\"Second\",\"publishDate\":\"2026-12-11\",\"url\":\"https://a.example/2\"}]");
        BrekingNewsDetail detail = Robolectric.buildActivity(BrekingNewsDetail.class, intent).setup().get();
        RecyclerView list = detail.findViewById(R.id.newslist);
        assertEquals(2, count(list));
        // Each row's readin text must include the medium named in the medianame extra.
        assertTrue(((TextView) row(list, 1).findViewById(R.id.readin)).getText().toString().contains("Daily Lokvarta"));
    }
}
