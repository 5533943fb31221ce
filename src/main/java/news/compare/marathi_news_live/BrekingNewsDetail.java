/*
 * Shows a list of news items passed in as JSON and lets the user either rate the media outlet or
 * open its reviews. onCreate reads the "news", "mediaid" and "medianame" extras, decodes the list
 * with Gson and hands it to brekingdetailadapter, which reports taps back through the NewsClick
 * methods. ClickReview sends a tap either to the rating dialog, whose submit button calls
 * sendreview to post an encrypted rating, or through an interstitial ad to ReviewList. The fields
 * myrat, myreview, dialog and news_detailid carry state between the dialog, the network callback
 * and the ad listener.
 */
package news.compare.marathi_news_live;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import news.compare.marathi_news_live.Network.DemoApiBuilder;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.adapter.brekingdetailadapter;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.interfacenow.NewsClick;
import news.compare.marathi_news_live.model.addreviewmodel.Addreview;
import news.compare.marathi_news_live.model.feednews.DataItem;

public class BrekingNewsDetail extends AppCompatActivity implements NewsClick {

    brekingdetailadapter brekingdetail;
    Addreview addreview;
    Dialog dialog;
    /**
     * Whole-star rating chosen in the dialog; it stays 0 until the bar changes, and the submit
     * button refuses anything below 1.
     */
    int myrat=0;
    /**
     * news_detailid holds the id from the last ClickReview call with type false, so the
     * interstitial's onAdClosed can open ReviewList for it.
     */
    String myreview,news_detailid;
    Toolbar toolbar;
    RecyclerView newslistview;
    /**
     * Static, so each onCreate overwrites the values for every instance; mediaid goes into the
     * review request and medianame titles the rating dialog.
     */
    public static   String mediaid,medianame;
    private RestApi restApi;
    /**
     * Created in adin during onCreate; onResume depends on it being non-null.
     */
    InterstitialAd interstitial;
    List<DataItem> NewsList;


