/*
 * Loads every medium's version of one news item, named by the "newsid" extra, and lists them with
 * newscompareadapter. The adapter calls back through NewsClick, and only ClickReview has a body
 * here. It opens the review list or the review dialog, always for this screen's newsid; the item
 * argument is not read. The other NewsClick callbacks are empty, so those row actions do nothing
 * on this screen.
 */
package news.compare.marathi_news_live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import news.compare.marathi_news_live.Network.DemoApiBuilder;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.adapter.newscompareadapter;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.extra.Reviewdialog;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.interfacenow.NewsClick;
import news.compare.marathi_news_live.model.feednews.DataItem;
import news.compare.marathi_news_live.model.newscompare.Newscompare;

/** Each medium's version of one news ("newsid"), with its reviews and adding a review. */
public class NewsCompare extends AppCompatActivity implements NewsClick {
    private RestApi restApi;
    /**
     * Read once from the intent. It is used for the compare request and for every review action on
     * this screen.
     */
    String newsid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("News Comparison");
        newsid = getIntent().getStringExtra("newsid");
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        // No adapter is attached until the response arrives, so the list stays empty if the
        // request fails.
        RecyclerView newslistview = findViewById(R.id.newslist);
        newslistview.setLayoutManager(new LinearLayoutManager(this));

        Andyutil.showCustomProgressDialog(this, "Loading News...", false);
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("news_id", CryptoHelper.encrypt(newsid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getnewscompare(params), (data) -> {
            try {
                Newscompare newscompare = LoganSquare.parse(data, Newscompare.class);
                // Any status other than "true" shows the server's message and leaves the list
                // without an adapter.
                if (newscompare.getStatus().equals("true")) {
                    newslistview.setAdapter(new newscompareadapter(this, newscompare.getData(), this));
                } else {
                    Toast.makeText(this, newscompare.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            }
            // The dialog is removed after either parse outcome. The error callback only removes
            // it, so a network failure leaves an empty list and no message.
            Andyutil.removeCustomProgressDialog();
        }, (error) -> Andyutil.removeCustomProgressDialog());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** A row's add review (add true) or reviews (add false), for this news. */
    @Override
    public void ClickReview(String item, boolean add, String title) {
        // add false opens ReviewList in news mode. ReviewList reads the id from its "MediaID"
        // extra even for news, so the news id is put under that key.
        if (!add) {
            Intent i = new Intent(this, ReviewList.class);
            i.putExtra("type", "news");
            i.putExtra("MediaID", newsid);
            startActivity(i);
        } else if (MainActivity.userid == null) {
            Toast.makeText(this, "Please Login First...", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        } else {
            // Uses the same dialog as media reviews, but keyed by news_id and sent with
            // addreviewnews. The title argument is not used; the dialog heading is fixed.
            Reviewdialog.show(this, "News Review", "We hope you analyze full news before review", "news_id", newsid, restApi::addreviewnews);
        }
    }

    @Override
    public void Clicknews(String item) {
    }

    @Override
    public void Clicknewsfeed(List<DataItem> item, String mediaid, String medianame) {
    }

    @Override
    public void showfbnew() {
    }
}
