/*
 * Shows the state's media in a list that the host can filter by name. The view is built first
 * around an empty list, then one encrypted request fills mediaarray. mediaarray is both the full
 * set that mediafilter searches and, through setFilter, the source of the copy the adapter shows.
 * The stored Hawk value "More3", compared with R.string.flag, picks the demo or the real Retrofit
 * service.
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
import com.orhanobut.hawk.Hawk;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import news.compare.marathi_news_live.Network.DemoApiBuilder;
import news.compare.marathi_news_live.Network.NetworkRequestNew;
import news.compare.marathi_news_live.Network.RestApi;
import news.compare.marathi_news_live.Network.RestApiBuilder;
import news.compare.marathi_news_live.R;
import news.compare.marathi_news_live.adapter.medialistadapter;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.helper.CryptoHelper;
import news.compare.marathi_news_live.interfacenow.MediaClick;
import news.compare.marathi_news_live.model.medialist.DataItem;
import news.compare.marathi_news_live.model.medialist.Medialist;

/**
 * Media list: "mediatype" "1" lists all the state's media, "2" the media in the app's language
 * (R.string.lang). The search box filters the loaded list by name.
 */
@SuppressLint("ValidFragment")
public class MediaListFragment extends Fragment {
    private RestApi restApi;
    /**
     * The full loaded list. Filtering reads it and never changes it, so clearing the search brings
     * every item back.
     */
    ArrayList<DataItem> mediaarray = new ArrayList<>();
    medialistadapter adapter;
    MediaClick listener;

    /**
     * The listener comes through the constructor rather than the arguments Bundle, which is why
     * the ValidFragment lint warning is suppressed.
     */
    @SuppressLint("ValidFragment")
    public MediaListFragment(MediaClick listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // When the stored value matches R.string.flag, requests go to the demo service, otherwise
        // to the real one; both give the same RestApi calls.
        if (Hawk.get("More3").equals(getString(R.string.flag)))
            restApi = DemoApiBuilder.buildRetrofitService();
        else
            restApi = RestApiBuilder.buildRetrofitService();
        RecyclerView medialist = view.findViewById(R.id.list);
        medialist.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter exists before any data does, so the list stays empty until the answer
        // arrives.
        adapter = new medialistadapter(getContext(), mediaarray, listener);
        medialist.setAdapter(adapter);

        // Any mediatype other than "2", including a missing key, loads all media of the state.
        boolean bylanguage = "2".equals(getArguments().getString("mediatype"));
        Andyutil.showCustomProgressDialog(getContext(), "Loading Media...", false);
        HashMap<String, String> stringHashMap = new HashMap<>();
        try {
            stringHashMap.put("state_id", CryptoHelper.encrypt(Hawk.get("StateID")));
            if (bylanguage)
                stringHashMap.put("language", CryptoHelper.encrypt(getString(R.string.lang)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The same map goes to one of two endpoints, and only the language call carries the
        // language field.
        NetworkRequestNew.performAsyncRequest(bylanguage ? restApi.getselctedmedia(stringHashMap) : restApi.getmedia(stringHashMap), (data) -> {
            try {
                Medialist medialistmodel = LoganSquare.parse(data, Medialist.class);
                if (medialistmodel.getStatus().equals("true")) {
                    mediaarray.addAll(medialistmodel.getData());
                    // setFilter copies the list, so later changes to mediaarray reach the screen
                    // only when a filter runs.
                    adapter.setFilter(mediaarray);
                } else
                    Toast.makeText(getContext(), medialistmodel.getMsg(), Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                e.printStackTrace();
            }
            Andyutil.removeCustomProgressDialog();
        }, (error) -> {
            // On a failed request only the dialog is removed; the list stays empty and no message
            // appears.
            Andyutil.removeCustomProgressDialog();
        });
    }

    /** Shows the loaded media whose name holds text, ignoring case; "" shows them all. */
    public void mediafilter(String text) {
        ArrayList<DataItem> filtered = new ArrayList<>();
        for (DataItem media : mediaarray) {
            // Both sides are lower-cased before contains, so the text "ka" matches "Daily KA
            // Times", and "" matches every name.
            if (media.getMediaName().toLowerCase().contains(text.toLowerCase()))
                filtered.add(media);
        }
        adapter.setFilter(filtered);
    }
}
