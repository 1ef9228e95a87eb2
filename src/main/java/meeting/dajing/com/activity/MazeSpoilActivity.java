/*
 * Shows a two-column grid of items from Mall_RecyclerAdapter with pull-to-refresh. Tapping any
 * item opens BusinessDetailActivity, and the title bar's left text closes the screen. onCreate
 * runs Butter Knife binding, then initView to wire the RecyclerView, then init to style the
 * refresh indicator. The Unbinder kept in bind is released in onDestroy.
 */
package meeting.dajing.com.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.allen.library.SuperTextView;

import meeting.dajing.com.R;
import meeting.dajing.com.adapter.Mall_RecyclerAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.views.Mall_ItemDecoration;

public class MazeSpoilActivity extends BaseInitActivity {
    /**
     * Holds the Unbinder returned by ButterKnife.bind in onCreate. onDestroy calls unbind on it,
     * so it must be set before the activity can be destroyed.
     */
    Unbinder bind;
    @BindView(R.id.back)
    SuperTextView back;
    private SwipeRefreshLayout swipeRefreshView;
    private RecyclerView fragment_mall_book_draw_recycler;
    private Mall_RecyclerAdapter mall_recyclerAdapter;
    private GridLayoutManager gridLayoutManager;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maze_spoilt);
        // Binding must come before onResume, because onResume dereferences the back field that is
        // filled here.
        bind = ButterKnife.bind(this);
        initView();
        init();
    }

    private void initView() {
        swipeRefreshView = findViewById(R.id.swipeRefreshView);
        fragment_mall_book_draw_recycler = (RecyclerView) findViewById(R.id.fragment_mall_book_draw_recycler);
        mall_recyclerAdapter = new Mall_RecyclerAdapter(this);
        // Two spans per row, so positions 0 and 1 share the first row and positions 2 and 3 the
        // second.
        gridLayoutManager = new GridLayoutManager(this, 2);
        fragment_mall_book_draw_recycler.setLayoutManager(gridLayoutManager);
        fragment_mall_book_draw_recycler.addItemDecoration(new Mall_ItemDecoration(30));
        fragment_mall_book_draw_recycler.setAdapter(mall_recyclerAdapter);
        // The position argument is ignored and the intent carries no extras, so every item opens
        // the same BusinessDetailActivity screen.
        mall_recyclerAdapter.setItemClickListener(new MallRecyclerViewClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MazeSpoilActivity.this, BusinessDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void init() {
        swipeRefreshView.setProgressBackgroundColorSchemeResource(android.R.color.white);
        swipeRefreshView.setColorSchemeResources(R.color.mainBackground,
                R.color.colorPrimary, R.color.colorAccent);
        swipeRefreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The refresh only shows the indicator and hides it again 500 ms later on this
                // thread's looper; nothing is reloaded.
                swipeRefreshView.setRefreshing(true);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        swipeRefreshView.setRefreshing(false);
                    }
                }, 500);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This is registered on every resume and replaces the previous listener, so closing works
        // whenever the activity is in front.
        back.setLeftTvClickListener(new SuperTextView.OnLeftTvClickListener() {
            @Override
            public void onClickListener() {
                ActivityUtil.closedActivity(MazeSpoilActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
