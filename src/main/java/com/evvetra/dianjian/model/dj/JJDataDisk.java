/*
 * Keeps one process-wide cache of the task list, task statistics, regions, factories, check
 * points, point2 items, trouble, repair and maintenance types, and users. Each is filled by a
 * DataSubject request built once when INSTANCE is created. The init methods start or restart a
 * load; the paged ones reset their page counter, and their callbacks keep requesting the next
 * pageNum until the list is complete. Each list has a public state field that its callbacks move
 * through codes 0 to 3, which refreshAll reads to retry failures and judge readiness. Getters
 * return the live lists, which later loads clear and refill in place.
 */
package com.evvetra.dianjian.model.dj;

import com.google.gson.Gson;
import com.evvetra.dianjian.http.dj.BaseResultCallback;
import com.evvetra.dianjian.http.dj.DataSubject;
import com.evvetra.dianjian.http.dj.JJHttp;
import com.evvetra.dianjian.http.dj.RowsResultCallback;
import com.ixmero.wskbase.MyLog;

import java.util.ArrayList;
import java.util.List;

public enum JJDataDisk {
    /**
     * The single enum constant, so every caller shares these lists and state fields.
     */
    INSTANCE;

    // 任务列表管理
    private final List<TaskM> taskList = new ArrayList<>();
    /**
     * Next task-list page to request; initTaskList resets it to 1 and onResult advances it.
     */
    private int pageNo = 1;
    public int taskListState = 0; // 0未开始 1加载中 2加载成功 3加载失败
    /**
     * Display labels in the order of the state codes, so state[taskListState] gives the label for
     * the current task-list state.
     */
    public String[] state = {"未开始", "正在加载...", "加载成功 √", "加载失败 ×"};
    /**
     * Built with page 1 and page size 100; the callback re-executes this same subject with a new
     * pageNum, so the whole list loads through a chain of requests.
     */
    private final DataSubject taskListHttpProxy = JJHttp.taskList(1, 100, null, null, new RowsResultCallback<List<TaskM>>(null) {
        @Override
        public void onStart() {
            super.onStart();

            taskListState = 1;
        }

        @Override
        public void onResult(Rows<List<TaskM>> result) {
            super.onResult(result);
            // An empty or missing page ends the load; on page 1 it also empties the list.
            if (result == null || result.rows == null || result.rows.size() < 1) {
                if (pageNo == 1) {
                    taskList.clear();
                }
                taskListState = 2;
                return;
            }
            // Clearing only on page 1 lets later pages append to the rows gathered so far.
            if (pageNo == 1) {
                taskList.clear();
            }

            taskList.addAll(result.rows);
            // Stops when the collected count reaches the server's total; e.g. with total 250,
            // pages add 100, 100 and 50, and the third page reaches 250 and sets state 2.
            if (taskList.size() >= result.total) {
                taskListState = 2;
                return;
            }
            // Otherwise asks for the next page, whose result comes back through this same method.
            pageNo++;
            taskListHttpProxy.updateParamItem("pageNum", pageNo).execute();
        }

        @Override
        public void onFailed(int errorNo, Throwable failed) {
            super.onFailed(errorNo, failed);
            taskListState = 3;
        }

        @Override
        public void onUIResult(int total, List<TaskM> result) {

        }
    });

    // 任务统计
    private final JJTaskStatM taskStat = new JJTaskStatM();
    /**
     * Statistics have no state field; initAll runs this request on every call.
     */
    private final DataSubject taskStatHttpProxy = JJHttp.taskStat(null, null, new BaseResultCallback<JJTaskStatM>(null) {
        @Override
        public void onUIResult(JJTaskStatM result) {

        }

        @Override
        public void onResult(Base<JJTaskStatM> result) {
            super.onResult(result);
            if (result == null || result.getData() == null) {
                return;
            }
            // Copies the three counts into the one taskStat object, so a reference obtained
            // earlier from getTaskStat sees the new values. On a null result or body the previous
            // counts stay.
            taskStat.setTaskNum(result.getData().getTaskNum());
            taskStat.setFinishNum(result.getData().getFinishNum());
            taskStat.setNonFinishNum(result.getData().getNonFinishNum());
        }
    });

