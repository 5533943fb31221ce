/*
 * Loads the news of a category, or the results of a search, and binds them into the list.
 * onViewCreated picks the demo or the real service from the stored flag and starts the category
 * load. Each successful load clears and refills newsarray. The adapter is set only by
 * firstloadnow, either directly or, when a loaded interstitial is shown instead, later once the ad
 * closes.
 */
package news.compare.marathi_news_live.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.facebook.ads.InterstitialAd;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import news.compare.marathi_news_live.MainActivity;
import news.compare.marathi_news_live.Network.DemoApiBuilder;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.R;
import news.compare.marathi_news_live.adapter.newslistadapter;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.interfacenow.NewsClick;
import news.compare.marathi_news_live.model.newslist.DataItem;
import news.compare.marathi_news_live.model.newslist.Newslist;

/**
 * The news of one category (the "catid" argument), or the news found by a search. Like the
 * breaking screen, a loaded list may first pass through the Facebook interstitial.
 */
@SuppressLint("ValidFragment")
public class NewsListFragment extends Fragment {
    private RestApi restApi;
    RecyclerView newslist;
    /**
     * The adapter receives this same list object, not a copy, and every load reuses it.
     */
    ArrayList<DataItem> newsarray = new ArrayList<>();
    Newslist newslistmodel;
    NewsClick listener;
    InterstitialAd interstitialFB;

    @SuppressLint("ValidFragment")
    public NewsListFragment(NewsClick listener, InterstitialAd interstitialFB) {
        this.listener = listener;
        this.interstitialFB = interstitialFB;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (Hawk.get("More3").equals(getString(R.string.flag)))
            restApi = DemoApiBuilder.buildRetrofitService();
        else
            restApi = RestApiBuilder.buildRetrofitService();
        newslist = view.findViewById(R.id.list);
        newslist.setLayoutManager(new LinearLayoutManager(getContext()));
        // The first load asks for the category's news with the progress dialog; the text is
        // ignored when all is true.
        NewsList("", true, true);
    }

    /**
     * Loads the category's news when all is true, else the news whose title or description
     * holds text; showProgress shows the progress dialog meanwhile.
     */
    public void NewsList(String text, boolean showProgress, boolean all) {
        if (showProgress)
            Andyutil.showCustomProgressDialog(getContext(), "Loading News...", false);
        HashMap<String, String> stringHashMap = new HashMap<>();
        try {
            stringHashMap.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
            // Besides state_id, exactly one of category_id and search is sent, and the same flag
            // picks the endpoint below.
            if (all)
                stringHashMap.put("category_id", CryptoHelper.encrypt(getArguments().getString("catid")));
            else
                stringHashMap.put("search", CryptoHelper.encrypt(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(all ? restApi.getnewslist(stringHashMap) : restApi.searchnewslist(stringHashMap), (data) -> {
            // As in BrekingFragment: an answer after the fragment has left has no context.
            if (getContext() == null) return;
            try {
                newslistmodel = LoganSquare.parse(data, Newslist.class);
                if (newslistmodel.getStatus().equals("true")) {
                    // Cleared before refilling, so a search replaces the earlier results instead
                    // of adding to them.
                    newsarray.clear();
                    newsarray.addAll(newslistmodel.getData());
                    // As in BrekingFragment: the ad's dismissal binds the list through MainActivity.
                    if (MainActivity.showfb && interstitialFB != null && interstitialFB.isAdLoaded() && !interstitialFB.isAdInvalidated()) {
                        // Reached only when ads are on, the ad has finished loading and is still
                        // valid; firstloadnow is then not called here.
                        interstitialFB.show();
                    } else {
                        // Otherwise a new ad is requested for the next load and the list is bound
                        // right away.
                        if (MainActivity.showfb && interstitialFB != null) {
                            interstitialFB.loadAd();
                        }
                        firstloadnow();
                    }
                } else
                    Toast.makeText(getContext(), newslistmodel.getMsg(), Toast.LENGTH_SHORT).show();
                // Runs for both a good and a refused status; a parse failure reaches the catch,
                // which removes the dialog too.
                Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                Andyutil.removeCustomProgressDialog();
            }
        }, (error) -> {
            Andyutil.removeCustomProgressDialog();
        });
    }

    /** Binds the loaded news. */
    public void firstloadnow() {
        // Every load makes a new adapter rather than notifying the old one, so all rows are
        // rebound.
        newslist.setAdapter(new newslistadapter(getContext(), newsarray, listener));
    }
}
