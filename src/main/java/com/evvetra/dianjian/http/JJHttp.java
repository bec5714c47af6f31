/*
 * Wraps each server endpoint in a static method that builds the request and hands it to MyHttp.
 * Most methods start from getHeader() and add a Token header built from AppManager's token. They
 * then fill a parameter map and pass a JJResponCallBack whose Gson type describes the Base<...>
 * envelope the endpoint returns, so the caller's KeHttpCallBack receives only the data or a
 * failure. The four upload methods instead send a Gson JSON body through postSync and return their
 * result directly through JJResponSync. login and versionGet send no Token, and apkDown downloads
 * from an address and headers the caller supplies.
 */
package com.evvetra.dianjian.http;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.model.Area;
import com.evvetra.dianjian.model.AreaAll;
import com.evvetra.dianjian.model.AreaEquipment;
import com.evvetra.dianjian.model.AreaGroup;
import com.evvetra.dianjian.model.AreaTest;
import com.evvetra.dianjian.model.Article;
import com.evvetra.dianjian.model.BannerModel;
import com.evvetra.dianjian.model.Base;
import com.evvetra.dianjian.model.DevcieDigest;
import com.evvetra.dianjian.model.DeviceInfo;
import com.evvetra.dianjian.model.HistoryData;
import com.evvetra.dianjian.model.HistoryWave;
import com.evvetra.dianjian.model.LocalCollect;
import com.evvetra.dianjian.model.LocalData;
import com.evvetra.dianjian.model.LocalTask;
import com.evvetra.dianjian.model.LocalWave;
import com.evvetra.dianjian.model.NameTest;
import com.evvetra.dianjian.model.Plan;
import com.evvetra.dianjian.model.PlanList;
import com.evvetra.dianjian.model.Sensor;
import com.evvetra.dianjian.model.SensorData;
import com.evvetra.dianjian.model.SensorTest;
import com.evvetra.dianjian.model.SensorWave;
import com.evvetra.dianjian.model.User;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.Version;
import com.ixmero.wskbase.http.KeFileCallBack;
import com.ixmero.wskbase.http.KeFileResponCallBack;
import com.ixmero.wskbase.http.KeHttpCallBack;
import com.ixmero.wskbase.http.MyHttp;
import com.ixmero.wskbase.http.Page;
import com.ixmero.wskbase.utils.MyMap;
import com.ixmero.wskbase.utils.MyStringMap;

import java.util.List;

import okhttp3.Call;

public class JJHttp {
    /**
     * Base address that every endpoint path is appended to; apkDown is the only method here that
     * does not use it.
     */
    public static final String url = "http://m.vibration-portal.example/mobile/api/app";

    /**
     * A new map is built on every call, so the Token that each method adds with putItem stays on
     * that one request's headers. Connection: close asks the server to close the connection after
     * the response rather than keep it open for reuse.
     */
    public static MyStringMap getHeader() {
        return new MyStringMap()
                .putItem("Connection", "close");
    }

