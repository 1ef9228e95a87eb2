/*
 * Shows an order search screen. Views are bound in onCreate, the cancel button closes the
 * activity, and a two-column grid with a spacing decoration of 30 is attached to a
 * Mall_RecyclerAdapter.
 */
package meeting.dajing.com.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.Mall_RecyclerAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.Mall_ItemDecoration;

public class SearchOrderActivity extends BaseInitActivity implements View.OnClickListener,TextView.OnEditorActionListener {

    @BindView(R.id.order_search_et)
    EditText order_search_et;
    @BindView(R.id.search_recording_rc)
    RecyclerView search_recording_rc;
    @BindView(R.id.search_cancel_btn)
    TextView search_cancel_btn;



    private Mall_RecyclerAdapter mall_recyclerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_order);
        ButterKnife.bind(this);
        // initSet uses the bound views, so it must run after ButterKnife.bind.
        initSet();
    }

    private void initSet() {
          search_cancel_btn.setOnClickListener(this);
          // The editor listener set here handles keyboard actions on the order search field.
          order_search_et.setOnEditorActionListener(this);

           mall_recyclerAdapter = new Mall_RecyclerAdapter(this);
           search_recording_rc.setLayoutManager(new GridLayoutManager(this,2));
           search_recording_rc.addItemDecoration(new Mall_ItemDecoration(30));
           search_recording_rc.setAdapter(mall_recyclerAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.search_cancel_btn:
                ActivityUtil.closedActivity(this);
                break;
        }
    }

    /**
     * Returns false for every action, so no editor event is consumed and the default keyboard
     * handling still runs.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        return false;
    }
}
