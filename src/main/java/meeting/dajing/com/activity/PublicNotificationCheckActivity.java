/*
 * Shows a paged list of public notifications that are waiting for review or already reviewed,
 * chosen by the "isCheckFinish" intent extra. The user can narrow the list by unit, town and
 * village through a drop-down popup. Every fresh load resets pageOut to 1 and calls
 * initMessageList, whose response either replaces items or appends to the adapter and advances
 * pageOut; swipe refresh, load-more, filter taps and popup results all go through that one method.
 * EventBus handlers on the main thread receive popup choices, requests to play an item's audio
 * through one reused MediaPlayer, and a spot event that may open login. A separate chain of
 * pickers collects province, city, district, street and village, and getAddress uploads the
 * collected names and codes.
 */
package meeting.dajing.com.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.allen.library.SuperButton;
import com.amap.api.location.AMapLocation;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.lzx.starrysky.StarrySky;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import meeting.dajing.com.BaseApplication;
import meeting.dajing.com.R;
import meeting.dajing.com.adapter.HomeMessageAdapter;
import meeting.dajing.com.base.BaseInitActivity;
import meeting.dajing.com.bean.CardBean;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.LimitBean;
import meeting.dajing.com.bean.MessageAddressLimitBean;
import meeting.dajing.com.bean.MessageIsReadBean;
import meeting.dajing.com.bean.MessageListItemBean;
import meeting.dajing.com.bean.Message_TownBean;
import meeting.dajing.com.bean.Message_UnitBean;
import meeting.dajing.com.bean.Message_VallageBean;
import meeting.dajing.com.bean.PublicNotificationAudioPlayEvent;
import meeting.dajing.com.bean.SpotInfoSelectedEvent;
import meeting.dajing.com.bean.SuggestMessageLimitEvent;
import meeting.dajing.com.bean.UserHamletBean;
import meeting.dajing.com.common.MyToast;
import meeting.dajing.com.http.AppError;
import meeting.dajing.com.http.BaseBean;
import meeting.dajing.com.http.CBImpl;
import meeting.dajing.com.http.Service;
import meeting.dajing.com.util.GlideRequests;
import meeting.dajing.com.util.ImageTextViewUtils;
import meeting.dajing.com.views.LoadingDialog;
import meeting.dajing.com.views.MessageAddressLimitPopupWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.crud.DataSupport;

import retrofit2.Call;

