/*
 * Shows dataforadd items in a RecyclerView, inflating one row per item from the layout id passed
 * to the constructor and displaying the item's name with a delete button. A tap on delete only
 * reports the row's position to the Deletitem callback, so any removal from the list is left to
 * that callback. setFilter replaces the shown list with a copy of a new one and redraws every row.
 */
package news.compare.marathi_news_live.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import news.compare.marathi_news_live.R;
import news.compare.marathi_news_live.model.dataddmedia.dataforadd;

public class addmediaadapter extends RecyclerView.Adapter<addmediaadapter.Adaptor5ViewHolder> {
    private ArrayList<dataforadd> data;
    private Context context;
    private int rowLayout;
    /**
     * Set by the constructor and called directly on each delete tap, so it must not be null.
     */
    Deletitem deletitem;

    @NonNull
    @Override
    public Adaptor5ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(rowLayout, parent, false);
        return new Adaptor5ViewHolder(view);
    }

    public void onBindViewHolder(@NonNull Adaptor5ViewHolder holder, final int position) {
        String name = data.get(position).getName();
        holder.titles.setText(name);


        // The listener is replaced on each bind, so a recycled holder reports its current row and
        // not the one it showed before.
        holder.btndelte1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletitem.onDeleteClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // This logs on every size query, and RecyclerView makes many of those while laying out.
        Log.d("size5", data.size() + "");
        return data.size();
    }

    public interface Deletitem {
        void onDeleteClick(int positions);
    }

    /**
     * Finds the row's views once, so binding does not search the view tree again.
     */
    public static class Adaptor5ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout sayrilayout;
        CardView cardView;
        TextView titles;
        Button btndelte1;

        public Adaptor5ViewHolder(View itemView) {
            super(itemView);
            sayrilayout = itemView.findViewById(R.id.lineear4);
            titles = itemView.findViewById(R.id.tvnames1);
            cardView = itemView.findViewById(R.id.ids4);
            btndelte1 = itemView.findViewById(R.id.btndelte1);
        }
    }

    /**
     * The list is kept by reference. Changes the caller makes to it appear once the adapter is
     * notified, until setFilter swaps in its own copy.
     */
    public addmediaadapter(ArrayList<dataforadd> data, int rowLayout, Context context, Deletitem deletitem) {
        this.data = data;
        this.rowLayout = rowLayout;
        this.context = context;
        this.deletitem = deletitem;
    }

    /**
     * Copies into a new list, so later changes to items don't reach the adapter. The list
     * given to the constructor is no longer referenced.
     */
    public void setFilter(ArrayList<dataforadd> items) {
        data = new ArrayList<>();
        data.addAll(items);
        notifyDataSetChanged();
    }
}
