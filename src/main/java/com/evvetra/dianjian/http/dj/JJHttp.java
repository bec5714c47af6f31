/*
 * Builds one request per server endpoint as a DataProxy under the shared base address in url, and
 * returns it typed as DataSubject. GET calls pass query values in a MyMap. POST_JSON calls pass
 * either a MyMap or a Gson-serialised model as the body string. fileUpload builds a MyHttpInfo for
 * a POST_FILE request instead. Every method except login adds an Authorization header with
 * AppManager.getToken(), and several also add AppManager.getUserId(); both values are read when
 * the request is built, so a proxy keeps the token it was created with.
 */
package com.evvetra.dianjian.http.dj;

import com.google.gson.Gson;
import com.evvetra.dianjian.model.dj.BaoYangHandleM;
import com.evvetra.dianjian.model.dj.BaoyangM;
import com.evvetra.dianjian.model.dj.BaseFile;
import com.evvetra.dianjian.model.dj.CheckPointM;
import com.evvetra.dianjian.model.dj.FactoryM;
import com.evvetra.dianjian.model.dj.HandleM;
import com.evvetra.dianjian.model.dj.JJTaskStatM;
import com.evvetra.dianjian.model.dj.JJUserInfo;
import com.evvetra.dianjian.model.dj.Point2M;
import com.evvetra.dianjian.model.dj.PointM;
import com.evvetra.dianjian.model.dj.RegionM;
import com.evvetra.dianjian.model.dj.RepairHandleM;
import com.evvetra.dianjian.model.dj.RepairM;
import com.evvetra.dianjian.model.dj.TaskContentItemM;
import com.evvetra.dianjian.model.dj.TaskInfoM;
import com.evvetra.dianjian.model.dj.TaskM;
import com.evvetra.dianjian.model.dj.TroubleHandleM;
import com.evvetra.dianjian.model.dj.TroubleM;
import com.evvetra.dianjian.model.dj.WareM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.utils.MyMap;

import java.util.List;

public class JJHttp {
    /**
     * Base address prefixed to every endpoint path in this class, including the upload call, which
     * reads it as JJHttp.url; changing it moves all requests at once.
     */
    public static final String url = "http://203.0.113.10/prod-api";

    /**
     * Sends no parameters and no body, and is the only method here that sets no Authorization
     * header, so it can run before any token exists; the reply goes to a TokenResultCallback.
     */
    public static DataSubject login(TokenResultCallback cb) {
        return new DataProxy(url + "/app/login", null, null, HttpMethod.POST_JSON, DataMode.HTTP, cb);
    }

