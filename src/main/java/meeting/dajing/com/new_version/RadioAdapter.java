/*
 * Shows RadioDataBean titles in a list in which at most one row is checked at a time. setData
 * supplies the list. Each bound row sends a click on the row or on its icon first to clickImage,
 * which marks only that position as checked and refreshes the whole list, and then to the listener
 * given by setItemClickListener. The icon drawn for each row is chosen from the bean's checked
 * flag on every bind.
 */
package meeting.dajing.com.new_version;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.RadioDataBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

public class RadioAdapter extends RecyclerView.Adapter<RadioAdapter.PatrolInform_RecyclerViewHolder> {
  private Context context;
  private MallRecyclerViewClickListener listener;
  private View mView;
  private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;
  private RequestOptions myOptions;
  private List<RadioDataBean> beanList;
  private GlideRequests requests;

  public RadioAdapter(Context context) {
    this.context = context;
    // One Glide request manager tied to the context is reused for every row's icon.
    requests = GlideApp.with(context);
  }

  public void setItemClickListener(MallRecyclerViewClickListener listener) {
    this.listener = listener;
  }

  @Override
  public PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each new row inflates item_list_upload_file without attaching it, because the RecyclerView
    // attaches rows itself.
    mView = LayoutInflater.from(context).inflate(R.layout.item_list_upload_file, parent, false);
    mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
    myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
    return mall_recyclerViewHolder;
  }

  @Override
  public void onBindViewHolder(final PatrolInform_RecyclerViewHolder holder, final int position) {
    // Rows are bound only after setData, since getItemCount reports 0 while beanList is null.
    RadioDataBean radioDataBean = beanList.get(position);
    holder.tv_name.setText(radioDataBean.getTitle());
    // 设置item点击事件
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        // The selection is updated before the listener runs, so the listener already sees the new
        // checked state.
        clickImage(position);
        listener.onItemClick(v, position);
      }
    });
    holder.item_selected.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        clickImage(position);
        listener.onItemClick(view, position);
      }
    });
    // clickImage rebinds everything, so this choice is redone for every row after each click.
    if (beanList.get(position).isChecked()) {
      requests.load(R.drawable.icon_apple_people_no_selected).into(holder.item_selected);
    } else {
      requests.load(R.drawable.icon_apply_people_selected).into(holder.item_selected);

    }
  }

  /**
   * Example: with three items and position 1, items 0 and 2 become unchecked and item 1 becomes
   * checked. Every visible row is then rebound.
   */
  private void clickImage(int position) {
    for (int i = 0; i < beanList.size(); i++) {
      if (position == i) {
        beanList.get(i).setChecked(true);
      } else {
        beanList.get(i).setChecked(false);
      }
    }
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    // A null list counts as empty.
    return beanList == null ? 0 : beanList.size();
  }

  public void setData(List<RadioDataBean> grounpBeanList) {
    // Keeps the caller's list itself, so the checked flags that clickImage changes show up in that
    // list too.
    beanList = grounpBeanList;
    notifyDataSetChanged();
  }

  class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView  tv_name;
    ImageView item_selected;

    public PatrolInform_RecyclerViewHolder(View itemView) {
      super(itemView);
      tv_name = itemView.findViewById(R.id.tv_name);
      item_selected = (ImageView) itemView.findViewById(R.id.item_selected);
    }
  }
}