    /**
     * Like versionGet, this request carries no Token header; account and password go out as the
     * userName and password parameters.
     */
    public static void login(BaseActivity activity, int requestId, String account, String pwd, KeHttpCallBack<User> callBack) {
        // The anonymous TypeToken subclass keeps the full generic type Base<User>, which erasure
        // would otherwise lose, so Gson in JJResponCallBack can build both the envelope and the
        // User inside it; every callback below is built the same way.
        MyHttp.post(url + "/ph/login", getHeader(),
                new MyStringMap().putItem("userName", account)
                        .putItem("password", pwd),
                new JJResponCallBack<User>(activity, requestId, new TypeToken<Base<User>>() {
                }.getType(), callBack));
    }
    /**
     * A null areaId is sent as a null value rather than the text "null" that string concatenation
     * would produce; a non-null one becomes its decimal string, e.g. 12 is sent as "12".
     */
    public static void digest(BaseActivity activity, int requestId, Integer areaId, String devType, KeHttpCallBack<DevcieDigest> callBack) {
        // The Token header carries the stored token after a "Bearer " prefix, the same form every
        // authenticated call in this class uses.
        MyHttp.get(url + "/ph/digest.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("areaID", areaId==null?null:areaId + "")
                        .putItem("devType", devType),
                new JJResponCallBack<DevcieDigest>(activity, requestId, new TypeToken<Base<DevcieDigest>>() {
                }.getType(), callBack));
    }
    /**
     * Passes null for the parameters, so only the path and the Token header identify what is asked
     * for; the data is decoded as a list of Area.
     */
    public static void areaGet(BaseActivity activity, int requestId, KeHttpCallBack<List<Area>> callBack) {
        MyHttp.get(url + "/sensor/area/list.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                null,
                new JJResponCallBack<List<Area>>(activity, requestId, new TypeToken<Base<List<Area>>>() {
                }.getType(), callBack));
    }//区域列表

    /**
     * 获取公司下拉列表
     */
    public static void areaGetAll(BaseActivity activity, int requestId, KeHttpCallBack<List<AreaAll>> callBack) {
        // Same shape as areaGet, but reads a different path and decodes a list of AreaAll.
        MyHttp.get(url + "/sensor/company/area/list.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                null,
                new JJResponCallBack<List<AreaAll>>(activity, requestId, new TypeToken<Base<List<AreaAll>>>() {
                }.getType(), callBack));
    }//总公司区域列表

    /**
     * areaId is a primitive int here, so unlike digest it can never be null and is always sent as
     * its decimal string.
     */
    public static void areaGetEquipment(BaseActivity activity, int requestId, int areaId, KeHttpCallBack<List<AreaEquipment>> callBack) {
        MyHttp.get(url + "/plan/collect/devType/list.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("areaID", areaId+""),
                new JJResponCallBack<List<AreaEquipment>>(activity, requestId, new TypeToken<Base<List<AreaEquipment>>>() {
                }.getType(), callBack));
    }//设备种类

    /**
     * Sends the same areaID form as areaGetEquipment, plus a devType, and decodes a list of
     * AreaGroup.
     */
    public static void areaGetGroup(BaseActivity activity, int requestId, int areaId, String devType, KeHttpCallBack<List<AreaGroup>> callBack) {
        MyHttp.get(url + "/plan/collect/group/list.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("areaID", areaId+"")
                        .putItem("devType", devType+""),
                new JJResponCallBack<List<AreaGroup>>(activity, requestId, new TypeToken<Base<List<AreaGroup>>>() {
                }.getType(), callBack));
    }//设备分组

    /**
     * Asks by an int groupID, always present, and decodes a list of AreaTest.
     */
    public static void areaGetTest(BaseActivity activity, int requestId, int groupId, KeHttpCallBack<List<AreaTest>> callBack) {
        MyHttp.get(url + "/sensor/group/testpoint/list.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("groupID", groupId+""),
                new JJResponCallBack<List<AreaTest>>(activity, requestId, new TypeToken<Base<List<AreaTest>>>() {
                }.getType(), callBack));
    }//测试点列表

    /**
     * Posts only the name; the Area the server returns in the envelope is passed to the callback.
     */
    public static void areaAdd(BaseActivity activity, int requestId, String name, KeHttpCallBack<Area> callBack) {
        MyHttp.post(url + "/sensor/area/add.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("name", name),
                new JJResponCallBack<Area>(activity, requestId, new TypeToken<Base<Area>>() {
                }.getType(), callBack));
    }

    /**
     * Both name and id go into the POST parameters; the reply's data is decoded as a plain String.
     */
    public static void areaUpdate(BaseActivity activity, int requestId, int id, String name, KeHttpCallBack<String> callBack) {
        MyHttp.post(url + "/sensor/area/update.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("name", name)
                        .putItem("id", id+""),
                new JJResponCallBack<String>(activity, requestId, new TypeToken<Base<String>>() {
                }.getType(), callBack));
    }

