/*
 * Loads and uploads repair records for list screens, publishing results through LiveData fields
 * that observers read. Server lists come through MyApiImpl callbacks, which show and dismiss the
 * shared wait dialog and toast failures. getCloudList and the two local-database readers run on
 * MyExecutorService and turn each source row into a RepairBriefM with a state code and hint text.
 * upload guards against overlapping runs with isUpload; on a worker thread, toUpload converts a
 * stored RepairDB row into a JJRepairUpload, calls checkImages to give each attached image a cloud
 * file id, and sends the request synchronously.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.RepairBriefM;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.RepairDB;
import com.evvetra.dianjian.greendao.RepairHandleDB;
import com.evvetra.dianjian.greendao.RepairHandleHelper;
import com.evvetra.dianjian.greendao.RepairHelper;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJFileResult;
import com.evvetra.dianjian.http.jj.JJPage;
import com.evvetra.dianjian.http.jj.JJRepairContent;
import com.evvetra.dianjian.http.jj.JJRepairInfo;
import com.evvetra.dianjian.http.jj.JJRepairUpload;
import com.evvetra.dianjian.http.jj.JJRepairUploadContent;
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

public class RepairHandleListVM extends BaseViewModel {

    private MutableLiveData<JJPage<RepairBriefM>> repairOnHandleListVM = new MutableLiveData<>();

    /**
     * Receives getCloudList pages for every status value except 1.
     */
    private MutableLiveData<JJPage<RepairBriefM>> repairHandledListVM = new MutableLiveData<>();

    /**
     * Receives getCloudList pages only when status is 1.
     */
    private MutableLiveData<JJPage<RepairBriefM>> repairCloudListVM = new MutableLiveData<>();

    private MutableLiveData<List<RepairBriefM>> repairLocalListVM = new MutableLiveData<>();

    /**
     * Set to 1 after toUpload gets a body code of 200; no other value is posted here.
     */
    private MutableLiveData<Integer> uploadResultVM = new MutableLiveData<>();

    private MutableLiveData<List<RepairBriefM>> repairListLD = new MutableLiveData<>();

    private MutableLiveData<List<RepairBriefM>> repairFinishListLD = new MutableLiveData<>();

    public MutableLiveData<List<RepairBriefM>> getRepairListLD() {
        return repairListLD;
    }

    public MutableLiveData<JJPage<RepairBriefM>> getRepairHandledListVM() {
        return repairHandledListVM;
    }

    public MutableLiveData<JJPage<RepairBriefM>> getRepairOnHandleListVM() {
        return repairOnHandleListVM;
    }

    public MutableLiveData<List<RepairBriefM>> getRepairLocalListVM() {
        return repairLocalListVM;
    }

    public MutableLiveData<JJPage<RepairBriefM>> getRepairCloudListVM() {
        return repairCloudListVM;
    }

    public MutableLiveData<List<RepairBriefM>> getRepairFinishListLD() {
        return repairFinishListLD;
    }

    public MutableLiveData<Integer> getUploadResultVM() {
        return uploadResultVM;
    }

    /**
     * Turns the stored RepairDB create time into "yyyy-MM-dd HH:mm:ss" text in getLocalList, for
     * example "2021-03-05 14:07:09".
     */
    public SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Set to true on the caller's thread before the worker starts, and reset by the worker after
     * toUpload returns or throws; a second upload call in that window only toasts.
     */
    private boolean isUpload = false;

    /**
     * Fetches the current user's full repair list in one call. Each item is mapped with state -1
     * and the not-handled hint. A null or empty response still posts an empty list, so observers
     * can clear old rows.
     */
    public void initRepairList(){
        new MyApiImpl<>(new MyApiImpl.Callback<List<JJRepairInfo>>() {
            @Override
            public Call<JJBase<List<JJRepairInfo>>> http() {
                return MyApi.INSTANCE.api.getRepairList(AppManager.getUserId());
            }

            @Override
            public void onStart() {
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
            }

            @Override
            public void onFail(int code, String msg) {
                if(code != -9999){
                    toastLD.postValue(code+" "+msg);
                }
            }

            @Override
            public void onSuccess(List<JJRepairInfo> data) {

                List<RepairBriefM> newData = new ArrayList<>();
                if(data != null && data.size()>0){
                    for(JJRepairInfo m : data){
                        RepairBriefM n = RepairBriefM.builder()
                                .sn(m.getRepairSn())
                                .area(m.getAreaName())
                                .createTime(m.getCreatedTime())
                                .id(m.getId())
                                .level(m.getRepairLevelHint())
                                .name(m.getRepairName())
                                .state(-1)
                                .stateHint(StringUtils.getString(R.string.state_nohandle_hint))
                                .title(m.getRepairName())
                                .username(m.getCreateName())
                                .repairInfo(m)
                                .build();

                        newData.add(n);
                    }
                }

                repairListLD.postValue(newData);
            }

            @Override
            public void onFinish() {
                waitDialogLD.postValue(waitDialogM.dismiss());
            }
        });
    }

    /**
     * Fetches one page of 20 records for the current user on a worker thread. status is not sent
     * to the server; it only chooses which LiveData receives the page.
     */
    public void getCloudList(Integer status,Integer pageNum){

        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                new MyApiImpl<>(new MyApiImpl.Callback<JJPage<JJRepairInfo>>() {
                    @Override
                    public Call<JJBase<JJPage<JJRepairInfo>>> http() {
                        return MyApi.INSTANCE.api.getAppRepairList(AppManager.getUserId(),pageNum,20);
                    }

                    @Override
                    public void onStart() {
                        waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));
                    }

                    @Override
                    public void onFail(int code, String msg) {
                        if(code != -9999){
                            toastLD.postValue(code+" "+msg);
                        }
                    }

                    @Override
                    public void onSuccess(JJPage<JJRepairInfo> data) {

                        // A null page posts nothing, so observers keep whatever page they showed
                        // before.
                        if(data == null){
                            return;
                        }

                        // Copies the paging fields unchanged so the screen can tell whether more
                        // pages remain, while the records are rebuilt as RepairBriefM.
                        JJPage<RepairBriefM> brief = new JJPage<>();
                        brief.setPages(data.getPages());
                        brief.setCurrent(data.getCurrent());
                        brief.setSize(data.getSize());
                        brief.setTotal(data.getTotal());
                        List<RepairBriefM> records = new ArrayList<>();
                        if(data.getRecords() != null && data.getRecords().size()>0){
                            for(JJRepairInfo info : data.getRecords()){
                                RepairBriefM m = new RepairBriefM();
                                m.setId(info.getId());
                                m.setSn(info.getRepairSn());
                                m.setCreateTime(info.getHandleTime());
                                m.setTitle(info.getRepairName());
                                m.setArea(info.getAreaName());
                                m.setUsername(info.getCreateName());
                                m.setName(info.getEquipmentName());
                                m.setLevel(info.getRepairLevelHint());
                                // Status null or 2 gives state -1 and any other value gives 0. The
                                // hint maps 1 to not-examined, 2 to not-checked and null to the
                                // literal text "null"; every other value, 3 included, gets the
                                // finished hint.
                                m.setState(info.getStatus() == null || info.getStatus()==2 ? -1:0);
                                m.setStateHint(info.getStatus() == null ? "null":
                                        info.getStatus() == 1 ? StringUtils.getString(R.string.state_noexamine_hint):
                                                info.getStatus() == 2 ? StringUtils.getString(R.string.state_nocheck_hint):
                                                        StringUtils.getString(R.string.state_finish_hint));
                                m.setRepairInfo(info);
                                records.add(m);

                                // A record whose server status is 3 removes the local handle row
                                // that matches its cloud id, so each list load also prunes the
                                // finished-repairs list.
                                if(info.getStatus() != null && info.getStatus()==3){
                                    RepairHandleHelper.deleteByCloudId(info.getId());
                                }
                            }
                        }
                        brief.setRecords(records);

                        // Status 2 and any other value not equal to 1 go to repairHandledListVM.
                        if(status == 1){
                            LogUtils.e("kkkkk",status , brief.getRecords().size());
                            repairCloudListVM.postValue(brief);
                        }else if(status == 2){
                            repairHandledListVM.postValue(brief);
                        }else{
                            repairHandledListVM.postValue(brief);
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
     * Reads page pageNum of the user's locally saved repairs, 20 rows per page, off the main
     * thread, and always posts a list, empty when nothing is found.
     */
    public void getLocalList(int pageNum){
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                List<RepairBriefM> records = new ArrayList<>();
                List<RepairDB> list = RepairHelper.selectByPage(AppManager.getUserId(),pageNum,20);
                if(list != null && list.size()>0){

                    for(RepairDB info : list){
                        RepairBriefM m = new RepairBriefM();
                        m.setId(info.getId());
                        m.setCreateTime(sdf.format(info.getCreateTime()));
                        m.setTitle(info.getRepairName());
                        m.setArea(info.getAreaName());
                        // Rows created under the logged-in user name show the user's nickname;
                        // rows from anyone else keep the stored creator name.
                        m.setUsername(Objects.equals(info.getCreateName(), AppManager.getUserName()) ? AppManager.getNickName() : info.getCreateName());
                        m.setName(info.getEquipmentName());
                        // Levels 1, 2 and 3 map to their own strings, any other number to the
                        // unknown-level string, and null to the literal text "null".
                        m.setLevel(info.getRepairLevel()==null ? "null":
                                info.getRepairLevel()==1 ? StringUtils.getString(R.string.repair_level_1):
                                        info.getRepairLevel()==2 ? StringUtils.getString(R.string.repair_level_2):
                                                info.getRepairLevel()==3 ? StringUtils.getString(R.string.repair_level_3):
                                                        StringUtils.getString(R.string.repair_level_unknown));
                        // A row with no cloud id has not been uploaded yet, so it gets state -1
                        // and the not-uploaded hint; any cloud id gives state 0 and the uploaded
                        // hint.
                        m.setState(info.getCloudId()==null?-1:0);
                        m.setStateHint(info.getCloudId()==null ? StringUtils.getString(R.string.upload_state_no_hint):
                                StringUtils.getString(R.string.upload_state_yes_hint)
                                );
                        // Keeps the database row on the item so a later upload(repairDB) call can
                        // be made from the list entry.
                        m.setRepairDB(info);
                        records.add(m);
                    }

                }
                repairLocalListVM.postValue(records);
            }
        });
    }

    /**
     * Works like getLocalList but reads RepairHandleDB rows and posts to repairFinishListLD, using
     * 20 rows per page.
     */
    public void getLocalHandleList(int pageNum){
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                List<RepairBriefM> records = new ArrayList<>();
                List<RepairHandleDB> list = RepairHandleHelper.selectByPage(AppManager.getUserId(),pageNum,20);
                if(list != null && list.size()>0){
                    for(RepairHandleDB info : list){
                        RepairBriefM m = new RepairBriefM();
                        m.setId(info.getId());
                        m.setSn(info.getRepairSn());
                        // The stored cloud create time is used as is, without passing through sdf
                        // as getLocalList does.
                        m.setCreateTime(info.getCloudCreateTime());
                        m.setTitle(info.getRepairName());
                        m.setArea(info.getAreaName());
                        m.setUsername(Objects.equals(info.getCreateName(), AppManager.getUserName()) ? AppManager.getNickName() : info.getCreateName());
                        m.setName(info.getEquipmentName());
                        m.setLevel(info.getRepairLevel()==null ? "null":
                                info.getRepairLevel()==1 ? StringUtils.getString(R.string.repair_level_1):
                                        info.getRepairLevel()==2 ? StringUtils.getString(R.string.repair_level_2):
                                                info.getRepairLevel()==3 ? StringUtils.getString(R.string.repair_level_3):
                                                        StringUtils.getString(R.string.repair_level_unknown));
                        // Every handle row gets state 0 and the handle hint, whatever its data.
                        m.setState(0);
                        m.setStateHint(StringUtils.getString(R.string.upload_state_handle_hint));
                        m.setRepairHandleDB(info);
                        records.add(m);
                    }
                }
                repairFinishListLD.postValue(records);
            }
        });
    }

    public void getHandledList(){}

    public void getOnHandleList(){}

    public void upload(RepairDB repairDB){
        if(isUpload){
            toastLD.postValue(StringUtils.getString(R.string.uploading_tip));
            return;
        }

        isUpload = true;

        Runnable runnable = new Runnable() {
            @Override
            public void run() {

                // The dialog opens on the worker thread, and toUpload dismisses it on its normal
                // path.
                waitDialogLD.postValue(waitDialogM.show(StringUtils.getString(R.string.loading_tip)));

                try {
                    toUpload(repairDB);
                }catch (Exception e){
                    e.printStackTrace();
                    toastLD.postValue(e.getMessage());
                    waitDialogLD.postValue(waitDialogM.dismiss());
                }

                isUpload = false;
            }
        };

        MyExecutorService.INSTANCE.execute(runnable);
    }

    /**
     * Builds the upload body from the stored row and posts it with a blocking call, so it must run
     * off the main thread. Image upload happens before the repair request, so an image failure
     * means no repair request is sent at all.
     */
    private void toUpload(RepairDB repairDB) throws Exception{


        JJRepairUpload upload = new JJRepairUpload();
        upload.setCompanyId(repairDB.getCompanyId());
        upload.setAreaId(repairDB.getAreaId());

        List<Integer> demand = new ArrayList<>();
        // Demand ids are stored as comma-separated text: "3,7" becomes [3, 7], and null or ""
        // becomes an empty list. A non-numeric part throws NumberFormatException, which reaches
        // upload's catch.
        if(repairDB.getDemandArr() != null && repairDB.getDemandArr().length()>0){
            String[] arr = repairDB.getDemandArr().split(",");
            for(String i : arr){
                demand.add(Integer.valueOf(i));
            }
        }
        upload.setDemand(demand);

        List<Integer> meauser = new ArrayList<>();
        // Parsed the same way as demand: "2,9" becomes [2, 9] and empty text gives an empty list.
        if(repairDB.getMeasureArr() != null && repairDB.getMeasureArr().length()>0){
            String[] arr = repairDB.getMeasureArr().split(",");
            for(String i : arr){
                meauser.add(Integer.valueOf(i));
            }
        }
        upload.setMeasure(meauser);

        upload.setFaultEffect(repairDB.getFaultEffect());
        upload.setFaultPosition(repairDB.getFaultPosition());
        upload.setRepairLevel(repairDB.getRepairLevel());
        upload.setRepairName(repairDB.getRepairName());
        upload.setEquipmentId(repairDB.getEquipmentId());
        upload.setRemark(repairDB.getRemark());

        // The stored content JSON becomes JJRepairContent items. A null result, for example from
        // null JSON, leaves content empty. Only name, content and library sn are copied into each
        // upload item.
        List<JJRepairContent> contentList = new Gson().fromJson(repairDB.getContentJson(),new TypeToken<List<JJRepairContent>>(){}.getType());
        List<JJRepairUploadContent> content = new ArrayList<>();
        if(contentList != null && contentList.size()>0){
            for(JJRepairContent c : contentList){
                JJRepairUploadContent cc = new JJRepairUploadContent();
                cc.setRepairName(c.getRepairName());
                cc.setRepairContent(c.getRepairContent());
                cc.setRepairLibSn(c.getRepairLibSn());
                content.add(cc);
            }
        }
        upload.setContent(content);

        // May upload images and save their cloud ids before the repair request runs; it throws on
        // the first image that fails.
        checkImages(repairDB.getImagePaths(),upload);
        try {
            Call<JJBase<Object>> response = MyApi.INSTANCE.api.repairUpload(upload);
            LogUtils.json("repairUpload",new Gson().toJson(upload));
            //同步处理,如果出错,输出错误到toastLD
            Response<JJBase<Object>> baseResponse = response.execute();
            // On HTTP success with body code 200, the local row is marked with the current time and
            // 1 is posted to uploadResultVM. Otherwise only the code and message are toasted.
            if(baseResponse.isSuccessful() && baseResponse.body() != null && baseResponse.body().getCode() == 200){
                // Stamps the local row with the current time, for example 1700000000000 ms.
                RepairHelper.update(repairDB.getId(),System.currentTimeMillis());
                uploadResultVM.postValue(1);
            }else{
                toastLD.postValue(baseResponse.body() == null ? baseResponse.code() + " " + baseResponse.message() : baseResponse.body().getCode() + " " + baseResponse.body().getMsg());
            }
        }catch (Exception e){
            e.printStackTrace();
            toastLD.postValue(e.getMessage());
        }

        // Runs after both success and failure of the request, but not when an earlier step has
        // thrown.
        waitDialogLD.postValue(waitDialogM.dismiss());
    }

    /**
     * imagePaths holds comma-separated ImageFileDB ids. An image whose cloud id is null or
     * negative is uploaded synchronously and its cloud id is saved. A failed upload (null result
     * or id) aborts the whole upload. Only the first three ids are used. For
     * example, with "5,8", where 5 has cloud id 100 and 8 uploads as 101, img1 becomes 100 and
     * img2 becomes 101.
     */
    public static void checkImages(String imagePaths,JJRepairUpload upload) throws Exception{
        // Null or empty paths leave all three image ids unset on the upload.
        if(!StringUtils.isEmpty(imagePaths)){
            String[] arr = imagePaths.split(",");
            LogUtils.i("checkImages",imagePaths,arr.length);
            List<Long> fileIds = new ArrayList<>();
            for(String imageId : arr){
                // A non-numeric id part throws NumberFormatException, which aborts the upload like
                // a failed image does.
                Long id = Long.valueOf(imageId);
                ImageFileDB imageFileDB = ImageFileHelper.getByID(id);
                //未上传
                if(imageFileDB.getCloudId()==null || imageFileDB.getCloudId()<0){
                    //同步上传
                    JJFileResult uploadResult = FileUploadHelper.uploadImageFile(imageFileDB.getFilePath(),
                            imageFileDB.getCreateTime()+"");
                    if(uploadResult != null && uploadResult.getId() != null){
                        fileIds.add(uploadResult.getId());
                        // The cloud id is saved as soon as each image succeeds, so if a later
                        // image fails, a retry reuses the ids already saved instead of uploading
                        // those files again.
                        ImageFileHelper.updateCloudId(id,uploadResult.getId(),uploadResult.getFileUrl());
                    }else{
                        throw new Exception("image upload failed: "+id);
                    }
                }else{
                    fileIds.add(imageFileDB.getCloudId());
                }
            }

            if(fileIds.size()>0){
                upload.setImg1FileId(fileIds.get(0));
            }

            if(fileIds.size()>1){
                upload.setImg2FileId(fileIds.get(1));
            }

            if(fileIds.size()>2){
                upload.setImg3FileId(fileIds.get(2));
            }
        }
    }
}
