/*
 * Declares the Retrofit endpoints the app calls on its backend: login, alarms and diagnosis,
 * online equipment and wave data, inspection tasks, danger, upkeep and repair records, gateway and
 * sensor configuration, and other content. Retrofit builds an implementation from these
 * annotations. Each method returns an unexecuted Call whose response the configured converter
 * decodes as JJBase typed by the payload. Every path lacks a leading slash, so it resolves against
 * the base URL given to the Retrofit builder. Nothing is sent until the caller executes or
 * enqueues the Call, and a Call runs only once, so a retry needs clone().
 */
package com.evvetra.dianjian.http.rx2;

import com.evvetra.dianjian.activity.view.JJGatewayUpload;
import com.evvetra.dianjian.http.jj.JJArticle;
import com.evvetra.dianjian.http.jj.JJAsk2;
import com.evvetra.dianjian.http.jj.JJBanner;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJCollectInfo;
import com.evvetra.dianjian.http.jj.JJCompanyBrief;
import com.evvetra.dianjian.http.jj.JJCompanyInfo;
import com.evvetra.dianjian.http.jj.JJDangerLib;
import com.evvetra.dianjian.http.jj.JJEquipment;
import com.evvetra.dianjian.http.jj.JJFileResult;
import com.evvetra.dianjian.http.jj.JJGateway;
import com.evvetra.dianjian.http.jj.JJHomeStat;
import com.evvetra.dianjian.http.jj.JJLogo;
import com.evvetra.dianjian.http.jj.JJPage;
import com.evvetra.dianjian.http.jj.JJRepairHandle;
import com.evvetra.dianjian.http.jj.JJRepairInfo;
import com.evvetra.dianjian.http.jj.JJRepairLabel;
import com.evvetra.dianjian.http.jj.JJRepairLib;
import com.evvetra.dianjian.http.jj.JJRepairUpload;
import com.evvetra.dianjian.http.jj.EvveTraInfo;
import com.evvetra.dianjian.http.jj.EvveTraStat;
import com.evvetra.dianjian.http.jj.EvveTraUpload;
import com.evvetra.dianjian.http.jj.JJServiceHandle;
import com.evvetra.dianjian.http.jj.JJServiceInfo;
import com.evvetra.dianjian.http.jj.JJServiceLib;
import com.evvetra.dianjian.http.jj.JJServiceUpload;
import com.evvetra.dianjian.http.jj.JJTaskInfo;
import com.evvetra.dianjian.http.jj.JJTokenInfo;
import com.evvetra.dianjian.http.jj.JJTroubleHandle;
import com.evvetra.dianjian.http.jj.JJTroubleInfo;
import com.evvetra.dianjian.http.jj.JJTroubleUpload;
import com.evvetra.dianjian.http.jj.JJUserInfo;
import com.evvetra.dianjian.http.jj.JJValue;
import com.evvetra.dianjian.http.jj.JJVersion;
import com.evvetra.dianjian.http.jj.JJWave;
import com.evvetra.dianjian.http.jj.JJWaveHistory;
import com.evvetra.dianjian.http.jj.alarm.JJAlarmDetail;
import com.evvetra.dianjian.http.jj.alarm.JJAlarmDiagnosisMessage;
import com.evvetra.dianjian.http.jj.alarm.JJAlarmEigenData;
import com.evvetra.dianjian.http.jj.alarm.JJAlarmProcessVO;
import com.evvetra.dianjian.http.jj.alarm.JJAlarmRecord;
import com.evvetra.dianjian.http.jj.alarm.JJDiagnosisDetail;
import com.evvetra.dianjian.http.jj.alarm.JJFaultAnalysisStatistics;
import com.evvetra.dianjian.http.jj.alarm.MessageUnreadVO;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

//接口请求数据的方式，以及url：「请求方式，后面实际路径」，参数：「请求数据返回数据」

public interface MyRetrofit2Service {

    /*
     * 登录
     * */
    @POST("app/user/login")
    Call<JJBase<JJTokenInfo>> login(@Body Map params);