    /**
     * Posts just the id; like areaUpdate, the reply's data is decoded as a String.
     */
    public static void areaDel(BaseActivity activity, int requestId, int id, KeHttpCallBack<String> callBack) {
        MyHttp.post(url + "/sensor/area/del.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("id", id+""),
                new JJResponCallBack<String>(activity, requestId, new TypeToken<Base<String>>() {
                }.getType(), callBack));
    }


    /**
     * Uses the same null handling as digest: a null groupId is sent as null, not as the text
     * "null".
     */
    public static void groupDigest(BaseActivity activity, int requestId, Integer groupId, KeHttpCallBack<DeviceInfo> callBack) {
        MyHttp.get(url + "/ph/group/detail.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("groupID", groupId==null?null:groupId + ""),
                new JJResponCallBack<DeviceInfo>(activity, requestId, new TypeToken<Base<DeviceInfo>>() {
                }.getType(), callBack));
    }

    /**
     * Sends every field in one POST. Only areaId has a null guard; name, type, remarks, province
     * and city are put in exactly as given.
     */
    public static void groupUpdate(BaseActivity activity, int requestId, int id, String name, Integer areaId, String type, String remarks, String province, String city, KeHttpCallBack<String> callBack) {
        MyHttp.post(url + "/sensor/group.us", getHeader()
                .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("groupID", id+"")
                        .putItem("name", name)
                        .putItem("areaID", areaId==null?null:areaId+"")
                        .putItem("type", type)
                        .putItem("remarks", remarks)
                        .putItem("province", province)
                        .putItem("city", city),
                new JJResponCallBack<String>(activity, requestId, new TypeToken<Base<String>>() {
                }.getType(), callBack));
    }

    /**
     * Pages through wave records for one sensor, with the wavetype parameter fixed to "aT". pageNo
     * and pageSize are sent as strings, e.g. page 2 of size 20 becomes pageNo=2 and pageSize=20.
     */
    public static void sensorWaveGet(BaseActivity activity, int requestId, String sensorId, int pageNo, int pageSize, KeHttpCallBack<Page<SensorWave>> callBack) {
        MyHttp.get(url + "/sensor/wave/history.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("sensorID", sensorId)
                        .putItem("wavetype", "aT")
                        .putItem("pageNo", pageNo + "")
                        .putItem("pageSize", pageSize + ""),
                new JJResponCallBack<Page<SensorWave>>(activity, requestId, new TypeToken<Base<Page<SensorWave>>>() {
                }.getType(), callBack));
    }

    /**
     * Uses MyMap, which takes the Integer taskId as an object without string conversion. Unlike
     * the sensor wave list, this path has no .us suffix.
     */
    public static void HistoryWaveGet(BaseActivity activity, int requestId, Integer taskId, int pageNo, int pageSize, KeHttpCallBack<Page<HistoryWave>> callBack) {
        MyHttp.get(url + "/plan/collect/wave/history", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyMap().putItem("taskID", taskId)
                        .putItem("wavetype", "aT")
                        .putItem("pageNo", pageNo + "")
                        .putItem("pageSize", pageSize + ""),
                new JJResponCallBack<Page<HistoryWave>>(activity, requestId, new TypeToken<Base<Page<HistoryWave>>>() {
                }.getType(), callBack));
    }
    //自建计划波形列表分页

    public static void sensorWaveDetailGet(BaseActivity activity, int requestId, int waveId, int fParam, KeHttpCallBack<SensorWave> callBack) {
        // Fetches one wave by id; fParam is sent as the f parameter, changed only by string
        // conversion.
        MyHttp.get(url + "/sensor/wave/detail.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("id", waveId + "")
                        .putItem("f", fParam + ""),
                new JJResponCallBack<SensorWave>(activity, requestId, new TypeToken<Base<SensorWave>>() {
                }.getType(), callBack));
    }

