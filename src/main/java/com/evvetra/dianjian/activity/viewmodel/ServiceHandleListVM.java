/*
 * Loads upkeep records for the signed-in user from the server and from the local database, turns
 * each into a ServiceBriefM row and posts the rows to the LiveData field that matches their
 * source. Server calls go through MyApiImpl callbacks that show the wait dialog in onStart and
 * dismiss it in onFinish. The local reads and the upload run on MyExecutorService and publish with
 * postValue. Uploading a locally saved record first pushes its images through checkImages, then
 * sends the record with a blocking call, and the isUpload flag keeps a second upload from starting
 * while one runs.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ServiceBriefM;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.ServiceDB;
import com.evvetra.dianjian.greendao.ServiceHandleDB;
import com.evvetra.dianjian.greendao.ServiceHandleHelper;
import com.evvetra.dianjian.greendao.ServiceHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJFileResult;
import com.evvetra.dianjian.http.jj.JJPage;
import com.evvetra.dianjian.http.jj.JJServiceContent;
import com.evvetra.dianjian.http.jj.JJServiceInfo;
import com.evvetra.dianjian.http.jj.JJServiceUpload;
import com.evvetra.dianjian.http.jj.JJServiceUploadContent;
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

public class ServiceHandleListVM extends BaseViewModel {

    private MutableLiveData<JJPage<ServiceBriefM>> serviceOnHandleListVM = new MutableLiveData<>();

    /**
     * Receives getCloudList pages for every state other than 1.
     */
    private MutableLiveData<JJPage<ServiceBriefM>> serviceHandledListVM = new MutableLiveData<>();

    /**
     * Receives getCloudList pages when state is 1.
     */
    private MutableLiveData<JJPage<ServiceBriefM>> serviceCloudListVM = new MutableLiveData<>();

    /**
     * Filled by getLocalList with rows from ServiceHelper, and posted even when the page is empty.
     */
    private MutableLiveData<List<ServiceBriefM>> serviceLocalListVM = new MutableLiveData<>();
    /**
     * Set to 1 only after a successful upload; failures are reported through toastLD and leave
     * this value unchanged.
     */
    private MutableLiveData<Integer> uploadResultVM = new MutableLiveData<>();
    /**
     * Filled by initServiceList.
     */
    private MutableLiveData<List<ServiceBriefM>> serviceListLD = new MutableLiveData<>();
    /**
     * Filled by getLocalHandleList with the handled records that ServiceHandleToVM saves locally.
     */
    private MutableLiveData<List<ServiceBriefM>> serviceFinishListLD = new MutableLiveData<>();

    public MutableLiveData<List<ServiceBriefM>> getServiceListLD() {
        return serviceListLD;
    }

    public MutableLiveData<JJPage<ServiceBriefM>> getServiceHandledListVM() {
        return serviceHandledListVM;
    }

    public MutableLiveData<JJPage<ServiceBriefM>> getServiceOnHandleListVM() {
        return serviceOnHandleListVM;
    }

    public MutableLiveData<List<ServiceBriefM>> getServiceLocalListVM() {
        return serviceLocalListVM;
    }

    public MutableLiveData<JJPage<ServiceBriefM>> getServiceCloudListVM() {
        return serviceCloudListVM;
    }

    public MutableLiveData<List<ServiceBriefM>> getServiceFinishListLD() {
        return serviceFinishListLD;
    }

    public MutableLiveData<Integer> getUploadResultVM() {
        return uploadResultVM;
    }

    /**
     * Formats the stored creation time in getLocalList as year-month-day hour:minute:second.
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public void getOnHandleList() {

    }

    public void getHandledList() {

    }


    /**
     * Fetches the whole list for the current user without paging. Every record becomes a row with
     * state -1 and the not-handled hint, and the raw JJServiceInfo is kept on the row.
     */
    public void initServiceList() {
        new MyApiImpl<>(new MyApiImpl.Callback<List<JJServiceInfo>>() {
            @Override
            public Call<JJBase<List<JJServiceInfo>>> http() {
                return MyApi.INSTANCE.api.getUpkeepList(AppManager.getUserId());
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }

            @Override
            public void onFail(int code, String error) {
                // Failures with code -9999 show no toast; any other code is shown together with
                // its message.
                if (code != -9999) {
                    toastLD.postValue(code + " " + error);
                }
            }

            @Override
            public void onSuccess(List<JJServiceInfo> serviceInfos) {
                List<ServiceBriefM> list = new ArrayList<>();
                // A null or empty response still posts an empty list, so observers clear the old
                // rows.
                if (serviceInfos != null && serviceInfos.size() > 0) {
                    for (JJServiceInfo serviceInfo : serviceInfos) {
                        list.add(ServiceBriefM.builder()
                                .sn(serviceInfo.getUpkeepSn())
                                .area(serviceInfo.getAreaName())
                                .createTime(serviceInfo.getCreatedTime())
                                .id(serviceInfo.getId())
                                .level(serviceInfo.getUpkeepLevelHint())
                                .name(serviceInfo.getEquipmentName())
                                .state(-1)
                                .stateHint(StringUtils.getString(R.string.state_nohandle_hint))
                                .title(serviceInfo.getUpkeepName())
                                .username(serviceInfo.getCreateName())
                                .serviceInfo(serviceInfo)
                                .build());
                    }
                }
                serviceListLD.postValue(list);
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        });
    }

    /**
     * @param state   1 posts to the cloud list, any other value to the handled list
     * @param pageNum page to load
     */
    public void getCloudList(Integer state, Integer pageNum) {

        // The request and its callbacks are started from an executor thread, so every result is
        // published with postValue.
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                new MyApiImpl<>(new MyApiImpl.Callback<JJPage<JJServiceInfo>>() {
                    @Override
                    public Call<JJBase<JJPage<JJServiceInfo>>> http() {
                        // Page size is fixed at 20, and state plays no part in the request; it
                        // only decides which LiveData receives the page.
                        return MyApi.INSTANCE.api.getAppUpkeepList(AppManager.getUserId(), pageNum, 20);
                    }

                    @Override
                    public void onStart() {
                        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                    }

                    @Override
                    public void onFail(int code, String error) {
                        if (code != -9999) {
                            toastLD.postValue(code + " " + error);
                        }
                    }

                    @Override
                    public void onSuccess(JJPage<JJServiceInfo> data) {
                        // A null page posts nothing and shows no toast, so observers keep whatever
                        // they showed before.
                        if (data == null) {
                            return;
                        }
                        JJPage<ServiceBriefM> page = new JJPage<>();
                        // Paging fields are copied unchanged from the server page; only the
                        // records are converted.
                        page.setPages(data.getPages());
                        page.setCurrent(data.getCurrent());
                        page.setSize(data.getSize());
                        page.setTotal(data.getTotal());
                        List<ServiceBriefM> list = new ArrayList<>();
                        if (data.getRecords() != null && data.getRecords().size() > 0) {
                            for (JJServiceInfo record : data.getRecords()) {
                                ServiceBriefM m = new ServiceBriefM();
                                m.setId(record.getId());
                                m.setSn(record.getUpkeepSn());
                                // The time on these rows is the handle time, not the creation time
                                // that initServiceList uses.
                                m.setCreateTime(record.getHandleTime());
                                m.setTitle(record.getUpkeepName());
                                m.setArea(record.getAreaName());
                                m.setUsername(record.getCreateName());
                                m.setName(record.getEquipmentName());
                                m.setLevel(record.getUpkeepLevelHint());
                                // Status 2 and a null status give state -1; every other status,
                                // such as 1 or 3, gives 0.
                                m.setState(record.getStatus() == null ? -1
                                        : record.getStatus() != 2 ? 0 : -1);
                                // Null shows the literal text null, 1 the not-examined hint, 2 the
                                // not-checked hint, and any other value, such as 3, the finished
                                // hint.
                                m.setStateHint(record.getStatus() == null ? "null"
                                        : record.getStatus() == 1 ? StringUtils.getString(R.string.state_noexamine_hint)
                                        : record.getStatus() == 2 ? StringUtils.getString(R.string.state_nocheck_hint)
                                        : StringUtils.getString(R.string.state_finish_hint)
                                );
                                // Status 3 drops the local handled copy whose cloud id matches
                                // this record, which is the copy ServiceHandleToVM saved after
                                // submitting. The record itself is still listed.
                                if (record.getStatus() != null && record.getStatus() == 3) {
                                    ServiceHandleHelper.deleteByCloudId(record.getId());
                                }
                                m.setServiceInfo(record);
                                list.add(m);
                            }
                        }
                        page.setRecords(list);
                        // state must be non-null, because comparing it with an int unboxes it.
                        // State 2 and any other value both go to the handled list.
                        if (state == 1) {
                            LogUtils.e("kkkkk", state, page.getRecords().size());
                            serviceCloudListVM.postValue(page);
                        } else if (state == 2) {
                            serviceHandledListVM.postValue(page);
                        } else {
                            serviceHandledListVM.postValue(page);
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
     * Reads one page of 20 local rows for the current user off the main thread. How page is
     * counted is decided by ServiceHelper.selectByPage.
     */
    public void getLocalList(int page) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                List<ServiceBriefM> list = new ArrayList<>();
                List<ServiceDB> serviceDBS = ServiceHelper.selectByPage(AppManager.getUserId(), page, 20);
                if (serviceDBS != null && serviceDBS.size() > 0) {
                    for (ServiceDB serviceDB : serviceDBS) {
                        ServiceBriefM m = new ServiceBriefM();
                        m.setId(serviceDB.getId());
                        m.setCreateTime(sdf.format(serviceDB.getCreateTime()));
                        m.setTitle(serviceDB.getUpkeepName());
                        m.setArea(serviceDB.getAreaName());
                        // A record created by the signed-in user shows the nickname; records from
                        // other creators show the stored creator name.
                        m.setUsername(Objects.equals(serviceDB.getCreateName(), AppManager.getUserName()) ? AppManager.getNickName() : serviceDB.getCreateName());
                        m.setName(serviceDB.getEquipmentName());

                        // Levels 1 to 3 map to their own strings, null maps to the literal text
                        // null, and any other number maps to the unknown-level string.
                        m.setLevel(serviceDB.getUpkeepLevel() == null ? "null"
                                : serviceDB.getUpkeepLevel() == 1 ? StringUtils.getString(R.string.upkeep_level_1)
                                : serviceDB.getUpkeepLevel() == 2 ? StringUtils.getString(R.string.upkeep_level_2)
                                : serviceDB.getUpkeepLevel() == 3 ? StringUtils.getString(R.string.upkeep_level_3)
                                : StringUtils.getString(R.string.upkeep_level_unknown));

                        // Rows without a cloud id get state -1 and the not-uploaded hint; once a
                        // cloud id is stored they get 0 and the uploaded hint.
                        m.setState(serviceDB.getCloudId() == null ? -1 : 0);
                        m.setStateHint(serviceDB.getCloudId() == null ? StringUtils.getString(R.string.upload_state_no_hint)
                                : StringUtils.getString(R.string.upload_state_yes_hint));

                        m.setServiceDB(serviceDB);
                        list.add(m);
                    }
                }
                serviceLocalListVM.postValue(list);
            }
        });
    }

    /**
     * Works like getLocalList, but over handled records from ServiceHandleHelper. The time shown
     * is the server creation time copied when the record was saved, and every row gets state 0
     * with the handled hint.
     */
    public void getLocalHandleList(int page) {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                List<ServiceBriefM> list = new ArrayList<>();
                List<ServiceHandleDB> serviceHandleDBS = ServiceHandleHelper.selectByPage(AppManager.getUserId(), page, 20);
                if (serviceHandleDBS != null && serviceHandleDBS.size() > 0) {
                    for (ServiceHandleDB serviceDB : serviceHandleDBS) {
                        ServiceBriefM m = new ServiceBriefM();
                        m.setId(serviceDB.getId());
                        m.setSn(serviceDB.getUpkeepSn());
                        m.setCreateTime(serviceDB.getCloudCreateTime());
                        m.setTitle(serviceDB.getUpkeepName());
                        m.setArea(serviceDB.getAreaName());
                        m.setUsername(Objects.equals(serviceDB.getCreateName(), AppManager.getUserName()) ? AppManager.getNickName() : serviceDB.getCreateName());
                        m.setName(serviceDB.getEquipmentName());

                        m.setLevel(serviceDB.getUpkeepLevel() == null ? "null"
                                : serviceDB.getUpkeepLevel() == 1 ? StringUtils.getString(R.string.upkeep_level_1)
                                : serviceDB.getUpkeepLevel() == 2 ? StringUtils.getString(R.string.upkeep_level_2)
                                : serviceDB.getUpkeepLevel() == 3 ? StringUtils.getString(R.string.upkeep_level_3)
                                : StringUtils.getString(R.string.upkeep_level_unknown));

                        m.setState(0);
                        m.setStateHint(StringUtils.getString(R.string.upload_state_handle_hint));

                        m.setServiceHandleDB(serviceDB);
                        list.add(m);
                    }
                }
                serviceFinishListLD.postValue(list);
            }
        });
    }


    /**
     * Set on the calling thread before the task is queued and cleared on the executor thread after
     * toUpload returns or throws, so a tap during an upload only shows the uploading toast.
     */
    private boolean isUpload = false;

    public void upload(ServiceDB serviceDB) {
        if (isUpload) {
            toastLD.postValue(StringUtils.getString(R.string.uploading_tip));
            return;
        }

        isUpload = true;
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                // The dialog is shown here. toUpload dismisses it on its normal path, and the
                // catch below dismisses it when an exception escapes, for example from
                // checkImages.
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                try {
                    toUpload(serviceDB);
                } catch (Exception e) {
                    e.printStackTrace();
                    toastLD.postValue(e.getMessage());
                    waitDialogLD.postValue(waitDialogM.dismiss());
                }
                // Cleared on both paths, so a failed upload can be retried.
                isUpload = false;
            }
        });
    }

    /**
     * Runs on the executor thread because call.execute() and image uploads are blocking. Images
     * are uploaded before the record. If one throws, the record is not sent and the exception
     * reaches upload(). Success needs an HTTP 2xx status and body code 200. On success the local
     * row is updated with the current time and 1 is posted to uploadResultVM.
     */
    private void toUpload(ServiceDB serviceDB) throws Exception {
        JJServiceUpload upload = new JJServiceUpload();
        upload.setCompanyId(serviceDB.getCompanyId());
        upload.setAreaId(serviceDB.getAreaId());
        upload.setUpkeepLevel(serviceDB.getUpkeepLevel());
        upload.setUpkeepName(serviceDB.getUpkeepName());
        upload.setEquipmentId(serviceDB.getEquipmentId());
        upload.setRemark(serviceDB.getRemark());
        Gson gson = new Gson();
        // contentJson holds a JSON array of JJServiceContent. A null string makes Gson return
        // null, and the record is then sent with an empty content list.
        List<JJServiceContent> contentList = gson.fromJson(serviceDB.getContentJson(), new TypeToken<List<JJServiceContent>>() {
        }.getType());

        List<JJServiceUploadContent> contentUploadList = new ArrayList<>();
        if (contentList != null && contentList.size() > 0) {
            for (JJServiceContent serviceContent : contentList) {
                // Each item is copied into the upload type with three fields: upkeep name, content
                // and lib sn.
                JJServiceUploadContent uploadContent = new JJServiceUploadContent();
                uploadContent.setUpkeepName(serviceContent.getUpkeepName());
                uploadContent.setUpkeepContent(serviceContent.getUpkeepContent());
                uploadContent.setUpkeepLibSn(serviceContent.getUpkeepLibSn());
                contentUploadList.add(uploadContent);
            }
        }
        upload.setContent(contentUploadList);
        checkImages(serviceDB.getImagePaths(), upload);
        try {
            Call<JJBase<Object>> call = MyApi.INSTANCE.api.upkeepUpload(upload);
            LogUtils.json("serviceUpload",new Gson().toJson(upload) );
            Response<JJBase<Object>> response = call.execute();
            // The only success is an HTTP 2xx with body code 200; a 2xx whose body carries another
            // code is reported as a failure.
            if (response.isSuccessful() && response.body() != null && response.body().getCode() == 200) {
                ServiceHelper.update(serviceDB.getId(), System.currentTimeMillis());
                uploadResultVM.postValue(1);
            } else {
                // Without a body the toast shows the HTTP status and message; with a body it shows
                // the body code and msg, so a body with code 500 gives "500" followed by its msg.
                toastLD.postValue(response.body() == null ? response.code() + " " + response.message() : response.body().getCode() + " " + response.body().getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            toastLD.postValue(e.getMessage());
        }
        // Runs after success, after a reported failure and after a caught request exception, so
        // each of these paths closes the dialog.
        waitDialogLD.postValue(waitDialogM.dismiss());
    }

    /**
     * paths holds comma-separated local ImageFileDB ids, such as "7,8,9,10". Every part must parse
     * as a Long, or NumberFormatException is thrown to the caller. Images with a null or negative
     * cloud id are uploaded first. Their cloud id and URL are stored so that a retry reuses them.
     * An upload with no result id aborts the whole upload. Only the first three
     * ids are attached. With "7,8,9,10" all four are checked, but only the first three ids reach
     * img1 to img3. An empty or null string leaves the image fields unset.
     */
    public static void checkImages(String paths, JJServiceUpload serviceUpload) throws Exception {
        if (!StringUtils.isEmpty(paths)) {
            String[] split = paths.split(",");
            LogUtils.i("checkImages", paths, split.length);
            List<Long> idList = new ArrayList<>();
            for (String s : split) {
                // Parsing happens part by part inside the loop, so a bad part, as in "7,x", throws
                // only after image 7 has been handled.
                Long id = Long.valueOf(s);
                ImageFileDB db = ImageFileHelper.getByID(id);
                // A null or negative cloud id counts as not yet uploaded.
                if (db.getCloudId() == null || db.getCloudId() < 0) {
                    JJFileResult result = FileUploadHelper.uploadImageFile(db.getFilePath(), "" + db.getCreateTime());
                    if (result != null && result.getId() != null) {
                        // The cloud id is saved before the next image is tried. If a later image
                        // fails, the earlier ones keep their ids and a retry uploads only the
                        // rest.
                        ImageFileHelper.updateCloudId(id, result.getId(), result.getFileUrl());
                        idList.add(result.getId());
                    } else {
                        throw new Exception("image upload failed: " + id);
                    }
                } else {
                    idList.add(db.getCloudId());
                }
            }

            if (idList.size() > 0) {
                serviceUpload.setImg1FileId(idList.get(0));
            }

            if (idList.size() > 1) {
                serviceUpload.setImg2FileId(idList.get(1));
            }

            if (idList.size() > 2) {
                serviceUpload.setImg3FileId(idList.get(2));
            }
        }
    }
}
