/*
 * Base class of the Robolectric tests. It keeps one ApiServer running for the whole JVM and resets
 * Hawk and MainActivity's statics before each test. Its helpers seed stored settings, sign users
 * up through the Retrofit service, poll the main looper for asynchronous answers, and read bound
 * list rows or started activities.
 */
package news.compare.marathi_news_live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bluelinelabs.logansquare.LoganSquare;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.function.BooleanSupplier;

import apiserver.ApiServer;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.model.loginsignup.Loginset;
import news.compare.marathi_news_live.model.stepper.CategoryItem;

/** Starts the replacement API server once and points the app at it; helpers of the tests. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Static, so every test class sharing this base reuses one server along with everything
     * earlier tests added to it.
     */
    static ApiServer server;

    @Before
    public void startServer() throws Exception {
        if (server == null) {
            server = new ApiServer(StepperActivity.username, StepperActivity.password);
            System.setProperty("newsapp.api.url", server.url());
        }
        // Hawk is initialised again for each test, because Robolectric provides a new application
        // per test.
        Hawk.init(RuntimeEnvironment.getApplication()).build();
        // These statics outlive a test within one JVM, so they are reset here to keep one test's
        // sign-in or flags from leaking into the next.
        MainActivity.showfb = false;
        MainActivity.iscloase = 0;
        MainActivity.userid = null;
    }

    /** What StepperActivity stores for state 1, with start screen other. */
    static void settings(String other) throws Exception {
        Hawk.put("AppID", "1");
        Hawk.put("StateID", "1");
        Hawk.put("Other", other);
        Hawk.put("More2", "NewsCompareApps");
        Hawk.put("More3", "live");
        Hawk.put("AdID1", "banner-unit");
        Hawk.put("AdID2", "interstitial-unit");
        Hawk.put("AdID3", "fb-placement");
        Hawk.put("declaration", "Declaration text");
        Hawk.put("email", "support@newscompare.example");
        // The two categories are parsed by LoganSquare from a literal and stored as an ArrayList
        // under NewsCategory.
        Hawk.put("NewsCategory", new ArrayList<>(LoganSquare.parseList("[{\"category_id\":\"1\",\"category_name\":\"Politics\"},"
                + "{\"category_id\":\"2\",\"category_name\":\"Sports\"}]", CategoryItem.class)));
    }

    /** Signs a user up through the app's API and stores it as the signed-in user. */
    static String signup(String name) throws Exception {
        HashMap<String, String> params = new HashMap<>();
        // The email and signup key derive from the name, so calling this twice with one name sends
        // the same account keys.
        for (String[] field : new String[][]{{"name", name}, {"email", name + "@mail.example"}, {"signup", "g-" + name},
                {"image", ""}, {"app_id", "1"}, {"state_id", "1"}}) {
            params.put(field[0], CryptoHelper.encrypt(field[1]));
        }
        // Blocks for the first emission and takes the first user record, so an error answer or an
        // empty data list fails here.
        String userId = LoganSquare.parse(RestApiBuilder.buildRetrofitService().setlogin(params).toBlocking().first(),
                Loginset.class).getData().get(0).getUserId();
        Hawk.put("user_id", userId);
        Hawk.put("name", name);
        Hawk.put("email", name + "@mail.example");
        return userId;
    }

    /** Runs the main looper until done holds; the server answers on Rx's io threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Polls for at most 10000 ms. Each round idles the main looper so that posted callbacks
        // run, then sleeps 10 ms. If the condition never holds, the assertion fails and reports
        // the latest toast.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out, last toast: " + ShadowToast.getTextOfLatestToast(), System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    static void awaitToast(String text) throws InterruptedException {
        // Only the latest toast counts, so a later toast hides an earlier one that was being
        // waited for.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits for an alert dialog with the message, such as the server's answer to a review. */
    static void awaitAlert(String message) throws InterruptedException {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
    }

    static int count(RecyclerView list) {
        // A list whose adapter is not set yet, before its first load, counts as empty.
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** A bound row of the list. */
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // The holder is created and bound outside layout, so the view stays detached, but click
        // listeners set during binding still work. Each call builds a new view.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String title(RecyclerView list, int position) {
        return ((TextView) row(list, position).findViewById(R.id.titlenews)).getText().toString();
    }

    /** Each view is laid out with a height, and the bottom navigation, where there is one, lies inside the window. */
    static void shown(Activity activity, int... ids) {
        shadowOf(Looper.getMainLooper()).idle();
        for (int id : ids) {
            assertTrue(activity.findViewById(id).getHeight() > 0);
        }
        View navigation = activity.findViewById(R.id.navigation);
        if (navigation != null) {
            int[] at = new int[2];
            navigation.getLocationInWindow(at);
            // For example, a navigation view at y 1800 with a height of 120 passes only if the
            // decor view is at least 1920 tall.
            assertTrue(at[1] + navigation.getHeight() <= activity.getWindow().getDecorView().getHeight());
        }
    }

    /** The activity that from started last, which must be of type cls, set up. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity removes the intent it returns, so calling next twice checks two
        // separate starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
