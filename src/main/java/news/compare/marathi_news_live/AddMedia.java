/*
 * Collects media names typed by the user into an in-memory list, shows them in a RecyclerView and
 * posts them in one request, together with a language picked from a spinner. onCreate picks the
 * backend, wires the add and submit buttons, and fills the language spinner from langlist for the
 * stored state in the background. The row adapter calls onDeleteClick to drop an entry. submit
 * sends the names as a JSON array and empties the list only when the server answers with status
 * "true".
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
import news.compare.marathi_news_live.adapter.addmediaadapter;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.model.addreviewmodel.Addreview;
import news.compare.marathi_news_live.model.dataddmedia.dataforadd;
import news.compare.marathi_news_live.model.langlist.DataItem;
import news.compare.marathi_news_live.model.langlist.Langlist;

/** Builds a list of media names in one language and proposes them. */
public class AddMedia extends AppCompatActivity implements addmediaadapter.Deletitem {
    /**
     * Chosen once in onCreate from the stored "More3" setting. Every request made by this screen
     * goes through it.
     */
    private RestApi restApi;
    /**
     * The rows shown by the adapter. Each add appends one dataforadd, each delete removes one by
     * position, and a successful submit empties the list.
     */
    ArrayList<dataforadd> medialist = new ArrayList<>();
    /**
     * Backing list of the spinner's ArrayAdapter. It starts empty, so the spinner has no selection
     * until langlist answers.
     */
    ArrayList<String> languages = new ArrayList<>();
    addmediaadapter adapter;
    Spinner language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_media);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Add Media");
        // When the stored "More3" value equals the app's flag string, calls go to the demo
        // backend; otherwise they go to the regular one. StepperActivity stores "More3" from the
        // server settings.
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        EditText name = findViewById(R.id.medianame);
        language = findViewById(R.id.language);
        // The adapter is built on languages itself, so filling that list later and calling
        // notifyDataSetChanged updates the spinner.
        ArrayAdapter<String> languageadapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, languages);
        language.setAdapter(languageadapter);
        RecyclerView list = findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new addmediaadapter(medialist, R.layout.add_medialist_sub, this, this);
        list.setAdapter(adapter);

        findViewById(R.id.add).setOnClickListener(v -> {
            // Names that are empty or only whitespace are refused. The stored name is trimmed, so
            // "  abc " is kept as "abc". Duplicates are not checked, so the same name can be added
            // twice.
            if (name.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, "Please enter media name", Toast.LENGTH_SHORT).show();
                return;
            }
            medialist.add(new dataforadd(name.getText().toString().trim()));
            adapter.setFilter(medialist);
            // The field is cleared only after a name was actually added, ready for the next entry.
            name.setText("");
        });
        findViewById(R.id.submit).setOnClickListener(v -> submit());

        // The language list depends on the state chosen at startup, which is stored as "StateID".
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.langlist(params), (data) -> {
            try {
                Langlist langlist = LoganSquare.parse(data, Langlist.class);
                // Status is compared as the string "true". Any other value shows the server's
                // message and leaves the spinner empty.
                if (langlist.getStatus().equals("true")) {
                    for (DataItem item : langlist.getData()) {
                        languages.add(item.getLanguage());
                    }
                    languageadapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(this, langlist.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                // A response that LoganSquare cannot parse gets the same generic toast as a
                // network error.
                Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            }
        }, (error) -> Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show());
    }

    @Override
    public void onDeleteClick(int positions) {
        // positions is the adapter's row index into medialist. Removing an entry shifts later rows
        // up by one, so the adapter is refreshed with the whole list.
        medialist.remove(positions);
        adapter.setFilter(medialist);
    }

    /** Sends the names in the picked language to add-media.php; clears the list once accepted. */
    void submit() {
        // Both a non-empty list and a selected language are required, and one toast covers both
        // cases. The spinner has no selection while languages is still empty, for example before
        // langlist has answered.
        if (medialist.isEmpty() || language.getSelectedItem() == null) {
            Toast.makeText(this, "Please add media first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Only the names are sent. For entries "abc" and "xyz", the media parameter carries the
        // encrypted JSON text ["abc","xyz"].
        ArrayList<String> names = new ArrayList<>();
        for (dataforadd media : medialist) {
            names.add(media.getName());
        }
        // The dialog cannot be cancelled by the user. It is removed in both the success callback
        // and the error callback.
        Andyutil.showCustomProgressDialog(this, "Submitting...", false);
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            params.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
            params.put("user_id", CryptoHelper.encrypt(MainActivity.userid));
            params.put("language", CryptoHelper.encrypt(language.getSelectedItem().toString()));
            params.put("media", CryptoHelper.encrypt(new Gson().toJson(names)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getJSON(params), (data) -> {
            try {
                Addreview answer = LoganSquare.parse(data, Addreview.class);
                Toast.makeText(this, answer.getMsg(), Toast.LENGTH_SHORT).show();
                if (answer.getStatus().equals("true")) {
                    // The list is cleared only on status "true", so entries from a rejected submit
                    // stay for another try.
                    medialist.clear();
                    adapter.setFilter(medialist);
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
