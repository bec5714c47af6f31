/*
 * Lets the user create a hazard record or reopen a saved one, gathering its fields and photos into
 * a TroubleDB that is passed to TroubleInfoVM.addTrouble. onCreate reads three AppManager keys:
 * trouble_taskId with trouble_equipId prefill and lock company, area and equipment, and trouble_db
 * opens reset mode, where the stored record stays read-only until the main button is pressed once.
 * Lazily built picker dialogs write their choices into the companyInfo, areaInfo, equipmentInfo
 * and troubleLibInfo fields that the save handler checks. The view model's image list feeds the
 * photo grid and imgPaths, and its state value 1 closes the screen.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.JJLocalDataManager;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.model.TroubleLibM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytroubleeditlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageaddlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.utils.DialogImpl;
import com.evvetra.dianjian.activity.view.utils.ImageUploadHelper;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.view.utils.TroubleDialogImpl;
import com.evvetra.dianjian.activity.viewmodel.TroubleInfoVM;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.dialog.dj.CompanyAndAreaDialogImpl;
import com.evvetra.dianjian.dialog.dj.DeviceDialogImpl;
import com.evvetra.dianjian.dialog.dj.TroubleLibDialogImpl;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.TroubleDB;
import com.evvetra.dianjian.http.jj.JJArea;
import com.evvetra.dianjian.http.jj.JJCompany;
import com.evvetra.dianjian.http.jj.JJEquipment;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.dialog.bean.SelectorBean;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * 隐患编辑
 */
public class TroubleEditActivity extends JJBaseActivity {

    /**
     * Created near the end of onCreate; the add-photo footer only uses it on a click, after it
     * exists, and onActivityResult forwards results to it.
     */
    private ImageUploadHelper imageUploadHelper;
    private MyLayout_activitytroubleeditlay myLayout;

    private RecyclerViewImpl<ImageInfoM> imageRVImpl;

    private TroubleInfoVM troubleInfoVM;

    private TroubleLibDialogImpl troubleLibDialog;
    private DeviceDialogImpl deviceDialog;

    /**
     * Comma-joined image ids, rebuilt only by the image-list observer, and copied into the record
     * on save.
     */
    private String imgPaths;

    /**
     * Starts as an empty record and is replaced by the passed-in record in reset mode, so on save
     * the same object is updated and kept.
     */
    private TroubleDB troubleDB = new TroubleDB();
    private TroubleLibM troubleLibInfo;
    private TroubleDialogImpl troubleDialog;

    private boolean isTaskTrouble = false;//是否是任务中隐患,true时，隐患对象和区域是禁止选择的
    private boolean isResetTrouble = false;//是否是重新处理隐患,true时，隐患信息会有相关回显并且禁止编辑

    /**
     * Unlocks a reset-mode form; every picker, image action and back handler checks isResetTrouble
     * && !isStartEdit first and does nothing or exits while it holds.
     */
    private boolean isStartEdit = false;//是否开始重新处理隐患
    private CompanyAndAreaDialogImpl companyAndAreaDialog;
    private JJEquipment equipmentInfo = null;

    private JJCompany companyInfo = null;

