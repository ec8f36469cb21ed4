/*
 * Declares the app's HTTP API as a Retrofit service interface: each abstract method is bound by
 * its annotations to a POST on one of the relative paths held in the string constants, and
 * Retrofit turns a call into a request whose reply is decoded into ApiResponse wrapping a model
 * class, or a String for endpoints that only report an outcome. Three request shapes occur:
 * form-encoded fields, a RequestBody the caller builds as JSON, and one multipart upload. The
 * interface holds no state and imposes no call order of its own; every method is independent and
 * only describes one request.
 */
package com.quameza.houselease.common.http;

import com.quameza.houselease.common.model.UserInfo;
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

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * Retrofit builds the implementation of this interface at runtime, so nothing here runs by itself.
 * Each method returns a cold RxJava 2 Observable: no request is sent until something subscribes,
 * and each subscription sends its own request. The reply body is passed to the Retrofit instance's
 * converter with ApiResponse<T> as the target, so T must match the JSON the endpoint returns.
 * Returning Observable also requires an RxJava 2 call adapter on that Retrofit instance; without
 * one, building the method fails.
 */
public interface ApiRequest {
    /**
     * Interface fields are implicitly public static final, and Retrofit annotations accept only
     * compile-time constants, so these paths must stay plain string literals. They have no leading
     * slash. Retrofit therefore resolves each one against the base URL's path, so a base ending in
     * "/app/" plus HOME_URL gives "/app/ldAppIntf/front/indexAct/indexInfo.html". Adding a leading
     * slash would drop the base path and resolve from the host root instead.
     */
    String HOME_URL = "ldAppIntf/front/indexAct/indexInfo.html"; //首页
    String HOUSE_LIST_URL = "ldAppIntf/front/houseAct/houseList.html"; //房源列表
    String HOUSE_DETAIL_URL = "ldAppIntf/front/houseAct/roomDetails.html"; //房间详情
    /**
     * HOUSE_LIST_URL and HOUSE_MAP_URL both take a caller-built JSON RequestBody rather than form
     * fields. Any filter keys live in that body, not in this interface.
     */
    String HOUSE_MAP_URL = "ldAppIntf/front/houseAct/findByMap.html"; //房源地图
    String COMMUNITY_DETAIL_URL = "ldAppIntf/front/houseAct/aparmentDetails.html"; //小区详情
    /**
     * RESERVATION_URL (houseAct) and MY_RESERVATION_URL (userAct) share the final segment
     * "userAppointment.html" but point at different paths. The first books a viewing through
     * reservation(), and the second lists bookings through getMyReservation().
     */
    String RESERVATION_URL = "ldAppIntf/front/houseAct/userAppointment.html"; //预约看房
    String MAINTAIN_TYPE_URL = "ldAppIntf/front/workSheetAct/getQuestions.html"; //保修类型
    /**
     * CLEAN_TYPE_URL, SEARCH_HOT_URL, COMPLAINT_TYPE_URL and CARD_TYPE_URL are all decoded into
     * ComplaintTypeBean. Changing that class affects all four lookups at once.
     */
    String CLEAN_TYPE_URL = "ldAppIntf/front/systemTypeAct/getCleanTypes.html"; //保洁类型
    /**
     * The maintain and clean order paths take JSON bodies via creatMaintain and creatClean. The
     * matching evaluation, list and cancel paths use form fields instead.
     */
    String MAINTAIN_ORDER_URL = "ldAppIntf/front/workSheetAct/createOrder.html"; //保修下单
    String CLEAN_ORDER_URL = "ldAppIntf/front/workSheetAct/createClean.html"; //保洁下单
    String MAINTAIN_EVALUATION_URL = "ldAppIntf/front/workSheetAct/workEvaluate.html"; //维修评价
    String CLEAN_EVALUATION_URL = "ldAppIntf/front/workSheetAct/cleanEvaluate.html"; // 保洁评价
    String ENTRUST_URL = "ldAppIntf/front/indexAct/houseEntrust.html"; //我要租房
    String FIND_ROOMMATE_URL = "ldAppIntf/front/indexAct/findRoommate.html"; //找室友发布
    String FIND_ROOMMATE_WRITE_URL = "ldAppIntf/front/indexAct/roommateInfo.html"; //找室友信息
    /**
     * waterCommit posts three form fields, billUrl, billId and payAccount, to this path and
     * expects only a String outcome in the ApiResponse.
     */
    String WATER_PRICE_URL = "ldAppIntf/front/billAct/changeStatus.html"; //水电费
    String SMS_URL = "ldAppIntf/front/loginAct/sendRegCode.html"; //短信
    String REGISTER_URL = "ldAppIntf/front/loginAct/register.html"; //注册
    String FIND_PWD_URL = "ldAppIntf/front/userAct/forgetWord.html"; //找回密码
    /**
     * This is the only path under the "ldAppManage" prefix; every other path starts with
     * "ldAppIntf". It still resolves against the same base URL, because Retrofit builds all
     * methods of one interface from one base.
     */
    String UPLOAD_URL = "ldAppManage/front/fileUploadAct/uploadFile.html"; //文件批量上传
    String USER_EASE_URL = "ldAppIntf/front/userAct/getHxUserInfo.html"; //环信信息查询
    String FEEDBACK_URL = "ldAppIntf/front/userAct/userFeedback.html"; //提交反馈
    String LOGIN_URL = "ldAppIntf/front/loginAct/login.html"; //登录
    String LOGOUT_URL = "ldAppIntf/front/loginAct/loginOut.html"; //登出
    String VISION_URL = "ldAppIntf/front/appversionAct/appversion.html"; //版本
    String SEARCH_HOT_URL = "ldAppIntf/front/systemTypeAct/getHotKey.html"; //搜索热词
    String USER_INFO_URL = "ldAppIntf/front/userAct/userInfo.html"; //用户信息
    String CHANGE_USERINFO_URL = "ldAppIntf/front/userAct/updateUser.html"; //用户信息修改
    /**
     * getOrder sends pageNo and pageSize as strings. The caller formats the numbers itself, for
     * example "1" and "10" for the first page of ten.
     */
    String MY_ORDER_URL = "ldAppIntf/front/billAct/userBillList.html"; //账单、订单
    String MY_RESERVATION_URL = "ldAppIntf/front/userAct/userAppointment.html"; //我的预约
    String MY_BOOK_URL = "ldAppIntf/front/orderAct/orderList.html"; //我的预定
    String MY_CONTRACT_URL = "ldAppIntf/front/contractAct/contractList.html"; //我的合同
    String MY_FAVORITE_URL = "ldAppIntf/front/userAct/myCollection.html"; //我的收藏
    String FAVORITE_URL = "ldAppIntf/front/houseAct/userCollection.html"; //用户收藏
    String UN_FAVORITE_URL = "ldAppIntf/front/houseAct/cancelCollection.html"; //取消收藏
    String DEL_RESERVATION_URL = "ldAppIntf/front/houseAct/cancelAppointment.html"; //取消预约
    String COMPLAINT_URL = "ldAppIntf/front/userComplaintAct/userComplaint.html"; //用户投诉
    String COMPLAINT_TYPE_URL = "ldAppIntf/front/userComplaintAct/getComplaintType.html"; //投诉类别
    String CHANGE_PWD_URL = "ldAppIntf/front/userAct/resetPassWord.html"; //重设密码
    String MY_ROOMMATE_URL = "ldAppIntf/front/userComplaintAct/roomMateInfo.html"; //我的室友
    /**
     * getMyMessage pages the same way as getOrder, with pageNo and pageSize sent as strings. Here
     * they come before userId in the parameter list, so callers must watch the argument order.
     */
    String MY_MESSAGE_URL = "ldAppIntf/front/userMsgAct/bulletinList.html"; //消息管理
    String READ_MESSAGE_URL = "ldAppIntf/front/userMsgAct/readBulletin.html"; //消息阅读
    String DEL_MESSAGE_URL = "ldAppIntf/front/userMsgAct/delBulletin.html"; //消息删除
    String LIVE_GUIDE_URL = "ldAppIntf/front/roomGuideAct/roomGuideList.html"; //入住指南
    String FORM_IMPORT_URL = "ldAppIntf/front/orderAct/importantitems.html"; //订单注意事项
    String BOOK_FORM_URL = "ldAppIntf/front/orderAct/formDetails.html"; //订单详情
    String BOOK_WRITE_URL = "ldAppIntf/front/orderAct/orderSign.html"; //订单签名上传
    String BOOK_DEPOSIT_URL = "ldAppIntf/front/orderAct/billInfo.html"; //订定金详情
    String BOOK_DEPOSIT_COMMIT_URL = "ldAppIntf/front/orderAct/billupdate.html"; //订定金提交
    String BOOK_CARD_URL = "ldAppIntf/front/orderAct/paperInfo.html"; //办理居住证
    String CARD_TYPE_URL = "ldAppIntf/front/systemTypeAct/getPermitTypes.html"; //用户证件类型
    String CHANGE_HOUSE_URL = "ldAppIntf/front/contractAct/exchangeIndfo.html"; //换房提交
    /**
     * MAINTAIN_LIST_URL and CLEAN_LIST_URL both decode into DomesticBean. One model therefore has
     * to fit both the repair list and the cleaning list.
     */
    String MAINTAIN_LIST_URL = "ldAppIntf/front/workSheetAct/workSheetList.html"; //我的报修列表
    String CLEAN_LIST_URL = "ldAppIntf/front/workSheetAct/cleanOrderList.html"; //我的保洁列表
    String MAINTAIN_CANCEL_URL = "ldAppIntf/front/workSheetAct/celWorkOrder.html"; //保修取消
    String CLEAN_CANCEL_URL = "ldAppIntf/front/workSheetAct/celCleanOrder.html"; // 保洁取消
    String CONTRACT_WRITE_URL = "ldAppIntf/front/contractAct/userSgin.html"; //合同签名上传
    /**
     * Unlike the endpoint paths, BASE_METHOD_KEY and HEADER_URL appear in no annotation here.
     * HEADER_URL begins with a slash, so when used as a URL path it names an absolute path from
     * the host root rather than one relative to the base.
     */
    String BASE_METHOD_KEY = "method"; //Okhttp请求地址设置
    String HEADER_URL = "/api/v1"; //Okhttp请求地址设置
    /**
     * TOKEN and PARAM are plain key strings. No method in this interface uses them as a field or
     * header name.
     */
    String TOKEN = "token";
    String PARAM = "param";