    /*
     * 报警信息数量&列表&详情&特征数据&智能诊断&报警处理
     * */
    @GET("app/alarm/messageUnreadCount")
    Call<JJBase<MessageUnreadVO>> getMessageUnreadCount();

    /**
     * Sends a POST with no body or parameters; the payload type is Object, so nothing typed comes
     * back beyond JJBase itself.
     */
    @POST("app/alarm/autoRead")
    Call<JJBase<Object>> postAutoRead();

    /**
     * Retrofit leaves out any query parameter whose value is null, so each filter is optional for
     * the caller. Example: getAlarmPageList(null, "pump", 1, 20) requests
     * app/alarm/pageList?equipmentName=pump&pageNum=1&pageSize=20, with the parameters in
     * declaration order.
     */
    @GET("app/alarm/pageList")
    Call<JJBase<JJPage<JJAlarmRecord>>> getAlarmPageList(@Query("alarmStatus") Integer alarmStatus,
                                                         @Query("equipmentName") String equipmentName,
                                                         @Query("pageNum") Integer pageNum,
                                                         @Query("pageSize") Integer pageSize);

    /**
     * The Java parameter alarmId is sent under the query key id.
     */
    @GET("app/alarm/getDetail")
    Call<JJBase<JJAlarmDetail>> getAlarmDetail(@Query("id") Integer alarmId);

    /**
     * The value replaces the {alarmId} segment, so alarmId 5 requests app/alarm/queryAlarmData/5;
     * Retrofit rejects a null path value with an IllegalArgumentException instead of building the
     * request.
     */
    @GET("app/alarm/queryAlarmData/{alarmId}")
    Call<JJBase<List<JJAlarmEigenData>>> getAlarmQueryAlarmData(@Path("alarmId") Integer alarmId);

    /**
     * Unlike getAlarmPageList there is no status filter; a null equipmentName is simply omitted
     * from the query.
     */
    @GET("app/alarm/pageDiagnosisList")
    Call<JJBase<JJPage<JJAlarmDiagnosisMessage>>> getAlarmPageDiagnosisList(@Query("equipmentName") String equipmentName,
                                                                            @Query("pageNum") Integer pageNum,
                                                                            @Query("pageSize") Integer pageSize);

    /**
     * diagnosisId also travels as the query key id, the same key getAlarmDetail uses on a
     * different path.
     */
    @GET("app/alarm/getDiagnosisDetail")
    Call<JJBase<JJDiagnosisDetail>> getAlarmDiagnosisDetail(@Query("id") Integer diagnosisId);

    @GET("app/alarm/getFaultAnalysisStatistics")
    Call<JJBase<JJFaultAnalysisStatistics>> getFaultAnalysisStatistics(@Query("faultSn") String faultSn);

    /**
     * The whole JJAlarmProcessVO is encoded as the request body by the converter configured on
     * Retrofit; Retrofit rejects a null body argument.
     */
    @POST("app/alarm/alarmProcessing")
    Call<JJBase<Object>> postAlarmProcessing(@Body JJAlarmProcessVO alarmProcess);

    /*
     * 图标形式的在线数据
     * */
    @GET("app/common/statisticsCompanyAndArea")
    Call<JJBase<List<JJCompanyInfo>>> getHomeCompanyAndArea();

    /**
     * The Java parameter areaID maps to the key areaId. Example: getHomeEquipStat(3L, null)
     * requests app/online/onlineEquipmentStatistics?companyId=3 and drops the area key.
     */
    @GET("app/online/onlineEquipmentStatistics")
    Call<JJBase<JJHomeStat>> getHomeEquipStat(@Query("companyId") Long companyId,
                                              @Query("areaId") Long areaID);

    @GET("app/common/statisticsEquipment")
    Call<JJBase<List<JJEquipment>>> getAllEquipment();

    /**
     * equipmentId is placed in the path, so unlike the query-based statistics call above it cannot
     * be null.
     */
    @GET("app/online/onlineSensorStatistics/{equipmentId}")
    Call<JJBase<EvveTraStat>> getHomeSensorStat(@Path("equipmentId") Long equipmentId);

