/*
 * Dialog, 80 % of the screen wide, that lists report units by name. setData keeps the beans and
 * fills the ListView with their names in the same order, so a clicked row's position indexes
 * straight into data. The click posts a MessageReportUnitSelectedEvent on the default EventBus and
 * closes the dialog.
 */
package meeting.dajing.com.views;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.R;
import meeting.dajing.com.bean.MessageReportUnitSelectedEvent;
import meeting.dajing.com.bean.ReportUnitBean;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the units that accept reports. Picking one posts MessageReportUnitSelectedEvent and
 * closes the dialog. Call setData after show().
 */
public class MessageReportDialog extends Dialog {
    /**
     * Found in onCreate, which runs during the first show(); it stays null until then.
     */
    private ListView unitLv;
    /**
     * Same order as the list rows; the click handler reads it by row position.
     */
    private List<ReportUnitBean> data;

    public MessageReportDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_message_report);
        setCanceledOnTouchOutside(true);
        unitLv = (ListView) findViewById(R.id.unit_lv);
        unitLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // data must be set by the time rows exist; since rows come only from setData,
                // every clickable row has a matching bean.
                EventBus.getDefault().post(new MessageReportUnitSelectedEvent(data.get(position)));
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // Width set after super.show() so the created window takes it: 80 % of the screen width.
        p.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        getWindow().setAttributes(p);
    }

    /**
     * Must follow the first show(), because unitLv is only assigned in onCreate; calling it
     * earlier hits a null list view.
     */
    public void setData(List<ReportUnitBean> data) {
        this.data = data;
        List<String> names = new ArrayList<>();
        for (ReportUnitBean bean : data) {
            names.add(bean.getName());
        }
        // Uses the plain system row layout; one TextView per name in data order.
        unitLv.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
    }
}
