/*
 * Declares the app's HTTP API as a Retrofit interface, where each method maps to one POST under a
 * v1/ path with a form-encoded body whose keys are the @Field names. Calling a method yields a
 * Call, which the caller then executes or enqueues; the reply is turned into the declared type.
 * That type is most often BaseBean wrapping a bean or a list, and sometimes a bare bean or a raw
 * ResponseBody. The methods share no state, and no call order is enforced here, so ids such as
 * uid, pid, hid or order_id pass between requests only because callers feed them in as fields.
 * Several paths are reached by more than one method, with different fields or result types, so
 * picking the method picks how that endpoint's reply is read.
 */
package meeting.dajing.com.http;

import java.util.List;

import meeting.dajing.com.base.MeetingDetailBean;
import meeting.dajing.com.bean.AddAddressBean;
import meeting.dajing.com.bean.AddGpsSpotBean;
import meeting.dajing.com.bean.AddWorkBean;
import meeting.dajing.com.bean.AddressBean;
import meeting.dajing.com.bean.Agreement;
import meeting.dajing.com.bean.Alipay;
import meeting.dajing.com.bean.AppIconBean;
import meeting.dajing.com.bean.AppUpdateBean;
import meeting.dajing.com.bean.ApplyBean;
import meeting.dajing.com.bean.ApplyPeopleDataBean;
import meeting.dajing.com.bean.AreaNews;
import meeting.dajing.com.bean.AreaNewsInfo;
import meeting.dajing.com.bean.AuthorityTimeBean;
import meeting.dajing.com.bean.BackMoneyBean;
import meeting.dajing.com.bean.BackMoneyDetailBean;
import meeting.dajing.com.bean.BasePageBean;
import meeting.dajing.com.bean.BlueIDBean;
import meeting.dajing.com.bean.CheckLocationBean;
import meeting.dajing.com.bean.CheckSensorBean;
import meeting.dajing.com.bean.ComapnyBean;
import meeting.dajing.com.bean.ContactPeopleBean;
import meeting.dajing.com.bean.DJUser;
import meeting.dajing.com.bean.DeviceAddressSaveBean;
import meeting.dajing.com.bean.DeviceSetBean;
import meeting.dajing.com.bean.DeviceStopBean;
import meeting.dajing.com.bean.DirectionDetailBean;
import meeting.dajing.com.bean.ExamineSetting;
import meeting.dajing.com.bean.FavoriteShopBean;
import meeting.dajing.com.bean.FavoritesNewsBean;
import meeting.dajing.com.bean.FootDataBean;
import meeting.dajing.com.bean.GetAnswerListBean;
import meeting.dajing.com.bean.GetArchivesBean;
import meeting.dajing.com.bean.GetInspectorListBean;
import meeting.dajing.com.bean.GetMainPeopleBean;
import meeting.dajing.com.bean.GetMeetingStatusBean;
import meeting.dajing.com.bean.GetMonitoringsBean;
import meeting.dajing.com.bean.GetPowerConfigureBean;
import meeting.dajing.com.bean.GetProblemBean;
import meeting.dajing.com.bean.GetRecordBean;
import meeting.dajing.com.bean.GetSloganBean;
import meeting.dajing.com.bean.GetUserRangeBean;
import meeting.dajing.com.bean.GrounpBean;
import meeting.dajing.com.bean.InquireBean;
import meeting.dajing.com.bean.IsStopSpeakBean;
import meeting.dajing.com.bean.JQTuiJian;
import meeting.dajing.com.bean.LanauageBean;
import meeting.dajing.com.bean.LineOffDataBean;
import meeting.dajing.com.bean.LiveBean;
import meeting.dajing.com.bean.LiveUserStatusBean;
import meeting.dajing.com.bean.LocationAreaBean;
import meeting.dajing.com.bean.LocationMeBean;
import meeting.dajing.com.bean.MapRecordBean;
import meeting.dajing.com.bean.MapTraceDataList;
import meeting.dajing.com.bean.MarkPointBean;
import meeting.dajing.com.bean.MaxVolumeBean;
import meeting.dajing.com.bean.MeetingListDataBean;
import meeting.dajing.com.bean.MeetingOutStatusBean;
import meeting.dajing.com.bean.MessageAddressBean;
import meeting.dajing.com.bean.MessageAddressLimitBean;
import meeting.dajing.com.bean.MessageDetailBean;
import meeting.dajing.com.bean.MessageListItemBean;
import meeting.dajing.com.bean.MessagePLBean;
import meeting.dajing.com.bean.MessageSuggestItemBean;
import meeting.dajing.com.bean.MyOrderBean;
import meeting.dajing.com.bean.NaviTreeBean;
import meeting.dajing.com.bean.NotificationMeetingPeopleBean;
import meeting.dajing.com.bean.NowPayBean;
import meeting.dajing.com.bean.NowPlanListBean;
import meeting.dajing.com.bean.OrderDataInfoBean;
import meeting.dajing.com.bean.PeopleRecordLineBean;
import meeting.dajing.com.bean.PopPaBean;
import meeting.dajing.com.bean.PopPrtroinBean;
import meeting.dajing.com.bean.ProvinceBean;
import meeting.dajing.com.bean.RYTokenBean;
import meeting.dajing.com.bean.RadioDataBean;
import meeting.dajing.com.bean.RecommendSpotBean;
import meeting.dajing.com.bean.ReportUnitBean;
import meeting.dajing.com.bean.RequestMeetingSuccessBean;
import meeting.dajing.com.bean.RouteBean;
import meeting.dajing.com.bean.ScenicAreaBean;
import meeting.dajing.com.bean.ScenicBean;
import meeting.dajing.com.bean.ScoreBean;
import meeting.dajing.com.bean.SelectedPeopleBean;
import meeting.dajing.com.bean.ShopCarItem;
import meeting.dajing.com.bean.ShopDetailBean;
import meeting.dajing.com.bean.ShopRecementItemBean;
import meeting.dajing.com.bean.ShopTagBean;
import meeting.dajing.com.bean.SingleMeetingBean;
import meeting.dajing.com.bean.SpeakBean;
import meeting.dajing.com.bean.SpeakPeopleAllDataBean;
import meeting.dajing.com.bean.SpotDefualtTravelInfo;
import meeting.dajing.com.bean.StreamLiveBean;
import meeting.dajing.com.bean.TmpConversitionBean;
import meeting.dajing.com.bean.TransportPricesBean;
import meeting.dajing.com.bean.TravelServiceData;
import meeting.dajing.com.bean.TravelShareDataBean;
import meeting.dajing.com.bean.UserAcceptAddressBean;
import meeting.dajing.com.bean.UserAddChaneelSucessBean;
import meeting.dajing.com.bean.UserBroadcastBean;
import meeting.dajing.com.bean.UserCodeBean;
import meeting.dajing.com.bean.UserHamletBean;
import meeting.dajing.com.bean.UserQueryWorkingTimeBean;
import meeting.dajing.com.bean.VedioMeetingInfo;
import meeting.dajing.com.bean.WCItemBean;
import meeting.dajing.com.bean.WXPay;
import meeting.dajing.com.bean.WisdomAllPointBean;
import meeting.dajing.com.bean.WisdomDirectionBean;
import meeting.dajing.com.bean.WisdomPartBean;
import meeting.dajing.com.bean.WisdomPartDetailBean;
import meeting.dajing.com.bean.WisdomProjectBean;
import meeting.dajing.com.bean.WisdomTrafficComputerBean;
import meeting.dajing.com.bean.WisdomTrafficSortBean;
import meeting.dajing.com.bean.WisdomTransportBean;
import meeting.dajing.com.bean.WisdomTransportProjectBean;
import meeting.dajing.com.bean.WisdomWcDetailBean;
import meeting.dajing.com.bean.WisdomtransportDirectionBean;
import meeting.dajing.com.bean.WorkGrounpDetailBean;
import meeting.dajing.com.bean.WorkPeopleBean;
import meeting.dajing.com.new_version.AddPlantBean;
import meeting.dajing.com.util.ContentAudit;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiManager {

    //app配置信息
    @FormUrlEncoded
    @POST("v1/Test")
    Call<BaseBean<AppIconBean>> test(@Field("scenic_id") String scenic_id);

    /**
     * Sends uid alone to GetShopAreaList and reads the wrapped data as a List<ProvinceBean>; it is
     * the only method here returning that type.
     */
    @FormUrlEncoded
    @POST("v1/GetShopAreaList")
    Call<BaseBean<List<ProvinceBean>>> getcountriesAddressList(@Field("uid") String uid);

    /**
     * Sends three address names under the keys province, city and area, not the
     * atprovince/atcity/atarea keys used by editUserInfo and AddApply, and reads back one
     * UserCodeBean.
     */
    @FormUrlEncoded
    @POST("v1/GetByCode")
    Call<BaseBean<UserCodeBean>> getUserAddressCode(@Field("province") String province,
                                                    @Field("city") String city,
                                                    @Field("area") String area);

    /**
     * lat and lng are doubles, so they go out as their decimal text, for example 30.25 becomes
     * "30.25". page is an int and goes out as plain digits.
     */
    @FormUrlEncoded
    @POST("v1/GetRecScenic")
    Call<BaseBean<List<JQTuiJian>>> getTuijianData(@Field("lat") double lat,
                                                   @Field("lng") double lng,
                                                   @Field("page") int page);

    /**
     * Sends the same three keys as wxPay: uid, scenic_id and spot_id. Only the path and the Alipay
     * result type set the two payment requests apart, so a caller chooses the provider by choosing
     * the method.
     */
    @FormUrlEncoded
    @POST("v1/getScenicAliPayAppPayParam")
    Call<BaseBean<Alipay>> aliPay(@Field("uid") String uid,
                                  @Field("scenic_id") String scenic_id,
                                  @Field("spot_id") String spot_id);

    /**
     * Unlike getMoreContentList, this request carries uid and language besides spot_id. Both read
     * data as a list of the nested TravelServiceData.TravelItemData type.
     */
    @FormUrlEncoded
    @POST("v1/GetAudioMaterial")
    Call<BaseBean<List<TravelServiceData.TravelItemData>>> getMoreAUdioList(@Field("spot_id") String spot_id,
                                                                            @Field("uid") String uid,
                                                                            @Field("language") String language);
    /**
     * Sends only spot_id. It shares its result type with getMoreAUdioList, which also sends uid
     * and language.
     */
    @FormUrlEncoded
    @POST("v1/GetContentMaterial")
    Call<BaseBean<List<TravelServiceData.TravelItemData>>> getMoreContentList(@Field("spot_id") String spot_id);

    /**
     * Posts the same three form keys as aliPay to getScenicWechatPayAppPrepayID and parses the
     * reply into WXPay.
     */
    @FormUrlEncoded
    @POST("v1/getScenicWechatPayAppPrepayID")
    Call<BaseBean<WXPay>> wxPay(@Field("uid") String uid,
                                @Field("scenic_id") String scenic_id,
                                @Field("spot_id") String spot_id);

    /**
     * Takes the same spot_id, uid and language triple as getMoreAUdioList but reads data as a
     * single TravelServiceData rather than as a list of its items.
     */
    @FormUrlEncoded
    @POST("v1/GetMaterial")
    Call<BaseBean<TravelServiceData>> getServiceTravelInfo(@Field("spot_id") String spot_id,
                                                           @Field("uid") String uid,
                                                           @Field("language") String language);

    /**
     * Posts four string keys, token, deviceid, ym_token and types, to GetTel. It reads a DJUser
     * from the wrapper, the same user type that login, wxLogin, getUserInfo and editUserInfo
     * return.
     */
    @FormUrlEncoded
    @POST("v1/GetTel")
    Call<BaseBean<DJUser>> allogin(@Field("token") String token,
                                   @Field("deviceid") String deviceid,
                                   @Field("ym_token") String ym_token,
                                   @Field("types") String types);

    /**
     * Only uid goes out. The AppUpdateBean result type is shared with getVIPVersion and
     * GetAppByID, which post to other paths.
     */
    @FormUrlEncoded
    @POST("v1/GetVersion")
    Call<BaseBean<AppUpdateBean>> getVersion(@Field("uid") String uid);

    /**
     * Posts t and mobile to SendSmsCode. The result is a raw BaseBean with no type argument, so
     * its data has no compile-time type. getBindCode posts to the same path with an extra uid.
     */
    @FormUrlEncoded
    @POST("v1/SendSmsCode")
    Call<BaseBean> getCheckCode(@Field("t") String t,
                                @Field("mobile") String mobile);

    /**
     * Sends mobile and code together with deviceid, token and types. wxLogin sends the same
     * deviceid, token and types keys but has no mobile field.
     */
    @FormUrlEncoded
    @POST("v1/LoginByCode")
    Call<BaseBean<DJUser>> login(@Field("mobile") String mobile,
                                 @Field("code") String code,
                                 @Field("deviceid") String deviceid,
                                 @Field("token") String token,
                                 @Field("types") String types);

    /**
     * Sends four string fields to LoginByWechat. Apart from the missing mobile key, the body has
     * the same keys that login builds.
     */
    @FormUrlEncoded
    @POST("v1/LoginByWechat")
    Call<BaseBean<DJUser>> wxLogin(@Field("code") String code,
                                   @Field("deviceid") String deviceid,
                                   @Field("token") String token,
                                   @Field("types") String types);

    /**
     * Posts deviceid and uid to OutLogin. The wrapped data is declared as String.
     */
    @FormUrlEncoded
    @POST("v1/OutLogin")
    Call<BaseBean<String>> outLogin(@Field("deviceid") String deviceid,
                                    @Field("uid") String uid);

    /**
     * Filters by the three at-prefixed region names. A null argument drops its key from the body,
     * so passing null for atarea sends only atprovince and atcity.
     */
    @FormUrlEncoded
    @POST("v1/GetScenic")
    Call<BaseBean<List<ScenicBean>>> getScenicList(@Field("atprovince") String atprovince,
                                                   @Field("atcity") String atcity,
                                                   @Field("atarea") String atarea);

    /**
     * Sends a single uid field and reads an Agreement from the wrapper.
     */
    @FormUrlEncoded
    @POST("v1/GetUserProtocol")
    Call<BaseBean<Agreement>> getAgreement(@Field("uid") String uid);

    /**
     * Fetches one DJUser by uid; editUserInfo returns the same wrapped type after an edit.
     */
    @FormUrlEncoded
    @POST("v1/GetUser")
    Call<BaseBean<DJUser>> getUserInfo(@Field("uid") String uid);

    /**
     * Sends seventeen string fields, and they appear in the body in parameter order. Region names
     * (atprovince to avillage) travel next to their codes (province_code to village_code). Nothing
     * here checks that a name and its code match, so the caller must pass consistent pairs. Any
     * null argument is dropped from the body instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("v1/UserEdit")
    Call<BaseBean<DJUser>> editUserInfo(@Field("uid") String uid,
                                        @Field("nickname") String nickname,
                                        @Field("sex") String sex,
                                        @Field("age") String age,
                                        @Field("occupation") String occupation,
                                        @Field("atprovince") String atprovince,
                                        @Field("atcity") String atcity,
                                        @Field("atarea") String atarea,
                                        @Field("address") String address,
                                        @Field("province_code") String province_code,
                                        @Field("city_code") String city_code,
                                        @Field("area_code") String area_code,
                                        @Field("street_code") String street_code,
                                        @Field("astreet") String astreet,
                                        @Field("avillage") String avillage,
                                        @Field("village_code") String village_code,
                                        @Field("truename") String truename);

    /**
     * Sends uid with mobile_new and code_new. The keys carry a _new suffix, unlike the plain
     * mobile and code keys used by login.
     */
    @FormUrlEncoded
    @POST("v1/UpdateUserMobile")
    Call<BaseBean<DJUser>> bindPhone(@Field("uid") String uid,
                                     @Field("mobile_new") String mobile_new,
                                     @Field("code_new") String code_new);

    /**
     * Posts to the same path as getCheckCode, with uid added in front of t and mobile. Both return
     * a raw BaseBean.
     */
    @FormUrlEncoded
    @POST("v1/SendSmsCode")
    Call<BaseBean> getBindCode(@Field("uid") String uid,
                               @Field("t") String t,
                               @Field("mobile") String mobile);


    /**
     * Looks up one scenic area by scenic_id together with uid and reads a ScenicAreaBean.
     */
    @FormUrlEncoded
    @POST("v1/GetScenicByID")
    Call<BaseBean<ScenicAreaBean>> getJQInfo(@Field("uid") String uid,
                                             @Field("scenic_id") String scenic_id);

    /**
     * Sends uid and news_id and reads a single AreaNewsInfo, whereas getAreaNews returns a list of
     * AreaNews.
     */
    @FormUrlEncoded
    @POST("v1/GetNewsByID")
    Call<BaseBean<AreaNewsInfo>> areaNewsInfo(@Field("uid") String uid,
                                              @Field("news_id") String news_id);


    /**
     * Sends uid, pid and lx to AddPraise, all as strings; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/AddPraise")
    Call<BaseBean<String>> addStar(@Field("uid") String uid,
                                   @Field("pid") String pid,
                                   @Field("lx") String lx);


    /**
     * Sends uid and device. The wrapped data is one flat list of MapRecordBean, whereas getRoute,
     * with the same two keys, returns a list of lists.
     */
    @FormUrlEncoded
    @POST("v1/GetDotCollect")
    Call<BaseBean<List<MapRecordBean>>> getDotCollect(@Field("uid") String uid,
                                                      @Field("device") String device);

    /**
     * Posts the same uid and device pair as getDotCollect, plus lx, to DelCollect.
     */
    @FormUrlEncoded
    @POST("v1/DelCollect")
    Call<BaseBean<String>> delCollect(@Field("uid") String uid,
                                      @Field("device") String device,
                                      @Field("lx") String lx);

    /**
     * Takes the same inputs as getDotCollect, but the data is nested two levels deep as
     * List<List<MapRecordBean>>.
     */
    @FormUrlEncoded
    @POST("v1/GetRoute")
    Call<BaseBean<List<List<MapRecordBean>>>> getRoute(@Field("uid") String uid,
                                                       @Field("device") String device);

    /**
     * Sends no numeric id, only uid, device and content, which differs from addNaviNodePoint's
     * extra lx and only keys.
     */
    @FormUrlEncoded
    @POST("v1/DelNote")
    Call<BaseBean<String>> delNote(@Field("uid") String uid,
                                   @Field("device") String device,
                                   @Field("content") String content);

    /**
     * The data is typed Integer, the only wrapper in this interface with that type argument. The
     * keys content and device overlap with delNote, and only is an extra string field.
     */
    @FormUrlEncoded
    @POST("v1/AddNote")
    Call<BaseBean<Integer>> addNaviNodePoint(@Field("uid") String uid,
                                             @Field("content") String content,
                                             @Field("lx") String lx,
                                             @Field("device") String device,
                                             @Field("only") String only);


    /**
     * Posts uid, content, name and tel to AddMessage. Nothing in the signature restricts tel, so
     * any string is sent as given.
     */
    @FormUrlEncoded
    @POST("v1/AddMessage")
    Call<BaseBean<String>> addMessage(@Field("uid") String uid,
                                      @Field("content") String content,
                                      @Field("name") String name,
                                      @Field("tel") String tel);

    /**
     * Sends only uid and reads the data as a list of LocationMeBean.
     */
    @FormUrlEncoded
    @POST("v1/GetPositioningToMe")
    Call<BaseBean<List<LocationMeBean>>> GetPositioningToMe(@Field("uid") String uid);

    /**
     * Posts uid to GetBanBen and reads an AppUpdateBean, the same type getVersion reads from
     * GetVersion.
     */
    @FormUrlEncoded
    @POST("v1/GetBanBen")
    Call<BaseBean<AppUpdateBean>> getVIPVersion(@Field("uid") String uid);
    /**
     * Sends uid only and reads the data as a list of AddGpsSpotBean.
     */
    @FormUrlEncoded
    @POST("v1/MySpots")
    Call<BaseBean<List<AddGpsSpotBean>>> getGpsSpotList(@Field("uid") String uid);

    /**
     * Returns Call<ResponseBody>, so no conversion takes place: the caller reads the raw body and
     * must close it. lng and lat go as strings here, unlike getRecommendSpot, which takes doubles.
     */
    @FormUrlEncoded
    @POST("v1/Addspot")
    Call<ResponseBody> addGpsSpot(@Field("uid") String uid,
                                  @Field("scenic_id") String scenic_id,
                                  @Field("name") String name,
                                  @Field("logo") String logo,
                                  @Field("sea_dis_self") String sea_dis_self,
                                  @Field("lng") String lng,
                                  @Field("lat") String lat);

    /**
     * Sends four string fields on one line: uid, id, duration and is_truncation. setSpeakPeopleID
     * sends the same duration and is_truncation keys with different companions.
     */
    @FormUrlEncoded
    @POST("v1/SetSpeak")
    Call<BaseBean<String>> setSpeak(@Field("uid")String uid,@Field("id")String id,@Field("duration")String duration,@Field("is_truncation")String is_truncation);

    /**
     * Sends lng first and then lat, the reverse of getTuijianData. Both are doubles converted to
     * decimal text.
     */
    @FormUrlEncoded
    @POST("v1/Ads")
    Call<BaseBean<RecommendSpotBean>> getRecommendSpot(@Field("lng") double lng,
                                                       @Field("lat") double lat);

    /**
     * Sends a single name field to GetTree and reads a list of NaviTreeBean.
     */
    @FormUrlEncoded
    @POST("v1/GetTree")
    Call<BaseBean<List<NaviTreeBean>>> getTree(@Field("name") String name);

    /**
     * scenicids is one string field, so several ids must already be joined into one value by the
     * caller. page is an int.
     */
    @FormUrlEncoded
    @POST("v1/GetNewsListByScenicIds")
    Call<BaseBean<List<AreaNews>>> getAreaNews(@Field("uid") String uid,
                                               @Field("scenicids") String scenicids,
                                               @Field("page") int page);

    /**
     * Sends only content and reads the data as a list of the nested
     * ContentAudit.AliCheckContentBean type.
     */
    @FormUrlEncoded
    @POST("v1/Alliyun")
    Call<BaseBean<List<ContentAudit.AliCheckContentBean>>> Alliyun(@Field("content") String content);


    /**
     * Sends uid only and reads the data as a list of GetPowerConfigureBean, whose counterpart for
     * posting edits is AddPowerConfigure.
     */
    @FormUrlEncoded
    @POST("v1/GetPowerConfigure")
    Call<BaseBean<List<GetPowerConfigureBean>>> GetPowerConfigure(@Field("uid") String uid);


    /**
     * Sends uid only; the data arrives as a single AddAddressBean.
     */
    @FormUrlEncoded
    @POST("v1/GetProjectScope")
    Call<BaseBean<AddAddressBean>> GetProjectScope(@Field("uid") String uid);


    /**
     * Sends four string fields: uid, score, note and pid. score is a string, so no numeric range
     * is enforced here.
     */
    @FormUrlEncoded
    @POST("v1/AddPatrol")
    Call<BaseBean<String>> AddPatrol(@Field("uid") String uid,
                                     @Field("score") String score,
                                     @Field("note") String note,
                                     @Field("pid") String pid);

    @FormUrlEncoded
    @POST("v1/SetRoute")
    Call<BaseBean<String>> setRoute(@Field("uid") String uid,
                                    @Field("pid") String pid,
                                    @Field("rid") long rid,
                                    @Field("service_id") int map_type,
                                    @Field("terminal_id") long terminal_id,
                                    @Field("mark") String mark);

    /**
     * mileage is a double and goes out as its decimal text; with default string conversion, 12
     * becomes "12.0". setMileage sends the same three keys to a different path.
     */
    @FormUrlEncoded
    @POST("v1/EndPatrol")
    Call<BaseBean<String>> EndPatrol(@Field("uid") String uid,
                                     @Field("pid") String pid,
                                     @Field("mileage") double mileage);

    /**
     * Sends uid and a string status. SetSuperiorPositioningStatus uses the same status key and
     * adds a pid.
     */
    @FormUrlEncoded
    @POST("v1/SetPatrolStatus")
    Call<BaseBean<String>> SetPatrolStatus(@Field("uid") String uid,
                                           @Field("status") String status);

    /**
     * Sends uid and pid to SetStop; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/SetStop")
    Call<BaseBean<String>> SetStop(@Field("uid") String uid,
                                   @Field("pid") String pid);

    /**
     * Reads one ApplyBean by uid and id.
     */
    @FormUrlEncoded
    @POST("v1/GetApplyByID")
    Call<BaseBean<ApplyBean>> GetApplyByID(@Field("uid") String uid,
                                           @Field("id") String id);


    /**
     * page is a String here, whereas GetMyPlanList takes an int. The reply is a BasePageBean, the
     * same page type that GetAuthorityApprovalList returns.
     */
    @FormUrlEncoded
    @POST("v1/GetApplicationRecordList")
    Call<BaseBean<BasePageBean>> GetApplicationRecordList(@Field("uid") String uid,
                                                          @Field("page") String page);

    @FormUrlEncoded

    @POST("v1/GetImagesTypes")
    Call<BaseBean<List<String>>> GetImagesTypes(@Field("types") String types,
                                                @Field("app_type") String app_type);


    /**
     * Sends fifteen string fields: the same region name and code set used by editUserInfo, plus
     * content, types, start_time and duration. start_time and duration are strings, so their
     * format is whatever the caller passes.
     */
    @FormUrlEncoded
    @POST("v1/AddApply")
    Call<BaseBean<String>> AddApply(@Field("uid") String uid,
                                    @Field("content") String content,
                                    @Field("atprovince") String atprovince,
                                    @Field("atcity") String atcity,
                                    @Field("atarea") String atarea,
                                    @Field("astreet") String astreet,
                                    @Field("avillage") String avillage,
                                    @Field("province_code") String province_code,
                                    @Field("city_code") String city_code,
                                    @Field("area_code") String area_code,
                                    @Field("street_code") String street_code,
                                    @Field("village_code") String village_code,
                                    @Field("types") String types,
                                    @Field("start_time") String start_time,
                                    @Field("duration") String duration);


    /**
     * Both parameters sit on one line. The data is read as a list of AddPlantBean, a type from the
     * new_version package rather than the bean package.
     */
    @FormUrlEncoded
    @POST("v1/GetPlanByID")
    Call<BaseBean<List<AddPlantBean>>> getPlan(@Field("uid") String uid, @Field("pid") String pid);


    /**
     * Sends uid and pid and reads a single GetRecordBean.
     */
    @FormUrlEncoded
    @POST("v1/GetRecord")
    Call<BaseBean<GetRecordBean>> GetRecord(@Field("uid") String uid,
                                            @Field("pid") String pid);

    /**
     * Sends seven string fields. file and audio are text fields, because form encoding carries no
     * file parts, so any media must be referenced by a string value.
     */
    @FormUrlEncoded
    @POST("v1/AddReply")
    Call<BaseBean<String>> AddReply(@Field("uid") String uid,
                                    @Field("pid") String pid,
                                    @Field("types") String types,
                                    @Field("file") String file,
                                    @Field("tid") String tid,
                                    @Field("content") String content,
                                    @Field("audio") String audio);

    /**
     * Posts to AddTop with the same field layout as AddReply, except that team_id replaces tid.
     */
    @FormUrlEncoded
    @POST("v1/AddTop")
    Call<BaseBean<String>> AtPeople(@Field("uid") String uid,
                                    @Field("pid") String pid,
                                    @Field("types") String types,
                                    @Field("file") String file,
                                    @Field("team_id") String team_id,
                                    @Field("content") String content,
                                    @Field("audio") String audio);

    /**
     * The reply body maps straight to GetAnswerListBean, with no BaseBean wrapper around it.
     */
    @FormUrlEncoded
    @POST("v1/GetAnswerList")
    Call<GetAnswerListBean> getAnswerList(@Field("uid") String uid,
                                          @Field("tid") String tid);


    /**
     * Sends four string fields: uid, id, state and opinion. SetPreachingState sends the same four
     * keys and adds time and region fields.
     */
    @FormUrlEncoded
    @POST("v1/SetApplyState")
    Call<BaseBean<String>> SetApplyState(@Field("uid") String uid,
                                         @Field("id") String id,
                                         @Field("state") String state,
                                         @Field("opinion") String opinion);

    /**
     * Returns a bare AddressBean with no wrapper, the same type GetAddress returns for a uid
     * posted to a different path.
     */
    @FormUrlEncoded
    @POST("v1/GetApplicationAddress")
    Call<AddressBean> GetApplicationAddress(@Field("uid") String uid);

    /**
     * Like GetApplicationAddress: uid goes in and a bare AddressBean comes out.
     */
    @FormUrlEncoded
    @POST("v1/GetAddress")
    Call<AddressBean> GetAddress(@Field("uid") String uid);

    /**
     * Sends uid only; the data is an AuthorityTimeBean.
     */
    @FormUrlEncoded
    @POST("v1/GetAuthorityTime")
    Call<BaseBean<AuthorityTimeBean>> GetAuthorityTime(@Field("uid") String uid);

    /**
     * Sends uid, pid, device and structure as strings. SetRewire sends the identical four keys.
     */
    @FormUrlEncoded
    @POST("v1/DelBroadcast")
    Call<BaseBean<String>> DelBroadcast(@Field("uid") String uid,
                                        @Field("pid") String pid,
                                        @Field("device") String device,
                                        @Field("structure") String structure);

    /**
     * page and types are ints and device is a string; the data is a DeviceSetBean.
     */
    @FormUrlEncoded
    @POST("v1/GetMyBroadcastList")
    Call<BaseBean<DeviceSetBean>> GetMyBroadcastList(@Field("uid") String uid,
                                                     @Field("page") int page,
                                                     @Field("types") int types,
                                                     @Field("device") String device);

    /**
     * Sends uid only; the data is a list of DeviceStopBean.
     */
    @FormUrlEncoded
    @POST("v1/GetMyBroadcastData")
    Call<BaseBean<List<DeviceStopBean>>> GetMyBroadcastData(@Field("uid") String uid);


    /**
     * types is an int here and is sent as digits, such as "1".
     */
    @FormUrlEncoded
    @POST("v1/AddFollow")
    Call<BaseBean<String>> AddFollow(@Field("uid") String uid,
                                     @Field("pid") String pid,
                                     @Field("types") int types);


    /**
     * Sends uid only; the data is a list of SelectedPeopleBean.
     */
    @FormUrlEncoded
    @POST("v1/GetReplyList")
    Call<BaseBean<List<SelectedPeopleBean>>> GetReplyList(@Field("uid") String uid);

    /**
     * plan is a single string, so a structured plan must be serialized by the caller before
     * sending. The raw ResponseBody must be read and closed by the caller.
     */
    @FormUrlEncoded
    @POST("v1/EditPlan")
    Call<ResponseBody> EditPlan(@Field("uid") String uid,
                                @Field("plan") String plan,
                                @Field("pid") String pid);

    /**
     * Sends uid and pid to DelPlan. DelInsidePlan instead sends uid with an id key.
     */
    @FormUrlEncoded
    @POST("v1/DelPlan")
    Call<BaseBean<String>> DelPlan(@Field("uid") String uid,
                                   @Field("pid") String pid);

    /**
     * Has the same shape as GetApplicationRecordList: uid and a string page go in, and a
     * BasePageBean comes back.
     */
    @FormUrlEncoded
    @POST("v1/GetAuthorityApprovalList")
    Call<BaseBean<BasePageBean>> GetAuthorityApprovalList(@Field("uid") String uid,
                                                          @Field("page") String page);


    /**
     * Sends only uid and returns a bare InquireBean, as setPatrolByID does.
     */
    @FormUrlEncoded
    @POST("v1/SetWorkByID")
    Call<InquireBean> SetWorkByID(@Field("uid") String uid);

    /**
     * Sends uid only and returns a bare GetInspectorListBean, the same type GetWorkUserList
     * returns.
     */
    @FormUrlEncoded
    @POST("v1/GetInspectorList")
    Call<GetInspectorListBean> getInspectorList(@Field("uid") String uid);

    /**
     * Posts the same four keys as DelBroadcast to SetRewire.
     */
    @FormUrlEncoded
    @POST("v1/SetRewire")
    Call<BaseBean<String>> SetRewire(@Field("uid") String uid,
                                     @Field("pid") String pid,
                                     @Field("device") String device,
                                     @Field("structure") String structure);

    /**
     * Takes an int page; the data is a NowPlanListBean.
     */
    @FormUrlEncoded
    @POST("v1/GetMyPlanList")
    Call<BaseBean<NowPlanListBean>> GetMyPlanList(@Field("uid") String uid,
                                                  @Field("page") int page);

    /**
     * Sends uid and id; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/DelInsidePlan")
    Call<BaseBean<String>> DelInsidePlan(@Field("uid") String uid,
                                         @Field("id") String id);

    /**
     * Sends only types, with no uid, and reads an AppUpdateBean.
     */
    @FormUrlEncoded
    @POST("v1/GetAppByID")
    Call<BaseBean<AppUpdateBean>> GetAppByID(@Field("types") String types);

    /**
     * Sends hid and a field keyed in. The Java parameter is also named in, which is legal because
     * in is not a reserved word in Java.
     */
    @FormUrlEncoded
    @POST("v1/SetTidings")
    Call<BaseBean<String>> SetTidings(@Field("hid") String hid,
                                      @Field("in") String in);

    /**
     * Sends twenty-eight string fields in parameter order, the largest body in this interface. The
     * is_ flags and counts such as invite_number and speak_number are plain strings, so the caller
     * controls their text. A null value omits that key entirely. The data is a
     * RequestMeetingSuccessBean.
     */
    @FormUrlEncoded
    @POST("v1/SetMeeting")
    Call<BaseBean<RequestMeetingSuccessBean>> requestMeeting(@Field("uid") String uid,
                                                             @Field("hid") String hid,
                                                             @Field("title") String title,
                                                             @Field("content") String content,
                                                             @Field("code") String code,
                                                             @Field("scenic_id") String scenic_id,
                                                             @Field("area_code") String area_code,
                                                             @Field("street_code") String street_code,
                                                             @Field("start") String start,
                                                             @Field("end") String end,
                                                             @Field("broadcast") String broadcast,
                                                             @Field("attendee") String attendee,
                                                             @Field("hosts") String hosts,
                                                             @Field("is_notice") String is_notice,
                                                             @Field("is_record") String is_record,
                                                             @Field("is_people") String is_people,
                                                             @Field("is_lz") String is_lz,
                                                             @Field("delayed") String delayed,
                                                             @Field("is_open") String is_open,
                                                             @Field("is_invite") String is_invite,
                                                             @Field("is_speak") String is_speak,
                                                             @Field("invite_number") String invite_number,
                                                             @Field("speak_number") String speak_number,
                                                             @Field("types") String types,
                                                             @Field("recipient") String recipient,
                                                             @Field("title_auto") String title_auto,
                                                             @Field("content_auto") String content_auto,
                                                             @Field("allTargetAddress") String allTargetAddress
    );

    /**
     * Sends title only and returns a bare PopPaBean.
     */
    @FormUrlEncoded
    @POST("v1/GetItemizeList")
    Call<PopPaBean> getItemizeList(@Field("title") String title);

    /**
     * Sends uid, pid and number as strings and returns a raw ResponseBody, which the caller reads
     * and closes.
     */
    @FormUrlEncoded
    @POST("v1/setPlay")
    Call<ResponseBody> setPlay(@Field("uid") String uid,
                               @Field("pid") String pid,
                               @Field("number") String number
    );

    /**
     * hid and decibel are ints and stamp is a long, all sent as decimal digits; for example, a
     * decibel of 80 goes out as "80". The data is a MaxVolumeBean.
     */
    @FormUrlEncoded
    @POST("v1/SetMaxs")
    Call<BaseBean<MaxVolumeBean>> setMaxVolume(@Field("uid") String uid,
                                               @Field("hid") int hid,
                                               @Field("decibel") int decibel,
                                               @Field("stamp") long stamp);

    /**
     * all is an int, while unit, town and village are strings. The same all/unit/town/village
     * group recurs in getBigRoomList, getMessageList, getApplyPeopleList and other list queries.
     */
    @FormUrlEncoded
    @POST("v1/GetSearchPeople")
    Call<BaseBean<List<ContactPeopleBean>>> searchContactPeople(@Field("uid") String uid,
                                                                @Field("all") int all,
                                                                @Field("unit") String unit,
                                                                @Field("town") String town,
                                                                @Field("village") String village,
                                                                @Field("title") String title);

    /**
     * Sends a single id; the data is a list of ReportUnitBean.
     */
    @FormUrlEncoded
    @POST("v1/GetUnitList")
    Call<BaseBean<List<ReportUnitBean>>> getUnitList(@Field("id") String id);

    /**
     * Pages by an int pages plus last_id, alongside the all/unit/town/village filter.
     * getSuggestList sends the identical keys to GetXiaoxiList and also reads a
     * MessageSuggestItemBean.
     */
    @FormUrlEncoded
    @POST("v1/GetHallList")
    Call<BaseBean<MessageSuggestItemBean>> getBigRoomList(@Field("uid") String uid,
                                                          @Field("pages") int pages,
                                                          @Field("last_id") String last_id,
                                                          @Field("all") int all,
                                                          @Field("unit") String unit,
                                                          @Field("town") String town,
                                                          @Field("village") String village);


    /**
     * Shares the GetPushByID path with getMeetingDetail. This one sends id before uid and reads a
     * MessageDetailBean, so the chosen method decides how that endpoint's reply is typed.
     */
    @FormUrlEncoded
    @POST("v1/GetPushByID")
    Call<BaseBean<MessageDetailBean>> getMessageDetail(@Field("id") String id,
                                                       @Field("uid") String uid);


    /**
     * Sends uid and isTemp, both strings. The data is a MessageAddressBean, the same type that
     * getUserSearch and getMessagePeopleList return.
     */
    @FormUrlEncoded
    @POST("v1/GetJurisdiction")
    Call<BaseBean<MessageAddressBean>> getMessageAddressList(@Field("uid") String uid,
                                                             @Field("isTemp") String isTemp);

    /**
     * Sends uid only; the data is a MessageAddressLimitBean.
     */
    @FormUrlEncoded
    @POST("v1/GetSearch")
    Call<BaseBean<MessageAddressLimitBean>> getMessageAddressLimit(@Field("uid") String uid);


    /**
     * hid is an int here, although requestMeeting takes it as a string; the other four settings
     * are strings.
     */
    @FormUrlEncoded
    @POST("v1/SetMeetingData")
    Call<BaseBean<String>> editMeetingSet(@Field("uid") String uid,
                                          @Field("hid") int hid,
                                          @Field("broadcast") String broadcast,
                                          @Field("is_record") String is_record,
                                          @Field("is_people") String is_people,
                                          @Field("is_open") String is_open
    );

    /**
     * lx is an int, while uid, pid and tid are strings.
     */
    @FormUrlEncoded
    @POST("v1/AddRecord")
    Call<BaseBean<String>> recordConversationType(@Field("uid") String uid,
                                                  @Field("pid") String pid,
                                                  @Field("tid") String tid,
                                                  @Field("lx") int lx);

    /**
     * Sends uid and an int hid; the data is typed UserAddChaneelSucessBean.
     */
    @FormUrlEncoded
    @POST("v1/GetMaxs")
    Call<BaseBean<UserAddChaneelSucessBean>> GetMaxs(@Field("uid") String uid,
                                                     @Field("hid") int hid);

    /**
     * Sends the same uid and int hid as GetMaxs; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/GetHyStatus")
    Call<BaseBean<String>> GetHyStatus(@Field("uid") String uid,
                                       @Field("hid") int hid);

    /**
     * Posts to the same path as getMessageDetail, but sends uid first and reads the reply as a
     * MeetingDetailBean from the base package.
     */
    @FormUrlEncoded
    @POST("v1/GetPushByID")
    Call<BaseBean<MeetingDetailBean>> getMeetingDetail(@Field("uid") String uid,
                                                       @Field("id") String id);

    /**
     * Sends uid only; the data is a list of MeetingListDataBean.
     */
    @FormUrlEncoded
    @POST("v1/GetMeeting")
    Call<BaseBean<List<MeetingListDataBean>>> getMeetingList(@Field("uid") String uid);

    /**
     * Sends uid and title; the data is a list of GetUserRangeBean.
     */
    @FormUrlEncoded
    @POST("v1/GetUserRange")
    Call<BaseBean<List<GetUserRangeBean>>> GetUserRange(@Field("uid") String uid
            , @Field("title") String title);

    /**
     * Sends uid only and reads a GetMeetingStatusBean, which PdMeetingStatus also returns when
     * given an hid instead.
     */
    @FormUrlEncoded
    @POST("v1/GetMeetingStatus")
    Call<BaseBean<GetMeetingStatusBean>> GetMeetingStatus(@Field("uid") String uid);

    /**
     * Sends gid only; the data is a WisdomTrafficSortBean.
     */
    @FormUrlEncoded
    @POST("v1/getSortById")
    Call<BaseBean<WisdomTrafficSortBean>> getDirectionMaxSort(@Field("gid") String gid);

    /**
     * Sends eight fields: the all/unit/town/village filter plus title, hosts and attendee.
     * getNewApplyPeopleList sends hosts and attendee to GetWorkingGroup without the filter.
     */
    @FormUrlEncoded
    @POST("v1/GetPeople")
    Call<BaseBean<List<ApplyPeopleDataBean>>> getApplyPeopleList(@Field("uid") String uid,
                                                                 @Field("all") int all,
                                                                 @Field("unit") String unit,
                                                                 @Field("town") String town,
                                                                 @Field("village") String village,
                                                                 @Field("title") String title,
                                                                 @Field("hosts") String hosts,
                                                                 @Field("attendee") String attendee);

    /**
     * Sends uid, hosts and attendee; the data is a list of GetMainPeopleBean.
     */
    @FormUrlEncoded
    @POST("v1/GetWorkingGroup")
    Call<BaseBean<List<GetMainPeopleBean>>> getNewApplyPeopleList(@Field("uid") String uid,
                                                                  @Field("hosts") String hosts,
                                                                  @Field("attendee") String attendee);

    /**
     * Uses the same filter group and title as getApplyPeopleList, with spokesman in place of hosts
     * and attendee, and returns the same ApplyPeopleDataBean list.
     */
    @FormUrlEncoded
    @POST("v1/GetSpokesman")
    Call<BaseBean<List<ApplyPeopleDataBean>>> getSpeakPeople(@Field("uid") String uid,
                                                             @Field("all") int all,
                                                             @Field("unit") String unit,
                                                             @Field("town") String town,
                                                             @Field("village") String village,
                                                             @Field("title") String title,
                                                             @Field("spokesman") String spokesman);

    /**
     * Sends id and then uid; the data is a SpeakPeopleAllDataBean.
     */
    @FormUrlEncoded
    @POST("v1/GetAttendee")
    Call<BaseBean<SpeakPeopleAllDataBean>> getSpeakPeopleList(@Field("id") String id,
                                                              @Field("uid") String uid);

    /**
     * Sends five strings, including number, duration and is_truncation, and no uid.
     */
    @FormUrlEncoded
    @POST("v1/SetSpokesman")
    Call<BaseBean<String>> setSpeakPeopleID(@Field("id") String id,
                                            @Field("spokesman") String spokesman,
                                            @Field("number") String number,
                                            @Field("duration") String duration,
                                            @Field("is_truncation") String is_truncation);

    /**
     * Sends uid and hid as strings; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/SetAttendee")
    Call<BaseBean<String>> enterMeeting(@Field("uid") String uid,
                                        @Field("hid") String hid);

    /**
     * status is an int. userIsStopSpeak reads back using the same uid and hid keys.
     */
    @FormUrlEncoded
    @POST("v1/SetProhibit")
    Call<BaseBean<String>> setUserSpeak(@Field("uid") String uid,
                                        @Field("hid") String hid,
                                        @Field("status") int status);

    /**
     * Sends uid and hid; the data is an IsStopSpeakBean.
     */
    @FormUrlEncoded
    @POST("v1/GetUserProhibit")
    Call<BaseBean<IsStopSpeakBean>> userIsStopSpeak(@Field("uid") String uid,
                                                    @Field("hid") String hid);

    /**
     * Sends uid only; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/GetBaiduToken")
    Call<BaseBean<String>> GetBaiduToken(@Field("uid") String uid);

    /**
     * Sends uid, hid and an int types; the data is a LiveUserStatusBean.
     */
    @FormUrlEncoded
    @POST("v1/GetRole")
    Call<BaseBean<LiveUserStatusBean>> getUserStatus(@Field("uid") String uid,
                                                     @Field("hid") String hid,
                                                     @Field("types") int types);

    /**
     * Sends lx, col_id, uid and types in that order, all as strings.
     */
    @FormUrlEncoded
    @POST("v1/Collection")
    Call<BaseBean<String>> add2Collection(@Field("lx") String lx,
                                          @Field("col_id") String col_id,
                                          @Field("uid") String uid,
                                          @Field("types") String types);

    /**
     * Sends scenic_id only; the data is a list of LineOffDataBean.
     */
    @FormUrlEncoded
    @POST("v1/GetOffline")
    Call<BaseBean<List<LineOffDataBean>>> getOffline(@Field("scenic_id") String scenic_id);

    /**
     * Sends uid only; the data is a list of LanauageBean.
     */
    @FormUrlEncoded
    @POST("v1/GetCountry")
    Call<BaseBean<List<LanauageBean>>> getCountry(@Field("uid") String uid);

    /**
     * Sends twelve string fields, with audio and broadcast as text values. It shares code,
     * scenic_id, start, end, broadcast, title, area_code and street_code with requestMeeting.
     */
    @FormUrlEncoded
    @POST("v1/SendOut")
    Call<BaseBean<String>> sendMessage(@Field("uid") String uid,
                                       @Field("content") String content,
                                       @Field("code") String code,
                                       @Field("scenic_id") String scenic_id,
                                       @Field("start") String start,
                                       @Field("end") String end,
                                       @Field("types") String types,
                                       @Field("audio") String audio,
                                       @Field("broadcast") String broadcast,
                                       @Field("title") String title,
                                       @Field("area_code") String area_code,
                                       @Field("street_code") String street_code);

    /**
     * Sends the sn_main and sn_second pair, which getNewJSInfo also sends alongside its location
     * fields.
     */
    @FormUrlEncoded
    @POST("v1/GetRadii")
    Call<BaseBean<String>> getRadii(@Field("sn_main") String sn_main,
                                    @Field("sn_second") String sn_second);

    /**
     * Sends uid only; the data is a list of RadioDataBean.
     */
    @FormUrlEncoded
    @POST("v1/GetForwardMaterialList")
    Call<BaseBean<List<RadioDataBean>>> GetForwardMaterialList(@Field("uid") String uid);

    /**
     * Sends uid and stream; the data is a StreamLiveBean.
     */
    @FormUrlEncoded
    @POST("v1/GetRecording")
    Call<BaseBean<StreamLiveBean>> getStreamStatus(@Field("uid") String uid,
                                                   @Field("stream") String stream);


    /**
     * This posts to the same path as getShopFavorites, with the same uid, types and page fields.
     * Only the declared result type differs. Nothing here ties the types value to the bean the
     * response is parsed into, so each call site must pair the two itself.
     */
    @FormUrlEncoded
    @POST("v1/GetMyCollection")
    Call<BaseBean<FavoritesNewsBean>> getNewsFavorites(@Field("uid") String uid,
                                                       @Field("types") int types,
                                                       @Field("page") int page);

    /**
     * Reads the reply as a FavoriteShopBean. types and page are ints converted to plain digits,
     * and no default page is set here.
     */
    @FormUrlEncoded
    @POST("v1/GetMyCollection")
    Call<BaseBean<FavoriteShopBean>> getShopFavorites(@Field("uid") String uid,
                                                      @Field("types") int types,
                                                      @Field("page") int page);

    /**
     * pages is a double, so with default string conversion page 2 goes out as "2.0" rather than
     * "2". GetMyProblem pages with a string page key and returns the same bare GetProblemBean.
     */
    @FormUrlEncoded
    @POST("v1/GetProblemList")
    Call<GetProblemBean> getProblemList(@Field("uid") String uid,
                                        @Field("pages") double pages,
                                        @Field("types") String types);

    /**
     * Sends a string page under the key page, unlike the pages key used by getProblemList.
     */
    @FormUrlEncoded
    @POST("v1/GetMyProblem")
    Call<GetProblemBean> GetMyProblem(@Field("uid") String uid,
                                      @Field("page") String page);

    /**
     * Sends pid only; the data is a list of WisdomAllPointBean.
     */
    @FormUrlEncoded
    @POST("v1/GetDot")
    Call<BaseBean<List<WisdomAllPointBean>>> getWisdomProjectAllPoint(@Field("pid") String pid);

    /**
     * Sends uid only; the data is a list of WisdomProjectBean.
     */
    @FormUrlEncoded
    @POST("v1/GetProject")
    Call<BaseBean<List<WisdomProjectBean>>> get_wisdom_project(@Field("uid") String uid);

    /**
     * Sends no uid. lng and lat are doubles, while title, scope and content are strings.
     */
    @FormUrlEncoded
    @POST("v1/AddProject")
    Call<BaseBean<String>> wisdom_add_project(@Field("title") String title,
                                              @Field("scope") String scope,
                                              @Field("content") String content,
                                              @Field("lng") double lng,
                                              @Field("lat") double lat);

    /**
     * Sends pid only; the data is a list of WisdomDirectionBean.
     */
    @FormUrlEncoded
    @POST("v1/GetGroup")
    Call<BaseBean<List<WisdomDirectionBean>>> get_wisdom_direction(@Field("pid") String pid);

    /**
     * This lookup and the four that follow each return List<UserHamletBean>. This one takes a
     * code, as do the city, street and village lookups; getUserProvice takes an id instead.
     */
    @FormUrlEncoded
    @POST("v1/GetAreaList")
    Call<BaseBean<List<UserHamletBean>>> getUserArea(@Field("code") String code);

    /**
     * The only region lookup keyed by id rather than code.
     */
    @FormUrlEncoded
    @POST("v1/GetProvinceList")
    Call<BaseBean<List<UserHamletBean>>> getUserProvice(@Field("id") String id);

    /**
     * Sends code only; the data is a list of UserHamletBean.
     */
    @FormUrlEncoded
    @POST("v1/GetCityList")
    Call<BaseBean<List<UserHamletBean>>> getUserCity(@Field("code") String code);

    /**
     * Sends code only; the data is a list of UserHamletBean.
     */
    @FormUrlEncoded
    @POST("v1/GetStreetList")
    Call<BaseBean<List<UserHamletBean>>> getUserStreet(@Field("code") String code);

    /**
     * Sends code only and returns the same UserHamletBean list as the other region lookups.
     */
    @FormUrlEncoded
    @POST("v1/GetVillageList")
    Call<BaseBean<List<UserHamletBean>>> getUserHamlet(@Field("code") String code);

    /**
     * Sends id only; the data is a list of WisdomtransportDirectionBean.
     */
    @FormUrlEncoded
    @POST("v1/TrafficDirectionGroup")
    Call<BaseBean<List<WisdomtransportDirectionBean>>> getWisdomTranspotDetailInfo(@Field("id") String id);

    /**
     * lng and lat are doubles and scope is an int; the data is a list of WisdomPartBean.
     * getAroundWC sends its scope as a double instead.
     */
    @FormUrlEncoded
    @POST("v1/GetNearbyCar")
    Call<BaseBean<List<WisdomPartBean>>> getWisdomPart(@Field("lng") double lng,
                                                       @Field("lat") double lat,
                                                       @Field("scope") int scope);

    /**
     * Sends id and uid; the data is a WisdomPartDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/GetCarByID")
    Call<BaseBean<WisdomPartDetailBean>> getWisdomPartDetailInfo(@Field("id") String id,
                                                                 @Field("uid") String uid);

    /**
     * Sends nine fields of mixed types: coordinates, speed, lng and lat are doubles, direction is
     * a float and coordinate_direction is an int. A float's text follows Float.toString, so 90.5f
     * becomes "90.5" and 90f becomes "90.0". The device id goes under the key deciveID exactly as
     * written.
     */
    @FormUrlEncoded
    @POST("v1/TrafficData")
    Call<BaseBean<WisdomTrafficComputerBean>> upLoadTrafficData(@Field("coordinates") double coordinates,
                                                                @Field("group_name") String group_name,
                                                                @Field("speed") double speed,
                                                                @Field("direction") float direction,
                                                                @Field("coordinate_direction") int coordinate_direction,
                                                                @Field("lng") double lng,
                                                                @Field("lat") double lat,
                                                                @Field("deciveID") String deciveID,
                                                                @Field("projectID") String projectID);

    /**
     * lng and lat are doubles; the data is a list of WisdomTransportProjectBean.
     */
    @FormUrlEncoded
    @POST("v1/TransportationProjects")
    Call<BaseBean<List<WisdomTransportProjectBean>>> getWisdomTransportProjectList(@Field("lng") double lng,
                                                                                   @Field("lat") double lat);

    /**
     * Sends uid with double lng and lat; the data is a list of WisdomTransportBean.
     */
    @FormUrlEncoded
    @POST("v1/GetTraffic")
    Call<BaseBean<List<WisdomTransportBean>>> getTraffic(@Field("uid") String uid,
                                                         @Field("lng") double lng,
                                                         @Field("lat") double lat);

    /**
     * lng and lat are strings here, so the caller sets their precision and format before sending.
     */
    @FormUrlEncoded
    @POST("v1/GetCurrentScenic")
    Call<BaseBean<LocationAreaBean>> getLocationArea(@Field("lng") String lng,
                                                     @Field("lat") String lat,
                                                     @Field("uid") String uid);

    /**
     * is_auto is an int and goes out as digits.
     */
    @FormUrlEncoded
    @POST("v1/SetUserAutoUpdate")
    Call<BaseBean<String>> SetUserAutoUpdate(@Field("uid") String uid,
                                             @Field("is_auto") int is_auto);

    /**
     * Sends only id; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/EndMeeting")
    Call<BaseBean<String>> closedMeeting(@Field("id") String id);

    /**
     * Takes an int page with the all/unit/town/village filter. getSinglePeopleMessageList sends
     * the identical keys to GetMyNotifications, and both read a MessageListItemBean.
     */
    @FormUrlEncoded
    @POST("v1/TidingsList")
    Call<BaseBean<MessageListItemBean>> getMessageList(@Field("uid") String uid,
                                                       @Field("page") int page,
                                                       @Field("all") int all,
                                                       @Field("unit") String unit,
                                                       @Field("town") String town,
                                                       @Field("village") String village);

    /**
     * Has the same six keys and result type as getMessageList, on a different path.
     */
    @FormUrlEncoded
    @POST("v1/GetMyNotifications")
    Call<BaseBean<MessageListItemBean>> getSinglePeopleMessageList(@Field("uid") String uid,
                                                                   @Field("page") int page,
                                                                   @Field("all") int all,
                                                                   @Field("unit") String unit,
                                                                   @Field("town") String town,
                                                                   @Field("village") String village);

    /**
     * Sends hid only, as a string, and reads a GetMeetingStatusBean as GetMeetingStatus does.
     */
    @FormUrlEncoded
    @POST("v1/PdMeetingStatus")
    Call<BaseBean<GetMeetingStatusBean>> PdMeetingStatus(@Field("hid") String hid);

    /**
     * Sends uid and an int hid; the data is a MeetingOutStatusBean.
     */
    @FormUrlEncoded
    @POST("v1/GetHuiyiStatus")
    Call<BaseBean<MeetingOutStatusBean>> getMeetingOutStatus(@Field("uid") String uid,
                                                             @Field("hid") int hid);

    /**
     * Sends uid and id. The data is a VedioMeetingInfo, the same type getVedioMeetingInfo reads
     * from SetToken using an hid key.
     */
    @FormUrlEncoded
    @POST("v1/GetCanshu")
    Call<BaseBean<VedioMeetingInfo>> getMeetingInfo(@Field("uid") String uid,
                                                    @Field("id") String id);


    /**
     * Sends uid and hid to SetToken and reads a VedioMeetingInfo, like getMeetingInfo.
     */
    @FormUrlEncoded
    @POST("v1/SetToken")
    Call<BaseBean<VedioMeetingInfo>> getVedioMeetingInfo(@Field("uid") String uid,
                                                         @Field("hid") String hid);


    /**
     * Sends uid only; the data is an RYTokenBean.
     */
    @FormUrlEncoded
    @POST("v1/GetToken")
    Call<BaseBean<RYTokenBean>> getToken(@Field("uid") String uid);

    /**
     * Sends uid and an int page; the data is a FootDataBean.
     */
    @FormUrlEncoded
    @POST("v1/GetFootprint")
    Call<BaseBean<FootDataBean>> getFootData(@Field("uid") String uid,
                                             @Field("page") int page);


    /**
     * Sends two coordinate pairs, lng1/lat1 and lng2/lat2, all doubles. Nothing here orders them,
     * so which pair comes first is up to the caller.
     */
    @FormUrlEncoded
    @POST("v1/GetFootprintList")
    Call<BaseBean<List<MapTraceDataList>>> getFootTraceList(@Field("uid") String uid,
                                                            @Field("lng1") double lng1,
                                                            @Field("lat1") double lat1,
                                                            @Field("lng2") double lng2,
                                                            @Field("lat2") double lat2);

    /**
     * Sends uid only and returns a bare GetMonitoringsBean.
     */
    @FormUrlEncoded
    @POST("v1/GetMonitorings")
    Call<GetMonitoringsBean> getMonitorings(@Field("uid") String uid);


    /**
     * page and types are strings but all is an int; the reply is a MessageListItemBean, as with
     * getMessageList.
     */
    @FormUrlEncoded
    @POST("v1/GetPendingTrialList")
    Call<BaseBean<MessageListItemBean>> GetPendingTrialList(@Field("uid") String uid,
                                                            @Field("page") String page,
                                                            @Field("types") String types,
                                                            @Field("all") int all,
                                                            @Field("unit") String unit,
                                                            @Field("town") String town,
                                                            @Field("village") String village);

    /**
     * Sends nine string fields: the SetApplyState set of uid, id, state and opinion, plus start,
     * code, area_code, street_code and allTargetAddress. requestMeeting also sends
     * allTargetAddress.
     */
    @FormUrlEncoded
    @POST("v1/SetPreachingState")
    Call<BaseBean<String>> SetPreachingState(@Field("uid") String uid,
                                             @Field("id") String id,
                                             @Field("state") String state,
                                             @Field("opinion") String opinion,
                                             @Field("start") String start,
                                             @Field("code") String code,
                                             @Field("area_code") String area_code,
                                             @Field("street_code") String street_code,
                                             @Field("allTargetAddress") String allTargetAddress);

    /**
     * The seven-argument form sends no isTemp key. Java picks between this and the eight-argument
     * overload by argument count, and both post to GetMyNotice.
     */
    @FormUrlEncoded
    @POST("v1/GetMyNotice")
    Call<BaseBean<UserBroadcastBean>> getUserBroadcast(@Field("uid") String uid,
                                                       @Field("page") int page,
                                                       @Field("all") int all,
                                                       @Field("unit") String unit,
                                                       @Field("town") String town,
                                                       @Field("village") String village,
                                                       @Field("types") String types);

    /**
     * The eight-argument overload appends isTemp after types; otherwise its body matches the
     * seven-argument version.
     */
    @FormUrlEncoded
    @POST("v1/GetMyNotice")
    Call<BaseBean<UserBroadcastBean>> getUserBroadcast(@Field("uid") String uid,
                                                       @Field("page") int page,
                                                       @Field("all") int all,
                                                       @Field("unit") String unit,
                                                       @Field("town") String town,
                                                       @Field("village") String village,
                                                       @Field("types") String types,
                                                       @Field("isTemp") String isTemp);

    /**
     * Sends uid and id and returns a raw ResponseBody, which the caller must read and close.
     */
    @FormUrlEncoded
    @POST("v1/DelMyWorkGroup")
    Call<ResponseBody> DelMyWorkGroup(@Field("uid") String uid,
                                      @Field("id") String id);

    /**
     * Sends uid only; the data is a list of GrounpBean.
     */
    @FormUrlEncoded
    @POST("v1/GetMyWorkGroup")
    Call<BaseBean<List<GrounpBean>>> GetMyWorkGroup(@Field("uid") String uid);

    /**
     * Sends uid, gid and sid and returns a raw ResponseBody. AddWorkPeople sends the same three
     * keys to its own path but returns a wrapped String.
     */
    @FormUrlEncoded
    @POST("v1/DelWorkPeople")
    Call<ResponseBody> DelWorkPeople(@Field("uid") String uid,
                                     @Field("gid") String gid,
                                     @Field("sid") String sid);


    /**
     * Sends uid only and returns a bare GetInspectorListBean, as getInspectorList does.
     */
    @FormUrlEncoded
    @POST("v1/GetWorkUserList")
    Call<GetInspectorListBean> GetWorkUserList(@Field("uid") String uid);

    /**
     * Sends the same uid, gid and sid as DelWorkPeople; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/AddWorkPeople")
    Call<BaseBean<String>> AddWorkPeople(@Field("uid") String uid,
                                         @Field("gid") String gid,
                                         @Field("sid") String sid);


    /**
     * Sends nine string fields, including id, sid, is_location, my_location and role; the data is
     * an AddWorkBean.
     */
    @FormUrlEncoded
    @POST("v1/AddWorkGroup")
    Call<BaseBean<AddWorkBean>> AddWorkGroup(@Field("uid") String uid,
                                             @Field("id") String id,
                                             @Field("name") String name,
                                             @Field("content") String content,
                                             @Field("is_location") String is_location,
                                             @Field("types") String types,
                                             @Field("sid") String sid,
                                             @Field("my_location") String my_location,
                                             @Field("role") String role);

    /**
     * Sends eighteen string fields: uid, sid, name, tel, content and jurisdiction, then the region
     * name and code set, then edit_id and isTemp. Passing null for edit_id leaves that key out of
     * the body entirely.
     */
    @FormUrlEncoded
    @POST("v1/AddPowerConfigure")
    Call<BaseBean<String>> AddPowerConfigure(@Field("uid") String uid,
                                             @Field("sid") String sid,
                                             @Field("name") String name,
                                             @Field("tel") String tel,
                                             @Field("content") String content,
                                             @Field("jurisdiction") String jurisdiction,
                                             @Field("atprovince") String atprovince,
                                             @Field("atcity") String atcity,
                                             @Field("atarea") String atarea,
                                             @Field("astreet") String astreet,
                                             @Field("avillage") String avillage,
                                             @Field("province_code") String province_code,
                                             @Field("city_code") String city_code,
                                             @Field("area_code") String area_code,
                                             @Field("street_code") String street_code,
                                             @Field("village_code") String village_code,
                                             @Field("edit_id") String edit_id,
                                             @Field("isTemp") String isTemp
    );

    /**
     * Sends uid only and returns a bare GetSloganBean.
     */
    @FormUrlEncoded
    @POST("v1/GetSloganList")
    Call<GetSloganBean> getSloganList(@Field("uid") String uid);

    /**
     * Sends three codes, area_code, street_code and village_code, with no province or city code.
     */
    @FormUrlEncoded
    @POST("v1/SetRegion")
    Call<BaseBean<String>> SetRegion(@Field("uid") String uid,
                                     @Field("area_code") String area_code,
                                     @Field("street_code") String street_code,
                                     @Field("village_code") String village_code);

    /**
     * lng and lat are strings; the data is a list of BlueIDBean.
     */
    @FormUrlEncoded
    @POST("v1/SearchBluetoothMajor")
    Call<BaseBean<List<BlueIDBean>>> getBlueMajor(@Field("lng") String lng,
                                                  @Field("lat") String lat);

    /**
     * Sends uid and pid and returns a bare RouteBean, the same type getRouteList reads from
     * GetRouteList with identical keys.
     */
    @FormUrlEncoded
    @POST("v1/GetWorkRouteList")
    Call<RouteBean> GetWorkRouteList(@Field("uid") String uid,
                                     @Field("pid") String pid);

    /**
     * Uses the same keys and RouteBean result as GetWorkRouteList, on a different path.
     */
    @FormUrlEncoded
    @POST("v1/GetRouteList")
    Call<RouteBean> getRouteList(@Field("uid") String uid,
                                 @Field("pid") String pid);

    //    查询每个人的轨迹记录列表
    @FormUrlEncoded
    @POST("v1/GetUserWorkByID")
    Call<BaseBean<PeopleRecordLineBean>> GetUserWorkByID(@Field("uid") String uid,
                                                         @Field("date") long date);

    //    管理巡飞轨迹按钮
    @FormUrlEncoded
    @POST("v1/SetWorkRoute")
    Call<BaseBean<String>> SetWorkRoute(@Field("uid") String uid,
                                        @Field("pid") String pid,
                                        @Field("rid") long rid,
                                        @Field("service_id") int map_type,
                                        @Field("terminal_id") long terminal_id,
                                        @Field("mark") String mark,
                                        @Field("mileage") String mileage);

    /**
     * Sends gid only; the data is a list of CheckSensorBean.
     */
    @FormUrlEncoded
    @POST("v1/GetCheck")
    Call<BaseBean<List<CheckSensorBean>>> getCheck(@Field("gid") String gid);

    /**
     * Sends title only, with no uid; the data is a MessageAddressBean.
     */
    @FormUrlEncoded
    @POST("v1/GetUserSearch")
    Call<BaseBean<MessageAddressBean>> getUserSearch(@Field("title") String title);


    /**
     * Sends gid only; the data is a DirectionDetailBean. editDirectionDetail posts title,
     * position, road, direction and content under an id key.
     */
    @FormUrlEncoded
    @POST("v1/GetGroupByID")
    Call<BaseBean<DirectionDetailBean>> getDirectionDetail(@Field("gid") String gid);

    /**
     * Sends six strings keyed by id. direction is a string here, although upLoadTrafficData sends
     * a float under the same key.
     */
    @FormUrlEncoded
    @POST("v1/EditGroup")
    Call<BaseBean<String>> editDirectionDetail(@Field("id") String id,
                                               @Field("title") String title,
                                               @Field("position") String position,
                                               @Field("road") String road,
                                               @Field("direction") String direction,
                                               @Field("content") String content);

    /**
     * lng, lat and scope are all doubles; with default string conversion, a scope of 500 is sent
     * as "500.0".
     */
    @FormUrlEncoded
    @POST("v1/GetNearbyToilet")
    Call<BaseBean<List<WCItemBean>>> getAroundWC(@Field("lng") double lng,
                                                 @Field("lat") double lat,
                                                 @Field("scope") double scope);

    /**
     * Sends id only; the data is a WisdomWcDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/GetToiletByID")
    Call<BaseBean<WisdomWcDetailBean>> getWisdomWcDetailInfo(@Field("id") String id);


    /**
     * Sends uid only; the data is a list of UserAcceptAddressBean.
     */
    @FormUrlEncoded
    @POST("v1/GetShopUserAddrList")
    Call<BaseBean<List<UserAcceptAddressBean>>> getAddressList(@Field("uid") String uid);

    /**
     * Sends eight strings. The region codes use the unseparated keys provincecode, citycode and
     * areacode, not the underscore keys of the profile methods, and isdefault is a string.
     */
    @FormUrlEncoded
    @POST("v1/PostNewShopUserAddr")
    Call<BaseBean<String>> addAcceptAddress(@Field("uid") String uid,
                                            @Field("provincecode") String provincecode,
                                            @Field("citycode") String citycode,
                                            @Field("areacode") String areacode,
                                            @Field("addr") String addr,
                                            @Field("relname") String relname,
                                            @Field("mobile") String mobile,
                                            @Field("isdefault") String isdefault);

    /**
     * Sends addrid before uid and returns a raw ResponseBody.
     */
    @FormUrlEncoded
    @POST("v1/PostDelShopUserAddr")
    Call<ResponseBody> delectedAcceptAddress(@Field("addrid") String addrid, @Field("uid") String uid);

    /**
     * Sends the same fields as addAcceptAddress with addrid in front. It returns a raw
     * ResponseBody, whereas the add call returns a wrapped String.
     */
    @FormUrlEncoded
    @POST("v1/PostUpdateShopUserAddr")
    Call<ResponseBody> updateAcceptAddress(@Field("addrid") String addrid,
                                           @Field("uid") String uid,
                                           @Field("provincecode") String provincecode,
                                           @Field("citycode") String citycode,
                                           @Field("areacode") String areacode,
                                           @Field("addr") String addr,
                                           @Field("relname") String relname,
                                           @Field("mobile") String mobile,
                                           @Field("isdefault") String isdefault);

    /**
     * item_count and user_addr_id are ints. exclude_itemids is one string, so several ids must be
     * combined by the caller.
     */
    @FormUrlEncoded
    @POST("v1/GetShopLogisticsForItem")
    Call<BaseBean<TransportPricesBean>> getShopLogisticsForItem(@Field("uid") String uid,
                                                                @Field("item_id") String item_id,
                                                                @Field("exclude_itemids") String exclude_itemids,
                                                                @Field("item_count") int item_count,
                                                                @Field("user_addr_id") int user_addr_id);

    /**
     * Posts to Preview, like getPayBusiness, with the same six keys in a different order, cart
     * first. This one reads a ShopCarItem, while getPayBusiness reads a NowPayBean.
     */
    @FormUrlEncoded
    @POST("v1/Preview")
    Call<BaseBean<ShopCarItem>> getShopCarBusinessList(@Field("uid") String uid,
                                                       @Field("cart") String cart,
                                                       @Field("item_id") String item_id,
                                                       @Field("lx") String lx,
                                                       @Field("item_count") int item_count,
                                                       @Field("attr_pirce_ids") String attr_pirce_ids);

    /**
     * Uses the same Preview path and keys as getShopCarBusinessList, with cart last; the reply
     * type is NowPayBean.
     */
    @FormUrlEncoded
    @POST("v1/Preview")
    Call<BaseBean<NowPayBean>> getPayBusiness(@Field("uid") String uid,
                                              @Field("item_id") String item_id,
                                              @Field("lx") String lx,
                                              @Field("item_count") int item_count,
                                              @Field("attr_pirce_ids") String attr_pirce_ids,
                                              @Field("cart") String cart);

    /**
     * Sends nine fields: the Preview keys plus an int mode, address_id and ly. weChatPay sends the
     * same nine keys to CreateOrder and reads a WXPay instead of an Alipay.
     */
    @FormUrlEncoded
    @POST("v1/ZfbOrder")
    Call<BaseBean<Alipay>> zhifubaoPay(@Field("uid") String uid,
                                       @Field("cart") String cart,
                                       @Field("item_id") String item_id,
                                       @Field("lx") String lx,
                                       @Field("item_count") int item_count,
                                       @Field("attr_pirce_ids") String attr_pirce_ids,
                                       @Field("mode") int mode,
                                       @Field("address_id") String address_id,
                                       @Field("ly") String ly);

    /**
     * Sends uid and order_id and reads a WXPay, mirroring zhifubaoPayAgain, which reads an Alipay.
     */
    @FormUrlEncoded
    @POST("v1/WechatAgain")
    Call<BaseBean<WXPay>> weChatPayAgain(@Field("uid") String uid,
                                         @Field("order_id") String order_id);

    /**
     * Sends uid and order_id; the data is an Alipay.
     */
    @FormUrlEncoded
    @POST("v1/ZfbAgain")
    Call<BaseBean<Alipay>> zhifubaoPayAgain(@Field("uid") String uid,
                                            @Field("order_id") String order_id);

    /**
     * Sends the same nine keys, in the same order, as zhifubaoPay, posted to CreateOrder.
     */
    @FormUrlEncoded
    @POST("v1/CreateOrder")
    Call<BaseBean<WXPay>> weChatPay(@Field("uid") String uid,
                                    @Field("cart") String cart,
                                    @Field("item_id") String item_id,
                                    @Field("lx") String lx,
                                    @Field("item_count") int item_count,
                                    @Field("attr_pirce_ids") String attr_pirce_ids,
                                    @Field("mode") int mode,
                                    @Field("address_id") String address_id,
                                    @Field("ly") String ly);

    /**
     * Sends uid and order_id; the wrapped data is typed String, as with cancelOrder and delOrder.
     */
    @FormUrlEncoded
    @POST("v1/QuerenOrder")
    Call<BaseBean<String>> querenOrder(@Field("uid") String uid,
                                       @Field("order_id") String order_id);

    /**
     * page is a double, so with default string conversion page 1 is sent as "1.0". lx is a string.
     */
    @FormUrlEncoded
    @POST("v1/MyOrderList")
    Call<BaseBean<MyOrderBean>> getOrderList(@Field("uid") String uid,
                                             @Field("lx") String lx,
                                             @Field("page") double page);

    /**
     * Sends uid and order_id; the data is an OrderDataInfoBean.
     */
    @FormUrlEncoded
    @POST("v1/GetOrderDetails")
    Call<BaseBean<OrderDataInfoBean>> getOrderDataInfo(@Field("uid") String uid,
                                                       @Field("order_id") String order_id);

    /**
     * Sends uid only and reads a ShopCarItem, the same type getShopCarBusinessList returns from
     * Preview.
     */
    @FormUrlEncoded
    @POST("v1/GetShopUserBasket")
    Call<BaseBean<ShopCarItem>> getShopCarList(@Field("uid") String uid);

    /**
     * item_count is an int. It returns a raw ResponseBody, unlike shopCarEdit and shopCarDelected,
     * which return wrapped Strings.
     */
    @FormUrlEncoded
    @POST("v1/PostNewShopUserBasketItem")
    Call<ResponseBody> add2ShopCar(@Field("uid") String uid,
                                   @Field("item_id") String item_id,
                                   @Field("attr_pirce_ids") String attr_pirce_ids,
                                   @Field("item_count") int item_count);

    /**
     * Sends item_count first and cart_id second, with no uid, so cart_id alone identifies the row.
     */
    @FormUrlEncoded
    @POST("v1/CartEdit")
    Call<BaseBean<String>> shopCarEdit(@Field("item_count") int item_count,
                                       @Field("cart_id") String cart_id);


    /**
     * Sends cart_id only, with no uid.
     */
    @FormUrlEncoded
    @POST("v1/CartDel")
    Call<BaseBean<String>> shopCarDelected(@Field("cart_id") String cart_id);

    /**
     * Sends uid and order_id; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/CancelOrder")
    Call<BaseBean<String>> cancelOrder(@Field("uid") String uid,
                                       @Field("order_id") String order_id);

    /**
     * Posts the same keys as cancelOrder to DelOrder.
     */
    @FormUrlEncoded
    @POST("v1/DelOrder")
    Call<BaseBean<String>> delOrder(@Field("uid") String uid,
                                    @Field("order_id") String order_id);

    /**
     * Sends six string fields, including lng, lat, page and xc_id, and returns a bare
     * PopPrtroinBean.
     */
    @FormUrlEncoded
    @POST("v1/GetScorePeople")
    Call<PopPrtroinBean> getScorePeople(@Field("uid") String uid,
                                        @Field("title") String title,
                                        @Field("lng") String lng,
                                        @Field("lat") String lat,
                                        @Field("page") String page,
                                        @Field("xc_id") String xc_id);

    /**
     * Sends pid only and returns a bare ScoreBean.
     */
    @FormUrlEncoded
    @POST("v1/GetScoreList")
    Call<ScoreBean> getScoreList(@Field("pid") String pid);

    @POST("v1/SetTemporary")
    @FormUrlEncoded
    Call<BaseBean<String>> startTmpConversition(@Field("uid") String uid,
                                                @Field("pid") String pid);

    /**
     * Sends id only; the wrapped data is typed String.
     */
    @POST("v1/SetConversation")
    @FormUrlEncoded
    Call<BaseBean<String>> closedTmpConversition(@Field("id") String id);

    /**
     * Sends uid and pid; the data is a TmpConversitionBean.
     */
    @POST("v1/GetTemporaryByID")
    @FormUrlEncoded
    Call<BaseBean<TmpConversitionBean>> getTmpConversition(@Field("uid") String uid,
                                                           @Field("pid") String pid);

    /**
     * lx is an int, while uid and pid are strings.
     */
    @POST("v1/AddGuanzu")
    @FormUrlEncoded
    Call<BaseBean<String>> tmpConversitionAttention(@Field("uid") String uid,
                                                    @Field("pid") String pid,
                                                    @Field("lx") int lx);

    /**
     * Sends ten string fields. lng and lat are strings here, and score, types, audio and content
     * travel as text alongside tid, xc_id and pid.
     */
    @FormUrlEncoded
    @POST("v1/AddMark")
    Call<BaseBean<String>> AddMark(@Field("uid") String uid,
                                   @Field("score") String score,
                                   @Field("tid") String tid,
                                   @Field("lng") String lng,
                                   @Field("lat") String lat,
                                   @Field("xc_id") String xc_id,
                                   @Field("types") String types,
                                   @Field("audio") String audio,
                                   @Field("content") String content,
                                   @Field("pid") String pid);

    /**
     * Sends double lng and lat plus address text, and returns a raw ResponseBody.
     */
    @FormUrlEncoded
    @POST("v1/AutoUpdateLocation")
    Call<ResponseBody> AutoUpdateLocation(@Field("uid") String uid,
                                          @Field("lng") double lng,
                                          @Field("lat") double lat,
                                          @Field("address") String address);

    /**
     * Sends uid only; the data is an ExamineSetting.
     */
    @FormUrlEncoded
    @POST("v1/GetExamineSetting")
    Call<BaseBean<ExamineSetting>> GetExamineSetting(@Field("uid") String uid);

    /**
     * Sends uid and a string page and reads a UserBroadcastBean, like getUserBroadcast.
     */
    @FormUrlEncoded
    @POST("v1/GetPropagandaRecordList")
    Call<BaseBean<UserBroadcastBean>> GetPropagandaRecordList(@Field("uid") String uid,
                                                              @Field("page") String page);

    /**
     * Sends uid and sid; the data is a list of CheckLocationBean.
     */
    @FormUrlEncoded
    @POST("v1/GetSubordinate")
    Call<BaseBean<List<CheckLocationBean>>> GetSubordinate(@Field("uid") String uid,
                                                           @Field("sid") String sid);

    /**
     * Sends uid only; the data is a DeviceAddressSaveBean.
     */
    @FormUrlEncoded
    @POST("v1/GetUserRegion")
    Call<BaseBean<DeviceAddressSaveBean>> GetUserRegion(@Field("uid") String uid);

    /**
     * Sends uid only; the data is a UserQueryWorkingTimeBean.
     */
    @FormUrlEncoded
    @POST("v1/GetUserWorkQx")
    Call<BaseBean<UserQueryWorkingTimeBean>> GetUserWorkQx(@Field("uid") String uid);

    /**
     * Sends uid and gid; the data is a WorkGrounpDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/GetWorkGroupByID")
    Call<BaseBean<WorkGrounpDetailBean>> GetWorkGroupByID(@Field("uid") String uid,
                                                          @Field("gid") String gid);

    /**
     * Sends uid and title; the data is a list of WorkPeopleBean.
     */
    @FormUrlEncoded
    @POST("v1/GetWorkPeople")
    Call<BaseBean<List<WorkPeopleBean>>> GetWorkPeople(@Field("uid") String uid,
                                                       @Field("title") String title);

    /**
     * Sends uid, pid and a string status; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/SetSuperiorPositioningStatus")
    Call<BaseBean<String>> SetSuperiorPositioningStatus(@Field("uid") String uid,
                                                        @Field("pid") String pid,
                                                        @Field("status") String status);

    /**
     * Sends no uid. scenic_id, spot_id, scope, title and logo are strings, and lng and lat are
     * doubles.
     */
    @FormUrlEncoded
    @POST("v1/AddBiaoshi")
    Call<BaseBean<String>> addMarkPoint(@Field("scenic_id") String scenic_id,
                                        @Field("spot_id") String spot_id,
                                        @Field("scope") String scope,
                                        @Field("title") String title,
                                        @Field("logo") String logo,
                                        @Field("lng") double lng,
                                        @Field("lat") double lat);

    /**
     * Sends seven strings. money is a string, so its format is set by the caller, and images is a
     * single field, so several images must be joined into one value.
     */
    @FormUrlEncoded
    @POST("v1/AddRefund")
    Call<BaseBean<String>> backMoneyCommit(@Field("uid") String uid,
                                           @Field("order_id") String order_id,
                                           @Field("item_id") String item_id,
                                           @Field("explains") String explains,
                                           @Field("money") String money,
                                           @Field("images") String images,
                                           @Field("choice_id") String choice_id);

    /**
     * Sends two id and type pairs, lid with ltypes and rid with rtypes, and returns a bare
     * GetArchivesBean.
     */
    @FormUrlEncoded
    @POST("v1/GetArchives")
    Call<GetArchivesBean> getArchives(@Field("uid") String uid,
                                      @Field("lid") String lid,
                                      @Field("ltypes") String ltypes,
                                      @Field("rid") String rid,
                                      @Field("rtypes") String rtypes);

    /**
     * Sends uid, order_id and item_id, the same keys getRefundDetails sends; this one reads a
     * BackMoneyBean.
     */
    @FormUrlEncoded
    @POST("v1/GetRefundApply")
    Call<BaseBean<BackMoneyBean>> getBackMOneyInfo(@Field("uid") String uid,
                                                   @Field("order_id") String order_id,
                                                   @Field("item_id") String item_id);

    /**
     * Sends uid only; the data is a ComapnyBean.
     */
    @FormUrlEncoded
    @POST("v1/getCompany")
    Call<BaseBean<ComapnyBean>> getCompany(@Field("uid") String uid);

    /**
     * Sends nine strings to AddPlay; the data is a LiveBean.
     */
    @FormUrlEncoded
    @POST("v1/AddPlay")
    Call<BaseBean<LiveBean>> getLiveAddress(@Field("uid") String uid,
                                            @Field("code") String code,
                                            @Field("area_code") String area_code,
                                            @Field("street_code") String street_code,
                                            @Field("end") String end,
                                            @Field("broadcast") String broadcast,
                                            @Field("scenic_id") String scenic_id,
                                            @Field("title") String title,
                                            @Field("content") String content);

    /**
     * Sends uid only; the data is a MessageAddressBean.
     */
    @FormUrlEncoded
    @POST("v1/GetPersonList")
    Call<BaseBean<MessageAddressBean>> getMessagePeopleList(@Field("uid") String uid);

    /**
     * Sends uid and news_id and reads a MessageSuggestItemBean, which getNewSuggestList also reads
     * from GetNewsXiaoxi with identical keys.
     */
    @FormUrlEncoded
    @POST("v1/GetHallNewsList")
    Call<BaseBean<MessageSuggestItemBean>> getNewBigRoomList(@Field("uid") String uid,
                                                             @Field("news_id") String news_id);

    /**
     * Sends ten fields: location as strings, the sn_main and sn_second pair as in getRadii,
     * layout_id and spot_id, and language and level as ints. language is an int here but a string
     * in getServiceTravelInfo and getSpotDefaultInfo.
     */
    @FormUrlEncoded
    @POST("v1/SearchSpot")
    Call<BaseBean<SpeakBean>> getNewJSInfo(@Field("uid") String uid,
                                           @Field("lng") String lng,
                                           @Field("lat") String lat,
                                           @Field("sn_main") String sn_main,
                                           @Field("sn_second") String sn_second,
                                           @Field("layout_id") String layout_id,
                                           @Field("spot_id") String spot_id,
                                           @Field("language") int language,
                                           @Field("level") int level,
                                           @Field("address") String address);

    /**
     * Sends the same uid and news_id as getNewBigRoomList, on a different path.
     */
    @FormUrlEncoded
    @POST("v1/GetNewsXiaoxi")
    Call<BaseBean<MessageSuggestItemBean>> getNewSuggestList(@Field("uid") String uid,
                                                             @Field("news_id") String news_id);

    /**
     * This one-argument overload sends only an int hid, to GetUnconfirmed. The two-argument
     * overload posts to GetHallmarkList instead, so adding or removing uid at a call site changes
     * which endpoint is reached.
     */
    @FormUrlEncoded
    @POST("v1/GetUnconfirmed")
    Call<BaseBean<List<NotificationMeetingPeopleBean>>> getNoEnterMeetingPeople(@Field("hid") int hid);

    /**
     * Adds uid before hid and posts to GetHallmarkList; it returns the same list type as the
     * one-argument form.
     */
    @FormUrlEncoded
    @POST("v1/GetHallmarkList")
    Call<BaseBean<List<NotificationMeetingPeopleBean>>> getNoEnterMeetingPeople(@Field("uid") String uid,
                                                                                @Field("hid") int hid);

    /**
     * Sends the same three keys as getBackMOneyInfo; the data is a BackMoneyDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/GetRefundDetails")
    Call<BaseBean<BackMoneyDetailBean>> getRefundDetails(@Field("uid") String uid,
                                                         @Field("order_id") String order_id,
                                                         @Field("item_id") String item_id);

    /**
     * Sends scenic_id only; the data is a list of MarkPointBean.
     */
    @FormUrlEncoded
    @POST("v1/GetSpotList")
    Call<BaseBean<List<MarkPointBean>>> getScenicSpotList(@Field("scenic_id") String scenic_id);

    /**
     * Sends pl_id and then uid; the data is a list of MessagePLBean.
     */
    @FormUrlEncoded
    @POST("v1/GetTwoByID")
    Call<BaseBean<List<MessagePLBean>>> getSecondPL(@Field("pl_id") String pl_id,
                                                    @Field("uid") String uid);

    /**
     * Sends uid and item_id; the data is a ShopDetailBean.
     */
    @FormUrlEncoded
    @POST("v1/GetShopItemDetail")
    Call<BaseBean<ShopDetailBean>> getShopItemDetail(@Field("uid") String uid,
                                                     @Field("item_id") String item_id);

    /**
     * tag_id is a string, while sales, jiage and page are ints; the data is a
     * ShopRecementItemBean.
     */
    @FormUrlEncoded
    @POST("v1/GetShopItemLists")
    Call<BaseBean<ShopRecementItemBean>> getShopItemList(@Field("uid") String uid,
                                                         @Field("tag_id") String tag_id,
                                                         @Field("sales") int sales,
                                                         @Field("jiage") int jiage,
                                                         @Field("page") int page);

    /**
     * page is a double and goes out as, for example, "1.0". rect, item_id, exclude_itemids and
     * title are strings. It returns the same ShopRecementItemBean as getShopItemList.
     */
    @FormUrlEncoded
    @POST("v1/GetShopRecItemList")
    Call<BaseBean<ShopRecementItemBean>> getShopRecItemList(@Field("rect") String rect,
                                                            @Field("page") double page,
                                                            @Field("item_id") String item_id,
                                                            @Field("exclude_itemids") String exclude_itemids,
                                                            @Field("title") String title);

    /**
     * Sends uid only; the data is a list of ShopTagBean.
     */
    @FormUrlEncoded
    @POST("v1/GetShopTagList")
    Call<BaseBean<List<ShopTagBean>>> getShopTagList(@Field("uid") String uid);

    /**
     * Takes a string page and an int types; the data is a SingleMeetingBean.
     */
    @FormUrlEncoded
    @POST("v1/GetConference")
    Call<BaseBean<SingleMeetingBean>> getSingelMeeting(@Field("uid") String uid,
                                                       @Field("page") String page,
                                                       @Field("types") int types);

    /**
     * Sends spot_id and language as strings; the data is a list of SpotDefualtTravelInfo.
     */
    @FormUrlEncoded
    @POST("v1/GetMoren")
    Call<BaseBean<List<SpotDefualtTravelInfo>>> getSpotDefaultInfo(@Field("spot_id") String spot_id,
                                                                   @Field("language") String language);

    /**
     * Posts the same keys and types as getBigRoomList to GetXiaoxiList.
     */
    @FormUrlEncoded
    @POST("v1/GetXiaoxiList")
    Call<BaseBean<MessageSuggestItemBean>> getSuggestList(@Field("uid") String uid,
                                                          @Field("pages") int pages,
                                                          @Field("last_id") String last_id,
                                                          @Field("all") int all,
                                                          @Field("unit") String unit,
                                                          @Field("town") String town,
                                                          @Field("village") String village);

    /**
     * Sends xid, pid and then uid; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/SetTransmit")
    Call<BaseBean<String>> messageForward(@Field("xid") String xid,
                                          @Field("pid") String pid,
                                          @Field("uid") String uid);

    /**
     * Sends uid and pid; the wrapped data is typed String.
     */
    @FormUrlEncoded
    @POST("v1/AddSpeak")
    Call<BaseBean<String>> requestSpeak(@Field("uid") String uid,
                                        @Field("pid") String pid);

    /**
     * terminal_id is a string here, although setRoute sends it as a long. status and duration are
     * ints.
     */
    @FormUrlEncoded
    @POST("v1/SetCarStatus")
    Call<BaseBean<String>> setCarStatus(@Field("terminal_id") String terminal_id,
                                        @Field("uid") String uid,
                                        @Field("status") int status,
                                        @Field("duration") int duration);

    /**
     * Sends the same uid, pid and double mileage as EndPatrol, to SetMileage.
     */
    @FormUrlEncoded
    @POST("v1/SetMileage")
    Call<BaseBean<String>> setMileage(@Field("uid") String uid,
                                      @Field("pid") String pid,
                                      @Field("mileage") double mileage);

    /**
     * Sends uid and project_id and returns a bare InquireBean, as SetWorkByID does.
     */
    @FormUrlEncoded
    @POST("v1/SetPatrolByID")
    Call<InquireBean> setPatrolByID(@Field("uid") String uid,
                                    @Field("project_id") String project_id);

    /**
     * Sends twelve strings to AddProduce. audio, video and images are plain text fields, because
     * form encoding carries no file parts. The data is a TravelShareDataBean.
     */
    @FormUrlEncoded
    @POST("v1/AddProduce")
    Call<BaseBean<TravelShareDataBean>> upLoadSyntheticTravelPrepare(@Field("name") String name,
                                                                     @Field("uid") String uid,
                                                                     @Field("spot_id") String spot_id,
                                                                     @Field("title") String title,
                                                                     @Field("content") String content,
                                                                     @Field("audio") String audio,
                                                                     @Field("video") String video,
                                                                     @Field("images") String images,
                                                                     @Field("scenic_id") String scenic_id,
                                                                     @Field("address") String address,
                                                                     @Field("riqi") String riqi,
                                                                     @Field("audio_title") String audio_title);

    /**
     * Sends thirteen strings: uid, the region name and code set, types and truename.
     */
    @FormUrlEncoded
    @POST("v1/AddOtherArea")
    Call<BaseBean<String>> uploadUserAddress(@Field("uid") String uid,
                                             @Field("atprovince") String atprovince,
                                             @Field("atcity") String atcity,
                                             @Field("atarea") String atarea,
                                             @Field("astreet") String astreet,
                                             @Field("avillage") String avillage,
                                             @Field("province_code") String province_code,
                                             @Field("city_code") String city_code,
                                             @Field("area_code") String area_code,
                                             @Field("street_code") String street_code,
                                             @Field("village_code") String village_code,
                                             @Field("types") String types,
                                             @Field("truename") String truename);

    /**
     * Sends ten fields to AddGroup: eight strings, then double lng and lat. sort is a string here,
     * although wisdom_add_point takes it as an int.
     */
    @FormUrlEncoded
    @POST("v1/AddGroup")
    Call<BaseBean<String>> wisdom_add_AddGroup(@Field("pid") String pid,
                                               @Field("tid") String tid,
                                               @Field("start") String start,
                                               @Field("sort") String sort,
                                               @Field("title") String title,
                                               @Field("position") String position,
                                               @Field("road") String road,
                                               @Field("content") String content,
                                               @Field("lng") double lng,
                                               @Field("lat") double lat);

    /**
     * Sends thirteen fields. lx and sort are ints, while lng and lat are strings, unlike
     * wisdom_add_AddGroup, which sends them as doubles.
     */
    @FormUrlEncoded
    @POST("v1/AddOrigin")
    Call<BaseBean<String>> wisdom_add_point(@Field("gid") String gid,
                                            @Field("lx") int lx,
                                            @Field("direction") String direction,
                                            @Field("group_name") String group_name,
                                            @Field("group_id") String group_id,
                                            @Field("mode") String mode,
                                            @Field("distance") String distance,
                                            @Field("dot") String dot,
                                            @Field("sort") int sort,
                                            @Field("sensor_id") String sensor_id,
                                            @Field("position") String position,
                                            @Field("lng") String lng,
                                            @Field("lat") String lat);
}