    private JJArea areaInfo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troubleedit_lay);
        myLayout = new MyLayout_activitytroubleeditlay(this);
        // Both ids must be present for the task path; if either is missing the form starts with no
        // company, area or equipment chosen.
        Long taskId = (Long) AppManager.getValue("trouble_taskId");
        Long equipId = (Long) AppManager.getValue("trouble_equipId");
        if (taskId != null && equipId != null) {//任务隐患
            EquipmentInfoDB equipmentInfoDB = JJLocalDataManager.INSTANCE.getEquipInfoById(taskId, equipId);
            // Company, area and equipment are copied from the stored equipment record into fresh
            // JJCompany, JJArea and JJEquipment objects, which the save handler later reads back
            // into troubleDB.
            troubleDB.setEquipmentId(equipmentInfoDB.getEquipmentId());
            troubleDB.setInspectTaskId(equipmentInfoDB.getInspectTaskId());
            companyInfo = new JJCompany();
            companyInfo.setCompanyId(equipmentInfoDB.getCompanyId());
            companyInfo.setName(equipmentInfoDB.getCompanyName());
            areaInfo = new JJArea();
            areaInfo.setAreaId(equipmentInfoDB.getAreaId());
            areaInfo.setAreaName(equipmentInfoDB.getAreaName());
            LogUtils.i("kekeke", equipmentInfoDB.getCompanyId(), equipmentInfoDB.getAreaId());
            myLayout.areaTV.setText(equipmentInfoDB.getCompanyName() + "/" + equipmentInfoDB.getAreaName());
            equipmentInfo = new JJEquipment();
            equipmentInfo.setId(equipmentInfoDB.getEquipmentId());
            equipmentInfo.setName(equipmentInfoDB.getEquipmentName());
            myLayout.typeTV.setText(equipmentInfoDB.getEquipmentName());
            isTaskTrouble = true;
        }
        myLayout.backIV.setOnClickListener(v -> toBack());
        troubleDialog = new TroubleDialogImpl(this);

        // A stored record switches to reset mode; this block runs after the task block, so its
        // values overwrite any task prefill.
        TroubleDB originDB = (TroubleDB) AppManager.getValue("trouble_db");
        if (originDB != null) {//编辑重置隐患
            isResetTrouble = true;
            troubleDB = originDB;
            myLayout.unbindB.setText(StringUtils.getString(R.string.button_reedit));
            myLayout.rightTV.setVisibility(View.VISIBLE);
            // The delete link reads troubleInfoVM at click time, so it works although the view
            // model is assigned later in onCreate.
            myLayout.rightTV.setOnClickListener(view -> troubleInfoVM.deleteTrouble(troubleDB));
            myLayout.descET.setEnabled(false);
            myLayout.reasonET.setEnabled(false);
            myLayout.solutionET.setEnabled(false);
            myLayout.nameTV.setEnabled(false);

            myLayout.descET.setText(troubleDB.getDangerDesc());
            myLayout.reasonET.setText(troubleDB.getDangerReason());
            myLayout.solutionET.setText(troubleDB.getDangerSolution());
            myLayout.nameTV.setText(troubleDB.getDangerName());
            companyInfo = new JJCompany();
            companyInfo.setCompanyId(troubleDB.getCompanyId());
            companyInfo.setName(troubleDB.getCompanyName());
            areaInfo = new JJArea();
            areaInfo.setAreaId(troubleDB.getAreaId());
            areaInfo.setAreaName(troubleDB.getAreaName());
            myLayout.areaTV.setText(troubleDB.getCompanyName() + "/" + troubleDB.getAreaName());
            equipmentInfo = new JJEquipment();
            equipmentInfo.setId(troubleDB.getEquipmentId());
            equipmentInfo.setName(troubleDB.getEquipmentName());
            myLayout.typeTV.setText(troubleDB.getEquipmentName());
            // The library type is rebuilt from only the stored id and name, so its reason,
            // solution and description are not re-applied to the text fields.
            troubleLibInfo = TroubleLibM.builder().id(troubleDB.getDangerLibId()).name(troubleDB.getDangerLibName()).build();
            myLayout.troubtypeTV.setText(troubleLibInfo.getName());

            // Stored levels are 1-based while the dialog index is 0-based: level 2 gives index 1,
            // and the text shown is levelList entry 1.
            troubleDialog.levelSelected = troubleDB.getDangerLevel() - 1;
            myLayout.levelTV.setText(troubleDialog.levelList.get(troubleDialog.levelSelected));
            // Reset mode decides task status from the record itself, so a record with an inspect
            // task id keeps area and device pickers locked even without the task keys.
            isTaskTrouble = troubleDB.getInspectTaskId() != null;
        }


        troubleInfoVM = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TroubleInfoVM.class);
        // LiveData delivers values only once the activity is started, after onCreate has also
        // built imageRVImpl, so the observer can use it.
        troubleInfoVM.getImageListLD().observe(this, new Observer<List<ImageInfoM>>() {
            @Override
            public void onChanged(List<ImageInfoM> imageInfoMS) {
                // Each image's id becomes text and they are joined with commas, for example ids 5
                // and 7 give "5,7"; an empty list gives an empty string.
                imgPaths = imageInfoMS.stream().map(m -> m.getId() + "").collect(Collectors.joining(","));
                imageRVImpl.refreshData(imageInfoMS);
            }
        });
        troubleInfoVM.getStateLD().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 1 closes the screen; any other state value is ignored here.
                if (integer == 1) {
                    finish();
                }
            }
        });
        myLayout.areaCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetTrouble && !isStartEdit) {
                    return;
                }
                // Task hazards keep the company and area taken from the task, so the picker is
                // refused with a toast.
                if (isTaskTrouble) {
                    showToast(StringUtils.getString(R.string.trouble_toast_1));
                    return;
                }
                getCompanyAndAreaDialog().getSelectorDialog().show();
            }
        });
        myLayout.typeCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetTrouble && !isStartEdit) {
                    return;
                }
                if (isTaskTrouble) {
                    showToast(StringUtils.getString(R.string.trouble_toast_2));
                    return;
                }
                // The device list is loaded per company and area, so without both the user is sent
                // to the company/area picker first.
                if (companyInfo == null || areaInfo == null) {
                    showToast(StringUtils.getString(R.string.trouble_toast_3));
                    getCompanyAndAreaDialog().getSelectorDialog().show();
                    return;
                }
                getDeviceDialogImpl().initCompanyAndArea(companyInfo.getCompanyId(), areaInfo.getAreaId());
                getDeviceDialogImpl().show();
            }
        });
        myLayout.troubtypeCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetTrouble && !isStartEdit) {
                    return;
                }
                getTroubleLibDialog().show();
            }
        });
        myLayout.levelCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetTrouble && !isStartEdit) {
                    return;
                }
                troubleDialog.levelShow(myLayout.levelTV);
            }
        });

        // Each image uses item_imageinfo_lay and the trailing add button uses item_imageadd_lay.
        imageRVImpl = new RecyclerViewImpl<ImageInfoM>(this, myLayout.imageRV, 3, R.layout.item_imageinfo_lay, R.layout.item_imageadd_lay, 3, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay itemLayout = new MyLayout_itemimageinfolay(holder);
                GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), itemLayout.imageIV);
                // The delete icon is hidden, so removing a picture goes through the preview
                // dialog's cancel callback.
                itemLayout.deleteIV.setVisibility(View.GONE);
                itemLayout.deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isResetTrouble && !isStartEdit) {
                            return;
                        }
                        troubleInfoVM.removeImage(imageInfoM.getId());
                    }
                });
                itemLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageDialog imageDialog = new ImageDialog(activity, new ImageDialog.Callback() {
                            @Override
                            public boolean initItem(View itemView) {
                                return false;
                            }

                            @Override
                            public boolean sure(int position) {
                                return true;
                            }

                            @Override
                            public boolean cancel(int position) {
                                troubleInfoVM.removeImage(imageInfoM.getId());
                                return true;
                            }
                        });
                        // Only pictures still in state 0, the state given to newly picked ones, in
                        // an unlocked form skip sigle() on the preview dialog.
                        if (imageInfoM.getState() != 0 || (isResetTrouble && !isStartEdit)) {
                            imageDialog.sigle();
                        }
                        GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                        imageDialog.show();
                    }
                });
            }

            @Override
            public void updateFootUI(RecyclerViewHolder holder) {
                MyLayout_itemimageaddlay itemImageaddlay = new MyLayout_itemimageaddlay(holder);
                itemImageaddlay.addIV.setOnClickListener(v -> {
                    if (isResetTrouble && !isStartEdit) {
                        return;
                    }
                    // The callback is set again on each click, so the latest picture choice always
                    // goes to this screen's view model.
                    imageUploadHelper.setCallback(new ImageUploadHelper.Callback() {
                        @Override
                        public void imageSelected(String path) {
                            LogUtils.e("image", path);
                            // A new picture gets a random uuid, the local file path, state 0 with
                            // the waiting-for-upload hint, and the current time.
                            troubleInfoVM.addImage(ImageInfoM.builder().uuid(UUID.randomUUID().toString()).localPath(path).state(0).stateHint(StringUtils.getString(R.string.wait_upload_tip)).createTime(System.currentTimeMillis()).build());
                        }

                        @Override
                        public void failed(int reason, String message) {
                            showToast(reason + " " + message);
                        }
                    }).getSelectPictureDialog().show();
                });
            }
        });
        // Built after the grid, which is fine because the footer click that uses it can only
        // happen once onCreate has finished.
        imageUploadHelper = new ImageUploadHelper(activity);

        myLayout.unbindB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In a locked reset form the first press only unlocks the text fields and relabels
                // the button; the record is saved on a later press.
                if (isResetTrouble && !isStartEdit) {//重置隐患可以编辑
                    isStartEdit = true;
                    myLayout.descET.setEnabled(true);
                    myLayout.reasonET.setEnabled(true);
                    myLayout.solutionET.setEnabled(true);
                    myLayout.nameTV.setEnabled(true);
                    myLayout.unbindB.setText(StringUtils.getString(R.string.button_save_simple));

                    return;
                }
                // Checks run in a fixed order (name, company/area, equipment, level, type,
                // description, reason, solution) and the first failure shows its toast and stops
                // the save.
                String name = myLayout.nameTV.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    showToast(StringUtils.getString(R.string.trouble_toast_4));
                    return;
                }
                if (areaInfo == null || companyInfo == null) {
                    showToast(StringUtils.getString(R.string.trouble_toast_3));
                    return;
                }
                if (equipmentInfo == null) {
                    showToast(StringUtils.getString(R.string.trouble_toast_5));
                    return;
                }
                // A negative index means no level has been chosen in the level dialog.
                if (troubleDialog.levelSelected < 0) {
                    showToast(StringUtils.getString(R.string.trouble_toast_6));
                    return;
                }
                if (troubleLibInfo == null) {
                    showToast(StringUtils.getString(R.string.trouble_toast_7));
                    return;
                }
                String des = myLayout.descET.getText().toString();
                if (StringUtils.isEmpty(des)) {
                    showToast(StringUtils.getString(R.string.trouble_toast_8));
                    return;
                }
                String reason = myLayout.reasonET.getText().toString();
                if (StringUtils.isEmpty(reason)) {
                    showToast(StringUtils.getString(R.string.trouble_toast_9));
                    return;
                }
                String solution = myLayout.solutionET.getText().toString();
                if (StringUtils.isEmpty(solution)) {
                    showToast(StringUtils.getString(R.string.trouble_toast_10));
                    return;
                }
                troubleDB.setAreaId(areaInfo.getAreaId());
                troubleDB.setAreaName(areaInfo.getAreaName());
                troubleDB.setCompanyId(companyInfo.getCompanyId());
                troubleDB.setCompanyName(companyInfo.getName());
                // Creator fields and creation time are set only for new hazards, so a reopened
                // record keeps its original creator and creation time.
                if (!isResetTrouble) {
                    troubleDB.setCreatedUser(AppManager.getUserId());
                    troubleDB.setCreatedUserName(AppManager.getUserName());
                }
                troubleDB.setDangerDesc(des);
                // The 0-based dialog index is stored as a 1-based level, the reverse of the
                // mapping used when a record is loaded.
                troubleDB.setDangerLevel(troubleDialog.levelSelected + 1);
                troubleDB.setDangerLibName(troubleLibInfo.getName());
                troubleDB.setDangerLibId(troubleLibInfo.getId());
                troubleDB.setDangerReason(reason);
                troubleDB.setDangerSolution(solution);
                // Takes the ids from the last image-list update, so pictures added or removed
                // after that are not reflected.
                troubleDB.setImagePaths(imgPaths);
                troubleDB.setDangerName(name);
                troubleDB.setEquipmentId(equipmentInfo.getId());
                troubleDB.setEquipmentName(equipmentInfo.getName());
                if (!isResetTrouble) {
                    troubleDB.setCreateTime(System.currentTimeMillis());
                }
                troubleDB.setUpdateTime(System.currentTimeMillis());
                troubleDB.setUserId(AppManager.getUserId());
                troubleInfoVM.addTrouble(troubleDB);
            }
        });
        myLayout.cancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBack();
            }
        });
        // Loads the stored record's pictures after the observers are in place, so they reach the
        // grid and imgPaths.
        if (isResetTrouble) {
            troubleInfoVM.initImages(troubleDB);
        }
    }

    /**
     * Built once on first use; picking a type also overwrites reason, solution and description
     * with the library entry's text.
     */
    public TroubleLibDialogImpl getTroubleLibDialog() {
        if (troubleLibDialog == null) {
            troubleLibDialog = new TroubleLibDialogImpl(weakActivity) {
                @Override
                public boolean itemSelected(TroubleLibM troubleLibM) {
                    troubleLibInfo = troubleLibM;
                    myLayout.troubtypeTV.setText(troubleLibM.getName());
                    myLayout.reasonET.setText(troubleLibM.getReason());
                    myLayout.solutionET.setText(troubleLibM.getSolution());
                    myLayout.descET.setText(troubleLibM.getDesc());
                    return true;
                }
            };
        }
        return troubleLibDialog;
    }

    /**
     * Built once; the chosen device replaces equipmentInfo and the device label, and
     * initCompanyAndArea is called before each show.
     */
    public DeviceDialogImpl getDeviceDialogImpl() {
        if (deviceDialog == null) {
            deviceDialog = new DeviceDialogImpl(weakActivity) {
                @Override
                public boolean itemSelected(JJEquipment jjEquipment) {
                    equipmentInfo = jjEquipment;
                    myLayout.typeTV.setText(jjEquipment.getName());
                    return true;
                }
            };
        }
        return deviceDialog;
    }

    /**
     * Built once; confirming a choice stores the new company and area and refreshes the label, and
     * a changed id also clears the equipment.
     */
    private CompanyAndAreaDialogImpl getCompanyAndAreaDialog() {
        if (companyAndAreaDialog == null) {
            companyAndAreaDialog = new CompanyAndAreaDialogImpl(this);
            companyAndAreaDialog.setCallback(new CompanyAndAreaDialogImpl.Callback() {
                @Override
                public void sure(SelectorBean company, SelectorBean area) {
                    JJCompany company1 = (JJCompany) company.data;
                    JJArea area1 = (JJArea) area.data;
                    // The comparison is by id. A changed company or area drops the chosen
                    // equipment, because the device list belongs to the old area.
                    if (companyInfo == null || areaInfo == null
                            || !Objects.equals(companyInfo.getCompanyId(), company1.getCompanyId())
                            || !Objects.equals(areaInfo.getAreaId(), area1.getAreaId())) {
                        companyInfo = company1;
                        areaInfo = area1;
                        equipmentInfo = null;
                        myLayout.typeTV.setText("");
                    }
                    // The label always shows the dialog's names, for example company A with area B
                    // reads "A/B".
                    myLayout.areaTV.setText(company.name + "/" + area.name);
                    companyAndAreaDialog.getSelectorDialog().dismiss();
                }
            });
        }
        return companyAndAreaDialog;
    }

    @Override
    public boolean onBack() {
        if (isResetTrouble && !isStartEdit) {
            return true;
        }
        DialogImpl.showLeaveActivity(activity);
        return false;
    }

    //处理返回事件，编辑中时弹出离开提示
    public void toBack() {
        if (isResetTrouble && !isStartEdit) {
            finish();
            return;
        }
        DialogImpl.showLeaveActivity(activity);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        imageUploadHelper.onActivityResult(requestCode, resultCode, data);
    }
}
