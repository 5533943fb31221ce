/*
 * Reuses brekingdetailadapter's rows and binding for the compared versions, then writes over the
 * medium name and the "Read In" label of each row.
 */
package news.compare.marathi_news_live.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import news.compare.marathi_news_live.interfacenow.NewsClick;
import news.compare.marathi_news_live.model.newscompare.DataItem;

/** Each medium's version of one news: the feed detail rows, with each row's own medium name. */
public class newscompareadapter extends brekingdetailadapter {
    private List<DataItem> versions;

    public newscompareadapter(Context mContext, List<DataItem> versions, NewsClick listener) {
        // The parent gets its own copy, while this class keeps the original list for name lookups
        // by position, so both lists must keep the same order and size.
        super(mContext, new ArrayList<>(versions), listener);
        this.versions = versions;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.medianame.setText(versions.get(position).getNewsMediaName());
        holder.readin.setText("Read In " + versions.get(position).getNewsMediaName());
    }
}
