/*
 * Lists people who may locate the user, each row showing a rounded logo, a name, an address and a
 * switch for that person's location access. Flipping a switch sends the new status for the
 * logged-in user and that person to the server through Retrofit. Only a reply whose isSuccess is
 * true writes the status back into the item, and the next bind then shows it. Status "0" means the
 * switch is on, and any other value means off.
 */
package meeting.dajing.com.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.bean.LocationMeBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.views.GlideRoundTransform;

import retrofit2.Call;

public class WhoLocationMeAdapter extends RecyclerView.Adapter<WhoLocationMeAdapter.DeviceSetVH> {

    private boolean isShow;
    private int mode;
    /**
     * Starts empty so that the count and getData work before setData; setData replaces the list
     * reference.
     */
    private List<LocationMeBean> items = new ArrayList<>();
    private Context mContext;
    private final GlideRequests requests;
    public WhoLocationMeAdapter(Context context) {
        this.mContext = context;
        requests = GlideApp.with(context);
    }

    /**
     * Returns the live list, so status changes written on success are visible to callers.
     */
    public List<LocationMeBean> getData() {
        return items;
    }

    @NonNull
    @Override
    public DeviceSetVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_who_location_me, parent, false);
        return new DeviceSetVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final DeviceSetVH holder, int position) {
        final LocationMeBean locationMeBean = items.get(position);

        // Center-crops the logo, then rounds its corners with GlideRoundTransform given 7.
        RequestOptions myOptions = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(mContext, 7));
        requests.load(locationMeBean.getLogo()).apply(myOptions).into(holder.itemImage);
        holder.itemName.setText(locationMeBean.getName());

        holder.itemContent.setText(locationMeBean.getAddress());
        // The old listener is cleared first, because otherwise setChecked below would fire the
        // previous row's listener on a recycled holder and send a request for the wrong person.
        holder.locationPeopleStb.setOnCheckedChangeListener(null);
        holder.locationPeopleStb.setChecked("0".equals(locationMeBean.getStatus()));

        holder.locationPeopleStb.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                // Status stored in the bean on success; the request works out the same value from
                // the switch's current state.
                final String status = isChecked ? "0" : "1";
                Call<BaseBean<String>> call = Service.getApiManager().SetSuperiorPositioningStatus(
                        BaseApplication.getLoginBean().getUid(),locationMeBean.getUid(), holder.locationPeopleStb.isChecked()?"0":"1");
                // The bean changes only when success runs and isSuccess is true; otherwise it
                // keeps its old status and the next bind sets the switch back.
                call.enqueue(new CBImpl<BaseBean<String >>() {
                    @Override
                    protected void success(BaseBean<String> result) {
                        if(result.isSuccess()){
                            locationMeBean.setStatus(status);
                            MyToast.show("修改成功");
                            Log.e("locationMeBean",locationMeBean.getUid()+"   "+(holder.locationPeopleStb.isChecked()?"0":"1"));
                        }
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        // Zero if setData was given null.
        return items == null ? 0 : items.size();
    }

    public  void setData(List<LocationMeBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    class DeviceSetVH extends RecyclerView.ViewHolder {
        @BindView(R.id.item_image)
        ImageView itemImage;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_content)
        TextView itemContent;
        @BindView(R.id.location_people_stb)
        SwitchButton locationPeopleStb;

        public DeviceSetVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
