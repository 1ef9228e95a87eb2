/*
 * Lets the user search shop items by keyword and keeps a short search history in the
 * application-wide BaseApplication.searchList. onCreate finds the views, then wires up the history
 * grids, the result grid and the clear-history control. Submitting the edit text sends the trimmed
 * keyword to getShopRecItemList. A successful reply records the keyword, hides the keyboard and
 * swaps the history panel for the result grid. Tapping a result opens BusinessDetailActivity with
 * the item id, and onDestroy writes the history back as JSON under the "search_id" preference key.
 */
package meeting.dajing.com.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.allen.library.SuperTextView;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.Mall_RecyclerAdapter;
import meeting.dajing.com.adapter.SearchAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.bean.RecyclerViewItemClickListener;
import meeting.dajing.com.bean.ShopRecementItemBean;
import meeting.dajing.com.common.PrefUtils;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.Mall_ItemDecoration;

import retrofit2.Call;

public class SearchActivity extends BaseInitActivity implements View.OnClickListener, TextView.OnEditorActionListener, RecyclerViewItemClickListener {

    private RecyclerView search_recording_rc;

    private SuperTextView deleted_search;

    private LinearLayout all_ll;

    private RecyclerView hot_search_rc;

    private TextView search_cancel_btn;

    /**
     * Both history grids share this adapter, so they show the same list and a tap in either one
     * reports a position into BaseApplication.searchList.
     */
    private SearchAdapter searchAdapter;

    private EditText mall_user_search_et;

    private RecyclerView mall_main_recycler;

    private Mall_RecyclerAdapter mall_recyclerAdapter;

    private GridLayoutManager gridLayoutManager;