    /**
     * The phone number is sent under the query key username rather than phone.
     */
    public static DataSubject userAssociate(String phone, BaseResultCallback<List<JJUserInfo>> cb) {
        return new DataProxy(url + "/system/user/userAssociate", new MyMap()
                .putItem("username", phone), null,
                HttpMethod.GET, DataMode.HTTP, cb
        ).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Takes no parameters, so the only thing identifying the caller is the Authorization header.
     */
    public static DataSubject userInfo(UserInfoResultCallback cb) {
        return new DataProxy(url + "/getInfo", null, null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * regionId and type are boxed Integers put into the map as given, so a caller may pass null.
     * userId always comes from AppManager and never from the caller.
     */
    public static DataSubject taskStat(Integer regionId, Integer type, BaseResultCallback<JJTaskStatM> cb) {
        return new DataProxy(url + "/inspection/taskApp/overview",
                new MyMap()
                        .putItem("regionId", regionId)
                        .putItem("type", type)
                        .putItem("userId", AppManager.getUserId())
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * page and limit are sent as pageNum and pageSize, the names every paged call in this class
     * uses. Unlike most single-object calls, the reply goes to a RowsResultCallback.
     */
    public static DataSubject taskList(int page, int limit, Integer regionId, Integer type, RowsResultCallback<List<TaskM>> cb) {
        return new DataProxy(url + "/inspection/taskApp/list",
                new MyMap()
                        .putItem("pageNum", page)
                        .putItem("pageSize", limit)
                        .putItem("userId", AppManager.getUserId())
                        .putItem("regionId", regionId)
                        .putItem("type", type)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Fetches one task's detail by the taskId query value.
     */
    public static DataSubject taskInfo(Integer taskId, BaseResultCallback<TaskInfoM> cb) {
        return new DataProxy(url + "/inspection/taskApp/info", new MyMap().putItem("taskId", taskId), null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Calls the same endpoint as taskInfo and sends its argument under the same taskId key.
     */
    public static DataSubject taskInfo2(Integer pointId, BaseResultCallback<TaskInfoM> cb) {
        return new DataProxy(url + "/inspection/taskApp/info", new MyMap().putItem("taskId", pointId), null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }


    /**
     * Posts the whole item list as one JSON array produced by Gson. The parameter map is null, so
     * every value travels in the body.
     */
    public static DataSubject taskCheckItemAdd(List<TaskContentItemM> taskContentItemMList, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/inspection/taskApp/submitItem", null, new Gson().toJson(taskContentItemMList), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Paged search in which every filter is passed through as given. deviceName goes under the key
     * name, and isBind, type and code are strings. Unlike the other paged lists here, the reply
     * goes to a BaseResultCallback of a plain list.
     */
    public static DataSubject checkPointList(int curPage, int limit, String isBind, Integer regionId, String type, String code, String deviceName, BaseResultCallback<List<CheckPointM>> cb) {
        return new DataProxy(url + "/pAndE/list",
                new MyMap()
                        .putItem("pageNum", curPage)
                        .putItem("pageSize", limit)
                        .putItem("isBind", isBind)
                        .putItem("regionId", regionId)
                        .putItem("type", type)
                        .putItem("code", code)
                        .putItem("name", deviceName)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * One call both binds and unbinds, chosen by isBind. labelType is turned into a string with +
     * "", while pointId stays an int and is sent as linkId. The values go as a MyMap with
     * POST_JSON and a null body string.
     */
    public static DataSubject checkPointUnOrBind(String isBind, String labelCode, int labelType, int pointId, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/pAndE/unOrBind", new MyMap()
                .putItem("labelCode", labelCode)
                .putItem("labelType", labelType + "")
                .putItem("isBind", isBind)
                .putItem("linkId", pointId),
                null, HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Region choices for one factory, optionally narrowed by regionName; id is a Long and is sent
     * as factoryId.
     */
    public static DataSubject regionList(Long id, String regionName, BaseResultCallback<List<RegionM>> cb) {
        return new DataProxy(url + "/inspect/region/select", new MyMap()
                .putItem("factoryId", id)
                .putItem("regionName", regionName), null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Factory choices filtered by factoryName, with no paging values.
     */
    public static DataSubject factoryList(String factoryName, BaseResultCallback<List<FactoryM>> cb) {
        return new DataProxy(url + "/inspect/factory/select", new MyMap()
                .putItem("factoryName", factoryName), null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Unpaged selection list filtered by name. troubleTypeList reads the paged list of the same
     * WareM type.
     */
    public static DataSubject troubleWareList(String name, BaseResultCallback<List<WareM>> cb) {
        return new DataProxy(url + "/hiddenTroubleWarehouse/select", new MyMap()
                .putItem("name", name), null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Paged counterpart of troubleWareList, with no name filter.
     */
    public static DataSubject troubleTypeList(int curPage, int limit, RowsResultCallback<List<WareM>> cb) {
        return new DataProxy(url + "/hiddenTroubleWarehouse/list", new MyMap()
                .putItem("pageNum", curPage)
                .putItem("pageSize", limit), null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * troubleAdd and troubleUpdate post the same TroubleM shape as JSON; only the path differs.
     */
    public static DataSubject troubleAdd(TroubleM m, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/hiddenTroubleRecordApp/add", null, new Gson().toJson(m), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    public static DataSubject troubleUpdate(TroubleM m, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/hiddenTroubleRecordApp/updateById", null, new Gson().toJson(m), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Trouble, repair and maintenance handling all post the same HandleM model. Only the path
     * decides which kind of record the server acts on.
     */
    public static DataSubject troubleHandle(HandleM m, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/hiddenTroubleSolveApp/solveAccomplish", null, new Gson().toJson(m), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * repairAdd and repairUpdate mirror the trouble pair: the same RepairM is serialised for both,
     * and only the path differs.
     */
    public static DataSubject repairAdd(RepairM m, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/repairRecordApp/addByApp", null, new Gson().toJson(m), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    public static DataSubject repairUpdate(RepairM m, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/repairRecordApp/updateByApp", null, new Gson().toJson(m), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    public static DataSubject repairHandle(HandleM m, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/repairRecordApp/solveAccomplish", null, new Gson().toJson(m), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * The maintenance pair follows the same add and update pattern with BaoyangM.
     */
    public static DataSubject baoyangAdd(BaoyangM m, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/maintainRecordApp/addByApp", null, new Gson().toJson(m), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    public static DataSubject baoyangUpdate(BaoyangM m, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/maintainRecordApp/updateByApp", null, new Gson().toJson(m), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    public static DataSubject baoyangHandle(HandleM m, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/maintainRecordApp/solveAccomplish", null, new Gson().toJson(m), HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * This is the only method that fills a MyHttpInfo through its chained setters and uses the
     * two-argument DataProxy form. The file at filePath goes as POST_FILE, moudle is sent under
     * the key model, and the reply reaches an ObjectResultCallback of BaseFile, which delivers
     * only while its activity still exists.
     */
    public static DataSubject fileUpload(String filePath, String moudle, ObjectResultCallback<BaseFile> cb) {
        return new DataProxy(new MyHttpInfo()
                .setUrl(JJHttp.url + "/common/upload")
                .setParamMap(new MyMap().putItem("model", moudle))
                .setFilePath(filePath)
                .setHttpMethod(HttpMethod.POST_FILE), DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Paged list with no filters or user id, so its scope depends only on the token.
     */
    public static DataSubject troubleList(int curPage, int limit, RowsResultCallback<List<TroubleM>> cb) {
        return new DataProxy(url + "/hiddenTroubleRecordApp/list", new MyMap()
                .putItem("pageNum", curPage)
                .putItem("pageSize", limit)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Looks up one record by id but expects a row list back, as maintainInfo and repairInfo do.
     */
    public static DataSubject troubleInfo(int id, RowsResultCallback<List<TroubleM>> cb) {
        return new DataProxy(url + "/hiddenTroubleRecordApp/selectByID", new MyMap().putItem("id", id), null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    public static DataSubject maintainInfo(int id, RowsResultCallback<List<BaoyangM>> cb) {
        return new DataProxy(url + "/maintainRecordApp/selectByID", new MyMap().putItem("id", id), null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    public static DataSubject repairInfo(int id, RowsResultCallback<List<RepairM>> cb) {
        return new DataProxy(url + "/repairRecordApp/selectByID", new MyMap().putItem("id", id), null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Paged maintenance records; the parameters match troubleList and repairList.
     */
    public static DataSubject baoyangList(int curPage, int limit, RowsResultCallback<List<BaoyangM>> cb) {
        return new DataProxy(url + "/maintainRecordApp/list", new MyMap()
                .putItem("pageNum", curPage)
                .putItem("pageSize", limit)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Paged maintenance type list, returned as the same WareM type the trouble and repair type
     * lists use.
     */
    public static DataSubject baoyangTypeList(int curPage, int limit, RowsResultCallback<List<WareM>> cb) {
        return new DataProxy(url + "/maintainWarehouse/list", new MyMap()
                .putItem("pageNum", curPage)
                .putItem("pageSize", limit)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    public static DataSubject repairList(int curPage, int limit, RowsResultCallback<List<RepairM>> cb) {
        return new DataProxy(url + "/repairRecordApp/list", new MyMap()
                .putItem("pageNum", curPage)
                .putItem("pageSize", limit)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    public static DataSubject repairTypeList(int curPage, int limit, RowsResultCallback<List<WareM>> cb) {
        return new DataProxy(url + "/repairWarehouse/list", new MyMap()
                .putItem("pageNum", curPage)
                .putItem("pageSize", limit)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Lists work assigned to the current user through solveId. IsOK true asks for status 3 and
     * false for status 2. These codes differ from those sent by the repair and maintenance lists
     * below.
     */
    public static DataSubject troublehandleList(int curPage, int limit,boolean IsOK, RowsResultCallback<List<TroubleHandleM>> cb) {
        return new DataProxy(url + "/hiddenTroubleRecord/list", new MyMap()
                .putItem("pageNum", curPage)
                .putItem("pageSize", limit)
                .putItem("solveId", AppManager.getUserId())
                .putItem("status", IsOK ? 3 : 2)//手机端展示处理工单，只能看到待处理的和已完成的
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * The status flag runs the other way here: IsOK true sends 0 and false sends 1.
     */
    public static DataSubject repairhandleList(int curPage, int limit,boolean IsOK, RowsResultCallback<List<RepairHandleM>> cb) {
        return new DataProxy(url + "/repairRecord/list", new MyMap()
                .putItem("pageNum", curPage)
                .putItem("pageSize", limit)
                .putItem("solveId", AppManager.getUserId())
                .putItem("status", IsOK ? 0 : 1)//维修管理状态值和返回应该相反，0 待处理，1 已完成
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Takes the same parameters and uses the same status mapping as repairhandleList, against the
     * maintenance record list.
     */
    public static DataSubject baoyanghandleList(int curPage, int limit, boolean IsOK, RowsResultCallback<List<BaoYangHandleM>> cb) {
        return new DataProxy(url + "/maintainRecord/list", new MyMap()
                .putItem("pageNum", curPage)
                .putItem("pageSize", limit)
                .putItem("solveId", AppManager.getUserId())//保养管理状态值和返回应该相反，0 待处理，1 已完成
                .putItem("status",IsOK ? 0 : 1)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }


    /**
     * errType is mapped, not passed through: 0 becomes type 2 and any other value becomes type 1,
     * so errType 5 sends 1. Because errType is a boxed Integer, comparing it with 0 unboxes it,
     * and a null throws NullPointerException while the request is being built.
     */
    public static DataSubject passCheck(Integer pointId, String reason, Integer taskId, Integer errType, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/inspection/taskApp/skip", new MyMap()
                .putItem("pointId", pointId)
                .putItem("reason", reason)
                .putItem("taskId", taskId)
                .putItem("type", errType == 0 ? 2 : 1)
                , null, HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Posts the current user id and the task id as a MyMap; the reply is typed only as Object.
     */
    public static DataSubject taskStart(Integer taskId, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/inspection/taskApp/start", new MyMap()
                .putItem("userId", AppManager.getUserId())
                .putItem("taskId", taskId)
                , null, HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Sends an empty parameter map with no paging values, even though the reply goes to a
     * RowsResultCallback.
     */
    public static DataSubject userList(RowsResultCallback<List<JJUserInfo>> cb) {
        return new DataProxy(url + "/app/user/list",
                new MyMap()
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Sends planId under the key factoryId.
     */
    public static DataSubject pointList(Integer planId, BaseResultCallback<List<PointM>> cb) {
        return new DataProxy(url + "/inspection/point/pointList",
                new MyMap().putItem("factoryId", planId)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Paged point list; page and limit are boxed Integers here, unlike the int paging of the other
     * lists.
     */
    public static DataSubject point2List(Integer curPage, Integer limit, RowsResultCallback<List<Point2M>> cb) {
        return new DataProxy(url + "/inspection/point/list",
                new MyMap().putItem("pageNum", curPage)
                        .putItem("pageSize", limit)
                , null, HttpMethod.GET, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }

    /**
     * Posts the user's position as the strings x and y under userX and userY, exactly as the
     * caller formatted them.
     */
    public static DataSubject warning(String x,String y, BaseResultCallback<Object> cb) {
        return new DataProxy(url + "/inspection/taskApp/warning",
                new MyMap().putItem("userX", x)
                        .putItem("userY", y)
                , null, HttpMethod.POST_JSON, DataMode.HTTP, cb).updateHeaderItem("Authorization", AppManager.getToken());
    }
}
