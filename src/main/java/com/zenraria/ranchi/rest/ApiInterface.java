/*
 * Declares the Retrofit endpoints the app calls, all as POST, in two families. Paths under
 * index.php/json return one wrapper bean, while nigamwebservice.php paths pick their operation by
 * a task number and return a JSON array decoded into a List. The interface is not tied to a base
 * URL: whichever Retrofit from ApiClient creates it supplies the host, and that instance's Gson
 * converter turns each request bean into the JSON body. Each returned Call runs once through
 * execute or enqueue and must be cloned to run again.
 */
package com.zenraria.ranchi.rest;

import com.zenraria.ranchi.requestbean.BlockModelRequestBean;
import com.zenraria.ranchi.requestbean.ChangePasswordRequestBean;
import com.zenraria.ranchi.requestbean.ComplaintDetailsRequestBean;
import com.zenraria.ranchi.requestbean.ComplaintHistoryRequestBean;
import com.zenraria.ranchi.requestbean.ComplaintRequestBean;
import com.zenraria.ranchi.requestbean.ConsumerCompaintsrequestBean;
import com.zenraria.ranchi.requestbean.ConsumerLoginRequestBean;
import com.zenraria.ranchi.requestbean.ConsumerRegisterComplainRequestBean;
import com.zenraria.ranchi.requestbean.DashboardRequestBean;
import com.zenraria.ranchi.requestbean.DistrictModelResponseBean;
import com.zenraria.ranchi.requestbean.FCMRequestBean;
import com.zenraria.ranchi.requestbean.GetCompliantSubTitleRequestBean;
import com.zenraria.ranchi.requestbean.GetCompliantTitleRequestBean;
import com.zenraria.ranchi.requestbean.GetOwnInfoRequestBean;
import com.zenraria.ranchi.requestbean.LoginRequestBean;
import com.zenraria.ranchi.requestbean.NotificationListRequestBean;
import com.zenraria.ranchi.requestbean.OfficerChangePasswordRequestBean;
import com.zenraria.ranchi.requestbean.OfficerListRequestBean;
import com.zenraria.ranchi.requestbean.PanchyatModelRequestBean;
import com.zenraria.ranchi.requestbean.ReportRequestBean;
import com.zenraria.ranchi.requestbean.RequestChatBean;
import com.zenraria.ranchi.requestbean.RequestPendingComplaintBean;
import com.zenraria.ranchi.requestbean.SendChatBean;
import com.zenraria.ranchi.requestbean.UpdateStatusRequestBean;
import com.zenraria.ranchi.requestbean.UserSignUpRequestBean;
import com.zenraria.ranchi.requestbean.VillageModelRequestBean;
import com.zenraria.ranchi.requestbean.WorkInProgressReportBean;
import com.zenraria.ranchi.responsebean.AllConsumerSchemeResponseBean;
import com.zenraria.ranchi.responsebean.AppVersionBean;
import com.zenraria.ranchi.responsebean.BlockModelResponseBean;
import com.zenraria.ranchi.responsebean.ChangePasswordResponseBean;
import com.zenraria.ranchi.responsebean.ChatBean;
import com.zenraria.ranchi.responsebean.ComplaintBean;
import com.zenraria.ranchi.responsebean.ComplaintDetailsBean;
import com.zenraria.ranchi.responsebean.ComplaintHistoryBean;
import com.zenraria.ranchi.responsebean.ConsumerCompaintsresponseBean;
import com.zenraria.ranchi.responsebean.ConsumerComplaintImageRequestBean;
import com.zenraria.ranchi.responsebean.ConsumerComplaintImageResponseBean;
import com.zenraria.ranchi.responsebean.ConsumerRegisterComplainResponseBean;
import com.zenraria.ranchi.responsebean.DashboardBean;
import com.zenraria.ranchi.responsebean.DepartmentBean;
import com.zenraria.ranchi.responsebean.FCMResponseBean;
import com.zenraria.ranchi.responsebean.GetCompliantSubTitleResponseBean;
import com.zenraria.ranchi.responsebean.GetCompliantTitleResponseBean;
import com.zenraria.ranchi.responsebean.GetOwnInfoResponseBean;
import com.zenraria.ranchi.responsebean.NotificationBean;
import com.zenraria.ranchi.responsebean.OfficerBean;
import com.zenraria.ranchi.responsebean.PanchyatModelResponseBean;
import com.zenraria.ranchi.responsebean.ReportBean;
import com.zenraria.ranchi.responsebean.SchemeBean;
import com.zenraria.ranchi.responsebean.SendChatResponseBean;
import com.zenraria.ranchi.responsebean.SliderImageResponse;
import com.zenraria.ranchi.responsebean.StatusResponseBean;
import com.zenraria.ranchi.responsebean.TodalGrivanceBean;
import com.zenraria.ranchi.responsebean.UnreadChatCountBean;
import com.zenraria.ranchi.responsebean.UpdateStatusResponseBean;
import com.zenraria.ranchi.responsebean.UserBean;
import com.zenraria.ranchi.responsebean.UserSignUpResponseBean;
import com.zenraria.ranchi.responsebean.VillageModelResponseBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Paths carry no leading slash, so Retrofit resolves them beneath the base URL's own path rather
 * than at the host root, and a base URL with a directory keeps that directory in every request.
 */