    /**
     * Holds the items of the latest successful search; result-grid positions index this list, so
     * it must be replaced together with the adapter data.
     */
    private List<ShopRecementItemBean.DataBean> itemLists;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // initView must run first, because initSet uses the views and the adapter it creates.
        initView();
        initSet();
    }


    private void initSet() {
        hot_search_rc.setLayoutManager(new GridLayoutManager(this,3));
        search_recording_rc.setLayoutManager(new GridLayoutManager(this, 3));
        search_recording_rc.setAdapter(searchAdapter);
        hot_search_rc.setAdapter(searchAdapter);
        search_cancel_btn.setOnClickListener(this);
        mall_user_search_et.setOnEditorActionListener(this);
        // The adapter is given the shared list itself, which the clear and search callbacks below
        // change later.
        searchAdapter.setData(BaseApplication.searchList);




         // The result grid uses two columns with a spacing decoration of 30, and it is made
         // visible only in the search success callback.
         mall_main_recycler = (RecyclerView) findViewById(R.id.mall_main_recycler);
        mall_recyclerAdapter = new Mall_RecyclerAdapter(this);
        gridLayoutManager = new GridLayoutManager(this,2);
        mall_main_recycler.setLayoutManager(gridLayoutManager);
        mall_main_recycler.addItemDecoration(new Mall_ItemDecoration(30));
        mall_main_recycler.setAdapter(mall_recyclerAdapter);

//清空搜索记录
        deleted_search.setRightImageViewClickListener(new SuperTextView.OnRightImageViewClickListener() {
            @Override
            public void onClickListener(ImageView imageView) {
                // Clearing stores a null history string, then empties the shared list and
                // refreshes both grids; the right-hand text below does the same.
                PrefUtils.putString(BaseApplication.appContext, "search_id", null);

                BaseApplication.searchList.clear();
                searchAdapter.setData(BaseApplication.searchList);
            }
        });
        deleted_search.setRightTvClickListener(new SuperTextView.OnRightTvClickListener() {
            @Override
            public void onClickListener() {
                PrefUtils.putString(BaseApplication.appContext, "search_id", null);

                BaseApplication.searchList.clear();
                searchAdapter.setData(BaseApplication.searchList);
            }
        });


        mall_recyclerAdapter.setItemClickListener(new MallRecyclerViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position comes from the result grid, which is only shown after itemLists has
                // been set by a successful search.
                ShopRecementItemBean.DataBean dataBean = itemLists.get(position);
                Intent intent = new Intent(SearchActivity.this,BusinessDetailActivity.class);
                intent.putExtra("ShopItemID",dataBean.getId());
                ActivityUtil.startActivity(SearchActivity.this,intent);
            }
        });

    }

    private void initView() {
        search_recording_rc = (RecyclerView) findViewById(R.id.search_recording_rc);
        deleted_search = (SuperTextView) findViewById(R.id.deleted_search);
        all_ll = (LinearLayout) findViewById(R.id.all_ll);
        hot_search_rc = (RecyclerView) findViewById(R.id.hot_search_rc);
        search_cancel_btn = (TextView) findViewById(R.id.search_cancel_btn);
        mall_user_search_et = (EditText) findViewById(R.id.mall_user_search_et);
        searchAdapter = new SearchAdapter(this);
        searchAdapter.setItemClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_cancel_btn:
                ActivityUtil.closedActivity(this);
                break;
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Any editor action triggers this, not only the search key; blank input after trimming
        // shows a prompt and returns false so the event is not consumed.
        final String trim = mall_user_search_et.getText().toString().trim();
        if (trim.length() > 0) {

        } else {
            Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The other query arguments are fixed, so only the keyword varies between searches.
        Call<BaseBean<ShopRecementItemBean>> call = Service.getApiManager().getShopRecItemList("jingxuan", 1.0, "", "", trim);
        call.enqueue(new CBImpl<BaseBean<ShopRecementItemBean>>() {
            @Override
            protected void success(BaseBean<ShopRecementItemBean> shopRecementItemBeanBaseBean) {
                if (shopRecementItemBeanBaseBean.isSuccess()){
                    // History keeps at most 8 distinct entries: a keyword already present is not
                    // added again, and once 8 are stored a new one overwrites index 0 instead of
                    // growing the list. For example, with 8 entries a new word leaves the size at
                    // 8 and replaces the first entry.
                    if (!BaseApplication.searchList.contains(trim)){
                    if (BaseApplication.searchList.size() >= 8){
                        BaseApplication.searchList.set(0,trim);
                    }else{
                        BaseApplication.searchList.add(trim);
                    }
                    }
                    hintKeyBoard();

                    ShopRecementItemBean beanData = shopRecementItemBeanBaseBean.getData();
                    // The items are kept for click handling and also given to the adapter; then
                    // the history panel is hidden in favour of the results.
                    itemLists = beanData.getItems();
                    mall_recyclerAdapter.setData(beanData.getItems());

                    all_ll.setVisibility(View.GONE);
                    mall_main_recycler.setVisibility(View.VISIBLE);
                }
            }
            @Override
            protected void error(AppError error) {
                // A failed request leaves the history and the visible panel unchanged.
                super.error(error);
            }
        });




        // Returns true as soon as the request is queued, because the result arrives later in the
        // callback.
        return true;
    }

    /**
     * 隐藏软键盘
     */
    public void hintKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 隐藏软键盘
     */
    public void showKeyBoard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Reverses the shared list in place before saving, so the stored JSON holds the entries in
        // the opposite order. For example, ["a","b"] is saved as ["b","a"].
        Collections.reverse(BaseApplication.searchList);
        Gson gson = new Gson();//创建gson对象
        String strJson = gson.toJson(BaseApplication.searchList);
        PrefUtils.putString(BaseApplication.appContext, "search_id", strJson);
    }

    @Override
    public void onItemCLick(View view, int position) {
        // position indexes the shared history list, and the chosen entry is placed in the edit
        // text without starting a search.
        String s = BaseApplication.searchList.get(position);
        mall_user_search_et.setText(s);
        showKeyBoard();
    }

}