public class PublicNotificationCheckActivity extends BaseInitActivity {
	private Unbinder bind;
	@BindView(R.id.swipeRefreshView)
	SwipeRefreshLayout mSwipeRefreshLayout;
	private LoadingDialog loadingDialog;
	@BindView(R.id.message_rc)
	RecyclerView message_rc;    //信息的盒子
	private HomeMessageAdapter homeMessageAdapter;        //填充列表的适配器
	@BindView(R.id.address_all)
	TextView addressAll;
	@BindView(R.id.address_area)
	TextView addressArea;
	@BindView(R.id.address_street)
	TextView addressStreet;
	@BindView(R.id.address_humilt)
	TextView addressHumilt;
	@BindView(R.id.tmp)
	TextView tmp;
	/**
	 * One popup is shared by the unit, town and village buttons; the mode number passed to setData
	 * (1, 2 or 3) tells the lists apart.
	 */
	private MessageAddressLimitPopupWindow messageAddressLimitPopupWindow;
	/**
	 * Built once from unitList on the first unit tap and kept afterwards, in the same order as
	 * unitList, so a position chosen in the popup indexes unitList directly.
	 */
	private List<LimitBean> name_1_list;
	/**
	 * Same as name_1_list, but built from twonList for the town popup.
	 */
	private List<LimitBean> name_2_list;
	@BindView(R.id.no_data3)
	ImageView no_data3; //无数据时的显示图片
	@BindView(R.id.smart_refresh)
	SmartRefreshLayout smart_refresh; //智能刷新上拉加载
	@BindView(R.id.show_notification_mode)
	SuperButton show_notification_mode;
	private ImageView closed_iv;
	private TextView enter;
	private View view;
	private PopupWindow popupWindow;
	private TextView tv_province;
	private TextView tv_city;
	private TextView tv_areas;
	private TextView tv_street;
	private TextView tv_hamlet;
	private EditText ed_name;
	private CityPickerView cityPickerView;
	/**
	 * Names sent by getAddress; they start from the last location fix in initData and are replaced
	 * by picker selections.
	 */
	String province;
	String city;
	String district;
	String street;
	String hamlet;
	/**
	 * Region ids from the pickers, stored as strings and read by getAddress.
	 */
	private String proviceCode, cityCode, areaCode, streetCode, village_code;
	private OptionsPickerView pvCustomOptions;
	private OptionsPickerView pvCustomOptions1;
	private LinearLayoutManager linearLayoutManager;
	private double recommendCurrentPage = 1;
	private double prePage = 1;
	/**
	 * Backing list handed to HomeMessageAdapter at construction and again through setNewData on
	 * each first page; it is cleared and refilled rather than replaced.
	 */
	private List<MessageListItemBean.DataBean> items = new ArrayList();
	/**
	 * Page size reported by the server; a page with fewer items than this marks the end of the
	 * list.
	 */
	private int pageItemCount;
	/**
	 * Sent to GetPendingTrialList; set from isCheckFinish in onCreate.
	 */
	String types = "1"; //1 未审核  2已审核
	private boolean isCheckFinish = false;    //查询是否为已审核的
	private TextView scander_infocard;
	MediaPlayer mediaPlayer;
	boolean isPrepare;
	/**
	 * Filter codes sent with each list request; an empty string means that level is not filtered.
	 */
	String unitCode = "";
	String townCode = "";
	String villageCode = "";
	private boolean isFirstShow = true;
	/**
	 * True only between onResume and onPause, so popup results that arrive while the screen is in
	 * the background are ignored.
	 */
	private boolean isShowFragment;
	/**
	 * Sent with each list request: 0 after "all" is tapped, 1 once any popup choice is made.
	 */
	int isAllAddress = 0;
	List<Message_UnitBean> unitList;
	List<Message_TownBean> twonList;
	private List<Message_VallageBean> villageList;
	/**
	 * Index into twonList of the chosen town, used to build the village list for that town.
	 */
	int townPosition;
	private String login = "";
	private Call<BaseBean<DJUser>> userInfo;
	/**
	 * Street options for pvCustomOptions, while cardItem1 holds the village options for
	 * pvCustomOptions1; each is cleared and refilled on every response.
	 */
	private ArrayList<CardBean> cardItem = new ArrayList<>();
	private ArrayList<CardBean> cardItem1 = new ArrayList<>();
	private boolean code = false;
	private boolean IsLoad = false;
	private boolean picker = true;
	GlideRequests requests;
	/**
	 * Created with the activity on the main thread, so runnables posted from MediaPlayer callbacks
	 * update the dialog and adapter there.
	 */
	private Handler handler = new Handler();

	/**
	 * Acts only on position 3 and only when nobody is logged in; login is started with request
	 * code 1, which onActivityResult does not handle, so its result is dropped here.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(SpotInfoSelectedEvent event) {
		if (event.position == 3) {
			if (BaseApplication.getLoginBean() == null) {
				startActivityForResult(new Intent(this, LoginActivity.class), 1);
			}
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.e("UITest", "PublicNotificationFragment onCreateView");
		setContentView(R.layout.fragment_message);
		ButterKnife.bind(this);

		// Must be read before initView, which uses it to choose the title and adapter type, and
		// before the first request, which sends types.
		isCheckFinish = getIntent().getBooleanExtra("isCheckFinish", false);

		types = isCheckFinish ? "2" : "1";

		// The dialog is dismissed by the first response of initMessageList, or at once when no
		// user is logged in.
		if (!isDestroyed() && !isFinishing()) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this);
			}
			loadingDialog.show();
		}
		// initView creates homeMessageAdapter and init wires swipe refresh; both must run before
		// the first request, whose callback writes to the adapter and the refresh view.
		initView();
		init();
		initData();
		initMessageList(1, false, showPublicNotifivationMode);

	}

	/**
	 * 获取需要选择的地址的列表
	 */
	private void getSelectedAddress() {
		// Fetches the unit and town lists with the argument "0". Until it succeeds, unitList and
		// twonList stay null and the unit and town buttons only show a wait toast. On failure
		// nothing is stored, and the call is repeated only when initData runs again.
		Call<BaseBean<MessageAddressLimitBean>> baseBeanCall = Service.getApiManager().
				getMessageAddressLimit("0");
		baseBeanCall.enqueue(new CBImpl<BaseBean<MessageAddressLimitBean>>() {
			@Override
			protected void success(BaseBean<MessageAddressLimitBean> messageAddressLimitBeanBaseBean) {
				if (messageAddressLimitBeanBaseBean.isSuccess()) {
					MessageAddressLimitBean data = messageAddressLimitBeanBaseBean.getData();
					unitList = data.getUnit();
					// twonList also carries each town's village list, which the village button
					// reads later.
					twonList = data.getTwo();
				}
			}

			@Override
			protected void error(AppError error) {
				super.error(error);
			}
		});
	}

