/*
 * Lets the user compose several news items locally, each with a title, description, image link and
 * a media name picked from a spinner, then send them all in one request. onCreate picks the
 * backend, wires the buttons, and fills the media spinner from getmedialist for the stored state
 * in the background. The adapter reports deletions through Addnewsdlt. submit turns the whole
 * newslist into JSON with Gson and clears it only when the server answers with status "true".
 */
package news.compare.marathi_news_live;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import news.compare.marathi_news_live.Network.DemoApiBuilder;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.adapter.addnewsadapter;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.interfacenow.addnewsdlt;
import news.compare.marathi_news_live.model.addnewsmodel.AddNewsModel;
import news.compare.marathi_news_live.model.addreviewmodel.Addreview;
import news.compare.marathi_news_live.model.brekingnews.Brekingnewscat;
import news.compare.marathi_news_live.model.brekingnews.DataItem;

/** Builds a list of news items (title, description, image link, media) and sends it. */
public class AddNews extends AppCompatActivity implements addnewsdlt {
    private RestApi restApi;
    /**
     * Pending items shown by addnewsadapter. Gson turns this whole list into the JSON sent as
     * news, so the fields of AddNewsModel decide the shape of that JSON.
     */
    ArrayList<AddNewsModel> newslist = new ArrayList<>();
    /**
     * Backing list of the media spinner's ArrayAdapter. It is filled once getmedialist answers
     * with status "true".
     */
    ArrayList<String> medianames = new ArrayList<>();
    addnewsadapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_news);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add News");
        // A stored "More3" equal to the app's flag string selects the demo backend; any other
        // value selects the regular one.
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        EditText title = findViewById(R.id.newstitle), disc = findViewById(R.id.newsdisc), image = findViewById(R.id.newsimage);
        Spinner media = findViewById(R.id.medianame);
        ArrayAdapter<String> mediaadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, medianames);
        media.setAdapter(mediaadapter);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new addnewsadapter(this, newslist, this);
        list.setAdapter(adapter);

        findViewById(R.id.add).setOnClickListener(v -> {
            // Title and description must contain non-blank text, but the image link may be empty.
            // The check trims, yet the stored values do not, so "  Title " is kept with its
            // spaces.
            if (title.getText().toString().trim().isEmpty() || disc.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please enter title and description", Toast.LENGTH_SHORT).show();
                return;
            }
            newslist.add(new AddNewsModel(title.getText().toString(), disc.getText().toString(),
                    media.getSelectedItem() == null ? "" : media.getSelectedItem().toString(), image.getText().toString()));
            // The adapter was built on newslist, so notifying it after the add is enough to show
            // the new row.
            adapter.notifyDataSetChanged();
            // Fields are cleared only after a successful add. The spinner keeps its selection for
            // the next item.
            title.setText("");
            disc.setText("");
            image.setText("");
        });
        findViewById(R.id.submit).setOnClickListener(v -> submit());

        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each DataItem in the response contributes its getNewsMediaName to the spinner, in
        // response order.
        NetworkRequestNew.performAsyncRequest(restApi.getmedialist(params), (data) -> {
            try {
                Brekingnewscat medialist = LoganSquare.parse(data, Brekingnewscat.class);
                // Any status other than the string "true" shows the server's message and leaves
                // the spinner empty.
                if (medialist.getStatus().equals("true")) {
                    for (DataItem item : medialist.getData()) {
                        medianames.add(item.getNewsMediaName());
                    }
                    mediaadapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, medialist.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            }
        }, (error) -> Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void Addnewsdlt(int position) {
        // position is the adapter's row index into newslist. Removing an item shifts later items
        // up, so the whole list is refreshed.
        newslist.remove(position);
        adapter.notifyDataSetChanged();
    }

    /** Sends the list to add-news.php and clears it once the server accepts it. */
    void submit() {
        // Only an empty list is refused. Items with an empty media name or an empty image link are
        // sent as they are.
        if (newslist.isEmpty()) {
            Toast.makeText(this, "Please add news first", Toast.LENGTH_SHORT).show();
            return;
        }
        // The dialog cannot be cancelled by the user. Both the success callback and the error
        // callback remove it.
        Andyutil.showCustomProgressDialog(this, "Submitting...", false);
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            params.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
            params.put("user_id", CryptoHelper.encrypt(MainActivity.userid));
            // The whole list goes as one encrypted JSON array. For example, two items become a
            // single news parameter holding [{...},{...}].
            params.put("news", CryptoHelper.encrypt(new Gson().toJson(newslist)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.addnews(params), (data) -> {
            try {
                Addreview answer = LoganSquare.parse(data, Addreview.class);
                Toast.makeText(this, answer.getMsg(), Toast.LENGTH_SHORT).show();
                // The list is cleared only on status "true", so items from a rejected request stay
                // for another submit.
                if (answer.getStatus().equals("true")) {
                    newslist.clear();
                    adapter.notifyDataSetChanged();
                }
            } catch (IOException e) {
                Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            }
            Andyutil.removeCustomProgressDialog();
        }, (error) -> {
            Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            Andyutil.removeCustomProgressDialog();
        });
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
