/*
 * Binds AddNewsModel entries to add_newslist_sub rows. Each row shows a bold Arial title and a
 * description parsed from HTML, the media name, and an image loaded by Glide. A Read More / Read
 * Less button expands or collapses the description in place. The delete icon passes the bound
 * position to the addnewsdlt listener, which handles any change to the list.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import news.compare.marathi_news_live.R;
import news.compare.marathi_news_live.interfacenow.addnewsdlt;
import news.compare.marathi_news_live.model.addnewsmodel.AddNewsModel;

public class addnewsadapter extends RecyclerView.Adapter<addnewsadapter.MyViewHolder> {
    addnewsdlt listener;
    private List<AddNewsModel> catList;
    private Context mContext;

    /**
     * catList is kept by reference, so the listener can change it and then notify this adapter to
     * redraw.
     */
    public addnewsadapter(Context mContext, List<AddNewsModel> catList, addnewsdlt listener) {
        this.mContext = mContext;
        this.catList = catList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.add_newslist_sub, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final AddNewsModel news = catList.get(position);

        // The font is loaded from assets on every bind. createFromAsset throws if fonts/arial.ttf
        // is missing from the assets.
        Typeface arialFnt = Typeface.createFromAsset(mContext.getApplicationContext().getAssets(), "fonts/arial.ttf");
        holder.titel.setTypeface(arialFnt, Typeface.BOLD);


        holder.titel.setText(Html.fromHtml(news.getNewstitel()));
        holder.shortdisc.setText(Html.fromHtml(news.getNewsdisc()));
        // Both the line limit and the button text are reset on each bind because holders are
        // recycled. Otherwise a holder that was expanded for another item would keep showing full
        // text and "Read Less".
        holder.shortdisc.setMaxLines(2);
        holder.Readmore.setText("Read More");
        holder.Readmore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's own text holds the toggle state. "Read Less" means expanded, so a
                // tap collapses the text to two lines. Any other text expands it to
                // Integer.MAX_VALUE lines, which means no limit.
                if (holder.Readmore.getText().toString().equals("Read Less")) {
                    holder.shortdisc.setMaxLines(2);
                    holder.Readmore.setText("Read More");
                } else {
                    holder.shortdisc.setMaxLines(Integer.MAX_VALUE);
                    holder.Readmore.setText("Read Less");
                }
            }
        });


        holder.medianame.setText(news.getNewsmedianame());
        // Glide shows renamenews while the image loads and also when the load fails. The request
        // is tied to the lifecycle of mContext.
        Glide.with(mContext)
                .load(news.getImgfile())
                .apply(new RequestOptions().placeholder(R.drawable.renamenews).error(R.drawable.renamenews))
                .into(holder.userimage);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured when this row was bound.
                listener.Addnewsdlt(position);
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
        TextView titel, shortdisc, medianame, Readmore;
        ImageView userimage, delete;

        public MyViewHolder(View view) {
            super(view);
            titel = view.findViewById(R.id.titel);
            medianame = view.findViewById(R.id.medianame);
            shortdisc = view.findViewById(R.id.shortdisc);
            delete = view.findViewById(R.id.delete);
            userimage = view.findViewById(R.id.userimage);
            Readmore = view.findViewById(R.id.Readmore);
        }
    }
}