    @FormUrlEncoded
    @POST(HOME_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<HomeBean>> getHomeData(@Field("") String flag);

    //房源列表
    @Headers({"Content-Type:application/json"})
    @POST(HOUSE_LIST_URL)
    Observable<ApiResponse<HousingBean>> getHouseList(@Body RequestBody body);

    //房源地图
    @Headers({"Content-Type:application/json"})
    @POST(HOUSE_MAP_URL)
    Observable<ApiResponse<HousingMapBean>> getHouseMap(@Body RequestBody body);

    //房间详情
    @FormUrlEncoded
    @POST(HOUSE_DETAIL_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<HouseDetailBean>> getHouseDetail(@Field("roomId") String roomId,
                                                            @Field("houseId") String houseId,
                                                            @Field("userId") String userId);

    //小区详情
    @FormUrlEncoded
    @POST(COMMUNITY_DETAIL_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<CommunityDetailBean>> getCommunityDetail(@Field("aparmentId") String aparmentId);

    //预约看房
    @FormUrlEncoded
    @POST(RESERVATION_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> reservation(@Field("userId") String userId,
                                                @Field("userName") String userName,
                                                @Field("userPhone") String userPhone,
                                                @Field("roomId") String roomId,
                                                @Field("houseId") String houseId,
                                                @Field("appointmentTmie") String appointmentTmie,
                                                @Field("memo") String memo);

    //保修类型
    @FormUrlEncoded
    @POST(MAINTAIN_TYPE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<MaintainTypeBean>> getMaintainType(@Field("workTypeId") String workTypeId);

    //保洁类型
    @FormUrlEncoded
    @POST(CLEAN_TYPE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<ComplaintTypeBean>> getCleanType(@Field("") String flag);

    //保修下单
    @Headers({"Content-Type:application/json"})
    @POST(MAINTAIN_ORDER_URL)
    Observable<ApiResponse<String>> creatMaintain(@Body RequestBody body);

    //保洁下单
    @Headers({"Content-Type:application/json"})
    @POST(CLEAN_ORDER_URL)
    Observable<ApiResponse<String>> creatClean(@Body RequestBody body);

    //维修评价
    @FormUrlEncoded
    @POST(MAINTAIN_EVALUATION_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> evaluationMaintain(@Field("workId") String workId,
                                                       @Field("userId") String userId,
                                                       @Field("startCount") String startCount,
                                                       @Field("evaContent") String evaContent,
                                                       @Field("evaFlag") String evaFlag);

    //保洁评价
    @FormUrlEncoded
    @POST(CLEAN_EVALUATION_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> evaluationClean(@Field("cleanId") String cleanId,
                                                    @Field("userId") String userId,
                                                    @Field("startCount") String startCount,
                                                    @Field("evaContent") String evaContent,
                                                    @Field("evaFlag") String evaFlag);

    //我要租房
    @FormUrlEncoded
    @POST(ENTRUST_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> entrust(@Field("client") String client,
                                            @Field("entrustedPhone") String entrustedPhone);

    //找室友
    @Headers({"Content-Type:application/json"})
    @POST(FIND_ROOMMATE_URL)
    Observable<ApiResponse<String>> findRoommate(@Body RequestBody body);

    //找室友展示
    @FormUrlEncoded
    @POST(FIND_ROOMMATE_WRITE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<FindRoommateBean>> findRoommateWrite(@Field("userId") String userId);

    //水电费
    @FormUrlEncoded
    @POST(WATER_PRICE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> waterCommit(@Field("billUrl") String billUrl,
                                                @Field("billId") String billId,
                                                @Field("payAccount") String payAccount);

    //短信
    @FormUrlEncoded
    @POST(SMS_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<SmsBean>> sendSms(@Field("userPhone") String userPhone,
                                             @Field("languageFlag") String languageFlag,
                                             @Field("flag") String flag);

    //注册
    @Headers({"Content-Type:application/json"})
    @POST(REGISTER_URL)
    Observable<ApiResponse<String>> register(@Body RequestBody body);

    //找回密码
    @FormUrlEncoded
    @POST(FIND_PWD_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> findPwd(@Field("userPhone") String userPhone,
                                            @Field("newPassword") String newPassword,
                                            @Field("verificationCode") String verificationCode);

    @Multipart
    @POST(UPLOAD_URL)
    Observable<ApiResponse<String>> uploadFile(@Part MultipartBody.Part[] files,
                                               @Part(value = "uploadType") RequestBody type,
                                               @Part(value = "userId") RequestBody userId);

    //环信信息查询
    @FormUrlEncoded
    @POST(USER_EASE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<EaseInfoBean>> getUserEase(@Field("loginName") String loginName);

    //提交反馈
    @FormUrlEncoded
    @POST(FEEDBACK_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> feedback(@Field("userId") String userId,
                                             @Field("userContent") String userContent);

    //登录
    @FormUrlEncoded
    @POST(LOGIN_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<UserInfo>> login(@Field("loginName") String loginName,
                                            @Field("passWord") String passWord,
                                            @Field("diviceToken") String diviceToken);

    //登出
    @FormUrlEncoded
    @POST(LOGOUT_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> logout(@Field("userId") String userId);

    //版本
    @FormUrlEncoded
    @POST(VISION_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<VisionBean>> getVision(@Field("type") String type,
                                                  @Field("versionNumber") String versionNumber);

    //热的关键字
    @FormUrlEncoded
    @POST(SEARCH_HOT_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<ComplaintTypeBean>> getSearchHot(@Field("") String type);

    //获取用户信息
    @FormUrlEncoded
    @POST(USER_INFO_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<UserInfo>> getUserInfo(@Field("userId") String userId);

    //修改用户信息
    @Headers({"Content-Type:application/json"})
    @POST(CHANGE_USERINFO_URL)
    Observable<ApiResponse<String>> changeUserInfo(@Body RequestBody body);

    //账单/订单
    @FormUrlEncoded
    @POST(MY_ORDER_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<MyOrderBean>> getOrder(@Field("userId") String userId,
                                                  @Field("billStatus") String billStatus,
                                                  @Field("pageNo") String pageNo,
                                                  @Field("pageSize") String pageSize);

    //我的预约
    @FormUrlEncoded
    @POST(MY_RESERVATION_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<MyReservationBean>> getMyReservation(@Field("userId") String userId,
                                                                @Field("appointmentStatus") String appointmentStatus);

    //我的预定
    @FormUrlEncoded
    @POST(MY_BOOK_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<MyBookBean>> getMyBook(@Field("userId") String userId);

    //我的合同
    @FormUrlEncoded
    @POST(MY_CONTRACT_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<MyContractBean>> getMyContract(@Field("userId") String userId,
                                                          @Field("contractStatus") String contractStatus);

    //我的收藏
    @FormUrlEncoded
    @POST(MY_FAVORITE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<MyFavoriteBean>> getMyFavorite(@Field("userId") String userId);

    //用户收藏
    @FormUrlEncoded
    @POST(FAVORITE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> favorite(@Field("userId") String userId,
                                             @Field("roomId") String roomId,
                                             @Field("houseId") String houseId);

    //取消收藏
    @FormUrlEncoded
    @POST(UN_FAVORITE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> unFavorite(@Field("userId") String userId,
                                               @Field("roomId") String roomId,
                                               @Field("houseId") String houseId);

    //取消预约
    @FormUrlEncoded
    @POST(DEL_RESERVATION_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> delReservation(@Field("appointmentId") String appointmentId);

    //投诉类型
    @FormUrlEncoded
    @POST(COMPLAINT_TYPE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<ComplaintTypeBean>> getComplaintType(@Field("") String flag);

    //用户投诉
    @FormUrlEncoded
    @POST(COMPLAINT_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> complaint(@Field("userId") String userId,
                                              @Field("complaintType") String complaintType,
                                              @Field("roomId") String roomId,
                                              @Field("complaintContent") String complaintContent);

    //重设密码
    @FormUrlEncoded
    @POST(CHANGE_PWD_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> changePwd(@Field("userId") String userId,
                                              @Field("newPassword") String newPassword,
                                              @Field("oldPassword") String oldPassword);

    //我的室友
    @FormUrlEncoded
    @POST(MY_ROOMMATE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<MyRoommateBean>> getRoommate(@Field("userId") String userId);

    //消息中心
    @FormUrlEncoded
    @POST(MY_MESSAGE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<MyMessageBean>> getMyMessage(@Field("pageNo") String pageNo,
                                                        @Field("pageSize") String pageSize,
                                                        @Field("userId") String userId);

    //消息阅读
    @FormUrlEncoded
    @POST(READ_MESSAGE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<MessageBean>> readMyMessage(@Field("bulletinId") String bulletinId,
                                                       @Field("userId") String userId);

    //消息删除
    @FormUrlEncoded
    @POST(DEL_MESSAGE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> delMyMessage(@Field("bulletinId") String bulletinId,
                                                 @Field("isRead") String isRead,
                                                 @Field("userId") String userId);

    //入住指南
    @FormUrlEncoded
    @POST(LIVE_GUIDE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<LiveGuideBean>> getLiveGuide(@Field("") String flag);

    //订单注意事项
    @FormUrlEncoded
    @POST(FORM_IMPORT_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<FormImportBean>> getFormImport(@Field("companyId") String companyId);

    //订单详情
    @FormUrlEncoded
    @POST(BOOK_FORM_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<BookFormBean>> getBookForm(@Field("bookingId") String bookingId);

    //预定合同上传
    @FormUrlEncoded
    @POST(BOOK_WRITE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> bookWrite(@Field("sginUrl") String sginUrl,
                                              @Field("bookingId") String bookingId);

    //订定金详情
    @FormUrlEncoded
    @POST(BOOK_DEPOSIT_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<ReceiptBean>> getBookDeposit(@Field("bookingId") String bookingId);

    //订定金提交
    @FormUrlEncoded
    @POST(BOOK_DEPOSIT_COMMIT_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> bookDepositCommit(@Field("bookingId") String bookingId,
                                                      @Field("bookAmount") String bookAmount,
                                                      @Field("billImg") String billImg);

    //办理居住证
    @FormUrlEncoded
    @POST(BOOK_CARD_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<CardInfoBean>> getBookCard(@Field("bookingId") String bookingId);

    //用户证件类型
    @FormUrlEncoded
    @POST(CARD_TYPE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<ComplaintTypeBean>> getCardType(@Field("") String flag);

    //换房提交
    @FormUrlEncoded
    @POST(CHANGE_HOUSE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> changeHouse(@Field("bookingId") String bookingId,
                                                @Field("userId") String userId,
                                                @Field("exchangeType") String exchangeType,
                                                @Field("contractId") String contractId);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST(MAINTAIN_LIST_URL)
    Observable<ApiResponse<DomesticBean>> getMaintainList(@Field("userId") String userId);

    /**
     * Cleaning-order counterpart of getMaintainList. It posts only userId to CLEAN_LIST_URL and
     * decodes into the same DomesticBean, so a change to that model must suit both lists.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST(CLEAN_LIST_URL)
    Observable<ApiResponse<DomesticBean>> getCleanList(@Field("userId") String userId);

    /**
     * Cancels a repair order by its "workId". This is the same form key that evaluationMaintain
     * sends, so an id taken from a DomesticBean entry can be passed to either call. Only a String
     * outcome comes back.
     */
    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST(MAINTAIN_CANCEL_URL)
    Observable<ApiResponse<String>> maintainCancel(@Field("workId") String workId);

    @FormUrlEncoded
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    @POST(CLEAN_CANCEL_URL)
    Observable<ApiResponse<String>> cleanCancel(@Field("cleanId") String cleanId);

    //合同签名上传
    @FormUrlEncoded
    @POST(CONTRACT_WRITE_URL)
    @Headers({"Content-Type:application/x-www-form-urlencoded"})
    Observable<ApiResponse<String>> contractWrite(@Field("sginUrl") String sginUrl,
                                                  @Field("contractId") String contractId);

}
