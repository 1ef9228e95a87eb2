/*
 * Lists addresses in a ListView; each row shows name, phone, address, edit and delete actions, and
 * a checkbox for the default address. Delete sends a GET with the row id and, on HTTP 200, removes
 * that row locally. Checking the box posts the row id to the set-default endpoint, and a
 * successful reply replaces the whole list with the reply's data. Both requests carry a uid header
 * and a key header built with Util.md5 over the uid joined to a fixed string. UI changes from
 * replies are handed to runOnUiThread.
 */
package meeting.dajing.com.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.IOException;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.Address;
import meeting.dajing.com.bean.AddressList;
import meeting.dajing.com.http.ServerSetting;
import meeting.dajing.com.bean.RequestAddress;
import meeting.dajing.com.net.NetManager;
import meeting.dajing.com.util.Util;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class AddressAdapter extends BaseAdapter {
    private Activity context;
    private LayoutInflater mInflater;
    /**
     * getCount and getView read this and its address list without null checks, so both must be
     * non-null.
     */
    private AddressList addressLists;

    public AddressAdapter(Activity context, AddressList stringList) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.addressLists = stringList;
    }

    /**
     * Shared reply handler for set-default requests. A successful reply's data replaces the whole
     * list, so the server's choice of default becomes the displayed one. Failures, and replies
     * with no data, change nothing.
     */
    Callback callback = new Callback() {
        @Override
        public void onFailure(Call call, IOException e) {

        }

        @Override
        public void onResponse(Call call, Response response) throws IOException {
            String str = response.body().string();
            if (response.isSuccessful()) {
                RequestAddress requestAddress = new Gson().fromJson(str, RequestAddress.class);
                if (requestAddress == null || requestAddress.getData() == null) {
                    return;
                }
                final AddressList data = requestAddress.getData();
                // The list swap and the notify run together on the UI thread, so the ListView
                // never sees the new list without a redraw.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addressLists = data;
                        notifyDataSetChanged();
                    }
                });
            }
        }
    };

    @Override
    public int getCount() {
        return addressLists.getAddresses().size();
    }

    @Override
    public Object getItem(int position) {
        return addressLists.getAddresses().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are found once per inflated row and kept in the tag; recycled rows take them
        // back from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.address_item, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
            holder.tv_edit = (TextView) convertView.findViewById(R.id.tv_address_edit);
            holder.tv_del = (TextView) convertView.findViewById(R.id.tv_address_del);
            holder.cb_isDefualt = (CheckBox) convertView.findViewById(R.id.cb_isDefault);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.tv_name.setText(addressLists.getAddresses().get(position).getConsignee());
        holder.tv_phone.setText(addressLists.getAddresses().get(position).getTel());
        holder.tv_address.setText(addressLists.getAddresses().get(position).getAddress());
        // a recycled view still carries the previous row's listener
        holder.cb_isDefualt.setOnCheckedChangeListener(null);
        // Any value other than "0" counts as checked here. The check further down then resets
        // this, so that only "1" ends checked.
        Boolean b = !addressLists.getAddresses().get(position).getIs_default().equals("0");
        holder.cb_isDefualt.setChecked(b);
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(context, "编辑 - 接口后期开放", Toast.LENGTH_SHORT).show();
            }
        });
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String urlparams = ServerSetting.url("http://api.server.example/Home/Index/deleteAddr?id=")
                        + addressLists.getAddresses().get(position).getId();
                Request request = new Request.Builder().get()
                        .url(urlparams)
                        .header("uid", Util.uid)
                        .addHeader("key", Util.md5(Util.uid + "YOUR_KEY_SALT"))
                        .build();
                NetManager.request(request, new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The body is read and discarded; only the status code decides the
                        // outcome.
                        response.body().string();
                        if (response.code() == 200) {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                                    // Removes by the position captured at bind time. The list
                                    // changes on the UI thread before notifyDataSetChanged redraws
                                    // it.
                                    addressLists.getAddresses().remove(position);
                                    notifyDataSetChanged();
                                }
                            });
                        } else {
                            context.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(context, "删除失败", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    }
                });

            }
        });

        // Overrides the earlier setChecked, so a value such as "2" ends unchecked. The listener is
        // still detached at this point, so neither call sends a request.
        if (addressLists.getAddresses().get(position).getIs_default().equals("1")) {
            holder.cb_isDefualt.setChecked(true);
        } else {
            holder.cb_isDefualt.setChecked(false);
        }

        // isChecked is not read, so unchecking the box also sends the set-default request for this
        // row.
        holder.cb_isDefualt.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String urlparams = ServerSetting.url("http://api.server.example/Home/index/setDefaultAddress");
                FormBody formBody = new FormBody.Builder()
                        .add("id", addressLists.getAddresses().get(position).getId())
                        .build();
                Request request = new Request.Builder().post(formBody)
                        .url(urlparams)
                        .header("uid", Util.uid)
                        .addHeader("key", Util.md5(Util.uid + "YOUR_KEY_SALT"))
                        .build();
                // The shared callback refreshes the full list from the reply instead of editing
                // this row.
                NetManager.request(request, callback);
            }
        });
        return convertView;
    }

    /**
     * Holds a row's child views so that getView skips findViewById on recycled rows.
     */
    private class ViewHolder {
        TextView tv_name, tv_phone, tv_address, tv_edit, tv_del;
        CheckBox cb_isDefualt;
    }
}