    // 数据管理
    private final List<RegionM> regionList = new ArrayList<>();
    public int regionState = 0; // 0未开始 1加载中 2加载成功 3加载失败
    private final DataSubject regionHttp = JJHttp.regionList(null, null, new BaseResultCallback<List<RegionM>>(null) {
        @Override
        public void onUIResult(List<RegionM> result) {

        }

        @Override
        public void onStart() {
            super.onStart();
            regionState = 1;
        }

        @Override
        public void onFailed(int errorNo, Throwable failed) {
            super.onFailed(errorNo, failed);
            regionState = 3;
        }

        @Override
        public void onResult(Base<List<RegionM>> result) {
            super.onResult(result);
            // A missing body counts as failure and leaves the previous regions in place.
            if (result == null || result.getData() == null) {
                regionState = 3;
                return;
            }
            // Not paged, so each successful response replaces the cached regions wholesale.
            regionList.clear();
            regionList.addAll(result.getData());
            regionState = 2;
        }
    });
    private final List<FactoryM> factoryList = new ArrayList<>();
    public int factoryState = 0; // 0未开始 1加载中 2加载成功 3加载失败
    private final DataSubject factoryListHttp = JJHttp.factoryList(null, new BaseResultCallback<List<FactoryM>>(null) {
        @Override
        public void onUIResult(List<FactoryM> result) {

        }

        @Override
        public void onStart() {
            super.onStart();
            factoryState = 1;
        }

        @Override
        public void onFailed(int errorNo, Throwable failed) {
            super.onFailed(errorNo, failed);
            factoryState = 3;
        }

        @Override
        public void onResult(Base<List<FactoryM>> result) {
            super.onResult(result);
            // Same rule as regions: a missing body marks failure and keeps the old factories;
            // otherwise the list is replaced.
            if (result == null || result.getData() == null) {
                factoryState = 3;
                return;
            }
            factoryList.clear();
            factoryList.addAll(result.getData());
            factoryState = 2;
        }
    });
    /**
     * This initial value is what the request below is built with, so the first request asks for
     * page 1; later pages are set through updateParamItem.
     */
    private int checkPointPageNo = 1;
    public int checkPointState = 0; // 0未开始 1加载中 2加载成功 3加载失败
    private final List<CheckPointM> checkPointList = new ArrayList<>();
    /**
     * Paged by 100 like the task list, but the response carries no total, so completion is
     * detected by the repeat check below.
     */
    private final DataSubject checkPointListHttpProxy = JJHttp.checkPointList(
            checkPointPageNo, 100, null, null, null, null, null, new BaseResultCallback<List<CheckPointM>>(null) {
                @Override
                public void onUIResult(List<CheckPointM> result) {

                }

                @Override
                public void onStart() {
                    super.onStart();
                    checkPointState = 1;
                }

                @Override
                public void onFailed(int errorNo, Throwable failed) {
                    super.onFailed(errorNo, failed);
                    checkPointState = 3;
                }

                @Override
                public void onResult(Base<List<CheckPointM>> result) {
                    super.onResult(result);
                    // Unlike the task list, an empty or missing page is recorded as failure, and
                    // the rows already gathered stay in the list.
                    if (result == null || result.getData() == null || result.getData().size() < 1) {
                        checkPointState = 3;
                        return;
                    }
                    if (checkPointPageNo == 1) {
                        checkPointList.clear();
                    }

                    // 返回的首项已存在时视为全部加载完成
                    CheckPointM item = result.getData().get(0);
                    // Compares ids with equals against every stored row; on a match the repeated
                    // page is discarded and no further request is made.
                    for (CheckPointM checkPointM : checkPointList) {
                        if (item.getId().equals(checkPointM.getId())) {
                            checkPointState = 2;
                            return;
                        }
                    }

                    checkPointList.addAll(result.getData());

                    // With no total to compare, the chain ends only through the repeat check, an
                    // empty page or a failure.
                    checkPointPageNo++;
                    checkPointListHttpProxy.updateParamItem("pageNum", checkPointPageNo).execute();
                }
            });

