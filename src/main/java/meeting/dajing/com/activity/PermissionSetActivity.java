/*
 * Builds a permission grant from three inputs that arrive separately: GetPowerConfigure fills the
 * permission list, GetApplicationAddress supplies the area tree for a five-level cascade, and the
 * grantee arrives as an AddPatrolPeopleEvent. select keeps index, names and codes in step, and
 * levelItems and showLevel read them. The popup reports each pick back as a
 * SuggestMessageLimitEvent whose mode is the level. enter_tv checks the person, at least one
 * ticked permission and the top three area codes before posting everything with isTemp.
 */
package meeting.dajing.com.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.PermissionSetAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.AddPatrolPeopleEvent;
import meeting.dajing.com.bean.AddressBean;
import meeting.dajing.com.bean.GetPowerConfigureBean;
import meeting.dajing.com.bean.GetUserRangeBean;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.ActivityUtil;
import meeting.dajing.com.util.GlideApp;
import meeting.dajing.com.views.GlideRoundTransform;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow_new;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;

/**
 * 授予宣讲权限（RequestSpeakActivity 的同类页面）：通过 PermissionSearchPeopleActivity 选择人员
 * （AddPatrolPeopleEvent），勾选 GetPowerConfigure 列出的权限，在 GetApplicationAddress 的区域树中选择
 * 权限范围（省市县镇村，镇和村可选“全部”，编码为 "-1"），ll_rb1/ll_rb2 选择临时 "1" 或长期 "2"，
 * 提交 AddPowerConfigure。
 */
