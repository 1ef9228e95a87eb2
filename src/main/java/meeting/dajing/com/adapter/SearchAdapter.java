/*
 * Lists search strings as tappable text rows in which at most one row is highlighted. setData
 * resets the selection flags to one false per string. A tap reports the position to the listener,
 * marks only that row as selected, and redraws all rows so that their backgrounds follow
 * isSelected.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;

public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.SearchViewHolder> {
    /**
     * Only the most recently created holder and its view are kept.
     */
    private SearchViewHolder viewHolder;
    private View mView;
    private Context context;

    /**
     * One flag per string, parallel to datalist. At most one flag is true: the last tapped row's.
     */
    private List<Boolean> isSelected = new ArrayList<>();

    private List<String> datalist;
    public RecyclerViewItemClickListener recyclerViewItemClickListener;

    public SearchAdapter(Context context) {

        this.context = context;
    }

    public void setItemClickListener(RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }


    @Override
    public SearchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        mView = LayoutInflater.from(context).inflate(R.layout.item_search_rc, parent, false);

        viewHolder = new SearchViewHolder(mView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(SearchViewHolder holder, final int position) {

        String peopleName1 = datalist.get(position);

        holder.search_item_tv.setText(peopleName1);
        holder.search_item_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener must be set through setItemClickListener before any tap, because it
                // is called without a check. It runs before the selection changes.
                recyclerViewItemClickListener.onItemCLick(view, position);
                itemSelected(position);
            }
        });
        // The background follows the selection flag, so every bind redraws the highlight.
        if (isSelected.get(position)) {
            holder.search_item_tv.setBackground(context.getResources().getDrawable(R.drawable.item_search_rc_selectedshape));
        } else {
            holder.search_item_tv.setBackground(context.getResources().getDrawable(R.drawable.item_search_rc_shape));
        }
    }

    /**
     * Sets only the given position to true and clears the rest, then redraws all rows. For
     * example, tapping row 2 of 4 gives false, false, true, false.
     */
    private void itemSelected(int position) {
        for (int i = 0; i < isSelected.size(); i++) {
            if (i == position) {
                isSelected.set(i, true);
            } else {
                isSelected.set(i, false);
            }
        }
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        return datalist == null ? 0 : datalist.size();
    }

    public void setData(List<String> data) {
        // The flags are rebuilt to one false per string, so setData clears any selection. data
        // must not be null, because its size is read.
        isSelected.clear();
        datalist = data;
        for (int i = 0; i < data.size(); i++) {
            isSelected.add(false);
        }
        notifyDataSetChanged();
    }

    class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView search_item_tv;


        public SearchViewHolder(View itemView) {
            super(itemView);
            search_item_tv = itemView.findViewById(R.id.search_item_tv);
        }
    }
}
