/*
 * Loads hazard lists for the current user from the server and from the local database, maps each
 * record to a TroubleBriefM for display, and uploads hazards that were recorded locally. Server
 * fetches go through MyApiImpl callbacks, which show and dismiss the wait dialog around the
 * request and post either results or error toasts. Local reads run on MyExecutorService and post
 * whole lists. An upload first turns the record's images into server file ids through checkImages,
 * then sends the hazard synchronously and marks the local row on success. Results reach the UI
 * only through the LiveData fields, which observers read through their getters.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TroubleBriefM;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.TroubleDB;
import com.evvetra.dianjian.greendao.TroubleHandleDB;
import com.evvetra.dianjian.greendao.TroubleHandleHelper;
import com.evvetra.dianjian.greendao.TroubleHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJFileResult;
import com.evvetra.dianjian.http.jj.JJPage;
import com.evvetra.dianjian.http.jj.JJTroubleInfo;
import com.evvetra.dianjian.http.jj.JJTroubleUpload;
import com.evvetra.dianjian.http.rx2.FileUploadHelper;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiImpl;
import com.ixmero.wskbase.AppManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

public class TroubleHandleListVM extends BaseViewModel {
    private MutableLiveData<JJPage<TroubleBriefM>> troubleOnHandleListVM = new MutableLiveData<>();
    /**
     * Receives pages from getCloudList for every state other than 1.
     */
    private MutableLiveData<JJPage<TroubleBriefM>> troubleHandledListVM = new MutableLiveData<>();
    /**
     * 云端 数据列表
     */
    private MutableLiveData<JJPage<TroubleBriefM>> troubleCloudListVM = new MutableLiveData<>();

    public MutableLiveData<JJPage<TroubleBriefM>> getTroubleHandledListVM() {
        return troubleHandledListVM;
    }

    public MutableLiveData<JJPage<TroubleBriefM>> getTroubleOnHandleListVM() {
        return troubleOnHandleListVM;
    }

    /**
     * Filled by getLocalList with locally recorded hazards.
     */
    private MutableLiveData<List<TroubleBriefM>> troubleLocalListVM = new MutableLiveData<>();

    public MutableLiveData<List<TroubleBriefM>> getTroubleLocalListVM() {
        return troubleLocalListVM;
    }

    /**
     * 云端 数据列表
     */
    public MutableLiveData<JJPage<TroubleBriefM>> getTroubleCloudListVM() {
        return troubleCloudListVM;
    }

    /**
     * Set to 1 by toUpload after the server accepts a hazard. Failures surface only as toasts, so
     * this class never posts any other value here.
     */
    private MutableLiveData<Integer> uploadResultVM = new MutableLiveData<>();
    public MutableLiveData<Integer> getUploadResultVM() {
        return uploadResultVM;
    }

    /**
     * Filled by initTroubleList with every hazard returned, each marked unhandled with state -1.
     */
    private MutableLiveData<List<TroubleBriefM>> troubleListLD = new MutableLiveData<>();
    public MutableLiveData<List<TroubleBriefM>> getTroubleListLD() {
        return troubleListLD;
    }
    /**
     * Fetches the user's full hazard list in one unpaged request. Each entry takes the server's
     * ready-made level hint, state -1 and the unhandled hint. A null or empty reply still posts an
     * empty list, so observers can clear the view.
     */
    public void initTroubleList() {
        new MyApiImpl<List<JJTroubleInfo>>(new MyApiImpl.Callback<List<JJTroubleInfo>>() {
            @Override
            public Call<JJBase<List<JJTroubleInfo>>> http() {
                return MyApi.INSTANCE.api.getTroubleList(AppManager.getUserId());
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }

            @Override
            public void onFail(int code, String errorMsg) {
                // Failures with code -9999 are not toasted. Every other code is shown together
                // with its message.
                if (code != -9999) {
                    toastLD.postValue(code + " " + errorMsg);
                }
            }

            @Override
            public void onSuccess(List<JJTroubleInfo> info) {
                List<TroubleBriefM> result = new ArrayList<>();
                if (info != null && info.size() > 0) {
                    for (JJTroubleInfo one : info) {
                        result.add(
                                TroubleBriefM.builder()
                                        .sn(one.getDangerSn())
                                        .area(one.getAreaName())
                                        .createTime(one.getCreatedTime())
                                        .id(one.getId())
                                        .level(one.getDangerLevelHint())
                                        .name(one.getEquipmentName())
                                        .state(-1)
                                        .stateHint(StringUtils.getString(R.string.state_nohandle_hint))
                                        .title(one.getDangerName())
                                        .username(one.getCreatedUserName())
                                        .troubleInfo(one)
                                        .build()
                        );
                    }
                }
                troubleListLD.postValue(result);
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        });
    }

    /**
     * state picks both the server filter and the LiveData that receives the page: 1 goes to
     * troubleCloudListVM and any other value goes to troubleHandledListVM. state must not be null,
     * because the comparisons below unbox it. Pages are fixed at 20 records.
     */
    public void getCloudList(Integer state, Integer pageNum) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                new MyApiImpl<JJPage<JJTroubleInfo>>(new MyApiImpl.Callback<JJPage<JJTroubleInfo>>() {
                    @Override
                    public Call<JJBase<JJPage<JJTroubleInfo>>> http() {
                        return MyApi.INSTANCE.api.getAppTroubleList(AppManager.getUserId(), state, pageNum, 20);
                    }

                    @Override
                    public void onStart() {
                        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        if (code != -9999) {
                            toastLD.postValue(code + " " + errorMsg);
                        }
                    }

                    @Override
                    public void onSuccess(JJPage<JJTroubleInfo> jjPage) {
                        // A null page posts nothing, so observers keep their previous data.
                        if (jjPage == null) {
                            return;
                        }
                        // The paging fields are copied unchanged, so observers can compare current
                        // with pages to tell whether more pages remain.
                        JJPage<TroubleBriefM> result = new JJPage<>();
                        result.setPages(jjPage.getPages());
                        result.setCurrent(jjPage.getCurrent());
                        result.setSize(jjPage.getSize());
                        result.setTotal(jjPage.getTotal());
                        List<TroubleBriefM> records = new ArrayList<>();
                        if (jjPage.getRecords() != null && jjPage.getRecords().size() > 0) {
                            for (JJTroubleInfo info : jjPage.getRecords()) {
                                TroubleBriefM item = new TroubleBriefM();
                                item.setId(info.getId());
                                item.setSn(info.getDangerSn());
                                item.setCreateTime(info.getCreatedTime());
                                item.setTitle(info.getDangerName());
                                item.setArea(info.getAreaName());
                                item.setUsername(info.getCreatedUserName());
                                item.setName(info.getEquipmentName());
                                // A numeric level of 1, 2 or 3 maps to its own string, any other
                                // number maps to the unknown string, and null becomes the literal
                                // text "null".
                                item.setLevel(
                                        info.getDangerLevel() == null ? "null" :
                                                (info.getDangerLevel() == 1 ? StringUtils.getString(R.string.trouble_level_1) :
                                                        (info.getDangerLevel() == 2 ? StringUtils.getString(R.string.trouble_level_2) :
                                                                (info.getDangerLevel() == 3 ? StringUtils.getString(R.string.trouble_level_3) : StringUtils.getString(R.string.trouble_level_unknown))
                                                        )
                                                )
                                );
                                // State 2 rows are marked -1 and every other state gets 0. For
                                // example, getCloudList(3, 1) gives state 0 with the finish hint,
                                // and getCloudList(1, 1) gives state 0 with the not-examined hint.
                                item.setState(state == 2 ? -1 : 0);
                                item.setStateHint(
                                        state == 1 ? StringUtils.getString(R.string.state_noexamine_hint) :
                                                (state == 2 ? StringUtils.getString(R.string.state_nohandle_hint) : StringUtils.getString(R.string.state_finish_hint)));
                                // For finished hazards (state 3), the local handle record saved
                                // under the same cloud id is deleted, so handled items the server
                                // now reports as done drop out of getLocalHandleList.
                                if (state == 3) {
                                    TroubleHandleHelper.deleteByCloudId(info.getId());
                                }
                                item.setTroubleInfo(info);
                                records.add(item);
                            }
                        }
                        result.setRecords(records);
                        if (state == 1) {
                            LogUtils.e("kkkkk", state, result.getRecords().size());
                            troubleCloudListVM.postValue(result);
                        } else if (state == 2) {
                            troubleHandledListVM.postValue(result);
                        } else {
                            troubleHandledListVM.postValue(result);
                        }
                    }

                    @Override
                    public void onFinish() {
                        waitDialogLD.postValue(waitDialogM.dismiss());
                    }
                });
            }
        });

    }

    /**
     * Filled by getLocalHandleList with handle records saved by TroubleHandleToVM after a
     * successful submission.
     */
    private MutableLiveData<List<TroubleBriefM>> troubleFinishListLD = new MutableLiveData<>();
    public MutableLiveData<List<TroubleBriefM>> getTroubleFinishListLD() {
        return troubleFinishListLD;
    }
    /**
     * Reads one page of 20 locally saved handle records for the user on the executor. Every record
     * is posted with state 0 and the handled upload hint. The time shown is the server's creation
     * text, not the local timestamp.
     */
    public void getLocalHandleList(int pageNum) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                List<TroubleBriefM> result = new ArrayList<>();
                List<TroubleHandleDB> list = TroubleHandleHelper.selectByPage(AppManager.getUserId(), pageNum, 20);
                if (list != null && list.size() > 0) {
                    for (
                            TroubleHandleDB db : list
                    ) {
                        TroubleBriefM m = new TroubleBriefM();
                        m.setId(db.getId());
                        m.setSn(db.getDangerSn());
                        m.setCreateTime(db.getCloudCreateTime());
                        m.setTitle(db.getDangerName());
                        m.setArea(db.getAreaName());
                        // A record created under the current login name shows the user's nickname
                        // instead; any other name is kept as stored.
                        m.setUsername(Objects.equals(db.getCreatedUserName(), AppManager.getUserName()) ? AppManager.getNickName() : db.getCreatedUserName());
                        m.setName(db.getEquipmentName());
                        m.setLevel(
                                db.getDangerLevel() == null ? "null" :
                                        (db.getDangerLevel() == 1 ? StringUtils.getString(R.string.trouble_level_1) :
                                                (db.getDangerLevel() == 2 ? StringUtils.getString(R.string.trouble_level_2) :
                                                        (db.getDangerLevel() == 3 ? StringUtils.getString(R.string.trouble_level_3) : StringUtils.getString(R.string.trouble_level_unknown))
                                                )
                                        )
                        );
                        m.setState(0);
                        m.setStateHint(StringUtils.getString(R.string.upload_state_handle_hint));
                        m.setTroubleHandleDB(db);
                        result.add(m);
                    }
                }
                troubleFinishListLD.postValue(result);
            }
        });

    }

    public void getOnHandleList() {

    }

    public void getHandledList() {

    }

    /**
     * Reads one page of 20 locally recorded hazards on the executor and posts them to
     * troubleLocalListVM. Unlike the handle list, the time shown is the local creation time,
     * formatted with sdf.
     */
    public void getLocalList(int pageNum) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                List<TroubleBriefM> result = new ArrayList<>();
                List<TroubleDB> list = TroubleHelper.selectByPage(AppManager.getUserId(), pageNum, 20);
                if (list != null && list.size() > 0) {
                    for (
                            TroubleDB db : list
                    ) {
                        TroubleBriefM m = new TroubleBriefM();
                        m.setId(db.getId());
                        m.setCreateTime(sdf.format(db.getCreateTime()));
                        m.setTitle(db.getDangerName());
                        m.setArea(db.getAreaName());
                        m.setUsername(Objects.equals(db.getCreatedUserName(), AppManager.getUserName()) ? AppManager.getNickName() : db.getCreatedUserName());
                        m.setName(db.getEquipmentName());
                        m.setLevel(
                                db.getDangerLevel() == null ? "null" :
                                        (db.getDangerLevel() == 1 ? StringUtils.getString(R.string.trouble_level_1) :
                                                (db.getDangerLevel() == 2 ? StringUtils.getString(R.string.trouble_level_2) :
                                                        (db.getDangerLevel() == 3 ? StringUtils.getString(R.string.trouble_level_3) : StringUtils.getString(R.string.trouble_level_unknown))
                                                )
                                        )
                        );
                        // A row without a cloud id has not reached the server yet, so it gets
                        // state -1 and the not-uploaded hint. A row with a cloud id gets 0 and the
                        // uploaded hint.
                        m.setState(db.getCloudId() == null ? -1 : 0);
                        m.setStateHint(
                                db.getCloudId() == null ? StringUtils.getString(R.string.upload_state_no_hint) : StringUtils.getString(R.string.upload_state_yes_hint)
                        );
                        m.setTroubleDB(db);
                        result.add(m);
                    }
                }
                troubleLocalListVM.postValue(result);
            }
        });

    }
    /**
     * Formats local creation times to second precision in 24-hour form.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Blocks a second upload while one is running. It is set on the calling thread and cleared on
     * the executor thread once toUpload returns or throws.
     */
    private boolean isUpload = false;
    public void upload(TroubleDB db) {
        if (isUpload) {
            toastLD.postValue(StringUtils.getString(R.string.uploading_tip));
            return;
        }
        isUpload = true;
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                // Only exceptions that escape toUpload land here, which means checkImages failed
                // before any request was sent. That path skips the dismiss at the end of toUpload,
                // so the dialog is closed here instead.
                try {
                    toUpload(db);
                } catch (Exception e) {
                    e.printStackTrace();
                    toastLD.postValue(e.getMessage());
                    waitDialogLD.postValue(waitDialogM.dismiss());
                }
                isUpload = false;
            }
        });
    }
    /**
     * Copies the hazard fields into the upload body and resolves the images first, so no request
     * is sent when an image fails. It then runs the Retrofit call synchronously on the current
     * thread. Network and parse errors are caught and toasted here, and the dialog is dismissed on
     * every path that returns normally.
     */
    private void toUpload(TroubleDB db) throws Exception {
        JJTroubleUpload data = new JJTroubleUpload();
        data.setCompanyId(db.getCompanyId());
        data.setAreaId(db.getAreaId());
        data.setDangerDesc(db.getDangerDesc());
        data.setDangerLevel(db.getDangerLevel());
        data.setDangerLibId(db.getDangerLibId());
        data.setDangerName(db.getDangerName());
        data.setDangerReason(db.getDangerReason());
        data.setDangerSolution(db.getDangerSolution());
        data.setEquipmentId(db.getEquipmentId());
        data.setInspectTaskId(db.getInspectTaskId());
        checkImages(db.getImagePaths(), data);
        try {
            Call<JJBase<Object>> call = MyApi.INSTANCE.api.troubleUpload(data);
            LogUtils.json("troubleUpload", new Gson().toJson(data));
            Response<JJBase<Object>> result = call.execute();
            // Only an HTTP 2xx reply with body code 200 stamps the record with the current time
            // and posts 1.
            if (result.isSuccessful() && result.body() != null && result.body().getCode() == 200) {
                TroubleHelper.update(db.getId(), System.currentTimeMillis());
                uploadResultVM.postValue(1);
            } else {
                // The error text prefers the body's code and msg. Without a body it falls back to
                // the HTTP status and reason phrase, e.g. "500 Internal Server Error".
                toastLD.postValue(result.body() == null ? result.code() + " " + result.message() : result.body().getCode() + " " + result.body().getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            toastLD.postValue(e.getMessage());
        }
        waitDialogLD.postValue(waitDialogM.dismiss());
    }
    /**
     * Turns a comma-separated list of local ImageFileDB ids into server file ids, keeping their
     * order. Any image whose cloud id is null or negative is uploaded, and its new id and URL are
     * saved back to its row. Example: with "12,15", where 12 already has cloud id 80 and 15
     * uploads as 91, img1 becomes 80 and img2 becomes 91, and img3 is left unset. Null or empty
     * input sets nothing.
     */
    public static void checkImages(String imagePaths, JJTroubleUpload data) throws Exception {
        if (!StringUtils.isEmpty(imagePaths)) {
            // split drops trailing empty parts, so "12,15," works. An empty part in the middle, as
            // in "12,,15", makes Long.valueOf throw NumberFormatException.
            String[] arr = imagePaths.split(",");
            LogUtils.i("checkImages", imagePaths, arr.length);
            List<Long> list = new ArrayList<>();
            for (String imageId : arr) {
                Long id = Long.valueOf(imageId);
                // Each id must name an existing image row, because the result is dereferenced
                // directly.
                ImageFileDB db = ImageFileHelper.getByID(id);
                if (db.getCloudId() == null || db.getCloudId() < 0) {
                    JJFileResult result = FileUploadHelper.uploadImageFile(db.getFilePath(), db.getCreateTime() + "");
                    // A failed image upload (null result or null id) aborts the whole upload.
                    if (result != null && result.getId() != null) {
                        ImageFileHelper.updateCloudId(id, result.getId(), result.getFileUrl());
                        list.add(result.getId());
                    } else {
                        throw new Exception("image upload failed: " + imageId);
                    }
                } else {
                    list.add(db.getCloudId());
                }
            }
            // Only the first three ids reach the request. Any later images are still uploaded
            // above but are not attached.
            if (list.size() > 0) {
                data.setImg1FileId(list.get(0));
            }
            if (list.size() > 1) {
                data.setImg2FileId(list.get(1));
            }
            if (list.size() > 2) {
                data.setImg3FileId(list.get(2));
            }
        }
    }
}