    /**
     * Both values are optional query keys; getDataList sends the same chartType key.
     */
    @GET("app/online/getWaveData")
    Call<JJBase<JJWave>> getWaveData(@Query("waveId") Long waveId,
                                     @Query("chartType") Integer chartType);

    /*
     * 波形历史列表&特征值数据列表
     */
    @GET("app/online/getWaveDataList")
    Call<JJBase<List<JJWaveHistory>>> getWaveDataList(@Query("mappingId") Long mappingId,
                                                      @Query("startTime") String startTime,
                                                      @Query("endTime") String endTime);

    /**
     * The method name getDataList targets getEigenDataList. Example: getDataList(1, 7, 42L)
     * requests app/online/getEigenDataList?chartType=1&day=7&mappingId=42.
     */
    @GET("app/online/getEigenDataList")
    Call<JJBase<List<JJValue>>> getDataList(@Query("chartType") Integer chartType,
                                            @Query("day") Integer day,
                                            @Query("mappingId") Long mappingId);

    /*
     * 巡检任务
     * */
    @POST("app/common/inspectionTask/upload")
    Call<JJBase<Object>> collectUpload(@Body List<JJCollectInfo> collectInfos);

    /**
     * userId is a path segment here, while the paged history calls below send userId as a query
     * key.
     */
    @GET("app/common/inspectionTask/{userId}")
    Call<JJBase<List<JJTaskInfo>>> getTaskList(@Path("userId") Long userId);

    /*
     * 用户信息&文件上传
     * */
    @GET("app/user/getAppUserInfo")
    Call<JJBase<JJUserInfo>> getUserInfo();

    @Multipart
    @POST
    Call<JJBase<JJFileResult>> fileUpload(@Url String url,
                                          @Part MultipartBody.Part file);//单文件

    /*
     * 版本信息
     * */
    @GET("app/appver/apkVersionUpdate")
    Call<JJBase<JJVersion>> getVersion(@Query("appId") String appId);

    /*
     * 公司简介
     * */
    @GET("app/brief/getDetail")
    Call<JJBase<JJCompanyBrief>> getCompanyBrief();

    /*
     * 隐患信息&隐患库
     * */
    @GET("app/common/dangerList/{userId}")
    Call<JJBase<List<JJTroubleInfo>>> getTroubleList(@Path("userId") Long userId);

    /**
     * Takes no arguments and returns the whole danger library as a plain list.
     */
    @GET("app/common/dangerLibList")
    Call<JJBase<List<JJDangerLib>>> getDangerLibList();

    /**
     * Creating a record and handling one use different body types and paths; the same split
     * repeats for upkeep and repair below.
     */
    @POST("app/danger/addDangerMobile")
    Call<JJBase<Object>> troubleUpload(@Body JJTroubleUpload troubleUpload);

    @POST("app/danger/handleDangerMobile")
    Call<JJBase<Object>> troubleHandle(@Body JJTroubleHandle troubleHandle);

    /**
     * Paged form of getTroubleList with an optional status filter; any null argument is left out
     * of the query.
     */
    @GET("app/danger/dangerList")
    Call<JJBase<JJPage<JJTroubleInfo>>> getAppTroubleList(@Query("userId") Long userId,
                                                          @Query("status") Integer status,
                                                          @Query("pageNum") Integer pageNum,
                                                          @Query("pageSize") Integer pageSize);

    /*
     * 服务信息&服务库
     * */
    @GET("app/common/upkeepList/{userId}")
    Call<JJBase<List<JJServiceInfo>>> getUpkeepList(@Path("userId") Long userId);

    @GET("app/common/upkeepLibList")
    Call<JJBase<List<JJServiceLib>>> getUpkeepLibList();

    @POST("app/upkeep/addUpkeepMobile")
    Call<JJBase<Object>> upkeepUpload(@Body JJServiceUpload serviceUpload);

    /**
     * Handling takes JJServiceHandle, a different body type from the upload call above.
     */
    @POST("app/upkeep/handleUpkeepMobile")
    Call<JJBase<Object>> upkeepHandle(@Body JJServiceHandle serviceHandle);

