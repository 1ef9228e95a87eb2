/*
 * Binds each user-range record into a row that shows a rounded avatar, a name, an address and a
 * checkbox, through the BaseQuickAdapter convert callback. A tap on either the checkbox or the
 * whole row calls setClick with the holder's current position. setClick marks that record checked,
 * clears every other record in the list kept from the constructor, and then redraws all rows, so
 * at most one record is checked after any tap.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.GetUserRangeBean;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;

public class SearchPatrolPeopleAdapter extends BaseQuickAdapter<GetUserRangeBean, BaseViewHolder> {

    Context mcontext;
    private List<GetUserRangeBean> data;
    /**
     * Built once in the constructor and reused by every row's image load.
     */
    private RequestOptions myOptions;

    public SearchPatrolPeopleAdapter(int layoutResId, @Nullable List<GetUserRangeBean> data, Context context) {
        super(layoutResId, data);
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        this.mcontext = context;
        // setClick walks this reference, and positions index straight into it, so it has to be the
        // same list the base adapter is displaying.
        this.data = data;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GetUserRangeBean data) {
        GlideApp.with(mcontext)
                .load(data.getLogo())
                .apply(myOptions)
                .placeholder(R.mipmap.img_default_new)
                .into((ImageView) helper.getView(R.id.item_image));
        helper.setText(R.id.item_name, data.getName());
        helper.setText(R.id.item_address, data.getAddress());
        //预选中
        CheckBox item_cb = helper.getView(R.id.item_cb);
        // The checked state comes only from the bean, so a recycled row shows this record's flag
        // and not the one left from a previous record.
        item_cb.setChecked(data.isCheck());
        helper.getView(R.id.item_image);
        item_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(helper.getPosition());
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setClick(helper.getPosition());
            }
        });
    }

    /**
     * This is a single-selection rule. With 3 rows and position 1, the flags become false, true,
     * false, and tapping a row that is already checked leaves it checked. notifyDataSetChanged
     * rebinds every row so the checkboxes match the new flags.
     */
    private void setClick(int position) {
        for (int i = 0; i < data.size(); i++) {
            if (position==i){
                data.get(i).setCheck(true);
            }else {
                data.get(i).setCheck(false);
            }
        }
        notifyDataSetChanged();

    }
}