public interface ApiInterface {



    @POST("index.php/json/get_scheme_list")
    Call<AllConsumerSchemeResponseBean> getConsumerSchemeList();

    /**
     * Shares LoginRequestBean with userLogin, but this endpoint is decoded as a single UserBean
     * object rather than an array, so the two cannot swap response types.
     */
    @POST("index.php/json/loginofficer")
    Call<UserBean> officerLogin(@Body LoginRequestBean requestBean);

    @POST("index.php/json/loginuser")
    Call<UserSignUpResponseBean> userConsumerLogin(@Body ConsumerLoginRequestBean requestBean);

    @POST("index.php/json/officer_dashboard")
    Call<DashboardBean> getDashboardData(@Body DashboardRequestBean requestBean);

    @POST("index.php/json/update_complaint_officer")
    Call<UpdateStatusResponseBean> updateComplaintStatus(@Body UpdateStatusRequestBean requestBean);

    /**
     * Citizen and officer complaint lists decode into the same ConsumerCompaintsresponseBean, so a
     * field change there affects the parsing of both calls.
     */
    @POST("index.php/json/get_citizen_complain_list")
    Call<ConsumerCompaintsresponseBean> getConsumerComplaint(@Body ConsumerCompaintsrequestBean requestBean);

    @POST("index.php/json/get_officer_complain_list")
    Call<ConsumerCompaintsresponseBean> getComplaint(@Body ComplaintRequestBean requestBean);

    /**
     * Unlike the other index.php/json calls, this one expects a bare JSON array of history entries
     * rather than a wrapper object.
     */
    @POST("index.php/json/get_complain_history")
    Call<List<ComplaintHistoryBean>> getComplaintHistoryList(@Body ComplaintHistoryRequestBean requestBean);


    /**
     * The task value in the query string is the only part of the URL that differs between these
     * calls, so a wrong number reaches a different operation and may surface only as a parsing
     * failure.
     */
    @POST("nigamwebservice.php?task=1")
    Call<List<UserBean>> userLogin(@Body LoginRequestBean requestBean);

    @POST("nigamwebservice.php?task=7")
    Call<List<DepartmentBean>> getDepartment(@Body DashboardRequestBean requestBean);


    /**
     * Tasks 8 and 9 take the same ReportRequestBean, so one filled bean can drive both calls.
     */
    @POST("nigamwebservice.php?task=8")
    Call<List<ReportBean>> getReportDepartmentWise(@Body ReportRequestBean requestBean);

    @POST("nigamwebservice.php?task=9")
    Call<List<ComplaintBean>> getComplaintForReport(@Body ReportRequestBean requestBean);

    @POST("nigamwebservice.php?task=4")
    Call<List<ComplaintDetailsBean>> getComplaintDetails(@Body ComplaintDetailsRequestBean requestBean);

    @POST("nigamwebservice.php?task=17")
    Call<List<OfficerBean>> getOfficerList(@Body OfficerListRequestBean requestBean);


    /**
     * Tasks 13 and 14 share WorkInProgressReportBean as the request body.
     */
    @POST("nigamwebservice.php?task=13")
    Call<List<SchemeBean>> getScheme(@Body WorkInProgressReportBean requestBean);

    @POST("nigamwebservice.php?task=14")
    Call<List<ComplaintBean>> getComplaintsPEndingReport(@Body WorkInProgressReportBean requestBean);

