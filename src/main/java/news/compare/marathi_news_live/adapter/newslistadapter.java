/*
 * Binds news items into news_sub rows. Title and description are rendered from HTML, the image
 * loads through Glide with one fallback drawable, and each row has three buttons. Compare and
 * reviews hand the news id to the NewsClick owner, while share builds its text here and passes it
 * to Andyutil.shareapp.
 */
package news.compare.marathi_news_live.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import news.compare.marathi_news_live.R;
import news.compare.marathi_news_live.extra.Andyutil;
import news.compare.marathi_news_live.interfacenow.NewsClick;
import news.compare.marathi_news_live.model.newslist.DataItem;

/** News of a category: compare and reviews go to the NewsClick listener with the news id. */
public class newslistadapter extends RecyclerView.Adapter<newslistadapter.MyViewHolder> {
    NewsClick listener;
    private Context mContext;
    private List<DataItem> newsList;

    public newslistadapter(Context mContext, List<DataItem> newsList, NewsClick listener) {
        this.mContext = mContext;
        this.newsList = newsList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.news_sub, parent, false));
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final DataItem news = newsList.get(position);
        // Title and description arrive as HTML, so they are rendered as styled text rather than
        // shown with raw tags.
        holder.titlenews.setText(Html.fromHtml(news.getTitle()));
        holder.shortdisc.setText(Html.fromHtml(news.getDescription()));
        Glide.with(mContext)
                .load(news.getImage())
                .apply(new RequestOptions().placeholder(R.drawable.renamenews).error(R.drawable.renamenews))
                .into(holder.newsimg);
        holder.compare.setOnClickListener(v -> listener.Clicknews(news.getNewsId()));
        // A news row always sends false as the review type, together with the raw title; the
        // listener decides what each one means.
        holder.reviews.setOnClickListener(v -> listener.ClickReview(news.getNewsId(), false, news.getTitle()));
        // The HTML is rendered and then flattened with toString to plain text. The description
        // takes the place of shareapp's url argument, so it follows the title on the next line.
        // For example, a title of "A<b>b</b>" is shared as "Ab".
        holder.sharenow.setOnClickListener(v -> Andyutil.shareapp(mContext,
                Html.fromHtml(news.getTitle()).toString(), Html.fromHtml(news.getDescription()).toString()));
    }

    @Override
    public int getItemCount() {
        return newsList.size();
    }

    /**
     * Finds every view once per row view, so binding only sets data. compare, reviews and sharenow
     * are kept as plain Views because only their clicks are used.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView titlenews, shortdisc;
        ImageView newsimg;
        View compare, reviews, sharenow;

        public MyViewHolder(View view) {
            super(view);
            titlenews = view.findViewById(R.id.titlenews);
            shortdisc = view.findViewById(R.id.shortdisc);
            newsimg = view.findViewById(R.id.newsimg);
            compare = view.findViewById(R.id.compare);
            reviews = view.findViewById(R.id.reviews);
            sharenow = view.findViewById(R.id.sharenow);
        }
    }
}
