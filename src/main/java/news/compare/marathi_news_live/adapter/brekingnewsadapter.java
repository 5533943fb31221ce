/*
 * Lists DataItem headlines from breking_sub. Each row shows a bold Arial title limited to three
 * lines, a Read More / Read Less toggle, a Glide image and a share action. Tapping a row moves
 * that item to the front of the backing list, redraws all rows, and passes the list to
 * NewsClick.Clicknewsfeed together with the mediaid and medianame given to the constructor. The
 * list is shared with the caller, so the caller also sees the reordering.
 */
package news.compare.marathi_news_live.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import news.compare.marathi_news_live.R;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.interfacenow.NewsClick;
import news.compare.marathi_news_live.model.feednews.DataItem;

public class brekingnewsadapter extends RecyclerView.Adapter<brekingnewsadapter.MyViewHolder> {
    NewsClick listener;
    private Context mContext;
    private List<DataItem> catList;
    /**
     * These values are passed unchanged to the listener on every row tap. They are never shown in
     * the rows.
     */
    String mediaid, medianame;

    /**
     * catList is kept by reference and changed in place by row taps. It must therefore support add
     * and remove; a fixed-size or unmodifiable list throws UnsupportedOperationException on the
     * first tap.
     */
    public brekingnewsadapter(Context mContext, List<DataItem> catList, NewsClick listener, String mediaid, String medianame) {
        this.medianame = medianame;
        this.mediaid = mediaid;
        this.mContext = mContext;
        this.catList = catList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.breking_sub, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DataItem news = catList.get(position);

        Typeface arialFnt = Typeface.createFromAsset(mContext.getApplicationContext().getAssets(), "fonts/arial.ttf");
        holder.titlenews.setTypeface(arialFnt, Typeface.BOLD);
        holder.titlenews.setText(Html.fromHtml(news.getTitle()));
        // Three lines is the collapsed height. It is set again on each bind, together with the
        // button text, because holders are recycled.
        holder.titlenews.setMaxLines(3);
        holder.Readmore.setText("Read More");
        holder.Readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text holds the state. "Read Less" collapses the title back to
                // three lines, and any other text lifts the limit with Integer.MAX_VALUE.
                if (holder.Readmore.getText().toString().equals("Read Less")) {
                    holder.titlenews.setMaxLines(3);
                    holder.Readmore.setText("Read More");
                } else {
                    holder.titlenews.setMaxLines(Integer.MAX_VALUE);
                    holder.Readmore.setText("Read Less");
                }
            }
        });
        Glide.with(mContext)
                .load(news.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.renamenews).error(R.drawable.renamenews))
                .into(holder.newsimg);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // Move the tapped item to the top before handing the list on
                catList.add(0, catList.get(position));
                // The insert shifts the original entry to position + 1, so that index is
                // removed. Example: tapping index 2 of [a,b,c,d] gives [c,a,b,c,d], then
                // [c,a,b,d]. Tapping index 0 leaves the order unchanged.
                catList.remove(position + 1);
                // Rebinding every row also renews the positions captured in the click listeners,
                // so later taps match the new order.
                notifyDataSetChanged();

                // The listener receives the same list object that backs this adapter, already
                // reordered, and the rows show the new order.
                listener.Clicknewsfeed(catList, mediaid, medianame);
            }
        });
        holder.sharenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The HTML title is reduced to plain text, then shared with the story's URL.
                Andyutil.shareapp(mContext, Html.fromHtml(news.getTitle()).toString(), news.getUrl());
            }
        });
    }


    @Override
    public int getItemCount() {
        return catList.size();
    }

    /**
     * Holds the row's view references, found once when the holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titlenews, Readmore;
        ImageView newsimg;
        LinearLayout sharenow, reviewmain;

        public MyViewHolder(View view) {
            super(view);
            titlenews = view.findViewById(R.id.titlenews);
            Readmore = view.findViewById(R.id.Readmore);
            newsimg = view.findViewById(R.id.newsimg);
            sharenow = view.findViewById(R.id.sharenow);
            reviewmain = view.findViewById(R.id.reviewmain);
        }
    }
}
