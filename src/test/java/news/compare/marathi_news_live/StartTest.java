/*
 * Covers the first start and the main screen's routing. start() picks one of StepperActivity's
 * four states and follows it to MainActivity, after which Hawk holds the stored settings and the
 * first screen depends on the row picked. The other tests open MainActivity on settings "1" and
 * check what each bottom item, drawer item, toolbar add button and back press starts or shows, for
 * a guest and after signup, and whether clicks go through a loaded interstitial.
 */
package news.compare.marathi_news_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import news.compare.marathi_news_live.fragments.BrekingFragment;
import news.compare.marathi_news_live.fragments.MediaListFragment;
import news.compare.marathi_news_live.fragments.NewsListFragment;
import news.compare.marathi_news_live.model.feednews.DataItem;

/** The start at StepperActivity, and the main screen's navigation, drawer, back and ad routing. */
public class StartTest extends AppTest {

    /**
     * Both the state list and the started activity are awaited, as neither is there right after
     * setup; isopen must already read "yes" when MainActivity is returned.
     */
    private static MainActivity start(int state) throws Exception {
        StepperActivity stepper = Robolectric.buildActivity(StepperActivity.class).setup().get();
        ListView states = stepper.findViewById(R.id.list);
        await(() -> states.getAdapter() != null && states.getAdapter().getCount() == 4);
        shadowOf(states).performItemClick(state);
        await(() -> shadowOf(stepper).peekNextStartedActivity() != null);
        assertEquals("yes", StepperActivity.isopen);
        return next(stepper, MainActivity.class);
    }