	private void initData() {
		//获取需要显示的单位等数据
		getSelectedAddress();
		// Without a location fix, the province, city and district names keep their previous
		// values, which start as null.
		AMapLocation bdLocation = BaseApplication.bdLocation;
		if (bdLocation != null) {
			province = bdLocation.getProvince();    //省市区县
			city = bdLocation.getCity();
			district = bdLocation.getDistrict();
		}
	}

	/**
	 * Uploads the picked address for the logged-in user with the type "2" and the trimmed text of
	 * ed_name. It expects a logged-in user, the region codes set by the picker chain, and both
	 * ed_name and popupWindow to exist. On success it sets code, reruns initData, which reloads
	 * the unit and town lists and resets the names from the location fix when there is one, then
	 * closes and drops the popup.
	 */
	private void getAddress() {
		Log.e("uploadUserAddress", proviceCode);
		Log.e("uploadUserAddress", cityCode);
		Log.e("uploadUserAddress", areaCode);
		Log.e("uploadUserAddress", province + city + district + street + hamlet);
		Call<BaseBean<String>> call = Service.getApiManager().uploadUserAddress(BaseApplication.getLoginBean().getUid(), province, city, district, street,
				hamlet, proviceCode, cityCode, areaCode, streetCode, village_code, "2", ed_name.getText().toString().trim());
		call.enqueue(new CBImpl<BaseBean<String>>() {
			@Override
			protected void success(BaseBean<String> stringBaseBean) {
				PublicNotificationCheckActivity.this.code = true;
				PublicNotificationCheckActivity.this.initData();
				popupWindow.dismiss();
				popupWindow = null;
			}
		});
	}

