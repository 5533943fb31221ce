/*
 * Shows two breaking-news panels, each with its own media and category dropdowns and a list of
 * stories fetched from the REST service. onViewCreated binds the views and dropdowns, then calls
 * getcategory, which loads the catalogue of media and their categories, takes the server's default
 * media and category for each panel, and starts the feed requests. Picking a media or category
 * changes that panel's ids and fetches its feed again. The catalogue in brekingnewscat and the
 * index fields currentpos1 and currentpos2 are shared by every dropdown handler. The Hawk key
 * "full" decides whether the second panel is shown, and changeview flips it.
 */
package news.compare.marathi_news_live.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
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
import news.compare.marathi_news_live.adapter.brekingnewsadapter;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.interfacenow.NewsClick;
import news.compare.marathi_news_live.model.brekingnews.Brekingnewscat;
import news.compare.marathi_news_live.model.feednews.DataItem;
import news.compare.marathi_news_live.model.feednews.Feednewslist;

@SuppressLint("ValidFragment")
public class BrekingFragment extends Fragment implements View.OnClickListener{


    /**
     * Chosen in onViewCreated and then used by all three requests in this class.
     */
    private RestApi restApi;
    AutoCompleteTextView mediacat1;
    AutoCompleteTextView mediacat2;
    AutoCompleteTextView newscat1;
    AutoCompleteTextView newscat2;
    LinearLayout orienttype;
    LinearLayout belowlayout;
    LinearLayout abovelayout;
    RecyclerView brekinglist1;
    RecyclerView brekinglist2;
    /**
     * Backing lists for the two story lists, cleared and refilled in place on each successful load
     * before being handed to a new adapter.
     */
    ArrayList<DataItem> newsarray1;
    ArrayList<DataItem> newsarray2;
    LinearLayoutManager linearLayoutManager1;
    LinearLayoutManager linearLayoutManager2;
    brekingnewsadapter brekinnews1;
    brekingnewsadapter brekinnews2;
    /**
     * Media names from the catalogue, filled once in getcategory; both media dropdowns use this
     * same list. The two category lists hold the category names of the media currently chosen in
     * each panel.
     */
    ArrayList<String> mediacattype1;
    ArrayList<String> newscattype1;
    ArrayList<String> newscattype2;
    ArrayAdapter mediacatad1;
    ArrayAdapter newscatad1;
    ArrayAdapter mediacatad2;
    ArrayAdapter newscatad2;
    Feednewslist feednewslist1;
    Feednewslist feednewslist2;
    /**
     * Catalogue response, set only when getcategory's reply parses; every dropdown handler reads
     * media and categories from it.
     */
    Brekingnewscat brekingnewscat;

    /**
     * Ids sent to the server when loading each panel's feed; the *name fields below hold the
     * matching display names shown as hints.
     */
    String mediatype1;
    String newstype1;
    String mediatype2;
    String newstype2;

    String mediatype1name;
    String newstype1name;
    String mediatype2name;
    String newstype2name;

    /**
     * Index into brekingnewscat.getData() of the media currently chosen in each panel. The
     * category handlers depend on it matching the media whose categories fill that panel's
     * category list, so it is set together with that list.
     */
    int currentpos1=0,currentpos2=0;
    NewsClick listener;
    InterstitialAd interstitialFB;

    /**
     * The listener is handed to every story adapter, and the interstitial may be shown after panel
     * 1 loads.
     */
    @SuppressLint("ValidFragment")
    public BrekingFragment(NewsClick listener, InterstitialAd interstitialFB) {
        this.listener = listener;
        this.interstitialFB = interstitialFB;
    }