public class PermissionSetActivity extends BaseInitActivity {
    @BindView(R.id.textView13)
    TextView textView13;
    @BindView(R.id.user_icon_iv)
    ImageView userIconIv;
    @BindView(R.id.textView10)
    TextView textView10;
    @BindView(R.id.info_et)
    EditText infoEt;
    @BindView(R.id.textView11)
    TextView textView11;
    @BindView(R.id.tv_province)
    TextView tv_province;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_areas)
    TextView tv_areas;
    @BindView(R.id.tv_street)
    TextView tv_street;
    @BindView(R.id.tv_hamlet)
    TextView tv_hamlet;
    @BindView(R.id.address_rl)
    RelativeLayout addressRl;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.nested_src)
    NestedScrollView nestedSrc;
    @BindView(R.id.iv_rb1)
    ImageView iv_rb1;
    @BindView(R.id.iv_rb2)
    ImageView iv_rb2;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_address)
    TextView userAddress;
    @BindView(R.id.user_tel)
    TextView userTel;
    @BindView(R.id.user_search)
    ImageView userSearch;
    @BindView(R.id.enter_tv)
    TextView enterTv;
    @BindView(R.id.selected_people_tv)
    TextView selectedPeopleTv;
    @BindView(R.id.ll_rb1)
    LinearLayout ll_rb1;
    @BindView(R.id.ll_rb2)
    LinearLayout ll_rb2;

    /**
     * Shown while the area tree loads and while a grant is submitted; both callbacks dismiss it.
     */
    private LoadingDialog loadingDialog;
    private PermissionSetAdapter permissionSetAdapter;
    /**
     * Null until GetPowerConfigure succeeds. Submitting treats null as nothing ticked.
     */
    private List<GetPowerConfigureBean> powerList;
    /**
     * Null until a tree with at least one province arrives. Until then, area taps only warn and
     * popup events are ignored.
     */
    private AddressBean allbean;
    /**
     * Null until a person is picked; submit refuses to go on without one.
     */
    private GetUserRangeBean selectedPeople;
    /**
     * Created on first use and reused for every level.
     */
    private MessageAddressLimitPopupWindow_new limitPopupWindow;
    /**
     * "1" 临时权限，"2" 长期权限。
     */
    private String isTemp = "2";
    /**
     * 各级（省、市、县、镇、村）选中的下标；镇和村的 0 是“全部”。
     */
    private int[] index = new int[5];
    /**
     * Parallel to index: the chosen name and code at each level. The first three start empty and
     * must be filled before submit; town and village start as all, with code "-1".
     */
    private String[] names = {"", "", "", "全部", "全部"};
    private String[] codes = {"", "", "", "-1", "-1"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_set);
        ButterKnife.bind(this);
        loadingDialog = new LoadingDialog(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Nested scrolling is turned off so the list scrolls along with nestedSrc instead of on
        // its own.
        recyclerView.setNestedScrollingEnabled(false);
        permissionSetAdapter = new PermissionSetAdapter(this);
        recyclerView.setAdapter(permissionSetAdapter);
        // Long-term is the default, and the radio images are drawn to match from the start.
        setTemp("2");
        View.OnClickListener addressClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (allbean == null || allbean.getData() == null) {
                    MyToast.show("您的区域不正确");
                    return;
                }
                // Maps the tapped label to its level 1 to 5; anything that is not one of the first
                // four is the village.
                int level = v == tv_province ? 1 : v == tv_city ? 2 : v == tv_areas ? 3 : v == tv_street ? 4 : 5;
                showLevel(level);
            }
        };
        tv_province.setOnClickListener(addressClick);
        tv_city.setOnClickListener(addressClick);
        tv_areas.setOnClickListener(addressClick);
        tv_street.setOnClickListener(addressClick);
        tv_hamlet.setOnClickListener(addressClick);
        // The two requests run side by side; neither depends on the other.
        getPowerList();
        getAddress();
    }

    private void getPowerList() {
        // Dereferences the login bean directly, so this page expects a logged-in user.
        Call<BaseBean<List<GetPowerConfigureBean>>> call = Service.getApiManager().GetPowerConfigure(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<BaseBean<List<GetPowerConfigureBean>>>() {
            @Override
            protected void success(BaseBean<List<GetPowerConfigureBean>> listBaseBean) {
                if (listBaseBean.isSuccess()) {
                    powerList = listBaseBean.getData();
                    permissionSetAdapter.setData(powerList);
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                MyToast.show("请检查网络连接");
            }
        });
    }

    private void getAddress() {
        loadingDialog.show();
        Call<AddressBean> call = Service.getApiManager().GetApplicationAddress(BaseApplication.getLoginBean().getUid());
        call.enqueue(new CBImpl<AddressBean>() {
            @Override
            protected void success(AddressBean addressBean) {
                loadingDialog.dismiss();
                // A missing or empty tree leaves allbean null, so the area pickers keep showing
                // the warning.
                if (addressBean.getData() == null || addressBean.getData().size() <= 0) {
                    MyToast.show("您的区域不正确");
                    return;
                }
                allbean = addressBean;
                // 默认选中各级第一项，镇和村为“全部”
                select(1, 0);
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }

    /**
     * 某一级的可选名称与编码；镇和村在列表前加“全部”（编码 "-1"）。上级为“全部”时返回 null。
     */
    private List<String[]> levelItems(int level) {
        // Walks down the tree along the current index to the requested level. For example, with
        // index {0, 1, ...}, level 3 lists the counties of the second city of the first province.
        List<String[]> items = new ArrayList<>();
        try {
            AddressBean.provinceBean provinceBean = allbean.getData().get(index[0]);
            if (level == 1) {
                for (AddressBean.provinceBean bean : allbean.getData()) {
                    items.add(new String[]{bean.getName(), bean.getCode()});
                }
                return items;
            }
            AddressBean.cityBean cityBean = provinceBean.getList().get(index[1]);
            if (level == 2) {
                for (AddressBean.cityBean bean : provinceBean.getList()) {
                    items.add(new String[]{bean.getName(), bean.getCode()});
                }
                return items;
            }
            AddressBean.countyBean countyBean = cityBean.getList().get(index[2]);
            if (level == 3) {
                for (AddressBean.countyBean bean : cityBean.getList()) {
                    items.add(new String[]{bean.getName(), bean.getCode()});
                }
                return items;
            }
            // Town and village lists start with an all entry, which shifts their index by one.
            // That is why the town is read at index[3] - 1.
            items.add(new String[]{"全部", "-1"});
            if (level == 4) {
                for (AddressBean.townBean bean : countyBean.getList()) {
                    items.add(new String[]{bean.getName(), bean.getCode()});
                }
                return items;
            }
            // A village list exists only under a specific town, not under all towns.
            if (index[3] == 0) {
                return null;
            }
            AddressBean.townBean townBean = countyBean.getList().get(index[3] - 1);
            for (AddressBean.villageBean bean : townBean.getList()) {
                items.add(new String[]{bean.getName(), bean.getCode()});
            }
            // Out-of-range indexes or missing sublists end the walk in the catch below and return
            // what was gathered so far. Callers treat an empty result as having no choice.
            return items;
        } catch (RuntimeException e) {
            // 服务器返回的区域树缺少下级时，该级没有可选项
            return items;
        }
    }

    /**
     * Opens the popup listing one level's choices with the current one marked. A null list means
     * the parent level is all, so only a toast is shown.
     */
    private void showLevel(int level) {
        List<String[]> items = levelItems(level);
        if (items == null) {
            MyToast.show("上级地址已选择为全部");
            return;
        }
        List<LimitBean> limitBeans = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            LimitBean limitBean = new LimitBean();
            limitBean.setName(items.get(i)[0]);
            // index is zero-based per level, so at level 4 or 5 a 0 marks the all entry.
            limitBean.setSelected(i == index[level - 1]);
            limitBeans.add(limitBean);
        }
        if (limitPopupWindow == null) {
            limitPopupWindow = new MessageAddressLimitPopupWindow_new(this);
        }
        limitPopupWindow.setData(limitBeans, level);
        // If the popup is already open, it keeps showing with the new data.
        if (!limitPopupWindow.isShowing()) {
            limitPopupWindow.showAtLocation(tv_province, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 选中某级的第 position 项，下级回到第一项（镇、村回到“全部”）。
     */
    private void select(int level, int position) {
        // Recomputes the name and code for the changed level and every level below it, resetting
        // the lower levels to 0 first. For example, picking city 2 resets the county to its first
        // entry and town and village to all.
        index[level - 1] = position;
        for (int l = level; l <= 5; l++) {
            if (l > level) {
                index[l - 1] = 0;
            }
            List<String[]> items = levelItems(l);
            if (items == null || items.size() == 0) {
                // An empty or blocked level gets "" for province to county, and all with "-1" for
                // town and village.
                names[l - 1] = l >= 4 ? "全部" : "";
                codes[l - 1] = l >= 4 ? "-1" : "";
            } else {
                names[l - 1] = items.get(index[l - 1])[0];
                codes[l - 1] = items.get(index[l - 1])[1];
            }
        }
        tv_province.setText(names[0]);
        tv_city.setText(names[1]);
        tv_areas.setText(names[2]);
        // Town and village labels show a longer all-text when their code is "-1".
        tv_street.setText("-1".equals(codes[3]) ? "全部乡镇" : names[3]);
        tv_hamlet.setText("-1".equals(codes[4]) ? "全部乡村/居委会" : names[4]);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBottomItemClick(SuggestMessageLimitEvent messageEvent) {
        if (limitPopupWindow != null && limitPopupWindow.isShowing()) {
            limitPopupWindow.dismiss();
        }
        if (allbean != null && messageEvent.getMode() >= 1 && messageEvent.getMode() <= 5) {
            select(messageEvent.getMode(), messageEvent.getPosition());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddPatrolPeopleEvent event) {
        selectedPeople = event.selectedBean;
        // A null bean only resets selectedPeople, so submit will ask for a user again.
        if (selectedPeople == null) {
            return;
        }
        userName.setText(selectedPeople.getName());
        userTel.setText(selectedPeople.getTel());
        userAddress.setText(selectedPeople.getAddress());
        selectedPeopleTv.setText(selectedPeople.getName());
        // Loads the avatar into userIconIv, rounded by GlideRoundTransform.
        GlideApp.with(this)
                .load(selectedPeople.getLogo())
                .apply(new RequestOptions().transform(new GlideRoundTransform(this, 5)))
                .into(userIconIv);
    }

    /**
     * isTemp and the two radio images always change together; icon_xuanze marks the chosen option.
     */
    private void setTemp(String temp) {
        isTemp = temp;
        boolean first = "1".equals(temp);
        iv_rb1.setImageBitmap(BitmapFactory.decodeResource(getResources(), first ? R.mipmap.icon_xuanze : R.mipmap.icon_zhifuweixuan));
        iv_rb2.setImageBitmap(BitmapFactory.decodeResource(getResources(), first ? R.mipmap.icon_zhifuweixuan : R.mipmap.icon_xuanze));
    }

    @OnClick({R.id.back, R.id.user_name, R.id.user_address, R.id.user_tel, R.id.user_search, R.id.selected_people_tv, R.id.ll_rb1, R.id.ll_rb2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.user_name:
            case R.id.user_address:
            case R.id.user_tel:
            case R.id.user_search:
            case R.id.selected_people_tv:
                // Any tap on the person card opens the search page, and the choice comes back as
                // an AddPatrolPeopleEvent.
                ActivityUtil.startActivity(this, PermissionSearchPeopleActivity.class);
                break;
            case R.id.ll_rb1:
                setTemp("1");
                break;
            case R.id.ll_rb2:
                setTemp("2");
                break;
        }
    }

    @OnClick(R.id.enter_tv)
    public void onViewClicked() {
        if (selectedPeople == null) {
            MyToast.show("请选择用户");
            return;
        }
        // Ticked permission ids joined by commas; for example, ticked ids 3 and 7 give "3,7".
        StringBuilder jurisdiction = new StringBuilder();
        if (powerList != null) {
            for (GetPowerConfigureBean bean : powerList) {
                if (bean.isCheck()) {
                    if (jurisdiction.length() > 0) {
                        jurisdiction.append(",");
                    }
                    jurisdiction.append(bean.getId());
                }
            }
        }
        if (jurisdiction.length() == 0) {
            MyToast.show("请选择权限");
            return;
        }
        // Province, city and county must be specific; town and village may stay "-1".
        if ("".equals(codes[0]) || "".equals(codes[1]) || "".equals(codes[2])) {
            MyToast.show("请选择权限范围");
            return;
        }
        loadingDialog.show();
        // Sends the uid of the current user and of the grantee, the grantee's name and phone, the
        // remark from infoEt, the permission ids, the five names and codes in level order, and
        // isTemp.
        Call<BaseBean<String>> call = Service.getApiManager().AddPowerConfigure(BaseApplication.getLoginBean().getUid(),
                selectedPeople.getUid(), selectedPeople.getName(), selectedPeople.getTel(), infoEt.getText().toString(),
                jurisdiction.toString(), names[0], names[1], names[2], names[3], names[4],
                codes[0], codes[1], codes[2], codes[3], codes[4], null, isTemp);
        call.enqueue(new CBImpl<BaseBean<String>>() {
            @Override
            protected void success(BaseBean<String> stringBaseBean) {
                loadingDialog.dismiss();
                if (stringBaseBean.isSuccess()) {
                    MyToast.show("设置成功");
                    // Closes the page only on success; a failure keeps the form open for another
                    // try.
                    finish();
                } else {
                    MyToast.show("设置失败");
                }
            }

            @Override
            protected void error(AppError error) {
                super.error(error);
                loadingDialog.dismiss();
                MyToast.show("请检查网络连接");
            }
        });
    }
}
