/*
 * Runs the form for creating or re-editing one service record, held in a ServiceDB object that is
 * saved through ServiceInfoVM. If the shared AppManager store holds a record under "service_db",
 * that record's fields fill the form and it stays read-only until the bottom button unlocks it;
 * otherwise a fresh ServiceDB is filled in. Company and area, device, service content and level
 * are picked through lazily built dialogs, and images through ImageUploadHelper, whose results
 * come back via onActivityResult. The view model's image list and state LiveData drive the image
 * grid and closing the screen, and the bottom button validates every field before handing the
 * record to the view model.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.model.ServiceLibM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityserviceeditlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageaddlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemlibcontentlay;
import com.evvetra.dianjian.activity.view.utils.DialogImpl;
import com.evvetra.dianjian.activity.view.utils.ImageUploadHelper;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.view.utils.ServiceDialogImpl;
import com.evvetra.dianjian.activity.viewmodel.ServiceInfoVM;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.dialog.dj.CompanyAndAreaDialogImpl;
import com.evvetra.dianjian.dialog.dj.DeviceDialogImpl;
import com.evvetra.dianjian.dialog.dj.ServiceLibDialogImpl;
import com.evvetra.dianjian.greendao.ServiceDB;
import com.evvetra.dianjian.http.jj.JJArea;
import com.evvetra.dianjian.http.jj.JJCompany;
import com.evvetra.dianjian.http.jj.JJEquipment;
import com.evvetra.dianjian.http.jj.JJServiceContent;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.dialog.bean.SelectorBean;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.stream.Collectors;

public class ServiceEditActivity extends JJBaseActivity {

    private MyLayout_activityserviceeditlay myLayout;
    private ServiceDialogImpl serviceDialog;
    private ServiceInfoVM serviceInfoVM;
    private DeviceDialogImpl deviceDialog;
    private ImageUploadHelper imageUploadHelper;
    private CompanyAndAreaDialogImpl companyAndAreaDialog;

    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    private RecyclerViewImpl<ServiceLibM> libRecycImpl;
    private ServiceLibDialogImpl serviceLibDialog;

    /**
     * Starts as an empty record for the create case; onCreate swaps in the record from the shared
     * store when one exists, and the save handler writes into whichever object is held here.
     */
    private ServiceDB serviceDB = new ServiceDB();
    // An existing record stays read-only until the re-edit button is pressed
    private boolean isResetService = false;
    /**
     * Set once the re-edit button is pressed and never cleared, so from then on every row guard of
     * the form isResetService && !isStartEdit lets clicks through.
     */
    private boolean isStartEdit = false;
    private JJEquipment equipmentInfo = null;
    private JJCompany companyInfo = null;
    private JJArea areaInfo = null;
    /**
     * Stays null for a new record until the content dialog returns a selection; the save handler
     * refuses a null or empty list.
     */
    private List<ServiceLibM> serviceLibInfoList;
    /**
     * Rebuilt by the image-list observer as the image ids joined with commas, for example ids 5
     * and 9 give "5,9"; it stays null if the observer never fires before saving.
     */
    private String imgPaths;//图片集合

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_serviceedit_lay);
        myLayout = new MyLayout_activityserviceeditlay(this);
        myLayout.backIV.setOnClickListener(v -> toBack());
        serviceDialog = new ServiceDialogImpl(this);
        // A null value means there is no record to edit, so the screen runs in create mode and
        // keeps the fresh ServiceDB.
        ServiceDB serviceDBResult = (ServiceDB) AppManager.getValue("service_db");
        if (serviceDBResult != null) {
            isResetService = true;
            this.serviceDB = serviceDBResult;
            myLayout.unbindB.setText(StringUtils.getString(R.string.button_reedit));
            myLayout.rightTV.setVisibility(View.VISIBLE);
            // The delete lambda reads serviceInfoVM only when clicked, after it has been assigned
            // further down in onCreate.
            myLayout.rightTV.setOnClickListener(v -> serviceInfoVM.deleteService(serviceDB));
            myLayout.nameTV.setEnabled(false);
            myLayout.remarkET.setEnabled(false);
            myLayout.remarkET.setText(serviceDB.getRemark());
            myLayout.nameTV.setText(serviceDB.getUpkeepName());
            // Rebuilds the company, area and device selections from the stored ids and names, so
            // the later null checks and the device dialog's company and area filter work without
            // reopening the pickers.
            companyInfo = new JJCompany();
            companyInfo.setCompanyId(serviceDB.getCompanyId());
            companyInfo.setName(serviceDB.getCompanyName());
            areaInfo = new JJArea();
            areaInfo.setAreaId(serviceDB.getAreaId());
            areaInfo.setAreaName(serviceDB.getAreaName());
            myLayout.areaTV.setText(serviceDB.getCompanyName() + "/" + serviceDB.getAreaName());

            equipmentInfo = new JJEquipment();
            equipmentInfo.setId(serviceDB.getEquipmentId());
            equipmentInfo.setName(serviceDB.getEquipmentName());
            myLayout.typeTV.setText(serviceDB.getEquipmentName());

            serviceLibInfoList = new ArrayList<>();
            // The stored JSON is read as JJServiceContent and mapped field by field into
            // ServiceLibM, with upkeepLibSn going into upkeepSn, so the list has the same type the
            // content dialog returns and the save handler serializes.
            List<JJServiceContent> serviceContents = new Gson().fromJson(serviceDB.getContentJson(), new TypeToken<List<JJServiceContent>>() {
            }.getType());
            for (JJServiceContent jjServiceContent : serviceContents) {
                ServiceLibM libM = ServiceLibM.builder().id(jjServiceContent.getId()).upkeepContent(jjServiceContent.getUpkeepContent())
                        .upkeepSn(jjServiceContent.getUpkeepLibSn()).upkeepName(jjServiceContent.getUpkeepName()).build();
                serviceLibInfoList.add(libM);
            }
            // Produces the summary text from the item names, for example "Filter,Belt" for two
            // items.
            String upkeepNames = serviceLibInfoList.stream().map(item -> item.getUpkeepName()).collect(Collectors.joining(","));
            myLayout.troubtypeTV.setText(upkeepNames);

            // The stored level is 1-based, while the dialog's index into levelList is 0-based: a
            // stored level of 2 selects index 1. The save handler adds the 1 back.
            serviceDialog.levelSelected = serviceDB.getUpkeepLevel() - 1;
            myLayout.levelTV.setText(serviceDialog.levelList.get(serviceDialog.levelSelected));
        }

        serviceInfoVM = new ViewModelProvider(this,
                new ViewModelProvider.NewInstanceFactory()).get(ServiceInfoVM.class);
        serviceInfoVM.getImageListLD().observe(this, new Observer<List<ImageInfoM>>() {
            @Override
            public void onChanged(List<ImageInfoM> imageInfoMList) {
                // Every change to the image list rewrites imgPaths and redraws the grid, so the
                // saved ids always match the images on screen.
                imgPaths = imageInfoMList.stream().map(image -> image.getId() + "").collect(Collectors.joining(","));
                imageRVImpl.refreshData(imageInfoMList);
            }
        });

        serviceInfoVM.getStateLD().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Only a state of 1 closes the screen; any other value is ignored.
                if (state == 1) {
                    finish();
                }
            }
        });
        myLayout.areaCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While an existing record is still read-only, the row ignores taps. The same
                // guard is on every picker and on image deletion.
                if (isResetService && !isStartEdit) return;
                getCompanyAndAreaDialog().getSelectorDialog().show();
            }
        });
        myLayout.typeCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetService && !isStartEdit) return;
                // The device list is filtered by company and area, so without both the user is
                // told to pick them first and the company and area selector opens instead.
                if (companyInfo == null || areaInfo == null) {
                    showToast(StringUtils.getString(R.string.trouble_toast_3));
                    getCompanyAndAreaDialog().getSelectorDialog().show();
                    return;
                }
                // The current company and area ids are passed in each time before showing, because
                // the dialog object is reused and the selection may have changed since the last
                // time.
                getDeviceDialogImpl().initCompanyAndArea(companyInfo.getCompanyId(), areaInfo.getAreaId());
                getDeviceDialogImpl().show();
            }
        });
        myLayout.troubtypeCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetService && !isStartEdit) return;
                getServiceLibDialog().show();
            }
        });
        myLayout.levelCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetService && !isStartEdit) return;
                serviceDialog.levelShow(myLayout.levelTV);
            }
        });


        // Images use the item layout, and the add layout is bound in updateFootUI as a footer that
        // starts new image picks.
        imageRVImpl = new RecyclerViewImpl<ImageInfoM>(this, myLayout.imageRV, 3, R.layout.item_imageinfo_lay, R.layout.item_imageadd_lay, 3, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(holder);
                GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), myLayout.imageIV);
                // The delete icon is hidden on every tile, so images are removed through the
                // preview dialog's cancel action.
                myLayout.deleteIV.setVisibility(View.GONE);
                myLayout.deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isResetService && !isStartEdit) return;
                        serviceInfoVM.removeImage(imageInfoM.getId());
                    }
                });
                myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageDialog imageDialog = new ImageDialog(activity, new ImageDialog.Callback() {
                            @Override
                            public boolean initItem(View v) {
                                return false;
                            }

                            @Override
                            public boolean sure(int position) {
                                return true;
                            }

                            // The cancel action of the preview removes this image from the view
                            // model, which in turn refreshes the grid and imgPaths through the
                            // observer.
                            @Override
                            public boolean cancel(int position) {
                                serviceInfoVM.removeImage(imageInfoM.getId());
                                return true;
                            }
                        });
                        // Only an image still in state 0, the state given to newly picked images,
                        // on an editable form keeps the dialog's full mode. Any other image, or
                        // any image on a read-only record, switches it to sigle.
                        if (imageInfoM.getState() != 0 || (isResetService && !isStartEdit)) {
                            imageDialog.sigle();
                        }
                        GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                        imageDialog.show();
                    }
                });
            }

            @Override
            public void updateFootUI(RecyclerViewHolder footholder) {
                MyLayout_itemimageaddlay myLayout = new MyLayout_itemimageaddlay(footholder);
                myLayout.addIV.setOnClickListener(v -> {
                    if (isResetService && !isStartEdit) return;
                    // The callback is set again on every tap before the picker opens, so the
                    // helper always reports into the current view model.
                    imageUploadHelper.setCallback(new ImageUploadHelper.Callback() {
                        @Override
                        public void imageSelected(String localPath) {
                            LogUtils.e("image", localPath);
                            // Each picked file becomes a new entry with a random uuid, state 0
                            // with the wait-upload hint, and the current time as its creation
                            // time.
                            serviceInfoVM.addImage(ImageInfoM.builder().uuid(UUID.randomUUID().toString()).localPath(localPath).state(0).stateHint(StringUtils.getString(R.string.wait_upload_tip)).createTime(System.currentTimeMillis()).build());
                        }

                        @Override
                        public void failed(int code, String des) {
                            showToast(code + " " + des);
                        }
                    }).getSelectPictureDialog().show();
                });
            }
        });
        // Created after the grid, but only used by the footer's click handler, which cannot run
        // before onCreate finishes.
        imageUploadHelper = new ImageUploadHelper(activity);


        // One row per selected content item, showing its content text; the list is replaced
        // whenever the content dialog returns.
        libRecycImpl = new RecyclerViewImpl<ServiceLibM>(this, myLayout.libContentRV, 1, R.layout.item_libcontent_lay,
                new RecyclerViewImpl.Callback<ServiceLibM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int position, ServiceLibM serviceLibM) {

                        MyLayout_itemlibcontentlay myLayout = new MyLayout_itemlibcontentlay(holder);
                        myLayout.reasonET.setText(serviceLibM.getUpkeepContent());
                    }
                });
        // Only a loaded existing record has a list at this point; in create mode the list starts
        // empty.
        if (serviceLibInfoList != null) {
            libRecycImpl.refreshData(serviceLibInfoList);
        }

        // The button has two roles. On a read-only record the first press only unlocks editing and
        // relabels it as save. After that, and always in create mode, it validates and saves.
        myLayout.unbindB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isResetService && !isStartEdit) {
                    isStartEdit = true;
                    // Only the name and remark fields need enabling again; the picker rows are
                    // opened by the isStartEdit flag in their guards.
                    myLayout.remarkET.setEnabled(true);
                    myLayout.nameTV.setEnabled(true);
                    myLayout.unbindB.setText(StringUtils.getString(R.string.button_save_simple));
                    return;
                }
                // Checks run in order: name, company and area, device, level, content list. The
                // first failure shows its toast and stops without changing the record.
                String name = myLayout.nameTV.getText().toString();
                if (StringUtils.isEmpty(name)) {
                    showToast(StringUtils.getString(R.string.upkeep_toast_4));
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
                // A negative index is treated as no level chosen.
                if (serviceDialog.levelSelected < 0) {
                    showToast(StringUtils.getString(R.string.upkeep_toast_5));
                    return;
                }
                if (serviceLibInfoList == null || serviceLibInfoList.size() == 0) {
                    showToast(StringUtils.getString(R.string.upkeep_toast_6));
                    return;
                }
                String remark = myLayout.remarkET.getText().toString();
                serviceDB.setAreaId(areaInfo.getAreaId());
                serviceDB.setAreaName(areaInfo.getAreaName());
                serviceDB.setCompanyId(companyInfo.getCompanyId());
                serviceDB.setCompanyName(companyInfo.getName());
                // The creator is written only for a new record, so re-editing keeps the original
                // creator while userId below is set to the current user on every save.
                if (!isResetService) {
                    serviceDB.setCreatedUser(AppManager.getUserId());
                    serviceDB.setCreateName(AppManager.getUserName());
                }
                serviceDB.setRemark(remark);
                serviceDB.setUpkeepLevel(serviceDialog.levelSelected + 1);
                // Serialized from ServiceLibM objects; when the record is loaded again, the JSON
                // is read back as JJServiceContent.
                serviceDB.setContentJson(new Gson().toJson(serviceLibInfoList));
                serviceDB.setImagePaths(imgPaths);
                serviceDB.setUpkeepName(name);
                serviceDB.setEquipmentId(equipmentInfo.getId());
                serviceDB.setEquipmentName(equipmentInfo.getName());
                // The creation time is set only for a new record; the update time is set to now
                // on every save.
                if (!isResetService) {
                    serviceDB.setCreateTime(System.currentTimeMillis());
                }
                serviceDB.setUpdateTime(System.currentTimeMillis());
                serviceDB.setUserId(AppManager.getUserId());
                // Create and re-edit both call addService, passing the same ServiceDB object that
                // was loaded or built here.
                serviceInfoVM.addService(serviceDB);
            }
        });

        myLayout.cancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toBack();
            }
        });

        // Loading stored images runs last, after the grid and the observer that refreshes it have
        // been set up.
        if (isResetService) {
            serviceInfoVM.initImages(serviceDB);
        }
    }

    /**
     * Built on first use and reused. Each selection replaces the whole content list, then updates
     * the summary text and the content rows.
     */
    public ServiceLibDialogImpl getServiceLibDialog() {
        if (serviceLibDialog == null) {
            serviceLibDialog = new ServiceLibDialogImpl(weakActivity) {

                @Override
                public boolean itemSelected(List<ServiceLibM> libMList) {
                    serviceLibInfoList = libMList;
                    String upkeepNames = serviceLibInfoList.stream().map(m -> m.getUpkeepName()).collect(Collectors.joining(","));
                    myLayout.troubtypeTV.setText(upkeepNames);
                    libRecycImpl.refreshData(serviceLibInfoList);
                    return true;
                }
            };
        }
        return serviceLibDialog;
    }

    /**
     * Built on first use and reused. A picked device replaces equipmentInfo and its label, and the
     * save handler reads that field.
     */
    public DeviceDialogImpl getDeviceDialogImpl() {
        if (deviceDialog == null) {
            deviceDialog = new DeviceDialogImpl(weakActivity) {
                @Override
                public boolean itemSelected(JJEquipment model) {
                    equipmentInfo = model;
                    myLayout.typeTV.setText(equipmentInfo.getName());
                    return true;
                }
            };
        }
        return deviceDialog;
    }

    /**
     * Built on first use with a callback that keeps companyInfo and areaInfo in step with the
     * selector and closes it after each confirm.
     */
    private CompanyAndAreaDialogImpl getCompanyAndAreaDialog() {
        if (companyAndAreaDialog == null) {
            companyAndAreaDialog = new CompanyAndAreaDialogImpl(this);
            companyAndAreaDialog.setCallback(new CompanyAndAreaDialogImpl.Callback() {
                @Override
                public void sure(SelectorBean company, SelectorBean area) {
                    JJCompany companyModel = (JJCompany) company.data;
                    JJArea areaModel = (JJArea) area.data;
                    // Compares by id, so only a different company or area counts as a change. Since
                    // devices are scoped to company and area, a change clears the chosen device.
                    if (companyInfo == null || areaInfo == null
                            || !Objects.equals(companyInfo.getCompanyId(), companyModel.getCompanyId())
                            || !Objects.equals(areaInfo.getAreaId(), areaModel.getAreaId())) {
                        companyInfo = companyModel;
                        areaInfo = areaModel;
                        equipmentInfo = null;
                        myLayout.typeTV.setText("");
                    }
                    // The label is rewritten on every confirm, even when the ids match and the
                    // stored selection is kept.
                    myLayout.areaTV.setText(company.name + "/" + area.name);
                    companyAndAreaDialog.getSelectorDialog().dismiss();
                }
            });
        }
        return companyAndAreaDialog;
    }

    /**
     * Results of the picture picker are routed to the helper, which reports the chosen file
     * through the callback set in the footer's add button.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        imageUploadHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * A read-only record returns true without a prompt. Any editable state, new or unlocked, shows
     * the leave-confirmation dialog and returns false.
     */
    @Override
    public boolean onBack() {
        if (isResetService && !isStartEdit) {
            return true;
        }
        DialogImpl.showLeaveActivity(activity);
        return false;
    }

    /**
     * Used by the back icon and the cancel button, with the same rule as onBack: a read-only
     * record closes at once, an editable one asks first.
     */
    public void toBack() {
        if (isResetService && !isStartEdit) {
            finish();
        } else {
            DialogImpl.showLeaveActivity(activity);
        }
    }
}