    /**
     * Unlike getAppTroubleList this history list has no status parameter.
     */
    @GET("app/upkeep/upkeepHistoryList")
    Call<JJBase<JJPage<JJServiceInfo>>> getAppUpkeepList(@Query("userId") Long userId,
                                                         @Query("pageNum") Integer pageNum,
                                                         @Query("pageSize") Integer pageSize);

    /*
     * 维修信息
     * */
    @GET("app/common/repairList/{userId}")
    Call<JJBase<List<JJRepairInfo>>> getRepairList(@Path("userId") Long userId);

    @GET("app/common/repairLibList")
    Call<JJBase<List<JJRepairLib>>> getRepairLibList();

    /**
     * The demand and measure lists share the JJRepairLabel element type but come from separate
     * endpoints.
     */
    @GET("app/common/demandList")
    Call<JJBase<List<JJRepairLabel>>> getRepairDemandList();

    @GET("app/common/measureList")
    Call<JJBase<List<JJRepairLabel>>> getRepairMeasureList();

    @POST("app/repair/addRepairMobile")
    Call<JJBase<Object>> repairUpload(@Body JJRepairUpload repairUpload);

    /**
     * Paged repair history using the same userId, pageNum and pageSize query keys as the upkeep
     * history.
     */
    @GET("app/repair/repairHistoryList")
    Call<JJBase<JJPage<JJRepairInfo>>> getAppRepairList(@Query("userId") Long userId,
                                                        @Query("pageNum") Integer pageNum,
                                                        @Query("pageSize") Integer pageSize);

    @POST("app/repair/handleRepairMobile")
    Call<JJBase<Object>> repairHandle(@Body JJRepairHandle repairHandle);

    /*
     * 网关&传感器信息
     * */
    @POST("sensor/24h/editGateway")
    Call<JJBase<Object>> gatewayConfigUpload(@Body JJGatewayUpload gatewayUpload);

    /**
     * Gateway and sensor calls use the sensor/24h prefix instead of app/, still relative to the
     * same base URL, and take their ids as Strings rather than numbers.
     */
    @GET("sensor/24h/getGatewayById")
    Call<JJBase<JJGateway>> getGatewayInfo(@Query("gatewayId") String gatewayId);

    /**
     * A configuration edit sends the full EvveTraUpload object as the body; the read call below
     * fetches stored values by sensorId.
     */
    @POST("sensor/24h/editSensor")
    Call<JJBase<Object>> sensorConfigUpload(@Body EvveTraUpload sensorUpload);

    @GET("sensor/24h/getSensorById")
    Call<JJBase<EvveTraInfo>> getSensorInfo(@Query("sensorId") String sensorId);

    /*
      其他信息
      咨询&平台Logo&文章列表&Banner列表
     */
    @POST("app/ask/add")
    Call<JJBase<Object>> askAdd(@Query("content") String content);

    /**
     * Paged list of asks for one user; a null userId drops that key from the query.
     */
    @GET("app/ask/pageList")
    Call<JJBase<JJPage<JJAsk2>>> getAskList(@Query("userId") Long userId,
                                            @Query("pageNum") Integer pageNum,
                                            @Query("pageSize") Integer pageSize);

    /**
     * languageType is sent as a plain String query value; null omits it.
     */
    @GET("app/user/getPlatformLogo")
    Call<JJBase<JJLogo>> getAppLogo(@Query("languageType") String languageType);

    /**
     * title is an optional query value; pageNum and pageSize page the result.
     */
    @GET("app/article/list/get")
    Call<JJBase<JJPage<JJArticle>>> getArticleList(@Query("title") String title,
                                                   @Query("pageNum") Integer pageNum,
                                                   @Query("pageSize") Integer pageSize);

    /**
     * Returns the banners as a plain list rather than a JJPage, so there is no paging.
     */
    @GET("app/banner/list/get")
    Call<JJBase<List<JJBanner>>> getBannerList();
}