    /**
     * taskID and id are both boxed values put into MyMap as given; the result is decoded as
     * SensorWave, the same type sensorWaveDetailGet returns.
     */
    public static void HistoryWaveDetailGet(BaseActivity activity, int requestId, Integer taskId, Integer waveId, KeHttpCallBack<SensorWave> callBack) {
        MyHttp.get(url + "/plan/collect/wave/detail", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyMap().putItem("taskID", taskId)
                        .putItem("id", waveId),
                new JJResponCallBack<SensorWave>(activity, requestId, new TypeToken<Base<SensorWave>>() {
                }.getType(), callBack));
    }
    //自建计划波形列表详情

    public static void sensorDataGet(BaseActivity activity, int requestId, String sensorId, long startTime, long endTime, KeHttpCallBack<List<SensorData>> callBack) {
        // startTime and endTime are sent as sTime and eTime in their long decimal form, passed
        // through without any conversion of units.
        MyHttp.get(url + "/sensor/data.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("sensorID", sensorId)
                        .putItem("sTime", startTime + "")
                        .putItem("eTime", endTime + ""),
                new JJResponCallBack<List<SensorData>>(activity, requestId, new TypeToken<Base<List<SensorData>>>() {
                }.getType(), callBack));
    }

    /**
     * The whole data list for one task comes back in one reply; there are no paging parameters.
     */
    public static void HistoryDataGet(BaseActivity activity, int requestId, Integer taskId, KeHttpCallBack<List<HistoryData>> callBack) {
        MyHttp.get(url + "/plan/collect/getData", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyMap().putItem("taskID", taskId),
                new JJResponCallBack<List<HistoryData>>(activity, requestId, new TypeToken<Base<List<HistoryData>>>() {
                }.getType(), callBack));
    }
    //自建计划历史数据

    public static void sensorDetailGet(BaseActivity activity, int requestId, String sensorId, KeHttpCallBack<Sensor> callBack) {
        // Looks up one sensor by its String sensorID and decodes a single Sensor.
        MyHttp.get(url + "/sensor/detail.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("sensorID", sensorId),
                new JJResponCallBack<Sensor>(activity, requestId, new TypeToken<Base<Sensor>>() {
                }.getType(), callBack));
    }

    /**
     * Paged like sensorWaveGet, but with no filter beyond pageNo and pageSize.
     */
    public static void articleGet(BaseActivity activity, int requestId, int pageNo, int pageSize, KeHttpCallBack<Page<Article>> callBack) {
        MyHttp.get(url + "/article/list/get", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("pageNo", pageNo + "")
                        .putItem("pageSize", pageSize + ""),
                new JJResponCallBack<Page<Article>>(activity, requestId, new TypeToken<Base<Page<Article>>>() {
                }.getType(), callBack));
    }
    //文章

    public static void bannerGet(BaseActivity activity, int requestId, KeHttpCallBack<List<BannerModel>> callBack) {
        // Sends no parameters; the data is decoded as a list of BannerModel.
        MyHttp.get(url + "/banner/list/get", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                null,
                new JJResponCallBack<List<BannerModel>>(activity, requestId, new TypeToken<Base<List<BannerModel>>>() {
                }.getType(), callBack));
    }
    //轮播图

    public static void askAdd(BaseActivity activity, int requestId, String content, KeHttpCallBack<String> callBack) {
        // Posts the text as the content parameter; the reply's data is decoded as a String.
        MyHttp.post(url + "/ask/add.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("content", content),
                new JJResponCallBack<String>(activity, requestId, new TypeToken<Base<String>>() {
                }.getType(), callBack));
    }