    private static Class<?> screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.Fram).getClass();
    }

    @Test
    public void pickingAStateStoresItsSettingsAndOpensItsStartScreen() throws Exception {
        MainActivity main = start(0);
        assertEquals("1", Hawk.get("StateID"));
        assertEquals("1", Hawk.get("AppID"));
        assertEquals("live", Hawk.get("More3"));
        assertEquals("support@newscompare.example", Hawk.get("email"));
        assertEquals(3, ((TabLayout) main.findViewById(R.id.tabs)).getTabCount());
        assertEquals(NewsListFragment.class, screen(main));
        // Each further start() runs the stepper again: row 1 opens BrekingFragment, and rows 2 and
        // 3 both open MediaListFragment, told apart only by its mediatype argument, "1" or "2".
        assertEquals(BrekingFragment.class, screen(start(1)));
        assertEquals("1", ((MediaListFragment) start(2).getSupportFragmentManager().findFragmentById(R.id.Fram)).getArguments().getString("mediatype"));
        assertEquals("2", ((MediaListFragment) start(3).getSupportFragmentManager().findFragmentById(R.id.Fram)).getArguments().getString("mediatype"));
    }

    @Test
    public void bottomNavigationSwitchesScreensAndTitles() throws Exception {
        settings("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The arrays run in parallel, item i showing screens[i] under titles[i]; dashboard and
        // notifications both show MediaListFragment with the same title.
        int[] items = {R.id.brekingnews, R.id.navigation_dashboard, R.id.navigation_notifications, R.id.navigation_home};
        Class<?>[] screens = {BrekingFragment.class, MediaListFragment.class, MediaListFragment.class, NewsListFragment.class};
        String[] titles = {"Media News Comparison", "Media Comparison", "Media Comparison", "Fact Comparison"};
        for (int i = 0; i < items.length; i++) {
            nav.setSelectedItemId(items[i]);
            // Fragment transactions commit on the main looper, so it is idled before screen()
            // reads the container.
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals(screens[i], screen(main));
            assertEquals(titles[i], toolbar.getTitle().toString());
        }
    }

    /**
     * Selects a drawer item and describes what it started: a chooser is unwrapped to its inner
     * intent, then an explicit intent gives its short class name, such as ".LoginActivity", and an
     * implicit one its action and data. getNextStartedActivity takes the intent off the queue, so
     * each call sees only its own item's launch.
     */
    private static String started(MainActivity main, int item) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(item));
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (Intent.ACTION_CHOOSER.equals(intent.getAction())) {
            intent = intent.getParcelableExtra(Intent.EXTRA_INTENT);
        }
        return intent.getComponent() != null ? intent.getComponent().getShortClassName()
                : intent.getAction() + " " + intent.getData();
    }

    @Test
    public void drawerAndAddMenuSendGuestsToLoginAndUsersToTheAddScreens() throws Exception {
        settings("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(".LoginActivity", started(main, R.id.login_user));
        assertEquals(".LoginActivity", started(main, R.id.add_news));
        assertEquals("Please Login First...", ShadowToast.getTextOfLatestToast());
        assertEquals(".LoginActivity", started(main, R.id.add_media));
        assertEquals("android.intent.action.SEND null", started(main, R.id.nav_share));
        assertEquals("android.intent.action.VIEW https://play.google.com/store/apps/developer?id=NewsCompareApps", started(main, R.id.nav_more));
        assertEquals("android.intent.action.VIEW market://details?id=news.compare.marathi_news_live", started(main, R.id.nav_rate));
        shadowOf(main).clickMenuItem(R.id.action_add);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        main.onNavigationItemSelected(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.Declaration));
        Dialog declaration = ShadowDialog.getLatestDialog();
        assertEquals("Declaration text", ((TextView) declaration.findViewById(R.id.dic)).getText().toString());
        // The mail button starts a chooser whose wrapped intent carries the support address as the
        // scheme-specific part of its data.
        declaration.findViewById(R.id.mail).performClick();
        Intent mail = shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("support@newscompare.example", mail.getData().getSchemeSpecificPart());

        signup("Meera");
        // A new MainActivity is built after signup, and the same drawer items now open AddNews and
        // AddMedia.
        MainActivity user = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(".AddNews", started(user, R.id.add_news));
        assertEquals(".AddMedia", started(user, R.id.add_media));
        shadowOf(user).clickMenuItem(R.id.action_add);
        assertEquals(AddNews.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
        ((BottomNavigationView) user.findViewById(R.id.navigation)).setSelectedItemId(R.id.navigation_dashboard);
        // The add button follows the current screen: after the switch to the dashboard it opens
        // AddMedia instead of AddNews.
        shadowOf(user).clickMenuItem(R.id.action_add);
        assertEquals(AddMedia.class.getName(), shadowOf(user).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesTheDrawerThenAsksBeforeExit() throws Exception {
        settings("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The drawer opens without animation so it is already open when back is pressed, and the
        // first back must not bring up the exit dialog.
        drawer.openDrawer(GravityCompat.START, false);
        main.onBackPressed();
        // the drawer closes with an animation, which Robolectric doesn't draw
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // Closing without animation as well leaves nothing for back to close, so the second back
        // reaches the exit question.
        drawer.closeDrawer(GravityCompat.START, false);
        main.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to Exit?", ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        assertTrue(main.isFinishing());
    }

    @Test
    public void clicksOpenTheirScreenAfterTheInterstitialOrAtOnce() throws Exception {
        settings("1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The interstitial's load completes on the main looper, hence the idle before isLoaded.
        assertTrue(main.interstitial.isLoaded());
        main.Clicknews("1");
        // isLoaded false here shows Clicknews used the loaded ad before NewsCompare opened.
        assertFalse(main.interstitial.isLoaded());
        assertEquals("1", next(main, NewsCompare.class).getIntent().getStringExtra("newsid"));
        // With no ad loaded, ClickReview must open ReviewList at once, passing its first argument
        // as the MediaID extra.
        main.ClickReview("2", false, "Mayor election date set");
        assertEquals("2", next(main, ReviewList.class).getIntent().getStringExtra("MediaID"));

        // A second ad is loaded with the activity's own adRequest and idled in, so ClickMedia
        // meets a loaded ad and Clicknewsfeed runs after it.
        main.interstitial.loadAd(main.adRequest);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        main.ClickMedia("3");
        assertEquals("3", next(main, MediaDetails.class).getIntent().getStringExtra("MediaID"));
        main.Clicknewsfeed(new java.util.ArrayList<DataItem>(), "1", "Daily Lokvarta");
        assertEquals("Daily Lokvarta", next(main, BrekingNewsDetail.class).getIntent().getStringExtra("medianame"));
    }
}
