/*
 * Creates or edits a repair record. A record placed in AppManager under "repair_db" opens
 * read-only until the main button is tapped once, and with no stored record a fresh RepairDB is
 * filled in. onCreate fills the form from the stored record, then wires pickers for company and
 * area, device, repair library entries, level and effect. It also observes RepairInfoVM LiveData
 * for images, demand and measure labels and save state. The flags isResetRepair and isStartEdit
 * together gate the edit handlers. Saving checks the fields in a fixed order, copies them into
 * repairDB and hands it to addRepair, and state 1 from the view model closes the screen.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.model.RepairLibM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityrepaireditlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemchecklay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageaddlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemlibcontentlay;
import com.evvetra.dianjian.activity.view.utils.DialogImpl;
import com.evvetra.dianjian.activity.view.utils.ImageUploadHelper;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.view.utils.RepairDialogImpl;
import com.evvetra.dianjian.activity.view.utils.RepairEffectDialogImpl;
import com.evvetra.dianjian.activity.viewmodel.RepairInfoVM;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.dialog.dj.CompanyAndAreaDialogImpl;
import com.evvetra.dianjian.dialog.dj.DeviceDialogImpl;
import com.evvetra.dianjian.dialog.dj.RepairLibDialogImpl;
import com.evvetra.dianjian.greendao.RepairDB;
import com.evvetra.dianjian.http.jj.JJArea;
import com.evvetra.dianjian.http.jj.JJCompany;
import com.evvetra.dianjian.http.jj.JJEquipment;
import com.evvetra.dianjian.http.jj.JJRepairContent;
import com.evvetra.dianjian.http.jj.JJRepairLabel;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.dialog.bean.SelectorBean;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

public class RepairEditActivity extends JJBaseActivity {

    /**
     * View bindings for activity_repairedit_lay. They are built right after setContentView, so
     * every later handler can use them.
     */
    private MyLayout_activityrepaireditlay myLayout;

    private RepairInfoVM repairInfoVM;
    /**
     * Checkbox lists for demand and measure labels. Each row's checked state is read from
     * demandSet or measureSet, not stored in the list.
     */
    private RecyclerViewImpl<JJRepairLabel> demandImpl;
    private RecyclerViewImpl<JJRepairLabel> measureImpl;
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;

    /**
     * Shows the repair content of each entry in repairLibInfoList, one row per selected library
     * entry.
     */
    private RecyclerViewImpl<RepairLibM> libRecycImpl;
    /**
     * Stays null until a stored record is parsed or the library dialog returns a selection. Saving
     * is refused while it is null or empty.
     */
    private List<RepairLibM> repairLibInfoList;
    /**
     * The record that is saved. It is replaced by the stored record when one is passed in, so a
     * re-save writes into that same object.
     */
    private RepairDB repairDB = new RepairDB();

    private ImageUploadHelper imageUploadHelper;
    private RepairDialogImpl repairDialog;//故障等级
    private RepairEffectDialogImpl repairEffectDialog;//故障影响度
    private RepairLibDialogImpl repairLibDialog;//故障类型
    private DeviceDialogImpl deviceDialog;//所有设备
    /**
     * Comma-joined ids of the current images, rebuilt on every image list change and copied into
     * the record on save.
     */
    private String imgPaths;
    private CompanyAndAreaDialogImpl companyAndAreaDialog;

    private Locale locale;
    /**
     * True when an existing record was loaded. isStartEdit becomes true after the first tap on the
     * main button. The check isResetRepair && !isStartEdit is the read-only test used by the
     * handlers below.
     */
    private boolean isResetRepair = false;
    private boolean isStartEdit = false;
    /**
     * Selected label values. Using a Set makes a repeated value in the stored string count once,
     * and a click toggles membership.
     */
    private Set<Integer> demandSet = new HashSet<>();
    private Set<Integer> measureSet = new HashSet<>();
    /**
     * Null means not chosen yet. The device picker needs company and area, and saving needs all
     * three.
     */
    private JJEquipment equipmentInfo = null;
    private JJCompany companyInfo = null;
    private JJArea areaInfo = null;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_repairedit_lay);
        myLayout = new MyLayout_activityrepaireditlay(this);
        myLayout.backIV.setOnClickListener(view -> toBack());
        repairDialog = new RepairDialogImpl(this);
        repairEffectDialog = new RepairEffectDialogImpl(this);

        // An existing record is handed over through AppManager. Its presence switches the screen
        // to read-only edit mode with a delete action.
        RepairDB storedRepairDB = (RepairDB) AppManager.getValue("repair_db");
        if (storedRepairDB != null) {
            isResetRepair = true;
            repairDB = storedRepairDB;
            myLayout.unbindB.setText(StringUtils.getString(R.string.button_reedit));
            myLayout.rightTV.setVisibility(View.VISIBLE);
            myLayout.rightTV.setOnClickListener(view -> repairInfoVM.deleteRepair(repairDB));

            // Only these three text fields are disabled. The selector rows stay enabled but return
            // early in their click handlers while read-only.
            myLayout.nameTV.setEnabled(false);
            myLayout.remarkET.setEnabled(false);
            myLayout.positionTV.setEnabled(false);

            myLayout.remarkET.setText(repairDB.getRemark());
            myLayout.nameTV.setText(repairDB.getRepairName());
            myLayout.positionTV.setText(repairDB.getFaultPosition());

            // Company, area and device objects are rebuilt from the stored ids and names. This
            // lets the device picker and the save step work without the user opening the pickers
            // again.
            companyInfo = new JJCompany();
            companyInfo.setCompanyId(repairDB.getCompanyId());
            companyInfo.setName(repairDB.getCompanyName());

            areaInfo = new JJArea();
            areaInfo.setAreaId(repairDB.getAreaId());
            areaInfo.setAreaName(repairDB.getAreaName());
            myLayout.areaTV.setText(repairDB.getCompanyName() + "/" + repairDB.getAreaName());



            equipmentInfo = new JJEquipment();
            equipmentInfo.setId(repairDB.getEquipmentId());
            equipmentInfo.setName(repairDB.getEquipmentName());
            myLayout.typeTV.setText(repairDB.getEquipmentName());

            repairLibInfoList = new ArrayList<>();
            Gson gson = new Gson();
            // Stored content is JSON of JJRepairContent. Each entry is mapped into a RepairLibM,
            // with repairLibSn going into repairSn, so the library list and dialog can use it.
            List<JJRepairContent> fromJsonList = gson.fromJson(repairDB.getContentJson(), new TypeToken<List<JJRepairContent>>(){}.getType());
            for (JJRepairContent jjRepairContent : fromJsonList) {
                RepairLibM repairLibM = RepairLibM.builder()
                        .id(jjRepairContent.getId())
                        .repairContent(jjRepairContent.getRepairContent())
                        .repairSn(jjRepairContent.getRepairLibSn())
                        .repairName(jjRepairContent.getRepairName())
                        .build();
                repairLibInfoList.add(repairLibM);
            }
            // The names are joined for the summary field, for example "Pump,Valve" for two
            // entries.
            String repairNames = repairLibInfoList.stream()
                    .map(repairLibM -> repairLibM.getRepairName())
                    .collect(Collectors.joining(","));
            myLayout.troubtypeTV.setText(repairNames);

            // Stored levels are 1-based and dialog indexes are 0-based. A stored level of 2
            // selects index 1, and the save step adds 1 back.
            repairDialog.levelSelected = repairDB.getRepairLevel() - 1;
            myLayout.levelTV.setText(repairDialog.levelList.get(repairDialog.levelSelected));

            // A stored string such as "3,5" becomes {3, 5}. A null or empty string leaves the set
            // empty, and the save step then refuses the record.
            String demandArr = repairDB.getDemandArr();
            if (demandArr != null && !demandArr.isEmpty()) {
                String[] split = demandArr.split(",");
                for (String s : split) {
                    demandSet.add(Integer.parseInt(s));
                }
            }
            String measureArr = repairDB.getMeasureArr();
            if (measureArr != null && !measureArr.isEmpty()) {
                String[] split = measureArr.split(",");
                for (String s : split) {
                    measureSet.add(Integer.parseInt(s));
                }
            }

            // Same 1-based to 0-based conversion as the repair level, for the fault effect.
            repairEffectDialog.levelSelected = repairDB.getFaultEffect() - 1;
            myLayout.effectTV.setText(repairEffectDialog.levelList.get(repairEffectDialog.levelSelected));

        }

        // NewInstanceFactory builds RepairInfoVM with its no-argument constructor. The provider
        // keeps the instance for this activity's lifecycle owner.
        ViewModelProvider.Factory repairInfoVMFactory = new ViewModelProvider.NewInstanceFactory();
        repairInfoVM = new ViewModelProvider(this, repairInfoVMFactory).get(RepairInfoVM.class);
        repairInfoVM.getImageListLD().observe(this, new Observer<List<ImageInfoM>>() {
            @Override
            public void onChanged(List<ImageInfoM> infoMList) {
                // Image ids are joined in list order, for example ids 7 and 9 give "7,9". LiveData
                // delivers only once the activity is started, so imageRVImpl, assigned further
                // down, already exists here.
                imgPaths = infoMList.stream()
                        .map(p -> p.getId() + "")
                        .collect(Collectors.joining(","));
                imageRVImpl.refreshData(infoMList);
            }
        });
        repairInfoVM.getStateLD().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only state 1 closes the screen. Any other value is ignored here.
                if (integer == 1) {
                    finish();
                    return;
                }

            }
        });

        myLayout.areaCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read-only guard. Without it, a stored record could be changed before the user
                // chose to re-edit.
                if (isResetRepair && !isStartEdit) return;
                getCompanyAndAreaDialog().getSelectorDialog().show();
            }
        });

        myLayout.typeCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isResetRepair && !isStartEdit) return;
                // A device can only be picked after company and area, so the company and area
                // picker opens instead.
                if (companyInfo == null || areaInfo == null) {
                    showToast(StringUtils.getString(R.string.trouble_toast_3));
                    getCompanyAndAreaDialog().getSelectorDialog().show();
                    return;
                }
                // The chosen ids are passed on each open, so the device dialog follows the latest
                // company and area choice.
                getDeviceDialogImpl().initCompanyAndArea(companyInfo.getCompanyId(), areaInfo.getAreaId());
                getDeviceDialogImpl().show();
            }
        });

        myLayout.troubtypeCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isResetRepair && !isStartEdit) return;
                getRepairLibDialog().show();
            }
        });

        myLayout.levelCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isResetRepair && !isStartEdit) return;
                repairDialog.levelShow(myLayout.levelTV);
            }
        });

        myLayout.effectCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isResetRepair && !isStartEdit) return;
                repairEffectDialog.levelShow(myLayout.effectTV);
            }
        });


        // initView must create demandImpl and measureImpl before the label observers below can
        // deliver data to them.
        initView();

        repairInfoVM.getDemandListLD().observe(this, new Observer<List<JJRepairLabel>>() {
            @Override
            public void onChanged(List<JJRepairLabel> jjRepairLabels) {
                demandImpl.refreshData(jjRepairLabels);
            }
        });
        repairInfoVM.getMeasureListLD().observe(this, new Observer<List<JJRepairLabel>>() {
            @Override
            public void onChanged(List<JJRepairLabel> jjRepairLabels) {
                measureImpl.refreshData(jjRepairLabels);
            }
        });

        // Image grid with an item layout per image and a trailing add item drawn by updateFootUI.
        imageRVImpl = new RecyclerViewImpl(this, myLayout.imageRV,
                3, R.layout.item_imageinfo_lay, R.layout.item_imageadd_lay,
                3, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int pos, ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay itemImageinfolay = new MyLayout_itemimageinfolay(recyclerViewHolder);
                GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), itemImageinfolay.imageIV);
                // The per-item delete icon is hidden. Removal happens through the cancel action of
                // the preview dialog below.
                itemImageinfolay.deleteIV.setVisibility(View.GONE);
                itemImageinfolay.deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isResetRepair && !isStartEdit) return;
                        repairInfoVM.removeImage(imageInfoM.getId());
                    }
                });
                itemImageinfolay.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Tapping an image opens a preview. Cancel removes the image by id through
                        // the view model, and sure only closes the dialog.
                        ImageDialog imageDialog = new ImageDialog(activity, new ImageDialog.Callback() {
                            @Override
                            public boolean initItem(View view) {
                                return false;
                            }

                            @Override
                            public boolean sure(int i) {
                                return true;
                            }

                            @Override
                            public boolean cancel(int i) {
                                repairInfoVM.removeImage(imageInfoM.getId());

                                return true;
                            }
                        });

                        // sigle() is called for images whose state is not 0, where 0 is the state
                        // given to newly picked images, and for any image while read-only.
                        if (imageInfoM.getState() != 0
                                || (isResetRepair && !isStartEdit)) {
                            imageDialog.sigle();
                        }

                        GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                        imageDialog.show();

                    }
                });
            }

            @Override
            public void updateFootUI(RecyclerViewHolder recyclerViewHolder) {
                MyLayout_itemimageaddlay itemImageaddlay = new MyLayout_itemimageaddlay(recyclerViewHolder);
                // The add item opens the picture selector. Each picked path becomes a new
                // ImageInfoM with a random uuid, state 0, the wait-upload hint and the current
                // time.
                itemImageaddlay.addIV.setOnClickListener(view -> {
                    if (isResetRepair && !isStartEdit) return;
                    imageUploadHelper.setCallback(new ImageUploadHelper.Callback() {
                                @Override
                                public void imageSelected(String s) {
                                    LogUtils.e("image", s);
                                    repairInfoVM.addImage(
                                            ImageInfoM.builder()
                                                    .uuid(UUID.randomUUID().toString())
                                                    .localPath(s)
                                                    .state(0)
                                                    .stateHint(StringUtils.getString(R.string.wait_upload_tip))
                                                    .createTime(System.currentTimeMillis())
                                                    .build()
                                    );
                                }

                                @Override
                                public void failed(int i, String fail) {
                                    showToast(i + " " + fail);
                                }
                            })
                            .getSelectPictureDialog().show();
                });
            }
        });
        // The helper is created after the adapter, but the add handler only reads it at click
        // time. onActivityResult forwards picker results to it.
        imageUploadHelper = new ImageUploadHelper(activity);

        libRecycImpl = new RecyclerViewImpl(this, myLayout.libContentRV, 1,
                R.layout.item_libcontent_lay,
                new RecyclerViewImpl.Callback<RepairLibM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int i, RepairLibM repairLibM) {
                MyLayout_itemlibcontentlay itemLibcontentlay = new MyLayout_itemlibcontentlay(recyclerViewHolder);
                itemLibcontentlay.reasonET.setText(repairLibM.getRepairContent());
                itemLibcontentlay.reasonHintTV.setText(StringUtils.getString(R.string.repair_content));
            }
        });
        // Shows the entries parsed from a stored record. For a new record the list fills only
        // after a library selection.
        if (repairLibInfoList != null) {
            libRecycImpl.refreshData(repairLibInfoList);
        }

        myLayout.unbindB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In read-only mode the first tap only switches to edit mode and relabels the
                // button as save. The next tap runs the save path below.
                if (isResetRepair && !isStartEdit) {
                    isStartEdit = true;
                    myLayout.remarkET.setEnabled(true);
                    myLayout.nameTV.setEnabled(true);
                    myLayout.positionTV.setEnabled(true);
                    myLayout.unbindB.setText(StringUtils.getString(R.string.button_save_simple));
                    return;
                }

                // Checks run in this order: name, company and area, device, position, level,
                // effect, library entries, demand, measure. The first failure shows its toast and
                // stops the save.
                String nameST = myLayout.nameTV.getText().toString();
                if (StringUtils.isEmpty(nameST)) {
                    showToast(StringUtils.getString(R.string.repair_toast_4));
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

                String positionST = myLayout.positionTV.getText().toString();
                if (StringUtils.isEmpty(positionST)) {
                    showToast(StringUtils.getString(R.string.repair_toast_5));
                    return;
                }

                // A negative index means no level has been picked in the dialog.
                if (repairDialog.levelSelected < 0) {
                    showToast(StringUtils.getString(R.string.repair_toast_6));
                    return;
                }

                if (repairEffectDialog.levelSelected < 0) {
                    showToast(StringUtils.getString(R.string.repair_toast_7));
                    return;
                }

                if (repairLibInfoList == null || repairLibInfoList.size() == 0) {
                    showToast(StringUtils.getString(R.string.repair_toast_8));
                    return;
                }

                if(demandSet.size()==0) {
                    showToast(StringUtils.getString(R.string.repair_toast_9));
                    return;
                }

                if(measureSet.size()==0) {
                    showToast(StringUtils.getString(R.string.repair_toast_10));
                    return;
                }

                // Values are joined in HashSet iteration order, for example {3, 5} gives "3,5".
                // The load step only splits on commas, so the order does not matter.
                String demandArr = demandSet.stream()
                        .map(demand -> "" + String.valueOf(demand))
                        .collect(Collectors.joining(","));

                String measureArr = measureSet.stream()
                        .map(measure -> "" + String.valueOf(measure))
                        .collect(Collectors.joining(","));

                String remark = myLayout.remarkET.getText().toString();
                repairDB.setAreaId(areaInfo.getAreaId());
                repairDB.setAreaName(areaInfo.getAreaName());
                repairDB.setCompanyId(companyInfo.getCompanyId());
                repairDB.setCompanyName(companyInfo.getName());
                repairDB.setCreatedUser(AppManager.getUserId());
                repairDB.setCreateName(AppManager.getUserName());
                repairDB.setRemark(remark);
                repairDB.setRepairLevel(repairDialog.levelSelected + 1);
                repairDB.setFaultEffect(repairEffectDialog.levelSelected + 1);
                // The selected entries are stored as JSON of the RepairLibM list.
                repairDB.setContentJson(new Gson().toJson(repairLibInfoList));
                repairDB.setImagePaths(imgPaths);
                repairDB.setRepairName(nameST);
                repairDB.setFaultPosition(positionST);
                repairDB.setEquipmentId(equipmentInfo.getId());
                repairDB.setEquipmentName(equipmentInfo.getName());
                repairDB.setDemandArr(demandArr);
                repairDB.setMeasureArr(measureArr);
                // The creation time is set only for a new record. The update time is set to now on
                // every save, including when an existing record is re-saved.
                if (!isResetRepair) {
                    repairDB.setCreateTime(System.currentTimeMillis());
                }
                repairDB.setUpdateTime(System.currentTimeMillis());
                repairDB.setUserId(AppManager.getUserId());

                // The result of the save arrives through the state LiveData, where state 1 closes
                // the screen.
                repairInfoVM.addRepair(repairDB);

            }
        });
        myLayout.cancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toBack();
            }
        });

        // For a stored record, its images are loaded into the view model, and the image observer
        // then fills the grid and imgPaths.
        if (isResetRepair) {
            repairInfoVM.initImages(repairDB);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Labels are reloaded on every resume. The locale is read again here, so isCN follows a
        // language change made while the screen was paused.
        repairInfoVM.initDemand();
        repairInfoVM.initMeasure();
        locale = LanguageUtils.getAppliedLanguage();
    }

    /**
     * Locale.equals compares language, country and variant. zh_CN matches CHINA and
     * SIMPLIFIED_CHINESE, plain zh matches CHINESE and zh_TW matches TRADITIONAL_CHINESE, while
     * zh_HK matches none and gets the translation. A null locale counts as Chinese.
     */
    private boolean isCN() {
        if(locale == null || locale.equals(Locale.CHINA)
                || locale.equals(Locale.SIMPLIFIED_CHINESE)
                || locale.equals(Locale.CHINESE)
                || locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return true;
        }
        return false;
    }


    private void initView() {
        demandImpl = new RecyclerViewImpl(this, myLayout.demandRV, 2,
                R.layout.item_check_lay, new RecyclerViewImpl.Callback<JJRepairLabel>() {
            @Override
            public void updateUI(RecyclerViewHolder viewHolder, int part, JJRepairLabel jjRepairLabel) {
                MyLayout_itemchecklay itemChecklay = new MyLayout_itemchecklay(viewHolder);
                // The label text is chosen per row: the Chinese label for a Chinese locale, the
                // translated text otherwise.
                itemChecklay.checkBox2.setText(isCN() ? jjRepairLabel.getLabel() : jjRepairLabel.getTranslate());
                itemChecklay.checkBox2.setChecked(demandSet.contains(jjRepairLabel.getValue()));
                itemChecklay.checkBox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isResetRepair && !isStartEdit) return;
                        // A click only toggles the value in the set. The row's checked state is
                        // read from the set again whenever the list is redrawn.
                        if (demandSet.contains(jjRepairLabel.getValue())) {
                            demandSet.remove(jjRepairLabel.getValue());
                        } else {
                            demandSet.add(jjRepairLabel.getValue());
                        }

                    }
                });
            }
        });
        measureImpl = new RecyclerViewImpl(this, myLayout.measureRV, 2,
                R.layout.item_check_lay, new RecyclerViewImpl.Callback<JJRepairLabel>() {
            @Override
            public void updateUI(RecyclerViewHolder viewHolder, int part, JJRepairLabel jjRepairLabel) {
                // Same behaviour as the demand list, backed by measureSet.
                MyLayout_itemchecklay itemChecklay = new MyLayout_itemchecklay(viewHolder);
                itemChecklay.checkBox2.setText(isCN() ? jjRepairLabel.getLabel() : jjRepairLabel.getTranslate());
                itemChecklay.checkBox2.setChecked(measureSet.contains(jjRepairLabel.getValue()));
                itemChecklay.checkBox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isResetRepair && !isStartEdit) return;
                        if (measureSet.contains(jjRepairLabel.getValue())) {
                            measureSet.remove(jjRepairLabel.getValue());
                        } else {
                            measureSet.add(jjRepairLabel.getValue());
                        }

                    }
                });
            }
        });

    }


    /**
     * The dialog is built on first use and kept. Each selection replaces repairLibInfoList rather
     * than merging, then refreshes the name summary and the content list.
     */
    public RepairLibDialogImpl getRepairLibDialog() {
        if (repairLibDialog == null) {
            repairLibDialog = new RepairLibDialogImpl(weakActivity) {

                @Override
                public boolean itemSelected(List<RepairLibM> repairLibs) {
                    repairLibInfoList = repairLibs;
                    String repairNames = repairLibInfoList.stream()
                            .map(repairLibM1 -> repairLibM1.getRepairName())
                            .collect(Collectors.joining(","));
                    myLayout.troubtypeTV.setText(repairNames);
                    libRecycImpl.refreshData(repairLibInfoList);
                    return true;
                }
            };
        }
        return repairLibDialog;
    }

    /**
     * The dialog is built on first use and kept. A selection sets equipmentInfo and shows the
     * device name.
     */
    public DeviceDialogImpl getDeviceDialogImpl() {
        if (deviceDialog == null) {
            deviceDialog = new DeviceDialogImpl(weakActivity) {
                @Override
                public boolean itemSelected(JJEquipment equipment) {
                    equipmentInfo = equipment;
                    myLayout.typeTV.setText(equipment.getName());
                    return true;
                }
            };
        }
        return deviceDialog;
    }

    private CompanyAndAreaDialogImpl getCompanyAndAreaDialog() {
        if (companyAndAreaDialog == null) {
            companyAndAreaDialog = new CompanyAndAreaDialogImpl(this);
            companyAndAreaDialog.setCallback(new CompanyAndAreaDialogImpl.Callback() {
                @Override
                public void sure(SelectorBean companyBean, SelectorBean areaBean) {
                    // The selector beans carry the company and area objects in their data field,
                    // so these casts depend on the dialog filling them that way.
                    JJCompany leftJJCompany = (JJCompany) companyBean.data;
                    JJArea rightJJArea = (JJArea) areaBean.data;
                    // Company and area are compared by id. A changed pair clears the device,
                    // because devices are listed per company and area.
                    if (companyInfo == null || areaInfo == null
                            || !Objects.equals(companyInfo.getCompanyId(), leftJJCompany.getCompanyId())
                            || !Objects.equals(areaInfo.getAreaId(), rightJJArea.getAreaId())) {
                        companyInfo = leftJJCompany;
                        areaInfo = rightJJArea;
                        equipmentInfo = null;
                        myLayout.typeTV.setText("");
                    }
                    // The label is updated even when the ids did not change, so a renamed pair
                    // still shows its current names.
                    myLayout.areaTV.setText(companyBean.name + "/" + areaBean.name);
                    companyAndAreaDialog.getSelectorDialog().dismiss();
                }
            });

        }
        return companyAndAreaDialog;
    }

    /**
     * While read-only, back returns true with no prompt. Otherwise the leave dialog is shown and
     * false is returned.
     */
    @Override
    public boolean onBack() {
        if (isResetRepair && !isStartEdit) return true;
        DialogImpl.showLeaveActivity(activity);
        return false;
    }

    /**
     * A read-only screen has nothing unsaved, so it closes at once. An editable one asks for
     * confirmation first.
     */
    public void toBack() {
        if (isResetRepair && !isStartEdit) {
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