    private int point2PageNo = 1;
    private final List<Point2M> point2List = new ArrayList<>();
    public int point2State = 0; // 0未开始 1加载中 2加载成功 3加载失败
    /**
     * Paged by 100 with a total, following the same page-by-page chain as the task list.
     */
    private final DataSubject point2ListHttpProxy = JJHttp.point2List(
            point2PageNo, 100, new RowsResultCallback<List<Point2M>>(null) {
                @Override
                public void onUIResult(int total, List<Point2M> result) {

                }

                @Override
                public void onStart() {
                    super.onStart();
                    point2State = 1;
                }

                @Override
                public void onFailed(int errorNo, Throwable failed) {
                    super.onFailed(errorNo, failed);
                    point2State = 3;
                }

                @Override
                public void onResult(Rows<List<Point2M>> result) {
                    super.onResult(result);
                    // Here an empty or missing page marks failure, where the task list marks
                    // success.
                    if (result == null || result.rows == null || result.rows.size() < 1) {
                        point2State = 3;
                        return;
                    }
                    if (point2PageNo == 1) {
                        point2List.clear();
                    }

                    point2List.addAll(result.rows);
                    if (point2List.size() >= result.total) {
                        point2State = 2;
                        return;
                    }
                    MyLog.err("point2ListHttpProxy  >>>> " + point2PageNo);
                    point2PageNo++;
                    point2ListHttpProxy.updateParamItem("pageNum", point2PageNo).execute();
                }
            });
    // 故障申报
    private int troublePageNo = 1;
    private final List<WareM> troubleList = new ArrayList<>();
    public int troubleState = 0; // 0未开始 1加载中 2加载成功 3加载失败
    /**
     * Trouble, repair and maintenance type lists each page by 100 with their own counter and use
     * the same total-based chain as point2List.
     */
    private final DataSubject troubleHttpProxy = JJHttp.troubleTypeList(troublePageNo, 100, new RowsResultCallback<List<WareM>>(null) {
        @Override
        public void onUIResult(int total, List<WareM> result) {

        }

        @Override
        public void onStart() {
            super.onStart();
            troubleState = 1;
        }

        @Override
        public void onFailed(int errorNo, Throwable failed) {
            super.onFailed(errorNo, failed);
            troubleState = 3;
        }

        @Override
        public void onResult(Rows<List<WareM>> result) {
            super.onResult(result);
            // An empty or missing page marks failure and keeps the rows already held.
            if (result == null || result.getRows() == null || result.getRows().size() < 1) {
                troubleState = 3;
                return;
            }
            if (troublePageNo == 1) {
                troubleList.clear();
            }

            troubleList.addAll(result.getRows());
            if (troubleList.size() >= result.total) {
                troubleState = 2;
                return;
            }
            troublePageNo++;
            troubleHttpProxy.updateParamItem("pageNum", troublePageNo).execute();
        }
    });
    // 报修
    private int repairPageNo = 1;
    private final List<WareM> repairList = new ArrayList<>();// 报修
    public int repairState = 0; // 0未开始 1加载中 2加载成功 3加载失败
    private final DataSubject repairHttpProxy = JJHttp.repairTypeList(repairPageNo, 100, new RowsResultCallback<List<WareM>>(null) {
        @Override
        public void onUIResult(int total, List<WareM> result) {

        }

        @Override
        public void onStart() {
            super.onStart();
            repairState = 1;
        }

        @Override
        public void onFailed(int errorNo, Throwable failed) {
            super.onFailed(errorNo, failed);
            repairState = 3;
        }

        @Override
        public void onResult(Rows<List<WareM>> result) {
            super.onResult(result);
            if (result == null || result.getRows() == null || result.getRows().size() < 1) {
                repairState = 3;
                return;
            }
            if (repairPageNo == 1) {
                repairList.clear();
            }

            repairList.addAll(result.getRows());
            if (repairList.size() >= result.total) {
                repairState = 2;
                return;
            }
            repairPageNo++;
            repairHttpProxy.updateParamItem("pageNum", repairPageNo).execute();
        }
    });
    // 保养数据管理
    private int maintainPageNo = 1;
    public int maintainState = 0; // 0未开始 1加载中 2加载成功 3加载失败
    private final List<WareM> maintainList = new ArrayList<>();
    private final DataSubject maintainHttpProxy = JJHttp.baoyangTypeList(maintainPageNo, 100, new RowsResultCallback<List<WareM>>(null) {
        @Override
        public void onUIResult(int total, List<WareM> result) {

        }

        @Override
        public void onStart() {
            super.onStart();
            maintainState = 1;
        }

        @Override
        public void onFailed(int errorNo, Throwable failed) {
            super.onFailed(errorNo, failed);
            maintainState = 3;
        }

        @Override
        public void onResult(Rows<List<WareM>> result) {
            super.onResult(result);
            if (result == null || result.getRows() == null || result.getRows().size() < 1) {
                maintainState = 3;
                return;
            }
            if (maintainPageNo == 1) {
                maintainList.clear();
            }

            maintainList.addAll(result.getRows());
            if (maintainList.size() >= result.total) {
                maintainState = 2;
                return;
            }
            maintainPageNo++;
            maintainHttpProxy.updateParamItem("pageNum", maintainPageNo).execute();
        }
    });
    // 职员数据管理
    private final List<JJUserInfo> userList = new ArrayList<>();
    public int userState = 0; // 0未开始 1加载中 2加载成功 3加载失败
    /**
     * Not paged: one request fills the whole user list.
     */
    private final DataSubject userListHttpProxy = JJHttp.userList(new RowsResultCallback<List<JJUserInfo>>(null) {
        @Override
        public void onUIResult(int total, List<JJUserInfo> result) {

        }

        @Override
        public void onStart() {
            super.onStart();
            userState = 1;
        }

        @Override
        public void onFailed(int errorNo, Throwable failed) {
            super.onFailed(errorNo, failed);
            userState = 3;
        }

        @Override
        public void onResult(Rows<List<JJUserInfo>> result) {
            super.onResult(result);
            // Logs the full response as JSON before it is checked.
            MyLog.err(">>>> == " + new Gson().toJson(result));
            if (result == null || result.getRows() == null || result.getRows().size() < 1) {
                userState = 3;
                return;
            }
            // If users are already cached and their count is at least the reported total, the new
            // rows are ignored and the state is left as it is; e.g. 12 cached rows with total 12
            // skip the update.
            if (userList.size() != 0 && userList.size() >= result.total) {
                return;
            }
            // Otherwise the cache is replaced with this response's rows and marked loaded.
            userList.clear();
            userList.addAll(result.getRows());
            userState = 2;
            MyLog.err(">>>> == " + userList.size());
        }
    });

