/*
 * Hosts the main screen, which shows one of three list fragments in the R.id.Fram container: a
 * category-tabbed news list, a breaking-news view, or a media list of type 1 or 2. The Hawk value
 * "Other" picks the first screen, and the bottom navigation later swaps between them. The fields
 * isnews, isbrekingfregment, fragtype and iscloase record which screen is shown and whether a
 * search filter is applied; the search listener, options menu, back handling and ad callbacks read
 * them to reach main, breking or mainnew. Clicks that fragments report through NewsClick and
 * MediaClick store their target in the click fields and nextflag, then show the AdMob interstitial
 * if it is loaded; its onAdClosed opens the stored screen, and otherwise the screen opens at once.
 * The activity also sends encrypted OneSignal ids to the server and fills the drawer, banner ad,
 * share chooser and declaration dialog.
 */
package news.compare.marathi_news_live;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Surface;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.onesignal.OneSignal;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import news.compare.marathi_news_live.Network.DemoApiBuilder;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.fragments.BrekingFragment;
import news.compare.marathi_news_live.fragments.MediaListFragment;
import news.compare.marathi_news_live.fragments.NewsListFragment;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.interfacenow.MediaClick;
import news.compare.marathi_news_live.interfacenow.NewsClick;
import news.compare.marathi_news_live.model.addreviewmodel.Addreview;
import news.compare.marathi_news_live.model.feednews.DataItem;
import news.compare.marathi_news_live.model.stepper.CategoryItem;

/**
 * Acts as the drawer's item listener and as the click callback that the hosted fragments receive
 * as their context.
 */
