/*
 * Shows a list of image paths as rounded thumbnails through BaseQuickAdapter, each with a delete
 * icon. Tapping the icon removes that path from the list and redraws. setDeleteEnable(false) hides
 * the icon on rows bound after the call.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;

public class PatrolPointFileAdapter extends BaseQuickAdapter<String ,BaseViewHolder> {

  private   RequestOptions myOptions;
  Context mcontext;
    /**
     * The same list reference passed to the constructor, so a delete changes the caller's list
     * too.
     */
    private List<String> mdata;
    boolean enable=true;
    public PatrolPointFileAdapter(int layoutResId,@Nullable List<String> data,Context context) {
        super(layoutResId, data);
        // The corner radius is built once here and shared by every thumbnail.
        myOptions = new RequestOptions().transform(new GlideRoundTransform(context, 5));
        this.mcontext=context;
        mdata = data;
    }

    public void setDeleteEnable(boolean enable)
    {
        this.enable=enable;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String path) {
        GlideApp.with(mcontext).load(path).apply(myOptions).placeholder(R.mipmap.img_default_new).into((ImageView) helper.getView(R.id.img));
        helper.getView(R.id.img_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The holder's position is read at click time, so the removal follows the row's
                // current place rather than its place at bind time.
                mdata.remove(helper.getPosition());
                notifyDataSetChanged();
            }
        });
        // The hide is applied on each bind. Set enable before rows bind, or refresh afterwards,
        // for the change to show.
        if(!enable)
        {
            helper.setVisible(R.id.img_del,false);
        }

    }
}
