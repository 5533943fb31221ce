/*
 * Shows one media record, loaded by the id passed in the "MediaID" extra, and offers two actions:
 * opening ReviewList for that media and adding a review. onCreate picks the backend, wires both
 * buttons, then loads the details behind a progress dialog the user cannot cancel. The loaded name
 * is kept in medianame so the review dialog can show it. addreview sends guests to LoginActivity
 * and closes this screen.
 */
package news.compare.marathi_news_live;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.HashMap;

import news.compare.marathi_news_live.Network.DemoApiBuilder;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.extra.Reviewdialog;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.model.mediadetails.DataItem;
import news.compare.marathi_news_live.model.mediadetails.Mediadetails;

/** One media ("MediaID"): its details, adding a review and its reviews. */
public class MediaDetails extends AppCompatActivity {
    private RestApi restApi;
    /**
     * Read from the intent and passed on unchanged, both to ReviewList and to the review dialog as
     * the media_id value.
     */
    String mediaid;
    /**
     * Starts empty, so the review dialog still gets a title string if the details never load.
     */
    String medianame = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_media_details);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Media Details");
        mediaid = getIntent().getStringExtra("MediaID");
        if (Hawk.get("More3").equals(getString(R.string.flag))) {
            restApi = DemoApiBuilder.buildRetrofitService();
        } else {
            restApi = RestApiBuilder.buildRetrofitService();
        }
        // ReviewList chooses media_id for any type other than "news", so this opens the media
        // reviews for mediaid.
        findViewById(R.id.reviews).setOnClickListener(v -> {
            Intent i = new Intent(this, ReviewList.class);
            i.putExtra("type", "media");
            i.putExtra("MediaID", mediaid);
            startActivity(i);
        });
        findViewById(R.id.addreview).setOnClickListener(v -> addreview());

        Andyutil.showCustomProgressDialog(this, "Loading Media...", false);
        HashMap<String, String> params = new HashMap<>();
        try {
            // If encryption throws, the request still goes out without media_id and the server
            // decides the answer.
            params.put("media_id", CryptoHelper.encrypt(mediaid));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getmediadetails(params), (data) -> {
            try {
                Mediadetails mediadetails = LoganSquare.parse(data, Mediadetails.class);
                if (mediadetails.getStatus().equals("true")) {
                    DataItem media = mediadetails.getData();
                    // The name is kept before the views are filled, so any later addreview shows
                    // the loaded name.
                    medianame = media.getMediaName();
                    ((TextView) findViewById(R.id.medianame)).setText(medianame);
                    ((TextView) findViewById(R.id.about)).setText(media.getAbout());
                    ((TextView) findViewById(R.id.rating)).setText("Rating: " + media.getRating());
                    ((TextView) findViewById(R.id.totalreview)).setText(media.getTotalReview() + " Reviews");
                    // Glide shows renamenews while the image loads and also when loading fails,
                    // for example when getImage is empty or cannot be reached.
                    Glide.with(this).load(media.getImage())
                            .apply(new RequestOptions().placeholder(R.drawable.renamenews).error(R.drawable.renamenews))
                            .into((ImageView) findViewById(R.id.mediaimage));
                } else {
                    Toast.makeText(this, mediadetails.getMsg(), Toast.LENGTH_SHORT).show();
                }
            } catch (IOException e) {
                Toast.makeText(this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            }
            // The dialog is removed after either parse outcome. The error callback also removes it
            // but shows no message.
            Andyutil.removeCustomProgressDialog();
        }, (error) -> Andyutil.removeCustomProgressDialog());
    }

    /** Guests are sent to login; users rate the media in the review dialog. */
    void addreview() {
        // A null userid counts as not logged in. This screen then finishes, so pressing back from
        // login does not return to it.
        if (MainActivity.userid == null) {
            Toast.makeText(this, "Please Login First...", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        // The key "media_id" and mediaid identify what is reviewed, and restApi::addreview is the
        // call the dialog uses to send the review.
        Reviewdialog.show(this, medianame, "We hope you analyze full media before review", "media_id", mediaid, restApi::addreview);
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
