/*
 * Wraps each backend call of the app in a static method that takes a LifecycleOwner and an
 * HttpCallBack and returns nothing. Every method follows one path: arguments go by position to a
 * shared ApiRequest proxy, or are first turned into a JSON RequestBody, and the stream passes
 * through RxSchedulers.io_main(). It is then bound to the owner's lifecycle with AutoDispose and
 * subscribed with an ApiObserver that logs under the "result" tag and relays to the callback. The
 * shared state read here is the two static proxies, App.UMTOKEN, App.LANGUAGE and the stored
 * UserInfo. A few methods add fixed values or edit the caller's map before sending, and only
 * uploadFile uses fileApi.
 */
package com.quameza.houselease.common.http;

import android.util.Log;

import androidx.lifecycle.LifecycleOwner;

import com.google.gson.Gson;
import com.quameza.houselease.common.app.App;
import com.quameza.houselease.common.model.UserInfo;
import com.quameza.houselease.common.utils.RxSchedulers;
import com.quameza.houselease.ui.customerservice.bean.EaseInfoBean;
import com.quameza.houselease.ui.home.model.FindRoommateBean;
import com.quameza.houselease.ui.home.model.HomeBean;
import com.quameza.houselease.ui.home.model.MaintainTypeBean;
import com.quameza.houselease.ui.housingresources.model.CommunityDetailBean;
import com.quameza.houselease.ui.housingresources.model.HouseDetailBean;
import com.quameza.houselease.ui.housingresources.model.HousingBean;
import com.quameza.houselease.ui.housingresources.model.HousingMapBean;
import com.quameza.houselease.ui.main.model.SmsBean;
import com.quameza.houselease.ui.main.model.VisionBean;
import com.quameza.houselease.ui.mine.model.BookFormBean;
import com.quameza.houselease.ui.mine.model.CardInfoBean;
import com.quameza.houselease.ui.mine.model.ComplaintTypeBean;
import com.quameza.houselease.ui.mine.model.DomesticBean;
import com.quameza.houselease.ui.mine.model.FormImportBean;
import com.quameza.houselease.ui.mine.model.LiveGuideBean;
import com.quameza.houselease.ui.mine.model.MessageBean;
import com.quameza.houselease.ui.mine.model.MyBookBean;
import com.quameza.houselease.ui.mine.model.MyContractBean;
import com.quameza.houselease.ui.mine.model.MyFavoriteBean;
import com.quameza.houselease.ui.mine.model.MyMessageBean;
import com.quameza.houselease.ui.mine.model.MyOrderBean;
import com.quameza.houselease.ui.mine.model.MyReservationBean;
import com.quameza.houselease.ui.mine.model.MyRoommateBean;
import com.quameza.houselease.ui.mine.model.ReceiptBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.zhowin.library_http.HttpCallBack;
import com.zhowin.library_http.RetrofitFactory;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 接口请求类
 */
public class HttpRequest {
    /**
     * Built once, when the JVM first initialises this class, from the RetrofitFactory singleton's
     * default Retrofit setup. Every method except uploadFile sends through this proxy. If building
     * it throws, class initialisation fails, and every later use of HttpRequest fails with it too,
     * because Java does not retry a failed class initialiser.
     */
    static ApiRequest api = RetrofitFactory.getInstance().initRetrofit().create(ApiRequest.class);
    /**
     * A second proxy over the same ApiRequest interface, taken from initFileRetrofit. Uploads
     * therefore run on a separately configured Retrofit instance while sharing the same method
     * declarations. It is created eagerly together with api, even if no upload is ever made.
     */
    static ApiRequest fileApi = RetrofitFactory.getInstance().initFileRetrofit().create(ApiRequest.class);