    /**
     * Serializes collect with Gson and posts it as the request body. The result is returned
     * directly instead of through a callback. JJResponSync yields null when the reply parses to
     * nothing or its code is not 200, so the caller has to check for null.
     */
    public static LocalCollect collectAdd(LocalCollect collect) {
        return MyHttp.postSync(url + "/collect/add.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new Gson().toJson(collect),
                new JJResponSync<LocalCollect>(new TypeToken<Base<LocalCollect>>() {
                }.getType()));
    }

    /**
     * Same pattern as collectAdd, applied to a LocalTask and posted to the add-and-update path.
     */
    public static LocalTask collectTaskAdd(LocalTask task) {
        return MyHttp.postSync(url + "/plan/collect/addAndUpdate.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new Gson().toJson(task),
                new JJResponSync<LocalTask>(new TypeToken<Base<LocalTask>>() {
                }.getType()));
    }

    /**
     * Gson turns the list into one JSON array, so a single call uploads every LocalData item; as
     * in collectAdd, the String result is null on failure.
     */
    public static String dataAdd(List<LocalData> list) {
        return MyHttp.postSync(url + "/collect/data/add.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new Gson().toJson(list),
                new JJResponSync<String>(new TypeToken<Base<String>>() {
                }.getType()));
    }

    /**
     * Uploads a single LocalWave the same way, returning the envelope's String data or null.
     */
    public static String waveAdd(LocalWave wave) {
        return MyHttp.postSync(url + "/collect/wave/add.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new Gson().toJson(wave),
                new JJResponSync<String>(new TypeToken<Base<String>>() {
                }.getType()));
    }

    /**
     * collectId goes into MyMap as a Long object. A null id is sent as "0" rather than left out,
     * so the id parameter always has a value.
     */
    public static void collectCode(BaseActivity activity, int requestId, Long collectId, Integer id, KeHttpCallBack<String> callBack) {
        MyHttp.get(url + "/collect/getCode.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyMap().putItem("collectID", collectId)
                        .putItem("id",id==null?"0":id+""),
                new JJResponCallBack<String>(activity, requestId, new TypeToken<Base<String>>() {
                }.getType(), callBack));
    }
    //获取信息码

    public static void versionGet(BaseActivity activity, int requestId, KeHttpCallBack<Version> callBack) {
        // Uses the bare header with no Token, together with JJVersionCallBack, because this reply
        // is parsed straight into Version without a Base envelope.
        MyHttp.get(url + "/mobileapp/version", getHeader(),
                null,
                new JJVersionCallBack(activity, requestId, callBack));
    }

    public static Call apkDown(BaseActivity activity, int requestId, MyStringMap header, String downUrl, String savePath, String fileName, KeFileCallBack callBack) {
        // downUrl is not joined with url, so it must be a complete address, and the caller's
        // header map is used as-is. KeFileResponCallBack receives savePath and fileName. The
        // returned OkHttp Call lets the caller cancel the download.
        return MyHttp.down(downUrl, header, null, new KeFileResponCallBack(activity, requestId, savePath, fileName, callBack));
    }

    /**
     * 任务列表
     */
    public static void planGet(BaseActivity activity, int requestId, int status, int pageNo, int pageSize, KeHttpCallBack<Page<Plan>> callBack) {
        // status is sent in string form alongside the paging values; the data is decoded as a Page
        // of Plan.
        MyHttp.get(url + "/plan/collect/status/list.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("status", status + "")
                        .putItem("pageNo", pageNo + "")
                        .putItem("pageSize", pageSize + ""),
                new JJResponCallBack<Page<Plan>>(activity, requestId, new TypeToken<Base<Page<Plan>>>() {
                }.getType(), callBack));
    }


    /**
     * 任务列表详情
     */
    public static void planListGet(BaseActivity activity, int requestId, int taskId, KeHttpCallBack<PlanList> callBack) {
        // Asks by an int taskID and decodes one PlanList.
        MyHttp.get(url + "/plan/collect/task/detail.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("taskID", taskId + ""),
                new JJResponCallBack<PlanList>(activity, requestId, new TypeToken<Base<PlanList>>() {
                }.getType(), callBack));
    }

