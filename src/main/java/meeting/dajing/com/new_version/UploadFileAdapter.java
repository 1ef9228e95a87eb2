/*
 * Lists files chosen through the file picker and lets the user flip a checked flag on each one.
 * setData stores the caller's list without copying it, so the flags toggled here are set on the
 * caller's EssFile objects. Tapping a row or its icon calls clickImage, which inverts isChecked
 * for that position. It then rebinds every row, and each row's icon is chosen from the file's
 * current flag.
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
import com.ess.filepicker.model.EssFile;

import java.util.ArrayList;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

public class UploadFileAdapter extends RecyclerView.Adapter<UploadFileAdapter.PatrolInform_RecyclerViewHolder>
{

    private GlideRequests requests;
    private ArrayList<EssFile> beanList;
    private MallRecyclerViewClickListener listener;
    private com.bumptech.glide.request.RequestOptions myOptions;
    private Context context;
    private View mView;
    private PatrolInform_RecyclerViewHolder mall_recyclerViewHolder;

    public void setItemClickListener(MallRecyclerViewClickListener listener)
    {

        this.listener = listener;
    }

    public UploadFileAdapter(Context context)
    {
        this.context = context;
        requests = GlideApp.with(context);

    }

    @Override
    public PatrolInform_RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        mView = LayoutInflater.from(context).inflate(R.layout.item_list_upload_file, parent, false);
        //实例化自定义的ViewHolder
        mall_recyclerViewHolder = new PatrolInform_RecyclerViewHolder(mView);
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));

        //返回
        return mall_recyclerViewHolder;
    }

    @Override
    public void onBindViewHolder(PatrolInform_RecyclerViewHolder holder, final int position)
    {
        // Both listeners capture the position this row was bound at; each toggle triggers a full
        // rebind, so the captured positions are refreshed.
        final EssFile essFile = beanList.get(position);
        holder.tv_name.setText(essFile.getName());
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Tapping the row and tapping the icon have the same effect.
                clickImage(position);
            }
        });
        holder.item_selected.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                clickImage(position);
            }
        });
        // The icon is reloaded on every bind, so a recycled row never keeps the previous file's
        // icon.
        if (beanList.get(position).isChecked())
            requests.load(R.drawable.icon_apple_people_no_selected).into(holder.item_selected);
        else
            requests.load(R.drawable.icon_apply_people_selected).into(holder.item_selected);
    }

    private void clickImage(int position)
    {

        if (beanList.get(position).isChecked())
            beanList.get(position).setChecked(false);
        else
            beanList.get(position).setChecked(true);
        // Refreshes every row, not just the one tapped.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount()
    {
        // Reports 0 until setData is called, so onBindViewHolder never reads a null list.
        return beanList == null ? 0 : beanList.size();
    }

    /**
     * 自定义的ViewHolder，持有每个Item的的所有界面元素
     */
    class PatrolInform_RecyclerViewHolder extends RecyclerView.ViewHolder
    {
        TextView tv_name;
        ImageView item_selected;

        public PatrolInform_RecyclerViewHolder(View itemView)
        {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            item_selected = (ImageView) itemView.findViewById(R.id.item_selected);
        }
    }

    public void setData(ArrayList<EssFile> grounpBeanList)
    {
        this.beanList = grounpBeanList;
        // Passing null empties the list, because getItemCount then returns 0.
        notifyDataSetChanged();
    }
}
