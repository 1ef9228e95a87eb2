/*
 * Shows the user's delivery addresses and turns row actions into server calls or events; the list
 * itself is reloaded elsewhere. Changing the default or deleting calls Service's API with the
 * address id and the logged-in uid. On success it closes the response and posts
 * AddressRefrshDataEvent(true) so the owner fetches the list again. Tapping a row posts
 * ShopAddressSelectedEvent, and Edit starts AddAddressActivity carrying the bean.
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
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.activity.AddAddressActivity;
import meeting.dajing.com.bean.AddressRefrshDataEvent;
import meeting.dajing.com.bean.ShopAddressSelectedEvent;
import meeting.dajing.com.bean.UserAcceptAddressBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;

import org.greenrobot.eventbus.EventBus;

import okhttp3.ResponseBody;

/**
 * Delivery addresses of the user (address_item rows): name, phone, full address, a "default" box,
 * edit and delete. Tapping a row picks that address (ShopAddressSelectedEvent). Delete and
 * default changes go to the server and then ask the list to reload (AddressRefrshDataEvent).
 * Edit opens AddAddressActivity with the address under "addressBean".
 */
public class UserAcceptAddressAdapter extends RecyclerView.Adapter<UserAcceptAddressAdapter.AddressViewHolder> {
    private Context mContext;
    private List<UserAcceptAddressBean> data;

    public UserAcceptAddressAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Does not notify the RecyclerView; the caller must call notifyDataSetChanged after setting
     * the list.
     */
    public void setData(List<UserAcceptAddressBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.address_item, parent, false);
        return new AddressViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        final UserAcceptAddressBean bean = data.get(position);
        holder.tv_name.setText(bean.getRelname());
        holder.tv_phone.setText(bean.getMobile());
        // The four parts are joined with no separator, and a null part would appear as the text
        // "null".
        holder.tv_address.setText(bean.getProvince() + bean.getCity() + bean.getArea() + bean.getAddr());
        // "1" means default. Comparing from the literal side keeps a null isdefault from throwing;
        // it just shows as unchecked.
        holder.cb_isDefault.setChecked("1".equals(bean.getIsdefault()));
        // A click listener is used instead of a checked-change listener, so the setChecked call
        // during bind never sends a request. When onClick runs the box has already toggled, so an
        // unchecked box that is tapped sends "1".
        holder.cb_isDefault.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String isdefault = ((CheckBox) view).isChecked() ? "1" : "0";
                // Updating the default flag resends every other field of the address unchanged,
                // using the province, city and area codes rather than names.
                Service.getApiManager().updateAcceptAddress(bean.getId(), BaseApplication.getLoginBean().getUid(),
                        bean.getProvincecode(), bean.getCitycode(), bean.getAreacode(), bean.getAddr(),
                        bean.getRelname(), bean.getMobile(), isdefault).enqueue(new CBImpl<ResponseBody>() {
                    @Override
                    protected void success(ResponseBody body) {
                        // The body is not read, only closed to release the response. The checkbox
                        // keeps its local state until the refresh event reloads the list.
                        body.close();
                        EventBus.getDefault().post(new AddressRefrshDataEvent(true));
                    }
                });
            }
        });
        holder.tv_address_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Service.getApiManager().delectedAcceptAddress(bean.getId(), BaseApplication.getLoginBean().getUid())
                        .enqueue(new CBImpl<ResponseBody>() {
                            @Override
                            protected void success(ResponseBody body) {
                                body.close();
                                // Only the success path is handled here; the toast and the reload
                                // both happen after the server confirms.
                                Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                                EventBus.getDefault().post(new AddressRefrshDataEvent(true));
                            }
                        });
            }
        });
        holder.tv_address_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, AddAddressActivity.class);
                // putExtra accepts the bean only because UserAcceptAddressBean is Serializable or
                // Parcelable; the activity reads it back under the same key.
                intent.putExtra("addressBean", bean);
                mContext.startActivity(intent);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new ShopAddressSelectedEvent(bean));
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        TextView tv_address;
        TextView tv_address_edit;
        TextView tv_address_del;
        CheckBox cb_isDefault;

        AddressViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_phone = itemView.findViewById(R.id.tv_phone);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_address_edit = itemView.findViewById(R.id.tv_address_edit);
            tv_address_del = itemView.findViewById(R.id.tv_address_del);
            cb_isDefault = itemView.findViewById(R.id.cb_isDefault);
        }
    }
}
