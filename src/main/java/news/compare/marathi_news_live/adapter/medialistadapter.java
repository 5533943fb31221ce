/*
 * Binds a list of media items into media_sub rows and loads each image through Glide, with one
 * drawable shown both while loading and on failure. The owner passes its list and a MediaClick
 * listener, and each tap reports only the media id. setFilter swaps in a fresh list and redraws
 * every row, so the shown rows never share storage with the list the caller passed.
 */
package news.compare.marathi_news_live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import news.compare.marathi_news_live.R;
import news.compare.marathi_news_live.interfacenow.MediaClick;
import news.compare.marathi_news_live.model.medialist.DataItem;

/** Media with name, image and rating; a tap goes to the MediaClick listener with the media id. */
public class medialistadapter extends RecyclerView.Adapter<medialistadapter.MyViewHolder> {
    MediaClick listener;
    private Context mContext;
    private ArrayList<DataItem> mediaList;

    /**
     * The caller's list is used as it is until the first setFilter call replaces it.
     */
    public medialistadapter(Context mContext, ArrayList<DataItem> mediaList, MediaClick listener) {
        this.mContext = mContext;
        this.mediaList = mediaList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.media_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The click lambda below captures this item, and each bind sets a new listener, so a
        // recycled row always reports the media it currently shows.
        final DataItem media = mediaList.get(position);
        holder.medianame.setText(media.getMediaName());
        holder.rating.setText(media.getRating());
        Glide.with(mContext)
                .load(media.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.renamenews).error(R.drawable.renamenews))
                .into(holder.mediaimage);
        holder.itemView.setOnClickListener(v -> listener.ClickMedia(media.getMediaId()));
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    /** Copies into a new list, as addmediaadapter does. */
    public void setFilter(ArrayList<DataItem> filtered) {
        // MediaListFragment passes its full loaded list here, so holding that reference instead
        // would tie the shown rows to the list that filtering reads from.
        mediaList = new ArrayList<>(filtered);
        notifyDataSetChanged();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView medianame, rating;
        ImageView mediaimage;

        public MyViewHolder(View view) {
            super(view);
            medianame = view.findViewById(R.id.medianame);
            rating = view.findViewById(R.id.rating);
            mediaimage = view.findViewById(R.id.mediaimage);
        }
    }
}