    /**
     * Always refreshes the task statistics, then starts a load for each list that is empty right
     * now. Returns true only when none of the nine lists was empty; false means loads were started
     * and their state fields show progress.
     */
    public boolean initAll() {
        boolean res = true;
        initTaskStat();
        if (taskList.size() < 1) {
            initTaskList();
            res = false;
        }
        if (checkPointList.size() < 1) {
            initCheckPointList();
            res = false;
        }
        if (troubleList.size() < 1) {
            initTroubleList();
            res = false;
        }
        if (factoryList.size() < 1) {
            initFactoryList();
            res = false;
        }
        if (regionList.size() < 1) {
            initRegionList();
            res = false;
        }
        if (repairList.size() < 1) {
            initRepairList();
            res = false;
        }
        if (maintainList.size() < 1) {
            initMaintainList();
            res = false;
        }
        if (userList.size() < 1) {
            initUserList();
            res = false;
        }
        if (point2List.size() < 1) {
            initPoint2List();
            res = false;
        }
        return res;
    }

    /**
     * Restarts only the loads whose state is 3. The result reflects the states at the time of the
     * call, so it is true only when all nine are already 2; task statistics are not checked.
     */
    public boolean refreshAll() {
        if (taskListState == 3) {
            initTaskList();
        }
        if (checkPointState == 3) {
            initCheckPointList();
        }
        if (troubleState == 3) {
            initTroubleList();
        }
        if (factoryState == 3) {
            initFactoryList();
        }
        if (regionState == 3) {
            initRegionList();
        }
        if (repairState == 3) {
            initRepairList();
        }
        if (maintainState == 3) {
            initMaintainList();
        }
        if (userState == 3) {
            initUserList();
        }
        if (point2State == 3) {
            initPoint2List();
        }

        return taskListState == 2
                && checkPointState == 2
                && troubleState == 2
                && factoryState == 2
                && regionState == 2
                && repairState == 2
                && maintainState == 2
                && userState == 2
                && point2State == 2;
    }

