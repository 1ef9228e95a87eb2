/*
 * Lists refund reasons as single-choice rows, each showing its title and a checked or unchecked
 * icon taken from its isSelected flag. Tapping a row makes it the only selected reason and redraws
 * the list. It then passes the reason's id, parsed as an integer, to the registered click
 * listener.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.allen.library.SuperTextView;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.BackMoneyBean;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;

public class BackMoneyReasonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * items stays null until setData, which also redraws the list; getItemCount treats null as
     * empty.
     */
    private Context mContext;    List<BackMoneyBean.Reason> items;

    public void setData(List<BackMoneyBean.Reason> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private RecyclerViewItemClickListener recyclerViewItemClickListener;

    public void setItemClickListener(RecyclerViewItemClickListener listener) {
        this.recyclerViewItemClickListener = listener;
    }

    public BackMoneyReasonAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_backmoney_rason, parent, false);
        MyOrderViewHolder viewHolder = new MyOrderViewHolder(inflate);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyOrderViewHolder) {
            final BackMoneyBean.Reason reason = items.get(position);
            ((MyOrderViewHolder) holder).not_wangt_buy.setLeftString(reason.getTitle());

            if(reason.isSelected){
                ((MyOrderViewHolder) holder).not_wangt_buy.setRightIcon(R.mipmap.icon_xuanze);
            }else{
                ((MyOrderViewHolder) holder).not_wangt_buy.setRightIcon(R.mipmap.icon_weixuanze);
            }
            ((MyOrderViewHolder) holder).not_wangt_buy.setOnSuperTextViewClickListener(new SuperTextView.OnSuperTextViewClickListener() {
                @Override
                public void onClickListener(SuperTextView superTextView) {
                    // Selection is updated before the listener call. That listener must be set
                    // before any tap, and a non-numeric reason id makes Integer.valueOf throw.
                    setSelctedStatus(position);
                    recyclerViewItemClickListener.onItemCLick(superTextView,Integer.valueOf(reason.getId()));
                }
            });
        }
    }

    /**
     * Sets exactly one flag true, so tapping position 1 of three items leaves false, true, false.
     * The full redraw then refreshes every row's icon.
     */
    private void setSelctedStatus(int position) {
        for(int i=0;i<items.size();i++){
          BackMoneyBean.Reason reason= items.get(i);
          if(i==position){
              reason.setSelected(true);
          }else{
              reason.setSelected(false);
          }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    class MyOrderViewHolder extends RecyclerView.ViewHolder {

        SuperTextView not_wangt_buy;
        public MyOrderViewHolder(View itemView) {
            super(itemView);
            not_wangt_buy = itemView.findViewById(R.id.not_wangt_buy);
        }
    }
}