    /**
     * Flips between one panel and two, using the Hawk "full" value as the stored state. With
     * "false" (two panels), the lower panel is hidden and "true" is stored. Otherwise it is shown
     * again, "false" is stored, and panel 2 is reloaded, because getcategory skips loading panel 2
     * while "full" is "true".
     */
    public void changeview()
    {
        if (Hawk.get("full").equals("false"))
        {
            belowlayout.setVisibility(View.GONE);
            Hawk.put("full","true");
        }
        else
        {
            belowlayout.setVisibility(View.VISIBLE);
            Hawk.put("full","false");
            getfeednewslistfor2();
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Defines the xml file for the fragment
        return inflater.inflate(R.layout.fragment_breking, container, false);
    }

    // This event is triggered soon after onCreateView().
    // Any view setup should occur here.  E.g., view lookups and attaching view listeners.
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup any handles to view objects here
        if (Hawk.get("More3").equals(getString(R.string.flag)))
            restApi = DemoApiBuilder.buildRetrofitService();
        else
            restApi = RestApiBuilder.buildRetrofitService();

        mediacat1 = view.findViewById(R.id.mediacat1);
        newscat1 = view.findViewById(R.id.newscat1);
        mediacat2 = view.findViewById(R.id.mediacat2);
        newscat2 = view.findViewById(R.id.newscat2);

        mediacat1.setOnClickListener(this);
        newscat1.setOnClickListener(this);
        mediacat2.setOnClickListener(this);
        newscat2.setOnClickListener(this);
        orienttype = view.findViewById(R.id.orient);
        belowlayout = view.findViewById(R.id.belowlayout);
        abovelayout = view.findViewById(R.id.abovelayout);
        brekinglist1 = view.findViewById(R.id.newslist1);
        brekinglist2 = view.findViewById(R.id.newslist2);

        newsarray1 = new ArrayList<>();
        newsarray2 = new ArrayList<>();
        // On first creation brekinnews1 and brekinnews2 are still null, so the lists start empty
        // until a feed arrives and firstloadnow or getfeednewslistfor2 attaches a new adapter. If
        // this fragment instance is reused for a new view, the previous adapters are reattached
        // here.
        linearLayoutManager1 = new LinearLayoutManager(getContext());
        brekinglist1.setLayoutManager(linearLayoutManager1);
        brekinglist1.setAdapter(brekinnews1);
        linearLayoutManager2 = new LinearLayoutManager(getContext());
        brekinglist2.setLayoutManager(linearLayoutManager2);
        brekinglist2.setAdapter(brekinnews2);

        // On finger release, each field clears any error and opens its full dropdown. Returning
        // false lets the normal touch handling, including focus and click, carry on.
        mediacat1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    mediacat1.setError(null);
                    mediacat1.showDropDown();
                }
                return false;
            }
        });

        newscat1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    newscat1.setError(null);
                    newscat1.showDropDown();
                }
                return false;
            }
        });

        mediacat2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    mediacat2.setError(null);
                    mediacat2.showDropDown();
                }
                return false;
            }
        });

        newscat2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_UP) {
                    newscat2.setError(null);
                    newscat2.showDropDown();
                }
                return false;
            }
        });


        // The item text comes from each media name in the catalogue, shown with the platform's
        // single-line list item layout.
        mediacattype1 = new ArrayList<>();
        mediacatad1 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1,mediacattype1);
        mediacat1.setAdapter(mediacatad1);
        // Finds the picked media by comparing names across the catalogue. It then rebuilds panel
        // 1's category list from that media and selects its first category as the new default.
        // Example: picking the media at index 2 whose categories are [A, B] sets currentpos1 = 2,
        // newscattype1 = [A, B], and newstype1 = A's id. If no name matches, the ids stay as they
        // were, but the category list is left empty and the feed is still reloaded.
        mediacat1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mediacat1.showDropDown();
                mediacat1.clearFocus();
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                String pickedname=(String)parent.getItemAtPosition(position);
                newscattype1.clear();
                for (int i=0;i<brekingnewscat.getData().size();i++)
                {
                    if (brekingnewscat.getData().get(i).getNewsMediaName().equals(pickedname))
                    {
                        mediatype1=brekingnewscat.getData().get(i).getNewsMediaId();
                        currentpos1=i;
                        mediatype1name=pickedname;
                        // The choice is shown as the hint while the typed text is cleared, so the
                        // field stays empty.
                        mediacat1.setText("");
                        mediacat1.setHint(mediatype1name);
                        for (int k=0;k<brekingnewscat.getData().get(i).getCategory().size();k++)
                        {
                            newscattype1.add(brekingnewscat.getData().get(i).getCategory().get(k).getCategoryName());
                        }
                        newstype1name =brekingnewscat.getData().get(i).getCategory().get(0).getCategoryName();
                        newstype1 =brekingnewscat.getData().get(i).getCategory().get(0).getCategoryId();
                        newscat1.setText("");
                        newscat1.setHint(newstype1name);
                    }
                }
                getfeednewslistfor1();
            }
        });

        // Created after the media click handler is registered; that is safe because the handler
        // only reads this field when an item is picked.
        newscattype1 = new ArrayList<>();
        newscatad1 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1, newscattype1);
        newscat1.setAdapter(newscatad1);
        // Looks up the picked category only within the media at currentpos1. When the name
        // matches, the category id and hint are updated, and the feed is then reloaded for the
        // resulting pair.
        newscat1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                newscat1.showDropDown();
                newscat1.clearFocus();
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                String pickedname=(String)parent.getItemAtPosition(position);
                for (int k=0;k<brekingnewscat.getData().get(currentpos1).getCategory().size();k++)
                {
                    if (brekingnewscat.getData().get(currentpos1).getCategory().get(k).getCategoryName().equals(pickedname))
                    {

                        newstype1=brekingnewscat.getData().get(currentpos1).getCategory().get(k).getCategoryId();
                        newstype1name =pickedname;
                        newscat1.setText("");
                        newscat1.setHint(newstype1name);
                    }
                }
                getfeednewslistfor1();
            }
        });

        // This adapter wraps the same list as panel 1's media adapter, so both media dropdowns
        // offer the same names.
        mediacatad2 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1,mediacattype1);
        mediacat2.setAdapter(mediacatad2);
        // Same steps as panel 1's media handler, applied to the second panel's fields, list and
        // currentpos2.
        mediacat2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mediacat2.showDropDown();
                mediacat2.clearFocus();
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                String pickedname=(String)parent.getItemAtPosition(position);
                newscattype2.clear();
                for (int i=0;i<brekingnewscat.getData().size();i++)
                {
                    if (brekingnewscat.getData().get(i).getNewsMediaName().equals(pickedname))
                    {
                        mediatype2=brekingnewscat.getData().get(i).getNewsMediaId();
                        currentpos2=i;
                        mediatype2name=pickedname;
                        mediacat2.setText("");
                        mediacat2.setHint(mediatype2name);
                        for (int k=0;k<brekingnewscat.getData().get(i).getCategory().size();k++)
                        {
                            newscattype2.add(brekingnewscat.getData().get(i).getCategory().get(k).getCategoryName());
                        }
                        newstype2name =brekingnewscat.getData().get(i).getCategory().get(0).getCategoryName();
                        newstype2 =brekingnewscat.getData().get(i).getCategory().get(0).getCategoryId();
                        newscat2.setText("");
                        newscat2.setHint(newstype2name);
                    }
                }
                getfeednewslistfor2();
            }
        });

        newscattype2 = new ArrayList<>();
        newscatad2 = new ArrayAdapter<String>(getContext(),android.R.layout.simple_list_item_1,newscattype2);
        newscat2.setAdapter(newscatad2);
        // Same lookup as panel 1's category handler, restricted to the media at currentpos2.
        newscat2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                newscat2.showDropDown();
                newscat2.clearFocus();
                InputMethodManager in = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                in.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                String pickedname=(String)parent.getItemAtPosition(position);
                for (int k=0;k<brekingnewscat.getData().get(currentpos2).getCategory().size();k++)
                {
                    if (brekingnewscat.getData().get(currentpos2).getCategory().get(k).getCategoryName().equals(pickedname))
                    {

                        newstype2=brekingnewscat.getData().get(currentpos2).getCategory().get(k).getCategoryId();
                        newstype2name =pickedname;
                        newscat2.setText("");
                        newscat2.setHint(newstype2name);
                    }
                }
                getfeednewslistfor2();
            }
        });
        // Must run last, because its reply fills the lists and sets the hints bound above.
        getcategory();

    }

    /**
     * Loads the feed for panel 1 using mediatype1 and newstype1. If encryption throws, the keys
     * are left out and the request is still sent. While the fragment is attached, the progress
     * dialog is removed on every outcome: success, server "false", parse error and network error.
     */
    public  void getfeednewslistfor1()
    {
        Andyutil.showCustomProgressDialog(getContext(),"Loading All Media News...",false);
        HashMap<String,String> stringHashMap = new HashMap<>();
        try {
            stringHashMap.put("news_media_id",CryptoHelper.encrypt(mediatype1));
            stringHashMap.put("category_id",CryptoHelper.encrypt(newstype1));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getfeednews(stringHashMap), (data) -> {
            // An answer that comes after the fragment has left its activity has no context to show in.
            if (getContext() == null) return;
            try {
                feednewslist1= LoganSquare.parse(data, Feednewslist.class);
                // Only the exact string "true" counts as success; anything else shows the server's
                // message and leaves the list as it was.
                if (feednewslist1.getStatus().equals("true"))
                {
                    newsarray1.clear();
                    newsarray1.addAll(feednewslist1.getData());
                    // With the static MainActivity.showfb flag set, a loaded and still-valid
                    // interstitial is shown, and in that branch firstloadnow is not called here.
                    // Otherwise another ad load is requested, when an ad object exists, and the
                    // list is filled at once.
                    if (MainActivity.showfb)
                    {
                        if (interstitialFB != null && interstitialFB.isAdLoaded() && !interstitialFB.isAdInvalidated()) {
                            interstitialFB.show();
                        } else {
                            if (interstitialFB != null) {
                                interstitialFB.loadAd();
                            }
                            firstloadnow();
                        }
                    }
                    else
                    {
                        firstloadnow();
                    }

                }
                else
                    Toast.makeText(getContext(),feednewslist1.getMsg(),Toast.LENGTH_SHORT).show();


                // Runs after both the success and the server-error branch, so the dialog is gone
                // in either case.
                Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                Andyutil.removeCustomProgressDialog();
            }
        }, (error) -> {
            Andyutil.removeCustomProgressDialog();
        });
    }
    /**
     * Loads panel 2's feed for mediatype2 and newstype2 in the same way as panel 1. The
     * differences are that no interstitial is involved and the new adapter is attached directly. A
     * server status other than "true" shows the server message, and a parse or network failure
     * only removes the progress dialog, leaving the current list as it was.
     */
    public  void getfeednewslistfor2()
    {
        Andyutil.showCustomProgressDialog(getContext(),"Loading All Media News...",false);
        HashMap<String,String> stringHashMap = new HashMap<>();
        try {
            stringHashMap.put("news_media_id",CryptoHelper.encrypt(mediatype2));
            stringHashMap.put("category_id",CryptoHelper.encrypt(newstype2));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getfeednews(stringHashMap), (data) -> {
            if (getContext() == null) return;
            try {
                feednewslist2= LoganSquare.parse(data, Feednewslist.class);
                if (feednewslist2.getStatus().equals("true"))
                {
                    newsarray2.clear();
                    newsarray2.addAll(feednewslist2.getData());
                    // Each successful load builds a fresh adapter carrying the current media id
                    // and name, instead of notifying the old one.
                    brekinnews2 = new brekingnewsadapter(getContext(),newsarray2,listener,mediatype2,mediatype2name);
                    brekinglist2.setAdapter(brekinnews2);
                }
                else
                    Toast.makeText(getContext(),feednewslist2.getMsg(),Toast.LENGTH_SHORT).show();


                Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                Andyutil.removeCustomProgressDialog();
            }
        }, (error) -> {
            Andyutil.removeCustomProgressDialog();
        });
    }

    /**
     * Sends the stored Hawk "StateID", passed through CryptoHelper.encrypt, and receives the
     * catalogue. If encryption throws, the request goes out without state_id.
     */
    public  void getcategory()
    {
        Andyutil.showCustomProgressDialog(getContext(),"Loading All Media News...",false);
        HashMap<String,String> stringHashMap = new HashMap<>();
        try {
            stringHashMap.put("state_id",CryptoHelper.encrypt(Hawk.get("StateID")));
        } catch (Exception e) {
            e.printStackTrace();
        }
        NetworkRequestNew.performAsyncRequest(restApi.getfeedcat(stringHashMap), (data) -> {
            if (getContext() == null) return;
            try {
                brekingnewscat= LoganSquare.parse(data, Brekingnewscat.class);
                if (brekingnewscat.getStatus().equals("true"))
                {
                    // The server's defaults decide the first media and category of each panel
                    // before any user choice.
                    mediatype1=brekingnewscat.getJsonMemberDefault().getDefaultMediaLeft();
                    newstype1=brekingnewscat.getJsonMemberDefault().getDefaultCategoryLeft();
                    mediatype2=brekingnewscat.getJsonMemberDefault().getDefaultMediaRight();
                    newstype2=brekingnewscat.getJsonMemberDefault().getDefaultCategoryRight();
                    // Panel 1 always loads; panel 2 loads only when the stored "full" value is not
                    // "true", and otherwise its layout is hidden.
                    getfeednewslistfor1();
                    if (Hawk.get("full").equals("true"))
                        belowlayout.setVisibility(View.GONE);
                    else
                        getfeednewslistfor2();

                    // One pass over the catalogue adds every media name to the shared media list.
                    // The entry whose id equals a panel's default sets that panel's currentpos,
                    // media hint and category list, and the default category's name becomes its
                    // hint. If both panels default to the same media, both category lists are
                    // filled from that one entry.
                    for (int i=0;i<brekingnewscat.getData().size();i++)
                    {
                        mediacattype1.add(brekingnewscat.getData().get(i).getNewsMediaName());
                        if (brekingnewscat.getData().get(i).getNewsMediaId().equals(mediatype1))
                        {
                            currentpos1=i;
                            mediatype1name=brekingnewscat.getData().get(i).getNewsMediaName();
                            mediacat1.setHint(mediatype1name);
                            for (int k=0;k<brekingnewscat.getData().get(i).getCategory().size();k++)
                            {
                                newscattype1.add(brekingnewscat.getData().get(i).getCategory().get(k).getCategoryName());
                                if (brekingnewscat.getData().get(i).getCategory().get(k).getCategoryId().equals(newstype1))
                                {
                                    newstype1name=brekingnewscat.getData().get(i).getCategory().get(k).getCategoryName();
                                    newscat1.setHint(newstype1name);
                                }
                            }
                        }

                        if (brekingnewscat.getData().get(i).getNewsMediaId().equals(mediatype2))
                        {
                            currentpos2=i;
                            mediatype2name=brekingnewscat.getData().get(i).getNewsMediaName();
                            mediacat2.setHint(mediatype2name);
                            for (int k=0;k<brekingnewscat.getData().get(i).getCategory().size();k++)
                            {
                                newscattype2.add(brekingnewscat.getData().get(i).getCategory().get(k).getCategoryName());
                                if (brekingnewscat.getData().get(i).getCategory().get(k).getCategoryId().equals(newstype2))
                                {
                                    newstype2name=brekingnewscat.getData().get(i).getCategory().get(k).getCategoryName();
                                    newscat2.setHint(newstype2name);
                                }
                            }
                        }
                    }
                }
                else
                    Toast.makeText(getContext(),brekingnewscat.getMsg(),Toast.LENGTH_SHORT).show();


                Andyutil.removeCustomProgressDialog();
            } catch (IOException e) {
                Andyutil.removeCustomProgressDialog();
            }
        }, (error) -> {
            Andyutil.removeCustomProgressDialog();
        });
    }

    /**
     * Called for a rotation only when the hosting activity handles the change itself instead of
     * being recreated. Landscape lays the two panels out in a row, and portrait stacks them.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        switch (newConfig.orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                orienttype.setOrientation(LinearLayout.HORIZONTAL);
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                orienttype.setOrientation(LinearLayout.VERTICAL);
                break;
            default:
                break;
        }

    }

    /**
     * Each field is matched by identity and its dropdown is opened, so a click opens the list just
     * as a touch does.
     */
    @Override
    public void onClick(View v) {
        if(v == mediacat1){
            mediacat1.showDropDown();
        }
        if(v == newscat1){
            newscat1.showDropDown();
        }
        if(v == mediacat2){
            mediacat2.showDropDown();
        }
        if(v == newscat2){
            newscat2.showDropDown();

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Builds a new adapter over newsarray1 with the listener and panel 1's media id and name, and
     * attaches it to the first list. In this class it is called after a successful panel 1 load
     * whenever the interstitial is not shown at that point.
     */
    public void firstloadnow()
    {
        brekinnews1 = new brekingnewsadapter(getContext(),newsarray1,listener,mediatype1,mediatype1name);
        brekinglist1.setAdapter(brekinnews1);
    }
}