    /**
     * 历史记录
     */
    public static void HistoryGet(BaseActivity activity, int requestId, int pageNo, int pageSize, KeHttpCallBack<Page<Plan>> callBack) {
        // Takes only paging values, with no filter; the data is decoded as a Page of Plan, like
        // planGet.
        MyHttp.get(url + "/plan/collect/records/list.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyStringMap().putItem("pageNo", pageNo + "")
                        .putItem("pageSize", pageSize + ""),
                new JJResponCallBack<Page<Plan>>(activity, requestId, new TypeToken<Base<Page<Plan>>>() {
                }.getType(), callBack));
    }

    /**
     * 自建计划列表分页
     */
    public static void HistoryPlanGet(BaseActivity activity, int requestId, int pageNo, int pageSize, KeHttpCallBack<Page<Plan>> callBack) {
        // collectType is fixed to 1 and goes in as an Integer through MyMap, while the page values
        // are sent as strings.
        MyHttp.get(url + "/plan/collect/collectType/list.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyMap().putItem("collectType", 1)
                        .putItem("pageNo", pageNo + "")
                        .putItem("pageSize", pageSize + ""),
                new JJResponCallBack<Page<Plan>>(activity, requestId, new TypeToken<Base<Page<Plan>>>() {
                }.getType(), callBack));
    }

    /**
     * 历史记录筛选搜索
     */
    public static void HistoryRegionGet(BaseActivity activity, int requestId, Integer collectType, Integer areaid, String devType, Integer groupId, Integer testId, Long sonAccount, Long start, Long end, String sensorType, String sensorId, int pageNo, int pageSize, KeHttpCallBack<Page<Plan>> callBack) {
        // Every filter is a boxed type or String put into MyMap unconverted, so each one may be
        // null. Only pageNo and pageSize are primitives and therefore always carry a value.
        MyHttp.get(url + "/plan/collect/records.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyMap().putItem("collectType", collectType)
                        .putItem("areaID", areaid)
                        .putItem("devType", devType)
                        .putItem("groupID", groupId)
                        .putItem("testID", testId)
                        .putItem("sonAccount", sonAccount)
                        .putItem("startTime", start)
                        .putItem("endTime", end)
                        .putItem("sensorType", sensorType)
                        .putItem("sensorID", sensorId)
                        .putItem("pageNo", pageNo + "")
                        .putItem("pageSize", pageSize + ""),
                new JJResponCallBack<Page<Plan>>(activity, requestId, new TypeToken<Base<Page<Plan>>>() {
                }.getType(), callBack));
    }
    /**
     * 子账户列表
     */
    public static void nameGetTest(BaseActivity activity, int requestId, KeHttpCallBack<List<NameTest>> callBack) {
        // Sends no parameters and decodes a list of NameTest.
        MyHttp.get(url + "/user/query/sonUser.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                null,
                new JJResponCallBack<List<NameTest>>(activity, requestId, new TypeToken<Base<List<NameTest>>>() {
                }.getType(), callBack));
    }

    /**
     * 获取传感器列表
     */
    public static void sensorGetTest(BaseActivity activity, int requestId, Integer collectType, String sensorType, KeHttpCallBack<List<SensorTest>> callBack) {
        // collectType and sensorType can both be null and go into MyMap unconverted; the data is
        // decoded as a list of SensorTest.
        MyHttp.get(url + "/plan/collect/sensors.us", getHeader()
                        .putItem("Token", "Bearer " + AppManager.getToken()),
                new MyMap().putItem("collectType", collectType)
                            .putItem("sensorType", sensorType),
                new JJResponCallBack<List<SensorTest>>(activity, requestId, new TypeToken<Base<List<SensorTest>>>() {
                }.getType(), callBack));
    }

}