public class MainActivity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener,
        NewsClick, MediaClick {
    ArrayList<String> Search;
    /**
     * Categories that back the tabs, in tab order, so a selected tab position is also an index
     * into this list.
     */
    ArrayList<CategoryItem> NewsCat;
    /**
     * True when search, close and back act on main (the news list) and false when they act on
     * mainnew. Choosing the breaking screen leaves it unchanged.
     */
    boolean isnews = true;
    DrawerLayout drawer;
    private RestApi restApi;
    private TabLayout tabLayout;
    NewsListFragment main;
    BrekingFragment breking;
    MediaListFragment mainnew;
    private SearchView searchView = null;
    /**
     * Category id sent to the news and breaking fragments. It starts as "0", is set to the first
     * category in onCreate, and then follows the selected tab.
     */
    String catid = "0";
    /**
     * True while the breaking fragment is shown. It switches action_add from adding content to
     * rotating the screen, and it hides search in the menu.
     */
    boolean isbrekingfregment = false;
    /**
     * Null means no user is logged in, which selects the login-only drawer menu and sends add
     * actions to LoginActivity.
     */
    public static String userid = null;
    private SearchView.OnQueryTextListener queryTextListener;
    MenuItem searchItem, screentype;
    NavigationView navigationView;
    MenuItem othericon;
    /**
     * Set to 1 once a query is typed or submitted, and back to 0 on close, on back, or on a
     * bottom-nav change. While it is 1, back clears the filter instead of leaving.
     */
    public static int iscloase = 0;
    /**
     * Default display, read for its current rotation when the icons and the requested orientation
     * are chosen.
     */
    Display display;
    /**
     * Parsed server reply to the OneSignal registration; only its status is checked.
     */
    Addreview addreview;
    /**
     * Interstitial request built in adin and reused by onResume to reload the ad.
     */
    public AdRequest adRequest;
    InterstitialAd interstitial;
    /**
     * Chooses the screen onAdClosed opens: 1 NewsCompare, 2 ReviewList, 3 BrekingNewsDetail, 4
     * MediaDetails. At its initial 0, closing the ad opens nothing.
     */
    int nextflag = 0;
    /**
     * Arguments of the latest click, kept so the matching screen can be opened after the
     * interstitial closes.
     */
    String clicknewsID, clickReviewID, clickReviewTitel, clicknewsfeedID, clicknewsfeedName, jsonNews, clickMediaID;
    boolean clickReviewAdd;
    /**
     * Set true when a tab is selected and when the news or breaking screen is chosen; set false
     * once the Facebook interstitial is dismissed.
     */
    public static boolean showfb = false;
    /**
     * The same instance is passed to each NewsListFragment and BrekingFragment created here.
     */
    com.facebook.ads.InterstitialAd interstitialFB;
    /**
     * 1 for the news list, 2 for breaking. It selects which fragment reloads after the Facebook
     * interstitial is dismissed; the media branches leave it unchanged.
     */
    public int fragtype = 1;

    @SuppressLint({"ResourceAsColor", "ResourceType"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.maincolour));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        getSupportActionBar().setTitle("Fact Comparison");

        WindowManager window = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        display = window.getDefaultDisplay();

        // Picks one of two Retrofit service builders, depending on whether the stored "More3"
        // matches the flag string resource.
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }

        adinfb();
        adban();
        adin();
        // Gives "full" a default so the later Hawk.get("full").equals calls in the menu code have
        // a value to compare.
        if (Hawk.get("full") == null) {
            Hawk.put("full", "false");
        }
        BottomNavigationView navView = findViewById(R.id.navigation);
        navView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.getDrawerArrowDrawable().setColor(getResources().getColor(R.color.maincolour));
        toggle.syncState();

        navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // Registers with the server only when no registration id is saved or the saved one
        // differs. The id is saved only after the server reports success, so a failed attempt is
        // tried again on the next launch.
        OneSignal.idsAvailable(new OneSignal.IdsAvailableHandler() {
            @Override
            public void idsAvailable(String userId, String registrationId) {

                if (Hawk.get("oneregid") == null) {
                    sendonesignel(userId, registrationId);

                } else {
                    if (!Hawk.get("oneregid").equals(registrationId)) {
                        sendonesignel(userId, registrationId);
                    }
                }


            }
        });
        userid = Hawk.get("user_id");
        // clear() before inflateMenu leaves only the chosen menu's items, because inflating adds
        // to the existing menu. Logged-in users also get the header filled from Hawk, and Glide
        // shows useroption as the placeholder and on error.
        if (userid == null) {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_first_drawer);
        } else {
            navigationView.getMenu().clear();
            navigationView.inflateMenu(R.menu.activity_home_drawer);
            View headerview = navigationView.getHeaderView(0);
            ImageView userimages = headerview.findViewById(R.id.userimage);
            TextView usernames = headerview.findViewById(R.id.usernames);
            TextView usermails = headerview.findViewById(R.id.usermail);
            usernames.setText(Hawk.get("name"));
            usermails.setText(Hawk.get("email"));
            if (Hawk.get("image") != null) {
                Glide.with(this).load(Hawk.get("image").toString()).apply(new RequestOptions().placeholder(R.drawable.useroption).error(R.drawable.useroption)).into(userimages);
            }
        }
        Search = new ArrayList<String>();
        NewsCat = new ArrayList<CategoryItem>();
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setTabTextColors(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.maincolour)));

        // At least one stored category is required, because the first one is read below to set
        // catid.
        NewsCat.addAll(Hawk.get("NewsCategory"));
        for (int a = 0; a < NewsCat.size(); a++) {
            tabLayout.addTab(tabLayout.newTab().setText(NewsCat.get(a).getCategoryName()), a);
        }
        // The listener is added after the tabs, so the first tab's automatic selection does not
        // load a fragment; the starting fragment is chosen below instead.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each selection builds a new NewsListFragment for the chosen category and swaps
                // it in without a back-stack entry.
                showfb=true;
                catid = NewsCat.get(tabLayout.getSelectedTabPosition()).getCategoryId();
                Bundle args = new Bundle();
                args.putString("catid", catid);
                main = new NewsListFragment(MainActivity.this, interstitialFB);
                main.setArguments(args);
                replaceFragment(main);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Stored "Other" picks the starting screen: "1" news list, "0" breaking, "2" media type 1,
        // "3" media type 2. Any other value loads no fragment. The title stays "Fact Comparison"
        // unless a branch changes it.
        catid = NewsCat.get(0).getCategoryId();
        if (Hawk.get("Other").equals("1")) {
            fragtype = 1;
            Bundle args = new Bundle();
            args.putString("catid", catid);
            main = new NewsListFragment(MainActivity.this, interstitialFB);
            main.setArguments(args);
            replaceFragment(main);
        } else if (Hawk.get("Other").equals("0")) {
            // This runs before the options menu is created, so onCreateOptionsMenu hides search
            // and sets up the screen-type toggle for this screen.
            isbrekingfregment = true;
            fragtype = 2;
            tabLayout.setVisibility(View.GONE);

            navView.getMenu().findItem(R.id.brekingnews).setChecked(true);
            getSupportActionBar().setTitle("Media News Comparison");
            Bundle args = new Bundle();
            breking = new BrekingFragment(MainActivity.this, interstitialFB);
            args.putString("catid", catid);
            breking.setArguments(args);
            replaceFragment(breking);
        } else if (Hawk.get("Other").equals("2")) {
            isnews = false;
            tabLayout.setVisibility(View.GONE);
            navView.getMenu().findItem(R.id.navigation_dashboard).setChecked(true);
            getSupportActionBar().setTitle("Media Comparison");
            Bundle args = new Bundle();
            args.putString("mediatype", "1");
            mainnew = new MediaListFragment(MainActivity.this);
            mainnew.setArguments(args);
            replaceFragment(mainnew);
        } else if (Hawk.get("Other").equals("3")) {
            isnews = false;
            tabLayout.setVisibility(View.GONE);
            navView.getMenu().findItem(R.id.navigation_notifications).setChecked(true);
            Bundle args = new Bundle();
            args.putString("mediatype", "2");
            mainnew = new MediaListFragment(MainActivity.this);
            mainnew.setArguments(args);
            replaceFragment(mainnew);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Uses the same icons as the rotation checks: fullscreen in landscape and halfvert in
        // portrait.
        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                othericon.setIcon(R.drawable.fullscreen);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                othericon.setIcon(R.drawable.halfvert);
                break;
        }
    }

    /**
     * Swaps the container's fragment without a back-stack entry. Every screen change in this
     * activity goes through here, so the back-stack count stays 0 and back shows the exit dialog.
     */
    void replaceFragment(Fragment destFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.Fram, destFragment);
        fragmentTransaction.disallowAddToBackStack();
        fragmentTransaction.commit();
    }

    /**
     * Same as replaceFragment but pushes the change, so back returns to the previous fragment.
     */
    void replaceFragmentwithback(Fragment destFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.Fram, destFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Adds on top of what the container holds, leaving it in place, and records no back-stack
     * entry.
     */
    void addFragment(Fragment destFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.Fram, destFragment);
        fragmentTransaction.disallowAddToBackStack();
        fragmentTransaction.commit();
    }

    /**
     * Adds on top and records the change, so back removes the added fragment.
     */
    void addFragmentwithback(Fragment destFragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.Fram, destFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    /**
     * Bottom navigation listener. Each branch builds a fresh fragment with new arguments rather
     * than reusing the earlier one.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            // Reset the shared toolbar state first (an applied search belongs to the screen that
            // is left); only the breaking branch hides search and shows the screen-type toggle.
            iscloase = 0;
            isbrekingfregment = false;
            searchItem.setVisible(true);
            screentype.setVisible(false);
            othericon.setIcon(R.drawable.plus);

            switch (item.getItemId()) {
                case R.id.brekingnews:
                    isbrekingfregment = true;
                    showfb = true;
                    fragtype = 2;
                    // Requests a new Facebook ad only when none is loaded or the loaded one is
                    // invalidated, so the fragment gets a usable interstitial.
                    if (!interstitialFB.isAdLoaded() || interstitialFB.isAdInvalidated()) {
                        interstitialFB.loadAd();
                    }
                    // getOrientation() returns the display rotation.
                    if (display.getOrientation() == Surface.ROTATION_90) {
                        othericon.setIcon(R.drawable.fullscreen);
                    } else {
                        othericon.setIcon(R.drawable.halfvert);
                    }
                    searchItem.setVisible(false);
                    screentype.setVisible(true);
                    tabLayout.setVisibility(View.GONE);
                    // "full" stored as "true" shows halfhori, and any other value shows
                    // fullscreen.
                    if (Hawk.get("full").equals("true")) {
                        screentype.setIcon(R.drawable.halfhori);
                    } else {
                        screentype.setIcon(R.drawable.fullscreen);
                    }
                    getSupportActionBar().setTitle("Media News Comparison");
                    Bundle args = new Bundle();
                    breking = new BrekingFragment(MainActivity.this, interstitialFB);
                    // Reuses the category of the last selected tab, even though the tabs are
                    // hidden here.
                    args.putString("catid", catid);
                    breking.setArguments(args);
                    replaceFragment(breking);
                    return true;
                case R.id.navigation_home:
                    isnews = true;
                    fragtype = 1;
                    showfb = true;
                    if (!interstitialFB.isAdLoaded() || interstitialFB.isAdInvalidated()) {
                        interstitialFB.loadAd();
                    }
                    getSupportActionBar().setTitle("Fact Comparison");
                    // Shows the tabs again and reloads with the current catid, so the list matches
                    // the tab still selected.
                    tabLayout.setVisibility(View.VISIBLE);
                    args = new Bundle();
                    args.putString("catid", catid);
                    main = new NewsListFragment(MainActivity.this, interstitialFB);
                    main.setArguments(args);
                    replaceFragment(main);
                    return true;
                case R.id.navigation_dashboard:
                    isnews = false;
                    tabLayout.setVisibility(View.GONE);
                    getSupportActionBar().setTitle("Media Comparison");
                    args = new Bundle();
                    args.putString("mediatype", "1");
                    mainnew = new MediaListFragment(MainActivity.this);
                    mainnew.setArguments(args);
                    replaceFragment(mainnew);
                    return true;
                case R.id.navigation_notifications:
                    isnews = false;
                    tabLayout.setVisibility(View.GONE);
                    args = new Bundle();
                    args.putString("mediatype", "2");
                    mainnew = new MediaListFragment(MainActivity.this);
                    mainnew.setArguments(args);
                    replaceFragment(mainnew);
                    return true;
            }
            // An unknown item id returns false, so the bottom bar does not mark it selected.
            return false;
        }
    };

    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (userid == null) {
            if (id == R.id.login_user) {
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else if (id == R.id.add_media) {
                Toast.makeText(this, "Please Login First...", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else if (id == R.id.add_news) {
                Toast.makeText(this, "Please Login First...", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else if (id == R.id.Declaration) {
                decleration();
            } else if (id == R.id.nav_share) {
                shareapp();
            } else if (id == R.id.nav_more) {
                // String.valueOf on the Object gives the text "null" if "More2" is not stored, and
                // that text goes into the URL.
                String url = "https://play.google.com/store/apps/developer?id=" + String.valueOf((Object) Hawk.get("More2"));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } else if (id == R.id.nav_rate) {
                // The market scheme asks the device's store app to show this package's listing.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            }
        } else {
            if (id == R.id.add_media) {
                startActivity(new Intent(this, AddMedia.class));
            } else if (id == R.id.add_news) {
                startActivity(new Intent(this, AddNews.class));
            } else if (id == R.id.Declaration) {
                decleration();
            } else if (id == R.id.nav_share) {
                shareapp();
            } else if (id == R.id.nav_more) {
                String url = "https://play.google.com/store/apps/developer?id=" + String.valueOf((Object) Hawk.get("More2"));
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } else if (id == R.id.nav_rate) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
                startActivity(intent);
            }
        }
        return false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.first, menu);
        searchItem = menu.findItem(R.id.action_search);
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        othericon = menu.findItem(R.id.action_add);
        screentype = menu.findItem(R.id.screen_type);
        // Covers starting on the breaking screen ("Other" of "0"), setting the icons the same way
        // the bottom-nav breaking branch does.
        if (isbrekingfregment) {
            searchItem.setVisible(false);

            if (display.getOrientation() == Surface.ROTATION_90) {
                othericon.setIcon(R.drawable.fullscreen);
            } else {
                othericon.setIcon(R.drawable.halfvert);
            }
            screentype.setVisible(true);
            if (Hawk.get("full").equals("true")) {
                screentype.setIcon(R.drawable.halfhori);
            } else {
                screentype.setIcon(R.drawable.fullscreen);
            }
        }
        // Looks up the SearchView's inner text and icon views by the support library's ids to
        // recolor them.
        if (searchItem != null) {
            searchView = (SearchView) searchItem.getActionView();
            EditText searchText = searchView.findViewById(R.id.search_src_text);
            searchText.setTextColor(getResources().getColor(R.color.black));
            searchText.setHintTextColor(getResources().getColor(R.color.maincolour));

            ImageView searchViewIcon = searchView.findViewById(R.id.search_button);
            searchViewIcon.setColorFilter(Color.BLACK);

            ImageView closeButtonImage = searchView.findViewById(R.id.search_close_btn);
            closeButtonImage.setColorFilter(Color.BLACK);

        }
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
            queryTextListener = new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextChange(String newText) {
                    Log.i("onQueryTextChange", newText);
                    iscloase = 1;
                    if (isnews) {
                        if (newText.length() > 2) {
                            main.NewsList(newText, false, false);
                        }
                    } else {
                        mainnew.mediafilter(newText);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextSubmit(String query) {
                    Log.i("onQueryTextSubmit", query);
                    searchView.clearFocus();
                    searchView.setIconified(true);
                    searchView.onActionViewCollapsed();
                    iscloase = 1;
                    if (isnews) {
                        if (query.length() > 2) {
                            main.NewsList(query, true, false);
                        }
                    } else {
                        mainnew.mediafilter(query);
                    }
                    return true;
                }
            };

            searchView.setOnCloseListener(new SearchView.OnCloseListener() {

                @Override
                public boolean onClose() {
                    searchView.requestLayout();
                    iscloase = 0;
                    if (isnews) {
                        main.NewsList("", true, true);
                    } else {
                        mainnew.mediafilter("");
                    }
                    return false;
                }
            });

            searchView.setOnQueryTextListener(queryTextListener);
        }

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_add) {
            if (isbrekingfregment) {
                // At a 90- or 270-degree rotation lock to portrait, otherwise lock to landscape,
                // and switch the icon to match.
                if (display.getOrientation() == Surface.ROTATION_90 || display.getOrientation() == Surface.ROTATION_270) {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    othericon.setIcon(R.drawable.halfvert);
                } else {
                    this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                    othericon.setIcon(R.drawable.fullscreen);
                }
            } else {

                if (userid == null) {
                    Toast.makeText(this, "Please Login First...", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, LoginActivity.class));
                    finish();
                } else {
                    if (isnews) {
                        startActivity(new Intent(this, AddNews.class));
                    } else {
                        startActivity(new Intent(this, AddMedia.class));
                    }
                }
            }
            return true;
        }
        // The icon is read from "full" after changeview returns, so it matches whatever value that
        // call leaves stored. This branch then falls through to super.
        if (id == R.id.screen_type) {
            breking.changeview();
            if (Hawk.get("full").equals("true")) {
                screentype.setIcon(R.drawable.halfhori);
            } else {
                screentype.setIcon(R.drawable.fullscreen);
            }

        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {

        if (iscloase == 1) {
            iscloase = 0;
            if (isnews) {
                main.NewsList("", true, true);
            } else {
                mainnew.mediafilter("");
            }

        } else {
            DrawerLayout drawer = findViewById(R.id.drawer_layout);
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                    AlertDialog.Builder builder;
                    // From Lollipop on, the dialog uses the platform Material alert theme.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Dialog_Alert);
                    } else {
                        builder = new AlertDialog.Builder(this);
                    }
                    builder.setTitle("Exit")
                            .setMessage("Are you sure you want to Exit?")
                            .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // Clears StepperActivity.isopen, brings the home screen up as
                                    // a new task and finishes this activity.
                                    StepperActivity.isopen = null;
                                    Intent startMain = new Intent(Intent.ACTION_MAIN);
                                    startMain.addCategory(Intent.CATEGORY_HOME);
                                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(startMain);
                                    finish();
                                }
                            })
                            .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setIcon(android.R.drawable.ic_dialog_alert)
                            .show();
                } else {
                    super.onBackPressed();
                }
            }
        }
    }


    @Override
    public void Clicknews(String item) {
        nextflag = 1;
        clicknewsID = item;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {

            Intent i = new Intent(MainActivity.this, NewsCompare.class);
            i.putExtra("newsid", item);
            startActivity(i);
        }
    }

    @Override
    public void ClickReview(String item, boolean type, String Titles) {
        nextflag = 2;
        clickReviewID = item;
        clickReviewAdd = type;
        clickReviewTitel = Titles;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Intent i = new Intent(MainActivity.this, ReviewList.class);
            i.putExtra("type", "news");
            i.putExtra("MediaID", item);
            startActivity(i);
        }
    }

    @Override
    public void Clicknewsfeed(List<DataItem> item, String mediaid, String medianame) {
        nextflag = 3;
        clicknewsfeedID = mediaid;
        clicknewsfeedName = medianame;
        jsonNews = new Gson().toJson(item);
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Intent i = new Intent(MainActivity.this, BrekingNewsDetail.class);
            i.putExtra("news", jsonNews);
            i.putExtra("medianame", clicknewsfeedName);
            i.putExtra("mediaid", clicknewsfeedID);
            startActivity(i);
        }
    }

    @Override
    public void ClickMedia(String item) {
        nextflag = 4;
        clickMediaID = item;
        if (interstitial != null && interstitial.isLoaded()) {
            interstitial.show();
        } else {
            Intent i = new Intent(MainActivity.this, MediaDetails.class);
            i.putExtra("MediaID", item);
            startActivity(i);
        }
    }

    /**
     * Each value is encrypted with CryptoHelper. If one call throws, the trace is printed and the
     * map is sent with only the entries added before it. A reply parsed by LoganSquare with status
     * "true" saves RegID under "oneregid", which makes the idsAvailable check skip later calls.
     * Request errors go to an empty handler.
     */
    public void sendonesignel(String UserId, String RegID) {

        HashMap<String, String> data = new HashMap<>();
        try {
            data.put("onesignal_user_id", CryptoHelper.encrypt(UserId));
            data.put("onesignal_player_id", CryptoHelper.encrypt(RegID));
            data.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            data.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.setonesignel(data),
                (res) -> {
                    try {
                        addreview = LoganSquare.parse(res, Addreview.class);
                        if (addreview.getStatus().equals("true")) {
                            Hawk.put("oneregid", RegID);
                            Toast.makeText(this, "Notification Subscribe", Toast.LENGTH_SHORT).show();
                        }

                    } catch (IOException e) {
                        System.out.println(e.toString());
                    }
                },
                (error) -> {

                });
    }

    /**
     * Sends plain text through a chooser, with the app name as subject and a body holding the
     * store link built from this package name.
     */
    public void shareapp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        sendIntent.putExtra(Intent.EXTRA_TEXT, "Compare best news provider content as well media by public review and ratings and find out best.\n" + getString(R.string.app_name) + " is a Best Social News App for " + getString(R.string.lang) + " Live News & News Paper Comparison Where you can upload news and media and check quality news with review.\n" + "Install App now  from!\n" + "https://play.google.com/store/apps/details?id=" + getPackageName() + " \n");
        startActivity(Intent.createChooser(sendIntent, "Select Now"));
    }

    /**
     * Full-screen light-theme dialog without a title, whose body is the stored "declaration". Its
     * mail button addresses the stored "email", the same key the drawer header shows.
     */
    public void decleration() {
        final Dialog dialog = new Dialog(MainActivity.this, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.custome_decleration);
        TextView body = dialog.findViewById(R.id.dic);
        Button mail = dialog.findViewById(R.id.mail);
        Button cnl = dialog.findViewById(R.id.cnl);
        body.setText(Hawk.get("declaration"));
        cnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        mail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", Hawk.get("email"), null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Request or Review");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }
        });
        dialog.show();
    }

    /**
     * The banner is built in code inside R.id.admob. The container hides when loading fails and
     * shows when an ad loads.
     */
    public void adban() {
        final RelativeLayout linearLayout = findViewById(R.id.admob);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Hawk.get("AdID1"));
        linearLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                linearLayout.setVisibility(View.GONE);
            }

            @Override
            public void onAdLoaded() {
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Builds the interstitial that every click path checks. onAdClosed uses nextflag and the saved
     * click fields to open the screen chosen before the ad was shown.
     */
    public void adin() {
        adRequest = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Hawk.get("AdID2"));
        interstitial.loadAd(adRequest);
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                if (nextflag == 1) {
                    Intent i = new Intent(MainActivity.this, NewsCompare.class);
                    i.putExtra("newsid", clicknewsID);
                    startActivity(i);
                } else if (nextflag == 2) {
                    Intent i = new Intent(MainActivity.this, ReviewList.class);
                    i.putExtra("type", "news");
                    i.putExtra("MediaID", clickReviewID);
                    startActivity(i);
                } else if (nextflag == 3) {
                    Intent i = new Intent(MainActivity.this, BrekingNewsDetail.class);
                    i.putExtra("news", jsonNews);
                    i.putExtra("medianame", clicknewsfeedName);
                    i.putExtra("mediaid", clicknewsfeedID);
                    startActivity(i);

                } else if (nextflag == 4) {
                    Intent i = new Intent(MainActivity.this, MediaDetails.class);
                    i.putExtra("MediaID", clickMediaID);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Reloads the interstitial on each resume, such as on return from a detail screen, so a
        // new ad can be ready for the next click. adin has already run in onCreate, so
        // interstitial is set here.
        super.onResume();
        interstitial.loadAd(adRequest);
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook interstitial that the fragments were given.
        super.onDestroy();
        if (interstitialFB != null) {
            interstitialFB.destroy();
        }
    }

    public void adinfb() {
        // Sets the Facebook SDK's integration error mode to crash in debug, creates the
        // interstitial for the stored "AdID3" and starts loading it at once. Only the dismissal
        // callback does work.
        AdSettings.setIntegrationErrorMode(
                AdSettings.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE);
        interstitialFB = new com.facebook.ads.InterstitialAd(this, Hawk.get("AdID3"));
        interstitialFB.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial displayed callback
            }

            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                if (fragtype == 1) {
                    main.firstloadnow();
                    showfb = false;
                } else {
                    breking.firstloadnow();
                    showfb = false;
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
            }
        });
        interstitialFB.loadAd();
    }

    @Override
    public void showfbnew() {
    }
}