    /**
     * Takes no body and returns an array; a caller reading the first element must handle an empty
     * list.
     */
    @POST("nigamwebservice.php?task=11")
    Call<List<AppVersionBean>> getAppVersion();


    @POST("nigamwebservice.php?task=12")
    Call<List<FCMResponseBean>> sendFCMToken(@Body FCMRequestBean requestBean);

    /**
     * Like getAppVersion, this task takes no body, so the request carries no parameters beyond the
     * task number.
     */
    @POST("nigamwebservice.php?task=15")
    Call<List<TodalGrivanceBean>> userGrivance();



    @POST("nigamwebservice.php?task=18")
    Call<List<SendChatResponseBean>> sendChat(@Body SendChatBean requestBean);

    /**
     * Tasks 19, 20 and 21 all post the same RequestChatBean and differ only in the task number and
     * the bean decoded from the reply.
     */
    @POST("nigamwebservice.php?task=19")
    Call<List<ChatBean>> getChatList(@Body RequestChatBean requestBean);

    @POST("nigamwebservice.php?task=20")
    Call<List<StatusResponseBean>> setReadAsChat(@Body RequestChatBean requestBean);

    @POST("nigamwebservice.php?task=21")
    Call<List<UnreadChatCountBean>> getUnreadChatList(@Body RequestChatBean requestBean);


    /**
     * Tasks 9, 14 and 22 all decode to List<ComplaintBean>, so that bean must cover the fields of
     * each response.
     */
    @POST("nigamwebservice.php?task=22")
    Call<List<ComplaintBean>> getPendingComplaintLevelWise(@Body RequestPendingComplaintBean requestBean);

    @POST("nigamwebservice.php?task=23")
    Call<List<NotificationBean>> getNotification(@Body NotificationListRequestBean requestBean);

    /**
     * The four location lookups each return a single wrapper bean; only callDistrictList takes no
     * request body.
     */
    @POST("index.php/json/get_block")
    Call<BlockModelResponseBean> callDistrictBlockList(@Body BlockModelRequestBean requestBean);

    @POST("index.php/json/get_panchyat")
    Call<PanchyatModelResponseBean> callBlockPanchayatList(@Body PanchyatModelRequestBean requestBean);

    @POST("index.php/json/get_village")
    Call<VillageModelResponseBean> callPanchayatVillageList(@Body VillageModelRequestBean requestBean);

    @POST("index.php/json/get_district")
    Call<DistrictModelResponseBean> callDistrictList();

    @POST("index.php/json/get_title")
    Call<GetCompliantTitleResponseBean> callCompliantTitle(@Body GetCompliantTitleRequestBean requestBean);

    @POST("index.php/json/get_subtitle")
    Call<GetCompliantSubTitleResponseBean> callSubCompliantTitle(@Body GetCompliantSubTitleRequestBean requestBean);


    @POST("index.php/json/get_slider")
    Call<SliderImageResponse> getSliderImage();

    @POST("index.php/json/get_own_info")
    Call<GetOwnInfoResponseBean> callgetUserOwnInfo(@Body GetOwnInfoRequestBean requestBean);

    /**
     * Officer and citizen password changes go to different paths with different request beans but
     * decode into the same ChangePasswordResponseBean.
     */
    @POST("index.php/json/change_password_officer")
    Call<ChangePasswordResponseBean> changePasswordOfficer(@Body OfficerChangePasswordRequestBean requestBean);

    @POST("index.php/json/change_password_citizen")
    Call<ChangePasswordResponseBean> changePasswordConsumer(@Body ChangePasswordRequestBean requestBean);

    @POST("index.php/json/citizen_register_complain")
    Call<ConsumerRegisterComplainResponseBean> consumerRegisterComplaint(@Body ConsumerRegisterComplainRequestBean requestBean);

    @POST("index.php/json/upload_complain_image")
    Call<ConsumerComplaintImageResponseBean> consumerRegisterComplaintImage(@Body ConsumerComplaintImageRequestBean requestBean);

    /**
     * Sign-up replies with the same UserSignUpResponseBean as userConsumerLogin, so one bean
     * handles both responses.
     */
    @POST("index.php/json/user_signup")
    Call<UserSignUpResponseBean> userSignUp(@Body UserSignUpRequestBean requestBean);

}
