/*
 * Shows a list of strings where one entry at a time can be picked. setData stores the strings and
 * resets a parallel list of selection flags, one false per item. onBindViewHolder reads each row's
 * flag to draw it large and dark (18) or small and grey (13). A click marks only that position as
 * chosen, passes the position to the registered listener, and redraws every row so the previous
 * choice goes back to the unselected style.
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
import meeting.dajing.com.bean.MallRecyclerViewClickListener;

public class MazeGradleSelectedDialogAdapter extends RecyclerView.Adapter<MazeGradleSelectedDialogAdapter.MazeGradleSelectedDialogViewHolder> {

    private MallRecyclerViewClickListener listener;

    /**
     * Index i holds whether row i is the current choice. After any click, at most one entry is
     * true.
     */
    private List<Boolean> selctedList = new ArrayList<>();

    private List<String> dataItems;

    private MazeGradleSelectedDialogViewHolder mall_recyclerViewHolder;
    private View mView;
    private Context context;

    public MazeGradleSelectedDialogAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<String> dataItems) {
        this.dataItems = dataItems;
        notifyDataSetChanged();
        selctedList.clear();
        // Every item starts unselected, so a freshly set list shows no highlight until a row is
        // tapped.
        for (int i = 0; i < dataItems.size(); i++) {
            selctedList.add(false);
        }
    }

    public void setItemClickListener(MallRecyclerViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public MazeGradleSelectedDialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(context).inflate(R.layout.item_maze_gradle_dailog, parent, false);
        mall_recyclerViewHolder = new MazeGradleSelectedDialogViewHolder(mView);
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(MazeGradleSelectedDialogViewHolder holder, final int position) {
        String name = dataItems.get(position);
        holder.item_tv.setText(name);
        // The flag list is sized by setData, so it must have run before rows bind, or
        // get(position) has no entry to read.
        if (selctedList.get(position)) {
            holder.item_tv.setTextColor(context.getResources().getColor(R.color.main_text_black_color));
            holder.item_tv.setTextSize(18f);
        } else {
            holder.item_tv.setTextColor(context.getResources().getColor(R.color.font_color_three));
            holder.item_tv.setTextSize(13f);
        }
        holder.item_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, with three items and a tap on row 1, the flags become false, true,
                // false.
                for (int i = 0; i < selctedList.size(); i++) {
                    if (i == position) {
                        selctedList.set(i, true);
                    } else {
                        selctedList.set(i, false);
                    }
                }
                listener.onItemClick(v, position);
                // A full refresh is needed because the row that was chosen before also has to
                // change style.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setData runs, dataItems is null and the list shows zero rows.
        return dataItems == null ? 0 : dataItems.size();
    }

    class MazeGradleSelectedDialogViewHolder extends RecyclerView.ViewHolder {
        TextView item_tv;

        public MazeGradleSelectedDialogViewHolder(View itemView) {
            super(itemView);
            item_tv = (TextView) itemView.findViewById(R.id.item_tv);
        }
    }
}
