/*
 * Shows a list of NowPlanBean rows, each with a checkbox, a title, a month/day date and a one-line
 * summary of its key plans. setData replaces the list and redraws everything, and onBindViewHolder
 * formats each row from its bean. The checkbox writes its state back into the bean, so the state
 * survives when views are recycled. Tapping the title or the date opens one of two message-detail
 * screens, chosen by notice type, and tapping the plan text opens the plan screen, all through
 * ActivityUtil.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.activity.MessageDetailActivity;
import meeting.dajing.com.bean.NowPlanBean;
import meeting.dajing.com.new_version.AudioVedioMessageDetailActivity;
import meeting.dajing.com.new_version.MessagePlantActivity;
import meeting.dajing.com.util.ActivityUtil;

public class NowPlanAdapter extends RecyclerView.Adapter<NowPlanAdapter.NowPlanVH> {

    private Context mContext;
    /**
     * Null until setData is called, so getItemCount reports 0 and no row binds.
     */
    private List<NowPlanBean> data;

    public NowPlanAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public NowPlanVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_now_plan, parent, false);
        return new NowPlanVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NowPlanVH holder, int position) {

        // A NumberFormatException is thrown if riqi is not numeric.
        final NowPlanBean nowPlanBean = data.get(position);
        holder.itemTitle.setText(nowPlanBean.getTitle());

        //时间戳转为月日
        SimpleDateFormat format = new SimpleDateFormat("MM/dd");
        // riqi holds seconds since the epoch, so it is multiplied by 1000 to get the milliseconds
        // Date expects. The date is then formatted as MM/dd in the device's default time zone.
        Date date = new Date(Long.parseLong(nowPlanBean.getRiqi()) * 1000L);
        String time = format.format(date);
        holder.itemTime.setText(time);

        //重点计划
        String[] split = nowPlanBean.getList().split(",");
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < split.length; i++) {
            // Only the last entry leaves out the trailing "；" separator, so the summary does not
            // end with one.
            if (i == split.length - 1) {
                String[] split1 = split[i].split("/");
                stringBuilder.append(split1[0] + " ");
                stringBuilder.append(split1[1] + "次 ");
                stringBuilder.append(split1[2] + "天");
                if (split1.length > 3) {
                    // The optional fourth part is appended right after the days, with no space.
                    stringBuilder.append(split1[3]);
                }
            } else {
                String[] split1 = split[i].split("/");
                stringBuilder.append(split1[0] + " ");
                stringBuilder.append(split1[1] + "次 ");
                stringBuilder.append(split1[2] + "天；");
                if (split1.length > 3) {
                    stringBuilder.append(split1[3]);
                }
            }
        }
        // The old listener is removed before setChecked. Otherwise a recycled holder would fire
        // the previous row's listener and write this row's state into the wrong bean.
        holder.itemCb.setOnCheckedChangeListener(null);
        holder.itemCb.setChecked(nowPlanBean.isCheck());
        holder.itemPlan.setText(stringBuilder.toString());

        // This listener captures this row's bean, so each toggle updates only the item now shown.
        holder.itemCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                nowPlanBean.setCheck(b);
            }
        });


        holder.itemTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = nowPlanBean.getId();

                //当点击跳转的时候需要判断当前notice_type的值
                if ("0".equals(nowPlanBean.getNotice_types())) {
                    Intent intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("messageID", id);
                    ActivityUtil.startActivity(mContext, intent);

                } else {
                    Intent intent = new Intent(mContext, AudioVedioMessageDetailActivity.class);
                    intent.putExtra("messageID", id);
                    ActivityUtil.startActivity(mContext, intent);

                }

            }
        });
        // The date behaves the same as the title, so either one opens the message detail.
        holder.itemTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String id = nowPlanBean.getId();

                //当点击跳转的时候需要判断当前notice_type的值
                if ("0".equals(nowPlanBean.getNotice_types())) {
                    Intent intent = new Intent(mContext, MessageDetailActivity.class);
                    intent.putExtra("messageID", id);
                    ActivityUtil.startActivity(mContext, intent);

                } else {
                    Intent intent = new Intent(mContext, AudioVedioMessageDetailActivity.class);
                    intent.putExtra("messageID", id);
                    ActivityUtil.startActivity(mContext, intent);

                }

            }
        });
        holder.itemPlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MessagePlantActivity.class);
                // The plan screen gets the same bean id, but under the key "pid".
                intent.putExtra("pid", nowPlanBean.getId());
                ActivityUtil.startActivity(mContext, intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    /**
     * Keeps the caller's list reference and triggers a full redraw, with no per-item animation.
     */
    public void setData(List<NowPlanBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * The fields are filled by ButterKnife through the generated NowPlanVH_ViewBinding.
     */
    class NowPlanVH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_cb)
        CheckBox itemCb;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_plan)
        TextView itemPlan;
        @BindView(R.id.item_time)
        TextView itemTime;

        public NowPlanVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
