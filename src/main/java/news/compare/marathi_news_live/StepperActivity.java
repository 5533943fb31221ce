/*
 * Initialises Hawk, stores the app id, requests the state list and shows the state names. Tapping
 * a state calls getinfo, which fetches that state's settings and categories. Only on status "true"
 * does it write them to Hawk and replace itself with MainActivity. Other screens read these keys,
 * such as "StateID" for their requests and "More3" to choose a backend, so they rely on this step
 * having succeeded.
 */
package news.compare.marathi_news_live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.model.stepper.DataItem;
import news.compare.marathi_news_live.model.stepper.Getinfo;
import news.compare.marathi_news_live.model.stepper.Settings;
import news.compare.marathi_news_live.model.stepper.Statelist;

/**
 * The launcher: lists the states, and for the one the reader picks stores the state, the app
 * settings and the news categories in Hawk, then opens MainActivity.
 */
public class StepperActivity extends AppCompatActivity {
    // The API's Basic auth credentials, read by the RestApi builders on each request.
    public static String username = "newsapp", password = "Compare@2019";
    // Set once MainActivity is opened; MainActivity clears it on exit.
    public static String isopen;
    private RestApi restApi;
    /**
     * Kept from the last state-list response so that a tapped row position can be mapped to its
     * state id.
     */
    Statelist statelist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Select State");
        // Must come before every Hawk.put and Hawk.get, including the "AppID" write that follows.
        Hawk.init(this).build();
        // The app id comes from resources and is encrypted into the app_id of both requests made
        // here.
        Hawk.put("AppID", getString(R.string.app_id));
        // No "More3" is stored before the settings arrive, so the live server is asked.
        restApi = RestApiBuilder.buildRetrofitService();
        ListView list = findViewById(R.id.list);
        // position indexes statelist's data directly. This is valid because the names were added
        // in the same order, and the list only gets an adapter after statelist is set.
        list.setOnItemClickListener((parent, view, position, id) -> getinfo(statelist.getData().get(position).getStateId()));

        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
        } catch (Exception e) {
            // If encryption throws, the state list is requested without app_id.
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.statelist(params), (data) -> {
            try {
                // The field is replaced before the status check, but rows appear only when the
                // status is "true".
                statelist = LoganSquare.parse(data, Statelist.class);
                if (statelist.getStatus().equals("true")) {
                    ArrayList<String> names = new ArrayList<>();
                    for (DataItem state : statelist.getData()) {
                        names.add(state.getStateName());
                    }
                    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
                } else {
                    Toast.makeText(this, statelist.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            }
        }, (error) -> Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show());
    }

    /** Stores the picked state's settings and categories, then opens the main screen. */
    public void getinfo(String stateId) {
        HashMap<String, String> params = new HashMap<>();
        try {
            params.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            params.put("state_id", CryptoHelper.encrypt(stateId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getinfo(params), (data) -> {
            try {
                Getinfo getinfo = LoganSquare.parse(data, Getinfo.class);
                // Nothing is stored unless the status is "true". On failure the state list stays
                // on screen for another pick.
                if (getinfo.getStatus().equals("true")) {
                    Settings settings = getinfo.getSettings();
                    Hawk.put("StateID", stateId);
                    // A new ArrayList holding the categories is what Hawk stores under
                    // "NewsCategory".
                    Hawk.put("NewsCategory", new ArrayList<>(getinfo.getCategory()));
                    Hawk.put("Other", settings.getOther());
                    Hawk.put("More2", settings.getMore2());
                    // Other screens compare this value with R.string.flag to choose between the
                    // demo and regular backends.
                    Hawk.put("More3", settings.getMore3());
                    Hawk.put("AdID1", settings.getAdId1());
                    Hawk.put("AdID2", settings.getAdId2());
                    Hawk.put("AdID3", settings.getAdId3());
                    Hawk.put("declaration", settings.getDeclaration());
                    Hawk.put("email", settings.getEmail());
                    // isopen is set just before MainActivity starts.
                    isopen = "yes";
                    startActivity(new Intent(this, MainActivity.class));
                    // Finishing removes this screen from the back stack, so back from MainActivity
                    // does not return to state selection.
                    finish();
                } else {
                    Toast.makeText(this, getinfo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            }
        }, (error) -> Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show());
    }
}