    @SuppressLint("ResourceAsColor")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_detail);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.maincolour));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("News Detail");
        adban();
        adin();
        medianame=getIntent().getStringExtra("medianame");
        mediaid=getIntent().getStringExtra("mediaid");
        String newslist=getIntent().getStringExtra("news");
        Gson gson = new Gson();
        Type type = new TypeToken<List<DataItem>>(){}.getType();
        // The "news" extra must be a JSON array of DataItem objects; Gson returns null when the
        // extra is absent.
        NewsList = gson.fromJson(newslist, type);
        // The "More3" value stored in Hawk picks the Retrofit service behind restApi; when it
        // equals R.string.flag, the DemoApiBuilder service is used.
        if (Hawk.get("More3").equals(getString(R.string.flag))){
            restApi= DemoApiBuilder.buildRetrofitService();
        }else {
            restApi= RestApiBuilder.buildRetrofitService();
        }
        newslistview=findViewById(R.id.newslist);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        newslistview.setLayoutManager(layoutManager);
        newslistview.setAdapter(brekingdetail);
        // This activity is passed twice, as the context and as the NewsClick listener that
        // receives item taps.
        brekingdetail = new brekingdetailadapter(this,NewsList,this);
        newslistview.setAdapter(brekingdetail);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
            return  true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void Clicknews(String item) {

    }

    @Override
    public void Clicknewsfeed(List<DataItem> item, String mediaid,String medianame) {

    }

    /**
     * When type is true the user wants to rate: only a non-null MainActivity.userid gets the
     * dialog, while anyone else is sent to LoginActivity and this screen closes. When type is
     * false, item is the id whose reviews are listed; Titles is not read.
     */
    @Override
    public void ClickReview(String item,boolean type,String Titles) {
        if (type){
            if (MainActivity.userid==null){
                Toast.makeText(this, "Please Login First...", Toast.LENGTH_SHORT).show();
                Intent intent=new Intent(this,LoginActivity.class);
                startActivity(intent);
                finish();
            }else {
                showDialog("We hope you analyze full media before review");
            }
        }else {
            // Stored before the ad is shown because the review list opens only once the ad closes,
            // from onAdClosed.
            this.news_detailid=item;
            if (interstitial!=null&&interstitial.isLoaded()){
                interstitial.show();
            }else {
                Intent i=new Intent(this,ReviewList.class);
                i.putExtra("type","news");
                i.putExtra("MediaID",item);
                startActivity(i);
            }

        }
    }

    @Override
    public void showfbnew() {

    }

    /**
     * Builds a new rating dialog on every call and keeps it in the dialog field so sendreview can
     * dismiss it after a successful post.
     */
    public void showDialog(String details){
        dialog = new Dialog(this);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.rating_dialog);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView titel=dialog.findViewById(R.id.titel);
        titel.setText(medianame);
        TextView request=dialog.findViewById(R.id.request);
        request.setText(details);
        final EditText Review=dialog.findViewById(R.id.Review);
        final TextView Scale=dialog.findViewById(R.id.Scale);
        RatingBar ratingbar=dialog.findViewById(R.id.ratingBar);
        ratingbar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                Scale.setText(String.valueOf(rating));
                // The float rating is truncated, so 3.5 stars gives myrat 3 and the label "Good",
                // while 0.5 gives 0 and an empty label; the switch always replaces the numeric
                // text set just above.
                myrat=(int)ratingBar.getRating();

                switch ((int)ratingBar.getRating()) {
                    case 1:
                        Scale.setText("Very bad");
                        break;
                    case 2:
                        Scale.setText("Need some improvement");
                        break;
                    case 3:
                        Scale.setText("Good");
                        break;
                    case 4:
                        Scale.setText("Great");
                        break;
                    case 5:
                        Scale.setText("Awesome Media");
                        break;
                    default:
                        Scale.setText("");
                }
            }
        });
        final Button submit = dialog.findViewById(R.id.btnSubmit);
        submit.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public void onClick(View v) {

                // With no star chosen, myrat is still 0, so only the toast appears and nothing is
                // sent.
                if (myrat<1){
                    Toast.makeText(BrekingNewsDetail.this, "Plase Select Star for Review. ", Toast.LENGTH_SHORT).show();
                }else {


                    // An empty review text is accepted; only the star count is checked.
                    myreview=Review.getText().toString();
                    sendreview();
                }
            }
        });
        dialog.show();
    }

    /**
     * Posts the rating for the static mediaid and MainActivity.userid, passing every value through
     * CryptoHelper.encrypt, behind a modal progress dialog that each outcome below removes.
     */
    public void sendreview(){

        Andyutil.showCustomProgressDialog(this,"Review Submitting...",false);
        Map<String, String> params = new HashMap();
        try {
            params.put("app_id", CryptoHelper.encrypt(Hawk.get("AppID")));
            params.put("media_id", CryptoHelper.encrypt(mediaid));
            params.put("user_id", CryptoHelper.encrypt(MainActivity.userid));
            // myrat is sent as its decimal string, e.g. 4 becomes "4" before encryption.
            params.put("rating", CryptoHelper.encrypt(myrat + ""));
            params.put("review", CryptoHelper.encrypt(myreview));
        } catch (Exception e) {
            e.printStackTrace();
        }

        NetworkRequestNew.performAsyncRequest(restApi.addreview(params), (data) -> {

            try {
                addreview = LoganSquare.parse(data, Addreview.class);
                // Success is signalled by the status string "true"; any other value shows the
                // server message as a toast and leaves the rating dialog open.
                if (addreview.getStatus().equals("true")) {
                    dialog.dismiss();
                    AlertDialog.Builder builder = new AlertDialog.Builder(BrekingNewsDetail.this);
                    builder.setMessage(addreview.getMsg());
                    builder.setCancelable(true);
                    builder.setPositiveButton("Ok",
                            new DialogInterface.OnClickListener() {
                                // The dialog here is the alert passed to the listener, which
                                // shadows the rating-dialog field, so only the alert closes.
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.cancel();
                                }
                            });
                    AlertDialog alert = builder.create();
                    alert.show();

                } else {

                    Toast.makeText(BrekingNewsDetail.this, addreview.getMsg(), Toast.LENGTH_SHORT).show();

                }
                Andyutil.removeCustomProgressDialog();

            } catch (IOException e) {
                Toast.makeText(BrekingNewsDetail.this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
                Andyutil.removeCustomProgressDialog();
            }
        }, error -> {
            Toast.makeText(BrekingNewsDetail.this, "Please Try Again Later.", Toast.LENGTH_SHORT).show();
            Andyutil.removeCustomProgressDialog();
        });


    }

    /**
     * Adds a banner using the Hawk value "AdID1" as its unit id; the container is shown only once
     * an ad loads and is hidden if loading fails.
     */
    public void adban(){
        RelativeLayout adContainer = findViewById(R.id.admob);

        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Hawk.get("AdID1"));
        adContainer.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new AdListener() {
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
            }

            public void onAdFailedToLoad(int errorCode) {
                adContainer.setVisibility(View.GONE);
            }
        });
    }
    /**
     * Kept as a field so onResume can reload the interstitial with the same request.
     */
    public AdRequest adRequest;
    public void adin(){
        adRequest = new AdRequest.Builder().build();
        interstitial = new InterstitialAd(this);
        interstitial.setAdUnitId(Hawk.get("AdID2"));
        interstitial.loadAd(adRequest);
        // Closing the ad is what opens the review list, using the news_detailid that ClickReview
        // set.
        interstitial.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                Intent i=new Intent(BrekingNewsDetail.this,ReviewList.class);
                i.putExtra("type","news");
                i.putExtra("MediaID",news_detailid);
                startActivity(i);

            }
        });
    }
    /**
     * Loads a new interstitial whenever the screen returns, so an ad can be ready for the next
     * review tap; this depends on adin having run in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        interstitial.loadAd(adRequest);
    }
}