    /**
     * @param lifecycleOwner
     * @param mobile         手机号
     * @param password       密码
     * @param callBack
     */
    public static void login(LifecycleOwner lifecycleOwner, String mobile, String password, HttpCallBack<UserInfo> callBack) {
        // compose has to come before as, because as returns AutoDispose's subscribe proxy, which
        // has no compose. Retrofit's Rx streams are cold, so the request is only sent when
        // subscribe is reached. App.UMTOKEN is read at this moment, so the value it holds when
        // login is called is the one sent as the third argument.
        api.login(mobile, password, App.UMTOKEN)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<UserInfo>() {

                    // Callbacks run only while the subscription is alive.
                    // AndroidLifecycleScopeProvider disposes it at the lifecycle event that
                    // matches the one current at subscribe time. A reply that arrives after that
                    // point never reaches callBack, so a caller must not rely on always getting
                    // either onSuccess or onFail.
                    @Override
                    public void onSuccess(UserInfo data, String message, String msgEn) {
                        // Concatenation turns a null data into the text null, so this log line
                        // cannot throw. callBack is not null-checked, though. A null callBack
                        // makes the next line throw inside the observer instead of at the call
                        // site.
                        Log.i("result", "登录: " + data);
                        // data, message and msgEn are forwarded unchanged. Which message to show is
                        // left to the caller.
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        // Failures are logged at error level under the same "result" tag as
                        // successes. Only the message text is logged; errorNo and msgEn are not.
                        Log.e("result", "登录: " + message);

                        // The errorNo from ApiObserver is dropped and the caller always receives
                        // -1. Callers therefore cannot tell failure kinds apart by number and must
                        // use message or msgEn instead. Every other method in this class does the
                        // same.
                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * @param lifecycleOwner
     * @param loginName      手机号
     * @param password       密码
     * @param verificationCode 验证码
     * @param callBack
     */
    public static void register(LifecycleOwner lifecycleOwner, String loginName, String password, String verificationCode, HttpCallBack<String> callBack) {
        // The three fields travel as one JSON object instead of as separate arguments, as in
        // login. The map keys become the JSON field names, so renaming a key here changes what the
        // server receives even though the Java code still compiles.
        Map<String, Object> map = new HashMap<>();
        map.put("loginName", loginName);
        map.put("password", password);
        map.put("verificationCode", verificationCode);
        // The charset in the media type makes OkHttp encode the JSON text as UTF-8, so non-ASCII
        // characters in any field keep their form. The same media type string is rebuilt in every
        // method that posts a map.
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        // A fresh Gson serialises the HashMap in its own iteration order. For example, the body
        // may list password before loginName, which JSON objects allow. The result is written
        // straight into the body and is not logged.
        RequestBody body = RequestBody.create(new Gson().toJson(map), json);

        // Only the JSON body is sent. Unlike login, this request carries no App.UMTOKEN.
        api.register(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        // The success payload is a plain String here. It is logged and forwarded
                        // as it is, with no parsing.
                        Log.i("result", "注册: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "注册: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * @param lifecycleOwner
     * @param phone          手机号
     * @param smsType        验证码类型
     * @param callBack
     */
    public static void sendSms(LifecycleOwner lifecycleOwner, String phone, String smsType, HttpCallBack<SmsBean> callBack) {
        // The language code is worked out from App.LANGUAGE at call time: the value 2 gives "ch",
        // and every other value, such as 0 or 1, gives "en". smsType is forwarded untouched, so
        // this method never checks it against any list of known types.
        api.sendSms(phone, App.LANGUAGE == 2 ? "ch" : "en", smsType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<SmsBean>() {

                    @Override
                    public void onSuccess(SmsBean data, String message, String msgEn) {
                        // The whole SmsBean is logged through its toString, so what appears in the
                        // log depends on how SmsBean renders itself.
                        Log.i("result", "短信验证码: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "短信验证码: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 找回密码
     * @param lifecycleOwner
     * @param mobile 手机号
     * @param newPassword 新密码
     * @param verificationCode 验证码
     * @param callBack
     */
    public static void findPwd(LifecycleOwner lifecycleOwner, String mobile, String newPassword, String verificationCode, HttpCallBack<String> callBack) {
        // The mobile number, the new password and the code are sent, so the server checks the code.
        api.findPwd(mobile, newPassword, verificationCode)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        // Only the server's reply is logged here. The mobile number, the new
                        // password and the code are not written to the log by this method.
                        Log.i("result", "找回密码: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "找回密码: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 修改密码
     * @param lifecycleOwner
     * @param userId
     * @param newPassword
     * @param oldPassword
     * @param callBack
     */
    public static void changePwd(LifecycleOwner lifecycleOwner, String userId, String newPassword, String oldPassword, HttpCallBack<String> callBack) {
        // The new and old passwords are both Strings in positional order. Swapping them compiles.
        api.changePwd(userId, newPassword, oldPassword)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        // userId is taken as an argument rather than read from the stored
                        // UserInfo, so the caller decides which account the request names.
                        Log.i("result", "修改密码: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "修改密码: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 刷新用户信息
     * @param lifecycleOwner
     * @param userId
     * @param callBack
     */
    public static void getUserInfo(LifecycleOwner lifecycleOwner, String userId, HttpCallBack<UserInfo> callBack) {
        // The fresh UserInfo is only handed to callBack. This method does not write it into the
        // holder that getHouseMap reads through UserInfo.getUserInfos(), so storing it is up to
        // the caller.
        api.getUserInfo(userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<UserInfo>() {

                    @Override
                    public void onSuccess(UserInfo data, String message, String msgEn) {
                        // The whole UserInfo object is logged through its toString, so the log
                        // holds whatever fields that method prints.
                        Log.i("result", "获取用户信息: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "获取用户信息: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 环信获取信息
     * @param lifecycleOwner
     * @param userId
     * @param callBack
     */
    public static void getUserEase(LifecycleOwner lifecycleOwner, String userId, HttpCallBack<EaseInfoBean> callBack) {
        // Like getUserInfo, the id is passed in explicitly and the stored user is not consulted.
        // The reply is parsed into an EaseInfoBean and forwarded unchanged.
        api.getUserEase(userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<EaseInfoBean>() {

                    @Override
                    public void onSuccess(EaseInfoBean data, String message, String msgEn) {
                        Log.i("result", "环信获取信息: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "环信获取信息: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 首页数据获取
     * @param lifecycleOwner
     * @param callBack
     */
    public static void getHomeData(LifecycleOwner lifecycleOwner, HttpCallBack<HomeBean> callBack) {
        // This method takes no user, paging or language input. The single argument is fixed, so
        // every caller sends the same request and the reply depends only on the server.
        api.getHomeData("")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<HomeBean>() {

                    @Override
                    public void onSuccess(HomeBean data, String message, String msgEn) {
                        Log.i("result", "首页数据: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "首页数据: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 委托
     * @param lifecycleOwner
     * @param callBack
     */
    public static void entrust(LifecycleOwner lifecycleOwner, String userName, String phone, HttpCallBack<String> callBack) {
        // userName and phone are both Strings passed by position, so swapping them compiles.
        // Neither value is checked here, and whatever the caller gives is sent.
        api.entrust(userName, phone)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "委托: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "委托: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 找室友
     * @param lifecycleOwner
     * @param info
     * @param callBack
     */
    public static void findRoommate(LifecycleOwner lifecycleOwner, Map<String, String> info, HttpCallBack<String> callBack)  {
        // The caller's map is serialised exactly as it stands, with no keys added or removed,
        // unlike getHouseMap and getHouseList. An empty map produces the body {}.
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(new Gson().toJson(info), json);

        api.findRoommate(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "找室友: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "找室友: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 找室友回写
     * @param lifecycleOwner
     * @param userId
     * @param callBack
     */
    public static void findRoommateWrite(LifecycleOwner lifecycleOwner, String userId, HttpCallBack<FindRoommateBean> callBack) {
        // Takes a plain userId instead of a JSON body, which is the reverse of findRoommate, and
        // parses the reply into a FindRoommateBean. The two calls are independent, and this class
        // does not link them.
        api.findRoommateWrite(userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<FindRoommateBean>() {

                    @Override
                    public void onSuccess(FindRoommateBean data, String message, String msgEn) {
                        Log.i("result", "找室友回写: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "找室友回写: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * @param lifecycleOwner
     * @param userId    用户Id
     * @param billStatus
     * @param pageNo
     * @param callBack
     */
    public static void getOrder(LifecycleOwner lifecycleOwner, String userId, String billStatus, String pageNo, HttpCallBack<MyOrderBean> callBack) {
        // The page size is fixed at "10" and sent last. billStatus and pageNo come from the caller
        // as Strings and are not parsed. For example, getOrder(owner, id, status, "2", cb) sends
        // pageNo "2" with size "10", and a non-numeric pageNo is sent exactly as given.
        api.getOrder(userId, billStatus, pageNo, "10")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<MyOrderBean>() {

                    @Override
                    public void onSuccess(MyOrderBean data, String message, String msgEn) {
                        // Only the reply is logged, not the billStatus or pageNo that produced it.
                        // Log lines from overlapping page requests cannot be matched to their
                        // pages.
                        Log.i("result", "我的账单: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "我的账单: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 地图找房
     * @param lifecycleOwner
     * @param info
     * @param callBack
     */
    public static void getHouseMap(LifecycleOwner lifecycleOwner, Map<String, String> info, HttpCallBack<HousingMapBean> callBack) {
        // The caller's own map is edited in place, and the edits stay after the call returns.
        // Example: {pageNo=1, pageSize=10, k=v} with a stored user U is sent as {k=v, userId=U},
        // and the caller's map now holds {k=v, userId=U} as well.
        info.remove("pageNo");
        info.remove("pageSize");
        // userId is added only when a user is stored. Otherwise the map is sent with whatever
        // userId, if any, the caller already put in it.
        if (UserInfo.getUserInfos() != null) {
            info.put("userId", UserInfo.getUserInfos().getUserId());
        }
        // The full request JSON is logged at error level before sending, so every key and value of
        // the map appears in the log.
        Log.e("result", "地图找房: " + new Gson().toJson(info));
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        // The JSON is produced a second time instead of reusing the string logged above. Both come
        // from the same unchanged map, so the logged text and the sent body match.
        RequestBody body = RequestBody.create(new Gson().toJson(info), json);

        api.getHouseMap(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<HousingMapBean>() {

                    @Override
                    public void onSuccess(HousingMapBean data, String message, String msgEn) {
                        Log.i("result", "地图找房: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "地图找房: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }



    /**
     * 房源列表
     * @param lifecycleOwner
     * @param info
     * @param callBack
     */
    public static void getHouseList(LifecycleOwner lifecycleOwner, Map<String, String> info, HttpCallBack<HousingBean> callBack) {
        // This reverses getHouseMap: userId is removed and pageSize is forced to "10", overwriting
        // any caller value. Because both methods edit the shared map, running getHouseMap first on
        // it removes pageNo. Example: {pageNo=2, k=v} becomes {k=v, userId=U} after getHouseMap,
        // and getHouseList then sends {k=v, pageSize=10} with no pageNo.
        info.remove("userId");
        info.put("pageSize", "10");
        // The logged JSON already includes the forced pageSize and lacks userId, so the log shows
        // what is really sent.
        Log.e("result", "房源列表: " + new Gson().toJson(info));
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(new Gson().toJson(info), json);

        api.getHouseList(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<HousingBean>() {

                    @Override
                    public void onSuccess(HousingBean data, String message, String msgEn) {
                        Log.i("result", "房源列表: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "房源列表: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }



    /**
     * 房源详情
     * @param lifecycleOwner
     * @param roomId
     * @param houseId
     * @param userId
     * @param callBack
     */
    public static void getHouseDetail(LifecycleOwner lifecycleOwner, String roomId, String houseId, String userId, HttpCallBack<HouseDetailBean> callBack) {
        // roomId, houseId and userId go in that order. favorite and unFavorite put userId first,
        // so arguments cannot be copied from this call into those as they stand without
        // reordering.
        api.getHouseDetail(roomId, houseId, userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<HouseDetailBean>() {

                    @Override
                    public void onSuccess(HouseDetailBean data, String message, String msgEn) {
                        Log.i("result", "房源详情: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "房源详情: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }

    /**
     * 社区详情
     * @param lifecycleOwner
     * @param communityId
     * @param callBack
     */
    public static void getCommunityDetail(LifecycleOwner lifecycleOwner, String communityId, HttpCallBack<CommunityDetailBean> callBack) {
        // The single communityId is forwarded unchanged. The reply is parsed into a
        // CommunityDetailBean with no further handling.
        api.getCommunityDetail(communityId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<CommunityDetailBean>() {

                    @Override
                    public void onSuccess(CommunityDetailBean data, String message, String msgEn) {
                        Log.i("result", "社区详情: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "社区详情: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 房源收藏
     * @param lifecycleOwner
     * @param userId
     * @param roomId
     * @param houseId
     * @param callBack
     */
    public static void favorite(LifecycleOwner lifecycleOwner, String userId, String roomId,String houseId, HttpCallBack<String> callBack) {
        // The three ids are taken in the same order as unFavorite. This class keeps no record of
        // favourite state, so the caller must pick the matching method and update any displayed
        // state itself.
        api.favorite(userId, roomId,houseId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "收藏: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "收藏: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 取消收藏房源
     * @param lifecycleOwner
     * @param userId
     * @param roomId
     * @param houseId
     * @param callBack
     */
    public static void unFavorite(LifecycleOwner lifecycleOwner, String userId, String roomId,String houseId, HttpCallBack<String> callBack) {
        // Mirrors favorite exactly apart from the endpoint and the log label. A success reply here
        // does not trigger any refresh of getMyFavorite.
        api.unFavorite(userId, roomId,houseId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "取消收藏: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "取消收藏: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 房源预约看房
     * @param lifecycleOwner
     * @param userId
     * @param houseId
     * @param appointmentTime
     * @param memo
     * @param callBack
     */
    public static void reservation(LifecycleOwner lifecycleOwner, String userId, String userName, String userPhone,
                                   String roomId, String houseId, String appointmentTime, String memo, HttpCallBack<String> callBack) {
        // All seven arguments are Strings passed by position. Swapping roomId and houseId, or userName
        // and userPhone, compiles and is sent without any error here.
        api.reservation(userId, userName, userPhone, roomId,houseId, appointmentTime, memo)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    // On success only the server's String reply is forwarded. The seven booking
                    // fields are not echoed back, so a caller that needs them afterwards must keep
                    // its own copy.
                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "预约看房: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "预约看房: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 我的消息
     * @param lifecycleOwner
     * @param pageNo
     * @param userId
     * @param callBack
     */
    public static void getMyMessage(LifecycleOwner lifecycleOwner, String pageNo, String userId, HttpCallBack<MyMessageBean> callBack) {
        // The fixed "15" goes in the second position, between pageNo and userId. This order differs
        // from getOrder, where the fixed value comes last, so the two calls cannot be copied into
        // each other as they stand.
        api.getMyMessage(pageNo, "15", userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<MyMessageBean>() {

                    // The page size cannot be changed by callers because the value is fixed inside
                    // the method. Loading more pages means calling again with the next pageNo
                    // String.
                    @Override
                    public void onSuccess(MyMessageBean data, String message, String msgEn) {
                        Log.i("result", "我的消息: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "我的消息: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }



    /**
     * 阅读消息
     * @param lifecycleOwner
     * @param msgId 消息Id
     * @param userId
     * @param callBack
     */
    public static void readMyMessage(LifecycleOwner lifecycleOwner, String msgId, String userId, HttpCallBack<MessageBean> callBack) {
        // msgId comes before userId. delMyMessage puts isRead between the same two ids, so the
        // argument lists differ in length and order.
        api.readMyMessage(msgId, userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<MessageBean>() {

                    @Override
                    public void onSuccess(MessageBean data, String message, String msgEn) {
                        // The reply is parsed into a MessageBean. Any change to read state in
                        // lists that the caller already holds must be made by the caller.
                        Log.i("result", "阅读消息: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "阅读消息: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 删除我的消息
     * @param lifecycleOwner
     * @param msgId 消息Id
     * @param isRead
     * @param userId
     * @param callBack
     */
    public static void delMyMessage(LifecycleOwner lifecycleOwner, String msgId, String isRead,String userId, HttpCallBack<String> callBack) {
        // isRead is passed through as it is. This class gives it no fixed values.
        api.delMyMessage(msgId, isRead,userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    // The reply is a plain String. Removing the message from any list the caller
                    // shows is not done here.
                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "删除消息: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "删除消息: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 我的室友
     * @param lifecycleOwner
     * @param userId
     * @param callBack
     */
    public static void getRoommate(LifecycleOwner lifecycleOwner, String userId, HttpCallBack<MyRoommateBean> callBack) {
        // The reply is parsed into a MyRoommateBean for the given userId, with no paging
        // arguments.
        api.getRoommate(userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<MyRoommateBean>() {

                    @Override
                    public void onSuccess(MyRoommateBean data, String message, String msgEn) {
                        Log.i("result", "我的室友: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "我的室友: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 投诉类型
     * @param lifecycleOwner
     * @param callBack
     */
    public static void getComplaintType(LifecycleOwner lifecycleOwner, HttpCallBack<ComplaintTypeBean> callBack) {
        // getComplaintType, getCleanType, getCardType and getSearchHot all parse into
        // ComplaintTypeBean. A change to that class affects all four replies at once.
        api.getComplaintType("")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<ComplaintTypeBean>() {

                    @Override
                    public void onSuccess(ComplaintTypeBean data, String message, String msgEn) {
                        Log.i("result", "投诉类型: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "投诉类型: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 投诉室友
     * @param lifecycleOwner
     * @param userId
     * @param type 投诉类型
     * @param roomId
     * @param remark 投诉内容
     * @param callBack
     */
    public static void complaint(LifecycleOwner lifecycleOwner, String userId, String type,String roomId,String remark,HttpCallBack<String> callBack) {
        // Nothing here checks type against the list returned by getComplaintType. userId, type,
        // roomId and remark are all positional Strings, so a swap compiles and is sent.
        api.complaint(userId, type,roomId,remark)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "投诉室友: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "投诉室友: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 家居保洁
     * @param lifecycleOwner
     * @param userId
     * @param callBack
     */
    public static void getCleanList(LifecycleOwner lifecycleOwner, String userId, HttpCallBack<DomesticBean> callBack) {
        // getCleanList and getMaintainList both parse into DomesticBean and differ only in the
        // endpoint and the log label, so their replies must keep the same shape.
        api.getCleanList(userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<DomesticBean>() {

                    @Override
                    public void onSuccess(DomesticBean data, String message, String msgEn) {
                        Log.i("result", "保洁列表: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "保洁列表: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 家居维修列表
     * @param lifecycleOwner
     * @param userId
     * @param callBack
     */
    public static void getMaintainList(LifecycleOwner lifecycleOwner, String userId, HttpCallBack<DomesticBean> callBack) {
        // Uses the same userId-only request as getCleanList, so a screen can load both lists by
        // passing the same id.
        api.getMaintainList(userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<DomesticBean>() {

                    @Override
                    public void onSuccess(DomesticBean data, String message, String msgEn) {
                        Log.i("result", "维修列表: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "维修列表: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 维修类型问题
     * @param lifecycleOwner
     * @param workTypeId
     * @param callBack
     */
    public static void getMaintainType(LifecycleOwner lifecycleOwner, String workTypeId, HttpCallBack<MaintainTypeBean> callBack) {
        // workTypeId is forwarded unchanged. The reply is parsed into a MaintainTypeBean, so this
        // call is keyed by work type rather than by user.
        api.getMaintainType(workTypeId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<MaintainTypeBean>() {

                    @Override
                    public void onSuccess(MaintainTypeBean data, String message, String msgEn) {
                        Log.i("result", "维修类型问题: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "维修类型问题: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 创建维修单
     * @param lifecycleOwner
     * @param info
     * @param callBack
     */
    public static void creatMaintain(LifecycleOwner lifecycleOwner, Map<String, String> info, HttpCallBack<String> callBack) {
        // As with creatClean, the caller's map goes out unchanged as JSON, and no required key is
        // checked here. Any key the caller adds is passed through to the body.
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(new Gson().toJson(info), json);

        api.creatMaintain(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        // Only the reply is logged. Unlike getHouseMap, the request JSON is not
                        // written to the log.
                        Log.i("result", "创建维修工单: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "创建维修工单: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }

    /**
     * 维修评价
     * @param lifecycleOwner
     * @param workId 订单Id
     * @param userId
     * @param starCount
     * @param content
     * @param tags
     * @param callBack
     */
    public static void evaluationMaintain(LifecycleOwner lifecycleOwner, String workId, String userId,String starCount, String content, String tags, HttpCallBack<String> callBack) {
        // starCount, content and tags are all Strings in the same positional order as
        // evaluationClean. A swap compiles silently.
        api.evaluationMaintain(workId, userId,starCount,content,tags)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    // The reply is a plain String forwarded unchanged. The rating values
                    // themselves are not logged.
                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "维修评价: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "维修评价: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }

    /**
     * 取消维修
     * @param lifecycleOwner
     * @param orderId
     * @param callBack
     */
    public static void maintainCancel(LifecycleOwner lifecycleOwner, String orderId, HttpCallBack<String> callBack) {
        // orderId is the only input. cleanCancel has exactly the same shape, so passing an id to
        // the wrong one compiles and is sent to the other endpoint.
        api.maintainCancel(orderId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "维修取消: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "维修取消: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 创建保洁订单
     * @param lifecycleOwner
     * @param info
     * @param callBack
     */
    public static void creatClean(LifecycleOwner lifecycleOwner, Map<String, String> info, HttpCallBack<String> callBack) {
        // The caller's map is serialised without edits, and an empty map sends {}. This matches
        // creatMaintain, findRoommate and changeUserInfo, none of which add or remove keys.
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(new Gson().toJson(info), json);

        api.creatClean(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "创建保洁工单: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "创建保洁工单: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }

    /**
     * 保洁类型
     * @param lifecycleOwner
     * @param callBack
     */
    public static void getCleanType(LifecycleOwner lifecycleOwner, HttpCallBack<ComplaintTypeBean> callBack) {
        // The type list is parsed into ComplaintTypeBean, the same class used for complaint types,
        // card types and search words.
        api.getCleanType("")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<ComplaintTypeBean>() {

                    @Override
                    public void onSuccess(ComplaintTypeBean data, String message, String msgEn) {
                        Log.i("result", "保洁类型: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "保洁类型: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 保洁评价
     * @param lifecycleOwner
     * @param cleanId 订单Id
     * @param userId
     * @param starCount
     * @param content
     * @param tags
     * @param callBack
     */
    public static void evaluationClean(LifecycleOwner lifecycleOwner, String cleanId, String userId,String starCount, String content, String tags, HttpCallBack<String> callBack) {
        // The order is id, userId, starCount, content, tags, the same as evaluationMaintain.
        // starCount is a String, so no range check happens. For example "0" or "9" is sent
        // unchanged, and joining several tags into one String is left to the caller.
        api.evaluationClean(cleanId, userId,starCount,content,tags)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "保洁评价: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "保洁评价: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 取消保洁
     * @param lifecycleOwner
     * @param orderId
     * @param callBack
     */
    public static void cleanCancel(LifecycleOwner lifecycleOwner, String orderId, HttpCallBack<String> callBack) {
        // Same shape as maintainCancel: a single id and a String reply. Nothing in this class
        // stops it being called twice for the same order.
        api.cleanCancel(orderId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "保洁取消: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "保洁取消: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }

    /**
     * 上传文件
     * @param lifecycleOwner
     * @param files
     * @param uploadType
     * @param userId
     * @param callBack
     */
    public static void uploadFile(LifecycleOwner lifecycleOwner, MultipartBody.Part[] files, RequestBody uploadType, RequestBody userId, HttpCallBack<String> callBack) {

        // uploadType is a RequestBody and goes to the interface as it is,
        // together with userId. The parts array is passed through unchanged, so an empty array
        // sends a request with no file parts. This call uses fileApi rather than api.
        fileApi.uploadFile(files, uploadType, userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    // The server's String reply for the upload is forwarded unchanged. Any use of
                    // it as an argument to a later call is up to the caller.
                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "上传文件: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        // Only message text is logged. The log does not show how many parts were
                        // in files or which of them, if any, caused the failure.
                        Log.e("result", "上传文件: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 我的收藏
     * @param lifecycleOwner
     * @param userId
     * @param callBack
     */
    public static void getMyFavorite(LifecycleOwner lifecycleOwner, String userId, HttpCallBack<MyFavoriteBean> callBack) {
        // The reply is parsed into a MyFavoriteBean for the userId given. It has no paging
        // arguments, so the whole list comes from one request.
        api.getMyFavorite(userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<MyFavoriteBean>() {

                    @Override
                    public void onSuccess(MyFavoriteBean data, String message, String msgEn) {
                        Log.i("result", "我的收藏: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "我的收藏: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 我的预约
     * @param lifecycleOwner
     * @param userId
     * @param bookingState
     * @param callBack
     */
    public static void getMyReservation(LifecycleOwner lifecycleOwner, String userId, String bookingState, HttpCallBack<MyReservationBean> callBack) {
        api.getMyReservation(userId, bookingState)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<MyReservationBean>() {

                    @Override
                    public void onSuccess(MyReservationBean data, String message, String msgEn) {
                        // bookingState is added to both log lines. Requests for different states
                        // may be in flight together, and this lets their log lines be told apart.
                        Log.i("result", "我的预约: " + bookingState + ", " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "我的预约: " + bookingState + ", " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 取消预约
     * @param lifecycleOwner
     * @param appointmentId
     * @param callBack
     */
    public static void delReservation(LifecycleOwner lifecycleOwner, String appointmentId, HttpCallBack<String> callBack) {
        // The reservation is identified by appointmentId alone.
        api.delReservation(appointmentId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    // The reply is a plain String. Refreshing getMyReservation results the caller
                    // already holds is left to the caller.
                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "取消预约: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "取消预约: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }

    /**
     * 我的合同
     * @param lifecycleOwner
     * @param userId
     * @param contractType
     * @param callBack
     */
    public static void getMyContract(LifecycleOwner lifecycleOwner, String userId, String contractType, HttpCallBack<MyContractBean> callBack) {
        api.getMyContract(userId, contractType)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<MyContractBean>() {

                    @Override
                    public void onSuccess(MyContractBean data, String message, String msgEn) {
                        // contractType appears in both log lines for the same reason as
                        // bookingState in getMyReservation: it separates overlapping requests for
                        // different types.
                        Log.i("result", "我的合同: " + contractType + ", " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "我的合同: " + contractType + ", " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 我的预订
     * @param lifecycleOwner
     * @param userId
     * @param callBack
     */
    public static void getMyBook(LifecycleOwner lifecycleOwner, String userId,HttpCallBack<MyBookBean> callBack) {
        // Only userId is sent. Unlike getMyReservation and getMyContract, there is no state or
        // type filter, so the reply covers whatever the endpoint returns for that user.
        api.getMyBook(userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<MyBookBean>() {

                    @Override
                    public void onSuccess(MyBookBean data, String message, String msgEn) {
                        Log.i("result", "我的预定: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "我的预定: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 修改个人资料
     * @param lifecycleOwner
     * @param info
     * @param callBack
     */
    public static void changeUserInfo(LifecycleOwner lifecycleOwner, Map<String, String> info, HttpCallBack<String> callBack) {
        // The request JSON is logged at error level before sending, as in getHouseMap and
        // getHouseList. Here the map is not modified, so any userId the server needs must already
        // be in it.
        Log.e("result", "修改个人资料: " + new Gson().toJson(info));
        MediaType json = MediaType.parse("application/json;charset=UTF-8");
        RequestBody body = RequestBody.create(new Gson().toJson(info), json);
        // The body is built from the same unmodified map as the logged text, so the two match. On
        // success the stored UserInfo is not refreshed here; getUserInfo must be called
        // separately.
        api.changeUserInfo(body)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "修改个人资料: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "修改个人资料: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 获取准证类型
     * @param lifecycleOwner
     * @param callBack
     */
    public static void getCardType(LifecycleOwner lifecycleOwner, HttpCallBack<ComplaintTypeBean> callBack) {
        // Takes no input and parses into ComplaintTypeBean, like getComplaintType. Only the
        // endpoint and the log label differ.
        api.getCardType("")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<ComplaintTypeBean>() {

                    @Override
                    public void onSuccess(ComplaintTypeBean data, String message, String msgEn) {
                        Log.i("result", "获取准证类型: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "获取准证类型: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 获取搜索热词
     * @param lifecycleOwner
     * @param callBack
     */
    public static void getSearchHot(LifecycleOwner lifecycleOwner, HttpCallBack<ComplaintTypeBean> callBack) {
        // Also parses into ComplaintTypeBean. The caller reads the words from the same fields it
        // uses for complaint and card types.
        api.getSearchHot("")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<ComplaintTypeBean>() {

                    @Override
                    public void onSuccess(ComplaintTypeBean data, String message, String msgEn) {
                        Log.i("result", "搜索热词: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "搜索热词: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 获取入住指南
     * @param lifecycleOwner
     * @param callBack
     */
    public static void getLiveGuide(LifecycleOwner lifecycleOwner, HttpCallBack<LiveGuideBean> callBack) {
        // No user or language argument is sent, so the reply is the same for every caller. It is
        // parsed into a LiveGuideBean.
        api.getLiveGuide("")
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<LiveGuideBean>() {

                    @Override
                    public void onSuccess(LiveGuideBean data, String message, String msgEn) {
                        Log.i("result", "入住指南: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "入住指南: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 意见反馈
     * @param lifecycleOwner
     * @param userId
     * @param remark
     * @param callBack
     */
    public static void feedback(LifecycleOwner lifecycleOwner, String userId, String remark, HttpCallBack<String> callBack) {
        // userId and remark are forwarded by position with no length or content check.
        api.feedback(userId,remark)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "意见反馈: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "意见反馈: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 订房表格
     * @param lifecycleOwner
     * @param bookId
     * @param callBack
     */
    public static void getBookForm(LifecycleOwner lifecycleOwner, String bookId, HttpCallBack<BookFormBean> callBack) {
        // getBookForm, getBookCard and getBookDeposit take the same bookId and differ only in
        // endpoint and result type. They can be issued together, and each callback then fires on
        // its own and in no fixed order.
        api.getBookForm(bookId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<BookFormBean>() {

                    @Override
                    public void onSuccess(BookFormBean data, String message, String msgEn) {
                        Log.i("result", "订房表格: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "订房表格: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 订房客户证件
     * @param lifecycleOwner
     * @param bookId
     * @param callBack
     */
    public static void getBookCard(LifecycleOwner lifecycleOwner, String bookId, HttpCallBack<CardInfoBean> callBack) {
        // The reply is parsed into a CardInfoBean for the booking and logged in full through its
        // toString.
        api.getBookCard(bookId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<CardInfoBean>() {

                    @Override
                    public void onSuccess(CardInfoBean data, String message, String msgEn) {
                        Log.i("result", "订房客户证件: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "订房客户证件: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 订房定金单据
     * @param lifecycleOwner
     * @param bookId
     * @param callBack
     */
    public static void getBookDeposit(LifecycleOwner lifecycleOwner, String bookId, HttpCallBack<ReceiptBean> callBack) {
        // The reply is parsed into a ReceiptBean. bookDepositCommit sends to a different endpoint
        // and does not depend on this call having run first.
        api.getBookDeposit(bookId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<ReceiptBean>() {

                    @Override
                    public void onSuccess(ReceiptBean data, String message, String msgEn) {
                        Log.i("result", "订房定金单据: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "订房定金单据: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 上传单据
     * @param lifecycleOwner
     * @param bookId
     * @param bookAmount
     * @param billImg 定金单据照片
     * @param callBack
     */
    public static void bookDepositCommit(LifecycleOwner lifecycleOwner, String bookId, String bookAmount, String billImg, HttpCallBack<String> callBack) {
        // bookAmount and billImg are both Strings in positional order. Swapping them compiles and
        // uploads each under the other field.
        api.bookDepositCommit(bookId, bookAmount,billImg)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    // Only the server's reply is logged. bookId, bookAmount and billImg are not
                    // written to the log by this method.
                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "上传单据: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "上传单据: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 重要事项
     * @param lifecycleOwner
     * @param companyId
     * @param callBack
     */
    public static void getFormImport(LifecycleOwner lifecycleOwner, String companyId, HttpCallBack<FormImportBean> callBack) {
        // Keyed by companyId rather than by bookId, unlike the other booking reads. The reply is
        // parsed into a FormImportBean.
        api.getFormImport(companyId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<FormImportBean>() {

                    @Override
                    public void onSuccess(FormImportBean data, String message, String msgEn) {
                        Log.i("result", "重要事项: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "重要事项: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 升降级
     * @param lifecycleOwner
     * @param bookingId
     * @param userId
     * @param exchangeType
     * @param contractId
     * @param callBack
     */
    public static void changeHouse(LifecycleOwner lifecycleOwner, String bookingId, String userId,
                                   String exchangeType, String contractId, HttpCallBack<String> callBack) {
        // userId, exchangeType and contractId are positional Strings.
        api.changeHouse(bookingId, userId,exchangeType,contractId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    // The reply is a plain String forwarded unchanged. This method makes no
                    // follow-up calls to refresh bookings or contracts.
                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "升降级: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "升降级: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 水电缴费
     * @param lifecycleOwner
     * @param billUrl
     * @param billId
     * @param payAccount
     * @param callBack
     */
    public static void waterCommit(LifecycleOwner lifecycleOwner, String billUrl, String billId,
                                   String payAccount, HttpCallBack<String> callBack) {
        // billUrl, billId and payAccount are positional Strings with the URL first. None of them
        // is checked here, and the reply is a plain String.
        api.waterCommit(billUrl, billId,payAccount)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "水电缴费: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "水电缴费: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 合同签字提交
     * @param lifecycleOwner
     * @param signUrl
     * @param contractId
     * @param callBack
     */
    public static void contractWrite(LifecycleOwner lifecycleOwner, String signUrl, String contractId, HttpCallBack<String> callBack) {
        // signUrl comes first, then contractId. bookWrite has exactly the same shape, so calling
        // the wrong one with a contract id compiles and is sent.
        api.contractWrite(signUrl, contractId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "合同签字提交: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "合同签字提交: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 订单表格签字提交
     * @param lifecycleOwner
     * @param signUrl
     * @param bookingId
     * @param callBack
     */
    public static void bookWrite(LifecycleOwner lifecycleOwner, String signUrl, String bookingId, HttpCallBack<String> callBack) {
        // Mirrors contractWrite with a bookingId in place of the contract id. Only the log label
        // and the endpoint differ.
        api.bookWrite(signUrl, bookingId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "订单表格签字提交: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "订单表格签字提交: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 获取版本更新
     * @param lifecycleOwner
     * @param versionNumber
     * @param callBack
     */
    public static void getVision(LifecycleOwner lifecycleOwner, String versionNumber, HttpCallBack<VisionBean> callBack) {
        // The first argument is always "1". Only versionNumber comes from the caller.
        api.getVision("1", versionNumber)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<VisionBean>() {

                    // The reply is parsed into a VisionBean and forwarded. Any comparison against
                    // the installed version is left to the caller.
                    @Override
                    public void onSuccess(VisionBean data, String message, String msgEn) {
                        Log.i("result", "版本更新: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "版本更新: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }


    /**
     * 退出登录
     * @param lifecycleOwner
     * @param userId
     * @param callBack
     */
    public static void logout(LifecycleOwner lifecycleOwner, String userId, HttpCallBack<String> callBack) {
        // Only the server call is made here. The stored UserInfo and the App fields are not
        // cleared by this method, whether the call succeeds or fails.
        api.logout(userId)
                .compose(RxSchedulers.io_main())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(lifecycleOwner)))
                .subscribe(new ApiObserver<String>() {

                    @Override
                    public void onSuccess(String data, String message, String msgEn) {
                        Log.i("result", "退出登录: " + data);
                        callBack.onSuccess(data, message, msgEn);
                    }

                    @Override
                    public void onFail(int errorNo, String message, String msgEn) {
                        Log.e("result", "退出登录: " + message);

                        callBack.onFail(-1, message, msgEn);
                    }
                });
    }
}
