/*
 * Loads one archive record from the server the first time the fragment is both visible and has its
 * view. It then spreads the response over a header block, a RecyclerView list, two linked
 * spinners, five fixed score rows and a NetView chart. Loading starts from onCreateView or
 * setUserVisibleHint, whichever finds the other condition already met, and isLoad keeps it to one
 * request per instance. The asynchronous success callback stores the response sections in fields,
 * then calls init for the spinners and initViewSet for the chart. The spinner and chart listeners
 * read those fields later, so they see whatever the last response stored.
 */
package jalretec.dajing.com.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

import top.wuhaojie.ImageClickListener;
import top.wuhaojie.view.NetView;

import jalretec.dajing.com.R;
import jalretec.dajing.com.adapter.GetArchivesAdapter;
import jalretec.dajing.com.bean.GetArchivesBean;
import jalretec.dajing.com.bean.MallRecyclerViewClickListener;
import jalretec.dajing.com.http.CBImpl;
import jalretec.dajing.com.http.Service;
import jalretec.dajing.com.util.GlideApp;
import jalretec.dajing.com.views.GlideRoundTransform;
import jalretec.dajing.com.views.ImageClickDialog;

public class ArchivesCivilizationFragment extends Fragment implements MallRecyclerViewClickListener{

    @BindView(R.id.net_view)
    NetView netView;
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_tt)
    TextView tvTt;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_tt1)
    TextView tvTt1;
    @BindView(R.id.tv_geren1)
    TextView tvGeren1;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_tt2)
    TextView tvTt2;
    @BindView(R.id.tv_geren2)
    TextView tvGeren2;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_tt3)
    TextView tvTt3;
    @BindView(R.id.tv_geren3)
    TextView tvGeren3;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_tt4)
    TextView tvTt4;
    @BindView(R.id.tv_geren4)
    TextView tvGeren4;

    /**
     * isShowFragment follows the user-visible hint; isLoad turns true just before the first
     * getData call and is never reset, so data loads at most once per fragment instance.
     */
    private boolean isShowFragment;
    private boolean isLoad;
    @BindView(R.id.item_image)
    ImageView itemImage;
    @BindView(R.id.item_name)
    TextView itemName;
    @BindView(R.id.item_source)
    TextView itemSource;
    @BindView(R.id.item_address)
    TextView itemAddress;
    @BindView(R.id.sort_data)
    SuperButton sortData;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private View mView;
    Unbinder unbinder;

    /**
     * list holds the first spinner's names and list2 the second spinner's names; list2 backs
     * adapter1 directly, so it is cleared and refilled in place rather than replaced.
     */
    private List<String> list, list2;

    private GetArchivesBean.DataBean bean;
    private GetArchivesBean.DataBean.InfoBean infoBean;
    private List<GetArchivesBean.DataBean.TuBean> tuBeans = new ArrayList<>();
    private List<GetArchivesBean.DataBean.SelectBean> selectBeans = new ArrayList<>();
    private List<GetArchivesBean.DataBean.ListBeanX> listBeanXES = new ArrayList<>();

    private RequestOptions myOptions;
    private GetArchivesAdapter adapter;
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.sb_1)
    SuperButton sb1;
    @BindView(R.id.sb_2)
    SuperButton sb2;
    /**
     * Position last picked in the first spinner, read by the second spinner's listener to find the
     * parent entry whose children it shows.
     */
    private int zuo = 0;
    private int you = 0;

    //选中
    @BindView(R.id.test_spinner)
    Spinner testSpinner;
    @BindView(R.id.test_spinner2)
    Spinner testSpinner2;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built once and cached; later calls return the same view without inflating,
        // rebinding or reloading.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_archives_civilization, container, false);
            unbinder = ButterKnife.bind(this, mView);
            // Covers the case where the fragment became visible before its view existed;
            // setUserVisibleHint covers the opposite order.
            if (mView != null && isShowFragment && !isLoad) {
                isLoad = true;
                getData();
            }
        }
        return mView;
    }

    private void getData() {
        // Rounded-corner transform with radius 5, applied to the logo loaded in the success
        // callback.
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(getActivity(), 5));

        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new GetArchivesAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(this);


        // The request runs asynchronously through enqueue, so getData returns before any field
        // below is filled; the success callback does all the view updates.
        Call<GetArchivesBean> call = Service.getApiManager().getArchives("27", "", "", "", "");
        call.enqueue(new CBImpl<GetArchivesBean>() {
            @Override
            protected void success(GetArchivesBean getArchivesBean) {
                // The response can arrive after the fragment has been detached; with no activity,
                // Glide and the views are left alone.
                if (getActivity() == null) {
                    return;
                }
                // When the status is false nothing is stored or shown, and because isLoad is
                // already true no second request is made.
                if (getArchivesBean.isStatus()) {
                    Log.e("bean", getArchivesBean.toString());
                    bean = getArchivesBean.getData();
                    // Each section is applied only when present, so a missing section leaves its
                    // views with their earlier contents.
                    if (bean.getInfo() != null && !bean.getInfo().equals("")) {
                        infoBean = bean.getInfo();
                        GlideApp.with(getActivity()).load(infoBean.getLogo()).apply(myOptions).into(itemImage);
                        itemName.setText(infoBean.getName());
                        itemSource.setText("综合评分：" + infoBean.getScore());
                        itemAddress.setText(infoBean.getAddress());
                        sortData.setText("排名 " + infoBean.getRanking());
                    }

                    if (bean.getList() != null && !bean.getList().equals("")) {
                        listBeanXES = bean.getList();
                        adapter.setData(listBeanXES);
                    }

                    // The second spinner is seeded from entry 0's children, if any. That also
                    // makes it start out matching the first spinner's initial selection.
                    if (bean.getSelect() != null && !bean.getSelect().equals("")) {
                        selectBeans = bean.getSelect();
                        list = new ArrayList<>();
                        list2 = new ArrayList<>();
                        // For three select entries whose first has two children, list gets three
                        // names and list2 gets two.
                        for (int i = 0; i < selectBeans.size(); i++) {
                            list.add(selectBeans.get(i).getName());
                        }
                        for (int i = 0; !selectBeans.isEmpty() && i < selectBeans.get(0).getList().size(); i++) {
                            list2.add(selectBeans.get(0).getList().get(i).getName());
                        }
                        // init wraps list and list2 in adapters, so it has to run after both are
                        // filled.
                        init();
                    }
                    // Indexes 0 to 4 fill five fixed rows; a row with no entry keeps its layout
                    // text. Only entry 0's score goes into tvZong.
                    if (bean.getTu() != null && !bean.getTu().equals("")) {
                        tuBeans = bean.getTu();
                        if (tuBeans.size() > 0) {
                            tvZong.setText("" + tuBeans.get(0).getScore());
                            tvName.setText("" + tuBeans.get(0).getName());
                            tvTt.setText("" + tuBeans.get(0).getTitle());
                            tvGeren.setText("" + tuBeans.get(0).getPt_score());
                        }
                        if (tuBeans.size() > 1) {
                            tvName1.setText("" + tuBeans.get(1).getName());
                            tvTt1.setText("" + tuBeans.get(1).getTitle());
                            tvGeren1.setText("" + tuBeans.get(1).getPt_score());
                        }
                        if (tuBeans.size() > 2) {
                            tvName2.setText("" + tuBeans.get(2).getName());
                            tvTt2.setText("" + tuBeans.get(2).getTitle());
                            tvGeren2.setText("" + tuBeans.get(2).getPt_score());
                        }
                        if (tuBeans.size() > 3) {
                            tvName3.setText("" + tuBeans.get(3).getName());
                            tvTt3.setText("" + tuBeans.get(3).getTitle());
                            tvGeren3.setText("" + tuBeans.get(3).getPt_score());
                        }
                        if (tuBeans.size() > 4) {
                            tvName4.setText("" + tuBeans.get(4).getName());
                            tvTt4.setText("" + tuBeans.get(4).getTitle());
                            tvGeren4.setText("" + tuBeans.get(4).getPt_score());
                        }

                        // Called only after tuBeans holds the tu section, because initViewSet
                        // reads both bean.getTu() and tuBeans.
                        initViewSet();
                    }
                }
            }
        });

    }

    private void init() {

        // The adapters wrap list and list2 themselves, not copies, so refilling list2 changes
        // adapter1's contents and notifyDataSetChanged redraws the second spinner.
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), R.layout.adapter_mytopactionbar_spinner, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        testSpinner.setAdapter(adapter);

        final ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getContext(), R.layout.adapter_mytopactionbar_spinner, list2);
        adapter1.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        testSpinner2.setAdapter(adapter1);


        // Android also calls this for the initial selection at position 0, which rebuilds list2
        // from entry 0 once more.
        testSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Stored before the second spinner is reset, so its listener looks up children
                // under the newly chosen parent.
                zuo = position;
                // For example, picking position 2 whose entry has four children empties list2,
                // adds those four names and moves the second spinner back to 0.
                list2.clear();
                for (int i = 0; i < selectBeans.get(position).getList().size(); i++) {
                    list2.add(selectBeans.get(position).getList().get(i).getName());
                }
                adapter1.notifyDataSetChanged();
                // Resetting to 0 keeps the second spinner's position inside the new list, which
                // may be shorter than the old one.
                testSpinner2.setSelection(0);
                String text = selectBeans.get(position).getId() + "";
                String type = selectBeans.get(position).getTypes() + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        testSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Looks up the chosen child through zuo, the parent index recorded by the first
                // spinner.
                String text = selectBeans.get(zuo).getList().get(position).getId() + "";
                String type = selectBeans.get(zuo).getList().get(position).getTypes() + "";

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            isShowFragment = true;
        } else {
            isShowFragment = false;
        }
        if (mView != null && isShowFragment && !isLoad) {
            isLoad = true;
            getData();
        }
    }

    /**
     * Feeds the chart one point per tu entry plus the matching label lists, then attaches a tap
     * handler that opens a dialog for the tapped entry.
     */
    private void initViewSet() {
        if (bean.getTu() != null) {
            List<String> secondSrtList = new ArrayList<>();
            List<String> threeSrtList = new ArrayList<>();
            // The loop bound comes from bean.getTu() while entries are read from tuBeans, which
            // success set from that same getter just before calling here.
            for (int i = 0; i < bean.getTu().size(); i++) {
                secondSrtList.add(tuBeans.get(i).getTitle());
                // Name and score are concatenated with no separator between them.
                threeSrtList.add(tuBeans.get(i).getName() + tuBeans.get(i).getScore());
                // Each entry adds one chart point from its personal score and its percentage cast
                // to float.
                netView.addData(tuBeans.get(i).getPt_score(), (float) tuBeans.get(i).getPercentage());
            }

            netView.setMoreData(secondSrtList, threeSrtList);
            netView.setImageClickListener(new ImageClickListener() {
                @Override
                public void imageClick(int position) {
                    // position is used as an index into tuBeans, so it is expected to match the
                    // order in which points were added above.
                    GetArchivesBean.DataBean.TuBean tuBean = tuBeans.get(position);
                    ImageClickDialog imageClickDialog = new ImageClickDialog(getContext(), R.style.dialog);
                    // The dialog is shown before setData fills it with the tapped entry.
                    imageClickDialog.show();
                    imageClickDialog.setData(tuBean);
                }
            });

        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 200);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick({R.id.sb_1, R.id.sb_2, R.id.checkbox1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_1:
                break;
            case R.id.sb_2:
                break;
            case R.id.checkbox1:
                break;
        }
    }

    @Override
    public void onItemClick(View v, int pos) {

    }
}