	/**
	 * First step of the address chain: shows a province, city and district wheel preset to the
	 * current names, and on selection stores names and ids and moves on to the street picker.
	 */
	private void selectCityPicker1() {
		CityConfig cityConfig = new CityConfig.Builder()
				.title("选择所在地区")
				.titleTextSize(15)
				.confirTextColor("#333333")
				.confirmTextSize(15)
				.cancelTextColor("#333333")
				.cancelTextSize(15)
				.setCityWheelType(CityConfig.WheelType.PRO_CITY_DIS)
				.showBackground(false)
				.drawShadows(true)
				.province(province) //默认显示的省份
				.city(city) //默认显示省份下面的城市
				.district(district) //默认显示省市下面的区县数据
				.build();
		//设置属性
		cityPickerView.setConfig(cityConfig);

		cityPickerView.setOnCityItemClickListener(new OnCityItemClickListener() {
			@Override
			public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
				PublicNotificationCheckActivity.this.province = province.getName();
				PublicNotificationCheckActivity.this.city = city.getName();
				PublicNotificationCheckActivity.this.district = district.getName();
				tv_province.setText(PublicNotificationCheckActivity.this.province);
				tv_city.setText(PublicNotificationCheckActivity.this.city);
				tv_areas.setText(PublicNotificationCheckActivity.this.district);
				proviceCode = province.getId() + "";
				cityCode = city.getId() + "";
				areaCode = district.getId() + "";
				// Only the district code is needed for the next step, because the street list is
				// fetched for areaCode.
				getStreet();
			}

			@Override
			public void onCancel() {
				super.onCancel();
			}
		});
		//显示
		cityPickerView.showCityPicker();

	}

	private void getStreet() {
		// Street list for the chosen district; each response rebuilds cardItem and a new
		// pvCustomOptions.
		Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserStreet(areaCode);
		cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
			@Override
			protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
				Log.e("listBaseBean", String.valueOf(listBaseBean.getData()));
				if (listBaseBean.isSuccess()) {
					cardItem.clear();
					for (int i = 0; i < listBaseBean.getData().size(); i++) {
						cardItem.add(new CardBean(listBaseBean.getData().get(i).getCode(), listBaseBean.getData().get(i).getName()));
					}
					initCustomOptionPicker();
					// An empty street list shows no picker, so the chain stops here and street
					// keeps its earlier value.
					if (listBaseBean.getData().size() > 0 && !pvCustomOptions.isShowing()) {
						pvCustomOptions.show();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								picker = true;
							}
						}, 350);
					}
				}
			}
		});

	}

	/**
	 * options1 is the wheel index into cardItem; only the first wheel is used because setPicker
	 * gets a single list.
	 */
	private void initCustomOptionPicker() {
		//条件选择器
		pvCustomOptions = new OptionsPickerBuilder(PublicNotificationCheckActivity.this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String tx = cardItem.get(options1).getPickerViewText();
				tv_street.setText(tx);
				street = tx;
				streetCode = cardItem.get(options1).getId();
				Log.e("streetCode", streetCode);
				// picker stays false until the village picker has been open for 350 ms or a
				// village is chosen.
				picker = false;
				// Choosing a street moves straight on to the village request for that street.
				getHamlet();
			}
		}).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
			@Override
			public void customLayout(View v) {
				final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
				final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
				final TextView tvName = (TextView) v.findViewById(R.id.tv_name);
				tvName.setText("选择镇/街道");
				tvSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// returnData reports the current wheel position to the select listener
						// before the dialog closes; without it the finish button would only close
						// the picker.
						pvCustomOptions.returnData();
						pvCustomOptions.dismiss();
					}
				});
			}
		}).isDialog(true)//是否显示为对话框样式
				.setContentTextSize(18)//设置滚轮文字大小
				.setLineSpacingMultiplier(2.5f)
				.setOutSideCancelable(true)//点击外部dismiss default true
				.build();
		// The picker is built as a dialog, so its window is restyled to slide in at the bottom at
		// full width.
		Dialog mDialog = pvCustomOptions.getDialog();

		Window dialogWindow = mDialog.getWindow();
		if (dialogWindow != null) {
			dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
			dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
			dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		// The listener reads cardItem by index, so the wheel must show this same list in the same
		// order.
		pvCustomOptions.setPicker(cardItem);//添加数据源

	}

	private void getHamlet() {
		// Village list for the chosen street, built the same way as in getStreet but into
		// cardItem1 and pvCustomOptions1.
		Call<BaseBean<List<UserHamletBean>>> cityCall = Service.getApiManager().getUserHamlet(streetCode);
		cityCall.enqueue(new CBImpl<BaseBean<List<UserHamletBean>>>() {
			@Override
			protected void success(BaseBean<List<UserHamletBean>> listBaseBean) {
				Log.e("listBaseBean", String.valueOf(listBaseBean.getData()));
				if (listBaseBean.isSuccess()) {
					cardItem1.clear();
					for (int i = 0; i < listBaseBean.getData().size(); i++) {
						cardItem1.add(new CardBean(listBaseBean.getData().get(i).getCode(), listBaseBean.getData().get(i).getName()));
					}
					initCustomOptionPicker1();
					if (listBaseBean.getData().size() > 0 && !pvCustomOptions1.isShowing()) {
						pvCustomOptions1.show();
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								picker = true;
							}
						}, 350);
					}
				}
			}
		});

	}

	/**
	 * Last step of the chain: the chosen village sets hamlet and village_code and puts picker back
	 * to true; nothing further is requested.
	 */
	private void initCustomOptionPicker1() {
		//条件选择器
		pvCustomOptions1 = new OptionsPickerBuilder(PublicNotificationCheckActivity.this, new OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				String tx = cardItem1.get(options1).getPickerViewText();
				tv_hamlet.setText(tx);
				hamlet = tx;
				village_code = cardItem1.get(options1).getId();
				picker = true;
				Log.e("village_code", village_code);
			}
		}).setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {
			@Override
			public void customLayout(View v) {
				final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
				final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
				final TextView tvName = (TextView) v.findViewById(R.id.tv_name);
				tvName.setText("选择乡村居委会");
				tvSubmit.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Same finish handling as the street picker.
						pvCustomOptions1.returnData();
						pvCustomOptions1.dismiss();
					}
				});
			}
		}).isDialog(true)//是否显示为对话框样式
				.setContentTextSize(18)//设置滚轮文字大小
				.setLineSpacingMultiplier(2.5f)
				.setOutSideCancelable(true)//点击外部dismiss default true
				.build();
		Dialog mDialog = pvCustomOptions1.getDialog();

		Window dialogWindow = mDialog.getWindow();
		if (dialogWindow != null) {
			dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
			dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
			dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		}

		pvCustomOptions1.setPicker(cardItem1);//添加数据源

	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Opens the gate for SuggestMessageLimitEvent while this screen is in front.
		isShowFragment = true;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(PublicNotificationAudioPlayEvent event) {

		// event.index must be a valid index into items, or get throws before anything is shown.
		MessageListItemBean.DataBean dataBean = items.get(event.index);

		if (!isDestroyed() && !isFinishing()) {
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog(this);
			}
			loadingDialog.show();
		}
		// One player is kept for the whole activity; a new request stops and resets it, so only
		// one item plays at a time.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		if (mediaPlayer.isPlaying()) {
			mediaPlayer.stop();
		}
		//回到空闲状态，才能重新设置数据源
		mediaPlayer.reset();

		try {
			// The item's audio field is the data source; prepareAsync returns at once and playback
			// starts in onPrepared, while the loading dialog covers the wait.
			mediaPlayer.setDataSource(dataBean.getAudio());
			mediaPlayer.prepareAsync();
			mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					isPrepare = true;
					mediaPlayer.start();

					// The dialog and adapter are touched through handler so the update runs on the
					// main thread; the index is checked again because a reload can replace the
					// list while the player prepares.
					handler.post(new Runnable() {
						@Override
						public void run() {
							if (loadingDialog != null) {
								loadingDialog.dismiss();
							}
							//索引仍在列表范围内时标记为播放中
							if (event.index < homeMessageAdapter.getData().size()) {
								homeMessageAdapter.getData().get(event.index).setPlay(true);
							}
						}
					});
				}
			});
			mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					if (isPrepare) {
						isPrepare = false;
					}

				}
			});

		} catch (IOException e) {
			// Only an IOException from setDataSource is caught here; the dialog is closed and a
			// playback failure toast is shown.
			e.printStackTrace();
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			MyToast.show("音频播放故障");
		}
	}


	@Override
	public void onPause() {
		super.onPause();
		isShowFragment = false;
		Log.e("UITest", "pauseMusic");
		// Stopping and resetting leaves the player idle, so the next play event can set a new
		// source; the StarrySky player is paused as well.
		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.reset();
		}
		StarrySky.with().pauseMusic();

	}

	/**
	 * Each filter tap highlights the pressed label. The unit, town and village buttons open the
	 * shared popup, whose choice comes back through Event(SuggestMessageLimitEvent), while "all"
	 * and the mode button reload at once.
	 */
	@OnClick({R.id.address_all, R.id.address_area, R.id.address_humilt, R.id.address_street, R.id.show_notification_mode})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.address_all:
				// Clears every filter and restarts paging at page 1 before reloading.
				isAllAddress = 0;
				unitCode = "";
				townCode = "";
				villageCode = "";
				prePage = 1;
				pageOut = 1;
				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_selected, addressAll, "全部");
				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressArea, "选择单位");
				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressStreet, "选择乡镇");
				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressHumilt, "选择村");
				addressAll.setTextColor(getResources().getColor(R.color.mainBackground));
				addressHumilt.setTextColor(getResources().getColor(R.color.message_font_color));
				addressArea.setTextColor(getResources().getColor(R.color.message_font_color));
				addressStreet.setTextColor(getResources().getColor(R.color.message_font_color));

				initMessageList(1, false, showPublicNotifivationMode);
				break;
			case R.id.address_area:
				addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
				addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
				addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
				addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));
				// The popup is created on first use by any of the three buttons.
				if (messageAddressLimitPopupWindow == null) {
					messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(PublicNotificationCheckActivity.this);
				}
				// Label colours are changed before this check, so they stay changed when the toast
				// returns early.
				if (name_1_list == null) {
					if (unitList == null) {
						MyToast.show("请等待地址数据加载完成");
						return;
					}
					name_1_list = new ArrayList<>();

					for (int i = 0; i < unitList.size(); i++) {
						LimitBean limitBean = new LimitBean();
						limitBean.setName(unitList.get(i).getUnit());
						limitBean.setSelected(false);
						name_1_list.add(limitBean);
					}
				}
				if (name_1_list.size() > 0) {
					// An empty unit list skips setData, but the popup is still shown.
					messageAddressLimitPopupWindow.setData(name_1_list, 1);
				}
				messageAddressLimitPopupWindow.showAsDropDown(addressArea);


				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressAll, "全部");
				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressArea, "选择单位");
				break;
			case R.id.address_street:

				addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
				addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
				addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
				addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));


				if (messageAddressLimitPopupWindow == null) {
					messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(PublicNotificationCheckActivity.this);
				}
				if (name_2_list == null) {
					if (twonList == null) {
						MyToast.show("请等待地址数据加载完成");
						return;
					}
					name_2_list = new ArrayList<>();

					for (int i = 0; i < twonList.size(); i++) {
						LimitBean limitBean = new LimitBean();
						limitBean.setName(twonList.get(i).getName());
						limitBean.setSelected(false);
						name_2_list.add(limitBean);
					}
				}
				if (name_2_list.size() > 0) {
					messageAddressLimitPopupWindow.setData(name_2_list, 2);
				}

				if (!messageAddressLimitPopupWindow.isShowing()) {
					// The town and village popups also drop down under addressArea, and are not
					// reopened when already showing.
					messageAddressLimitPopupWindow.showAsDropDown(addressArea);
				}

				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressAll, "全部");
				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressStreet, "选择乡镇");
				break;
			case R.id.address_humilt:
				// Villages depend on the chosen town, so this button does nothing until a town has
				// been picked.
				if (townCode == null || "".equals(townCode)) {
					return;

				}
				addressAll.setTextColor(getResources().getColor(R.color.message_font_color));
				addressHumilt.setTextColor(getResources().getColor(R.color.mainBackground));
				addressArea.setTextColor(getResources().getColor(R.color.mainBackground));
				addressStreet.setTextColor(getResources().getColor(R.color.mainBackground));

				if (messageAddressLimitPopupWindow == null) {
					messageAddressLimitPopupWindow = new MessageAddressLimitPopupWindow(PublicNotificationCheckActivity.this);
				}

				// Rebuilt on every tap from the current town, unlike the cached unit and town
				// lists; villageList keeps the source list so a popup position can be mapped back.
				List<LimitBean> name_3_list = new ArrayList<>();
				villageList = twonList.get(townPosition)
						.getList();
				for (int i = 0; i < villageList.size(); i++) {
					LimitBean limitBean = new LimitBean();
					limitBean.setName(villageList.get(i).getName());
					limitBean.setSelected(false);
					name_3_list.add(limitBean);
				}
				if (name_3_list.size() > 0) {
					messageAddressLimitPopupWindow.setData(name_3_list, 3);
				}

				if (!messageAddressLimitPopupWindow.isShowing()) {
					messageAddressLimitPopupWindow.showAsDropDown(addressArea);
				}

				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_black_down, addressAll, "全部");
				ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal, addressHumilt, "选择村");
				break;
			case R.id.show_notification_mode:

				if (loadingDialog != null && !isDestroyed() && !isFinishing()) {
					loadingDialog.show();
				}
				// Toggles between mode 1 and mode 2 and resets paging either way. In mode 2,
				// initMessageList fetches nothing and only closes the dialog, so the list keeps
				// its current contents.
				if (showPublicNotifivationMode == 1) {
					recommendCurrentPage = 1;
					prePage = 1;
					pageOut = 1;
					showPublicNotifivationMode = 2;
					StarrySky.with().pauseMusic();
					initMessageList(1, false, showPublicNotifivationMode);
				} else {
					showPublicNotifivationMode = 1;
					recommendCurrentPage = 1;
					prePage = 1;
					pageOut = 1;
					StarrySky.with().pauseMusic();
					initMessageList(1, false, showPublicNotifivationMode);
				}
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void Event(SuggestMessageLimitEvent event) {
		// Results that arrive while paused are dropped; the popup must already exist, which holds
		// once one of the filter buttons has opened it.
		if (!isShowFragment) return;
		messageAddressLimitPopupWindow.dismiss();
		isAllAddress = 1;

		// event.position indexes the source list directly because the popup lists were built in
		// the same order.
		if (event.mode == 1) {  //单位选择传回的数据
			Message_UnitBean message_unitBean = unitList.get(event.position);
			ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal,
					addressArea, message_unitBean.getUnit());
			// Unit and town filters are kept separately, so picking a unit leaves any town and
			// village filter in place.
			unitCode = message_unitBean.getId();
		} else if (event.mode == 2) {
			Message_TownBean message_townBean = twonList.get(event.position);
			ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal,
					addressStreet, message_townBean.getName());
			townCode = message_townBean.getCode();
			townPosition = event.position;

			ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal,
					addressHumilt, "选择村");
			// A new town invalidates the village choice, so villageCode is cleared and the village
			// label reset.
			villageCode = "";


		} else if (event.mode == 3) {
			Message_VallageBean message_vallageBean = villageList.get(event.position);
			ImageTextViewUtils.setImageTextView(this, R.mipmap.icon_bigroom_image_normal,
					addressHumilt, message_vallageBean.getName());
			villageCode = message_vallageBean.getCode();
		}

		// Any change of filter restarts from page 1.
		prePage = 1;
		pageOut = 1;

		initMessageList(1, false, showPublicNotifivationMode);


	}

	/**
	 * 1 fetches the review list; any other value makes initMessageList skip the request.
	 */
	private int showPublicNotifivationMode = 1;
	/**
	 * Next page to request; reset to 1 before every fresh load and increased by one after each
	 * non-empty page.
	 */
	int pageOut = 1;//当前页数
	/**
	 * Id of the last item of the latest non-empty page.
	 */
	String lastDataID = "0";//最后一条数据的ID
	/**
	 * True while a list request is in flight; refresh checks it, but load-more does not.
	 */
	boolean isUpdataing = false;


	/**
	 * Requests one page and decides whether to replace or append by pageOut, not by the page or
	 * isAdd arguments. With a server page size of 10, a first response of 10 items replaces items,
	 * keeps load-more on and sets pageOut to 2; a next response of 4 items is appended, ends
	 * load-more and sets pageOut to 3. An empty first page clears the adapter and shows the
	 * no-data image, and an empty later page only ends load-more.
	 */
	private void initMessageList(int page, boolean isAdd,
								 int showWay) {
		// Without a logged-in user that has a uid, nothing is requested; the dialog is closed and
		// a login toast shown.
		if (!(BaseApplication.getLoginBean() != null && BaseApplication.getLoginBean().getUid() != null)) {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			MyToast.show("请登录");
			return;
		}
		isUpdataing = true;

		if (showWay == 1) {
			Call<BaseBean<MessageListItemBean>> call = Service.getApiManager()
					.GetPendingTrialList(BaseApplication.getLoginBean().getUid(), ""
							+ page, types, isAllAddress, unitCode, townCode, villageCode);

			call.enqueue(new CBImpl<BaseBean<MessageListItemBean>>() {
				@Override
				protected void success(BaseBean<MessageListItemBean> messageListItemBeanBaseBean) {
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}
					if (messageListItemBeanBaseBean.isSuccess()) {
						if (mSwipeRefreshLayout == null) {
							return;
						}
						mSwipeRefreshLayout.setRefreshing(false);
						MessageListItemBean data = messageListItemBeanBaseBean.getData();


						// Taken from the page info of each response, so it follows whatever page
						// size the server reports.
						pageItemCount = data.getPage().getAverage();
						List<MessageListItemBean.DataBean> list = data.getItems();
						Log.e("TAG", "initMessageList: start page:" + page + "    size:" + (list == null ? 0 : list.size()));
						if (list != null && list.size() > 0) {
							lastDataID = list.get(list.size() - 1).getId();
							if (pageOut == 1) {
								no_data3.setVisibility(View.GONE);
								items.clear();

								items.addAll(list);
								homeMessageAdapter.setNewData(items);
							} else {
								homeMessageAdapter.addData(list);
							}

							if (list.size() < pageItemCount) {
								//不足一页，没有更多数据
								homeMessageAdapter.loadMoreEnd();
								homeMessageAdapter.notifyLoadMoreToLoading();
							} else {
								homeMessageAdapter.setEnableLoadMore(true);
								homeMessageAdapter.loadMoreComplete();
							}
							pageOut++;
						} else {
							//没有更多数据了
							homeMessageAdapter.loadMoreEnd();
							homeMessageAdapter.setEnableLoadMore(true);
							if (pageOut == 1) {
								homeMessageAdapter.setNewData(new ArrayList<MessageListItemBean.DataBean>());
								no_data3.setVisibility(View.VISIBLE);
							}
						}

						// Read state comes from the local LitePal table on every response and is
						// passed to the adapter together with the full items list.
						List<MessageIsReadBean> messageIsReadBeanList = DataSupport.findAll(MessageIsReadBean.class);
						homeMessageAdapter.setData(items, messageIsReadBeanList);
					} else {
						// A failed result ends the refresh spinner and, only on the first page,
						// shows the empty state.
						mSwipeRefreshLayout.setRefreshing(false);
						if (pageOut == 1) {
							homeMessageAdapter.setNewData(new ArrayList<MessageListItemBean.DataBean>());
							no_data3.setVisibility(View.VISIBLE);
						}
					}
					isUpdataing = false;
				}

				@Override
				protected void error(AppError error) {
					super.error(error);
					if (loadingDialog != null) {
						loadingDialog.dismiss();
					}
					// Marks load-more as failed so the adapter offers another try; the no-data
					// image appears only when the first page failed.
					homeMessageAdapter.setEnableLoadMore(true);
					homeMessageAdapter.loadMoreFail();
					if (pageOut == 1) {
						no_data3.setVisibility(View.VISIBLE);
					}
					mSwipeRefreshLayout.setRefreshing(false);
					MyToast.show("请检查网络");
					isUpdataing = false;
				}
			});
		} else {
			if (loadingDialog != null) {
				loadingDialog.dismiss();
			}
			isUpdataing = false;
		}
	}


	/**
	 * Sets the title and the adapter type from isCheckFinish: type "2" for items waiting for
	 * review, "3" for reviewed ones.
	 */
	private void initView() {

		show_notification_mode.setText("");
		String type;
		if (isCheckFinish) {
			tmp.setText("已审核的宣讲");
			type = "3";
		} else {
			tmp.setText("待审核的宣讲");
			type = "2";
		}
		linearLayoutManager = new LinearLayoutManager(PublicNotificationCheckActivity.this);
		message_rc.setLayoutManager(linearLayoutManager);
		homeMessageAdapter = new HomeMessageAdapter(items, PublicNotificationCheckActivity.this, type);

		message_rc.setAdapter(homeMessageAdapter);//绑定适配器
		//距底部10项时预加载更多
		homeMessageAdapter.setAutoLoadMoreSize(10);
		// Pull-down refresh is handled by mSwipeRefreshLayout, so smart_refresh is used only with
		// load-more enabled.
		smart_refresh.setEnableRefresh(false);
		smart_refresh.setEnableLoadMore(true);


		ImageTextViewUtils.setImageTextView(PublicNotificationCheckActivity.this, R.mipmap.icon_bigroom_image_selected, addressAll, "全部");
		ImageTextViewUtils.setImageTextView(PublicNotificationCheckActivity.this, R.mipmap.icon_black_down, addressArea, "选择单位");
		ImageTextViewUtils.setImageTextView(PublicNotificationCheckActivity.this, R.mipmap.icon_black_down, addressStreet, "选择乡镇");
		ImageTextViewUtils.setImageTextView(PublicNotificationCheckActivity.this, R.mipmap.icon_black_down, addressHumilt, "选择村");

		//上拉加载更多
		setLoadMoreData();

	}

	private void init() {
		mSwipeRefreshLayout.setProgressBackgroundColorSchemeResource(android.R.color.white);
		mSwipeRefreshLayout.setColorSchemeResources(R.color.mainBackground, R.color.colorPrimary, R.color.colorAccent);
		mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				refresh();
			}
		});
	}

	/**
	 * Ignores a pull while a request is running. Otherwise it disables load-more so scrolling
	 * cannot start an append during the reload, then requests page 1; the full-page, empty and
	 * error paths of the response turn load-more back on.
	 */
	private void refresh() {
		if (isUpdataing) {
			return;
		}
		homeMessageAdapter.setEnableLoadMore(false);
		pageOut = 1;
		initMessageList(1, false, showPublicNotifivationMode);
	}

	public void setLoadMoreData() {

		// Each load-more asks for pageOut, which the previous response has already advanced.
		homeMessageAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {
				initMessageList(pageOut, true, showPublicNotifivationMode);
			}

		}, message_rc);
		homeMessageAdapter.setEnableLoadMore(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Cancels the user-info call if one was made, then releases the player, after which it
		// cannot be reused.
		EventBus.getDefault().unregister(this);
		if (userInfo != null) {
			userInfo.cancel();
		}

		if (mediaPlayer != null) {
			if (mediaPlayer.isPlaying()) {
				mediaPlayer.stop();
			}
			mediaPlayer.release();
		}

	}

	class popupDismissListener implements PopupWindow.OnDismissListener {

		@Override
		public void onDismiss() {
			// Restores full window opacity when a popup using this listener closes.
			backgroundAlpha(1.0f);
		}
	}

	/**
	 * bgAlpha runs from 0.0, fully transparent, to 1.0, opaque; values below 1 dim the whole
	 * activity window.
	 */
	public void backgroundAlpha(float bgAlpha) {
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		lp.alpha = bgAlpha; //0.0-1.0
		getWindow().setAttributes(lp);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 888 with result 666 is handled, and data must then be non-null. States 1, 2
		// and 3 all restart from page 1; any other state leaves the list as it is.
		if (requestCode == 888 && resultCode == 666) {
			String state = data.getStringExtra("state");
			if ("1".equals(state)) {
				pageOut = 1;
				initMessageList(1, false, showPublicNotifivationMode);
			} else if ("2".equals(state)) {
				pageOut = 1;
				initMessageList(1, false, showPublicNotifivationMode);
			} else if ("3".equals(state)) {
				pageOut = 1;
				initMessageList(1, false, showPublicNotifivationMode);
			}
		}
	}
}
