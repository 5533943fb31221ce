/*
 * Fetches and lists the reviews of one item, whose id always arrives in the "MediaID" extra. The
 * "type" extra picks both the parameter key and the call. "news" uses news_id with
 * getreviewlistnews; anything else, including a missing type, uses media_id with getreviewlist.
 * Each review becomes a two-line row through a SimpleAdapter over plain maps.
 */
package news.compare.marathi_news_live;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import news.compare.marathi_news_live.Network.DemoApiBuilder;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.model.reviewlist.DataItem;
import news.compare.marathi_news_live.model.reviewlist.Reviewlist;

/** Reviews of a news item ("type" "news") or of a media, whose id is "MediaID". */
public class ReviewList extends AppCompatActivity {
    private RestApi restApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Reviews");
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        // "news".equals accepts a null extra, which falls back to media mode.
        boolean news = "news".equals(getIntent().getStringExtra("type"));
        HashMap<String, String> params = new HashMap<>();
        try {
            // The key must match the call chosen below, and both come from the same news flag. If
            // encryption throws, the request goes out without any id.
            params.put(news ? "news_id" : "media_id", CryptoHelper.encrypt(getIntent().getStringExtra("MediaID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ListView list = findViewById(R.id.list);
        // No adapter is set until a response with status "true" arrives, so on failure the list
        // stays empty and only a toast appears.
        NetworkRequestNew.performAsyncRequest(news ? restApi.getreviewlistnews(params) : restApi.getreviewlist(params), (data) -> {
            try {
                Reviewlist reviewlist = LoganSquare.parse(data, Reviewlist.class);
                if (reviewlist.getStatus().equals("true")) {
                    ArrayList<HashMap<String, String>> rows = new ArrayList<>();
                    for (DataItem review : reviewlist.getData()) {
                        HashMap<String, String> row = new HashMap<>();
                        // The first line joins name and rating with two spaces. For example, name
                        // "user1" with rating 4 shows "user1  4/5".
                        row.put("name", review.getName() + "  " + review.getRating() + "/5");
                        row.put("review", review.getReview());
                        rows.add(row);
                    }
                    // The keys "name" and "review" map, in order, to text1 and text2 of the
                    // two-line platform layout.
                    list.setAdapter(new SimpleAdapter(this, rows, android.R.layout.simple_list_item_2,
                            new String[]{"name", "review"}, new int[]{android.R.id.text1, android.R.id.text2}));
                } else {
                    // Any status other than "true" shows the server's message instead of rows.
                    Toast.makeText(this, reviewlist.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            }
        }, (error) -> Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
