/*
 * Renders DataItem stories from breking_detail_sub. Each row shows an HTML-decoded title,
 * description and publish date, an image loaded by Glide, and a "Read In" label taken from the
 * static BrekingNewsDetail.medianame. The first row starts expanded and the others start collapsed
 * to two lines, and each row's Read More / Read Less button toggles it. Tapping a row opens the
 * story URL in WebActivity unless the Hawk value "More3" equals the flag string. The review
 * buttons call NewsClick.ClickReview, and share goes through Andyutil.shareapp.
 */
package news.compare.marathi_news_live.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.orhanobut.hawk.Hawk;

import java.util.List;

import news.compare.marathi_news_live.BrekingNewsDetail;
import news.compare.marathi_news_live.R;
import news.compare.marathi_news_live.WebActivity;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.interfacenow.NewsClick;
import news.compare.marathi_news_live.model.feednews.DataItem;

public class brekingdetailadapter extends RecyclerView.Adapter<brekingdetailadapter.MyViewHolder> {
    NewsClick listener;
    private Context mContext;
    private List<DataItem> NewsList;

    /**
     * NewsList is kept by reference. Its size is read on every getItemCount call, so the caller
     * must notify the adapter after changing the list.
     */
    public brekingdetailadapter(Context mContext, List<DataItem> NewsList, NewsClick listener) {
        this.mContext = mContext;
        this.NewsList = NewsList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.breking_detail_sub, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DataItem newscompare = NewsList.get(position);

        // The Arial asset is loaded again on every bind and must exist under fonts/ in the assets.
        Typeface arialFnt = Typeface.createFromAsset(mContext.getApplicationContext().getAssets(), "fonts/arial.ttf");
        holder.titlenews.setTypeface(arialFnt, Typeface.BOLD);
        holder.titlenews.setText(Html.fromHtml(newscompare.getTitle()));
        holder.discnews.setText(Html.fromHtml(newscompare.getDescription()));
        // Row 0 starts expanded and all other rows start collapsed. For example, with three items,
        // row 0 opens in full with "Read Less", while rows 1 and 2 open with two lines and "Read
        // More". Both branches set the line limit and the button text, so a recycled holder never
        // keeps another row's state.
        if (position == 0) {
            holder.discnews.setMaxLines(Integer.MAX_VALUE);
            holder.Readmore.setText("Read Less");
        } else {
            holder.discnews.setMaxLines(2);
            holder.Readmore.setText("Read More");
        }
        holder.Readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button text is the state. "Read Less" collapses the text to two lines, and
                // any other text removes the limit.
                if (holder.Readmore.getText().toString().equals("Read Less")) {
                    holder.discnews.setMaxLines(2);
                    holder.Readmore.setText("Read More");
                } else {
                    holder.discnews.setMaxLines(Integer.MAX_VALUE);
                    holder.Readmore.setText("Read Less");
                }
            }
        });

        holder.pubtime.setText(Html.fromHtml(newscompare.getPublishDate()));
        // Every row shows the same media name: whatever the static field holds when that row is
        // bound.
        holder.readin.setText("Read In " + BrekingNewsDetail.medianame);
        Glide.with(mContext)
                .load(newscompare.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.renamenews).error(R.drawable.renamenews))
                .into(holder.imagecmpr);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link opens only when the stored "More3" value differs from the R.string.flag
                // text. If the two are equal, tapping the row does nothing.
                if (!Hawk.get("More3").equals(mContext.getString(R.string.flag))) {
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("link", newscompare.getUrl());
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an
                    // Activity, such as an application context.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    mContext.startActivity(intent);
                }
            }
        });
        holder.reviewmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The boolean tells the listener which control was tapped: false for reviewmain
                // and true for addreview. The two string arguments are passed empty from both.
                listener.ClickReview("", false,"");
            }
        });
        holder.sharenow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The title is converted from HTML to plain text before sharing, so markup is not
                // included in the shared text.
                Andyutil.shareapp(mContext, Html.fromHtml(newscompare.getTitle()).toString(), newscompare.getUrl());
            }
        });
        holder.addreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.ClickReview("", true,"");
            }
        });
    }


    @Override
    public int getItemCount() {
        return NewsList.size();
    }

    /**
     * Holds the row's view references, found once per holder. imagecmpr is mapped to the newsimage
     * id.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titlenews, discnews, reviewno, pubtime, medianame, readin, Readmore, addreview;
        ImageView imagecmpr;
        LinearLayout reviewmain, sharenow;

        public MyViewHolder(View view) {
            super(view);
            titlenews = view.findViewById(R.id.titlenews);
            discnews = view.findViewById(R.id.discnews);
            medianame = view.findViewById(R.id.medianame);
            pubtime = view.findViewById(R.id.pubtime);
            reviewno = view.findViewById(R.id.reviewno);
            readin = view.findViewById(R.id.readin);
            Readmore = view.findViewById(R.id.Readmore);
            imagecmpr = view.findViewById(R.id.newsimage);
            reviewmain = view.findViewById(R.id.reviewmain);
            sharenow = view.findViewById(R.id.sharenow);
            addreview = view.findViewById(R.id.addreview);
        }
    }
}