    /**
     * Resets the state and page to 1 before executing, so the first callback clears the old rows
     * instead of appending to them.
     */
    public void initTaskList() {
        taskListState = 0;
        pageNo = 1;
        taskListHttpProxy.updateParamItem("pageNum", 1).execute();
    }

    public void initPoint2List() {
        point2State = 0;
        point2PageNo = 1;
        point2ListHttpProxy.updateParamItem("pageNum", 1).execute();
    }

    /**
     * Page 1 empties the list in the callback, so the repeat check compares only against rows from
     * this load.
     */
    public void initCheckPointList() {
        checkPointState = 0;
        checkPointPageNo = 1;
        checkPointListHttpProxy.updateParamItem("pageNum", 1).execute();
    }

    /**
     * Resets the page counter but not troubleState, which changes only once this request's
     * callbacks run; the repair and maintenance init methods work the same way.
     */
    public void initTroubleList() {
        troublePageNo = 1;
        troubleHttpProxy.updateParamItem("pageNum", 1).execute();
    }

    public void initMaintainList() {
        maintainPageNo = 1;
        maintainHttpProxy.updateParamItem("pageNum", 1).execute();
    }

    public void initRepairList() {
        repairPageNo = 1;
        repairHttpProxy.updateParamItem("pageNum", 1).execute();
    }

    /**
     * No page or state reset; the callback decides whether to replace the cached users.
     */
    public void initUserList() {
        userListHttpProxy.execute();
    }

    public void initTaskStat() {
        taskStatHttpProxy.execute();
    }

    public void initRegionList() {
        regionHttp.execute();
    }

    public void initFactoryList() {
        factoryListHttp.execute();
    }

    /**
     * Returns the live list, not a copy, so callers holding it see later loads clear and refill
     * it.
     */
    public List<TaskM> getTaskList() {
        return taskList;
    }

    public JJTaskStatM getTaskStat() {
        return taskStat;
    }

    public List<RegionM> getRegionList() {
        return regionList;
    }

    public List<FactoryM> getFactoryList() {
        return factoryList;
    }

    public List<CheckPointM> getCheckPointList() {
        return checkPointList;
    }

    public List<WareM> getTroubleList() {
        return troubleList;
    }

    public List<WareM> getRepairList() {
        return repairList;
    }

    public List<WareM> getMaintainList() {
        return maintainList;
    }

    public List<JJUserInfo> getUserList() {
        return userList;
    }

    public List<Point2M> getPoint2List() {
        return point2List;
    }
}
