/*
 * Displays an archive screen made of a header card, a list, two linked spinners and a net chart,
 * all filled from one getArchives request. Loading is lazy and one-shot. getData runs only when
 * the view exists and the fragment is visible, triggered by whichever of onCreateView or
 * setUserVisibleHint sees that second, and isLoad keeps it from running again. The success
 * callback fills each section only when its part of the response is non-null. The spinners write
 * the chosen left and right entry ids and types into lid, ltypes, rid and rtypes, which getData
 * sends as request parameters.
 */
package meeting.dajing.com.fragment;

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
import android.widget.PopupWindow;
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

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.GetArchivesAdapter;
import meeting.dajing.com.bean.GetArchivesBean;
import meeting.dajing.com.bean.MallRecyclerViewClickListener;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.ImageClickDialog;

import retrofit2.Call;

import top.wuhaojie.ImageClickListener;
import top.wuhaojie.view.NetView;

public class ArchivesCivilizationFragment extends Fragment implements MallRecyclerViewClickListener {

    private Unbinder unbinder;
    private View mView;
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
    @BindView(R.id.net_view)
    NetView netView;
    @BindView(R.id.tv_tt)
    TextView tvTt;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_geren)
    TextView tvGeren;
    @BindView(R.id.tv_tt1)
    TextView tvTt1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.tv_geren1)
    TextView tvGeren1;
    @BindView(R.id.tv_tt2)
    TextView tvTt2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.tv_geren2)
    TextView tvGeren2;
    @BindView(R.id.tv_tt3)
    TextView tvTt3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.tv_geren3)
    TextView tvGeren3;
    @BindView(R.id.tv_tt4)
    TextView tvTt4;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.tv_geren4)
    TextView tvGeren4;
    @BindView(R.id.sb_1)
    SuperButton sb1;
    @BindView(R.id.tv_zong)
    TextView tvZong;
    @BindView(R.id.sb_2)
    SuperButton sb2;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    private LinearLayoutManager linearLayoutManager;
    private GetArchivesAdapter adapter;
    private GetArchivesBean.DataBean bean;
    private GetArchivesBean.DataBean.InfoBean infoBean;
    private List<GetArchivesBean.DataBean.TuBean> tuBeans = new ArrayList<>();
    private List<GetArchivesBean.DataBean.SelectBean> selectBeans = new ArrayList<>();
    private List<GetArchivesBean.DataBean.ListBeanX> listBeanXES = new ArrayList<>();
    private RequestOptions myOptions;
    @BindView(R.id.test_spinner)
    Spinner testSpinner;
    @BindView(R.id.test_spinner2)
    Spinner testSpinner2;

    private List<String> list;
    private List<String> list2;
    /**
     * Index of the selected left spinner entry; the right spinner's listener uses it to find the
     * sub-list that its position refers to.
     */
    private int zuo = 0;
    private int you = 0;
    /**
     * Filter parameters sent by getData; they are empty on the first request and updated by the
     * spinner listeners.
     */
    private String lid = "";
    private String ltypes = "";
    private String rid = "";
    private String rtypes = "";

    /**
     * isShowFragment tracks visibility to the user; isLoad becomes true once getData has started
     * and is never reset.
     */
    private boolean isShowFragment, isLoad;
    private PopupWindow popupWindow;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached and returned on later calls, so binding and the initial load
        // happen only once per fragment instance.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_archives_civilization, container, false);
            unbinder = ButterKnife.bind(this, mView);
            // Loads here only when the fragment was already marked visible before its view
            // existed; otherwise setUserVisibleHint triggers the load later.
            if ((mView != null) && isShowFragment && (!isLoad)) {
                isLoad = true;
                getData();


            }
        }
        return mView;
    }

    private void getData() {
        //图片圆角
        myOptions = new RequestOptions()
                .transform(new GlideRoundTransform(getActivity(), 5));
        linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new GetArchivesAdapter(getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setItemClickListener(this);

        // Reads lid, ltypes, rid and rtypes at call time, along with the uid from
        // BaseApplication's login bean.
        Call<GetArchivesBean> call = Service.getApiManager().getArchives(BaseApplication.getLoginBean().getUid(), lid, ltypes, rid, rtypes);
        call.enqueue(new CBImpl<GetArchivesBean>() {
            @Override
            protected void success(GetArchivesBean getArchivesBean) {
                // The response can arrive after the fragment is detached; without an activity,
                // Glide and the views cannot be used, so the result is dropped.
                if (getActivity() == null) {
                    return;
                }
                // A false status leaves every section unchanged.
                if (getArchivesBean.isStatus()) {

                    Log.e("bean", getArchivesBean.toString());

                    bean = getArchivesBean.getData();

                    //顶部的
                    if (bean.getInfo() != null && !bean.getInfo().equals("")) {

                        infoBean = bean.getInfo();
                        // The logo is loaded with myOptions, which rounds its corners through
                        // GlideRoundTransform with radius 5.
                        GlideApp.with(getActivity())
                                .load(infoBean.getLogo())
                                .apply(myOptions)
                                .into(itemImage);
                        itemName.setText(infoBean.getName());
                        itemSource.setText("综合评分：" + infoBean.getScore());
                        itemAddress.setText(infoBean.getAddress());

                        sortData.setText("排名 " + infoBean.getRanking());
                    }

                    //recycler列表
                    if (bean.getList() != null && !bean.getList().equals("")) {

                        listBeanXES = bean.getList();

                        adapter.setData(listBeanXES);

                    }
                    //下拉选项
                    if (bean.getSelect() != null && !bean.getSelect().equals("")) {

                        // list holds one name per left entry, and list2 starts with the child
                        // names of the first entry, matching the right spinner's initial
                        // selection.
                        selectBeans = bean.getSelect();
                        list = new ArrayList<String>();
                        list2 = new ArrayList<String>();
                        for (int i = 0; i < selectBeans.size(); i++) {
                            list.add(selectBeans.get(i).getName());
                        }
                        // The right spinner is filled from the first left entry, if any.
                        for (int i = 0; !selectBeans.isEmpty() && i < selectBeans.get(0).getList().size(); i++) {
                            list2.add(selectBeans.get(0).getList().get(i).getName());
                        }

                        init();

                    }

                    //网状图
                    if (bean.getTu() != null && !bean.getTu().equals("")) {

                        tuBeans = bean.getTu();

                        // Called after tuBeans is assigned, because initViewSet reads the chart
                        // entries from it.
                        initViewSet();

                    }

                }

            }
        });
    }

    private void pop() {
        //view作为显示内容，后面两个参数分别是宽和高
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.adapter_mytopactionbar_spinner, null);
        popupWindow = new PopupWindow(view, 300, 200);
    }

    /**
     * Must run after list and list2 are filled, because both adapters are built directly on those
     * lists.
     */
    private void init() {

        //左spinner

        ArrayAdapter<String> stringArrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.adapter_mytopactionbar_spinner,
                list);
        stringArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        testSpinner.setAdapter(stringArrayAdapter);

        //右spinner

        final ArrayAdapter<String> stringArrayAdapter2 = new ArrayAdapter<String>(getContext(), R.layout.adapter_mytopactionbar_spinner,
                list2);
        stringArrayAdapter2.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        testSpinner2.setAdapter(stringArrayAdapter2);

        testSpinner.setSelection(0, true);
        testSpinner2.setSelection(0, true);

        testSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                zuo = position;
                // Example: choosing left entry 1 with three children clears list2, adds those
                // three names, refreshes the right spinner and resets it to index 0, then stores
                // entry 1's id and types.
                list2.clear();
                for (int i = 0; i < selectBeans.get(position).getList().size(); i++) {
                    list2.add(selectBeans.get(position).getList().get(i).getName());
                }
                stringArrayAdapter2.notifyDataSetChanged();
                testSpinner2.setSelection(0);
                //左spinner，lid
                lid = selectBeans.get(position).getId();
                //左spinner，ltypes
                ltypes = selectBeans.get(position).getTypes() + "";

                Log.e("ltypes", "ltypes");

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        testSpinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position,
                                       long id) {
                // zuo picks the left entry whose child list this position indexes; the left
                // listener sets it before resetting this spinner.
                you = position;
                //右spinner，rid
                rid = selectBeans.get(zuo).getList().get(position).getId();
                //右spinner，rtypes
                rtypes = selectBeans.get(zuo).getList().get(position).getTypes() + "";
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {


            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // May be called before the view exists; in that case mView is null, so no load happens
        // here and onCreateView performs it instead.
        if (getUserVisibleHint()) {
            isShowFragment = true;
        } else {
            isShowFragment = false;
        }
        // Example: a true hint arrives after the view is built, so mView is non-null, isLoad flips
        // to true and getData runs once; a later true hint finds isLoad set and does nothing.
        if (mView != null && isShowFragment && !isLoad) {
            isLoad = true;
            getData();
        }
    }


    private void initViewSet() {


        // Each chart entry contributes one title, one label made of its name followed by its
        // score, and one data point from pt_score and percentage.
        if (bean.getTu() != null) {
            List<String> secondSrtList = new ArrayList<>();
            List<String> threeSrtList = new ArrayList<>();

            for (int i = 0; i < bean.getTu().size(); i++) {
                secondSrtList.add(tuBeans.get(i).getTitle());
                threeSrtList.add(tuBeans.get(i).getName() + tuBeans.get(i).getScore());
                netView.addData(tuBeans.get(i).getPt_score(), (float) tuBeans.get(i).getPercentage());
            }

            // The label lists are passed once after the loop, so each has one item per chart
            // entry, in the same order as the data points.
            netView.setMoreData(secondSrtList, threeSrtList);
            netView.setImageClickListener(new ImageClickListener() {
                @Override   //点击图标展示对应内容
                public void imageClick(int position) {
                    GetArchivesBean.DataBean.TuBean fenQiBeaTu = tuBeans.get(position);
                    ImageClickDialog mDialog = new ImageClickDialog(getContext(), R.style.dialog);
                    mDialog.show();
                    mDialog.setData(fenQiBeaTu);
                }
            });
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
            }
        }, 200);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unbinding here rather than in onDestroyView keeps the bindings valid for the cached
        // mView that onCreateView reuses.
        unbinder.unbind();
    }


    @Override
    public void onItemClick(View v, int position) {

    }

    @OnClick({R.id.sort_data, R.id.sb_1, R.id.sb_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sort_data:
                break;
            case R.id.sb_1:
                break;
            case R.id.sb_2:
                break;
        }
    }
}
