/*
 * Shows a summary of one repair record taken from the AppManager store under "repair_info": six
 * labelled fields, the remark, the repair-content entries, up to three attached photos, and the
 * demand and measure labels chosen for it. onCreateView sets up four lists and two LiveData
 * observers. initInfo then copies the record into those lists and into demandSet and measureSet.
 * Only after that is the view model asked to load the full label catalogues. Each observer keeps
 * only the catalogue labels whose value is in its set, so a label appears only if the record
 * already lists it, and its text follows the app language through isCN.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentrepairhandleinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemchecklay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemlibcontentlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.RepairHandleInfoVM;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.http.jj.JJRepairContent;
import com.evvetra.dianjian.http.jj.JJRepairInfo;
import com.evvetra.dianjian.http.jj.JJRepairLabel;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class RepairHandleInfoFragment extends JJBaseFragment {
    private MyLayout_fragmentrepairhandleinfolay myLayout;

    private RecyclerViewImpl<SimpleInfoM> recyclerViewImpl;
    private RecyclerViewImpl<ImageInfoM>  imageRVImpl;
    private RecyclerViewImpl<JJRepairContent> libRecycImpl;
    private RecyclerViewImpl<JJRepairLabel> demandImpl;
    private RecyclerViewImpl<JJRepairLabel> measureImpl;

    private RepairHandleInfoVM repairHandleInfoVM;
    private JJRepairInfo repairInfo;
    /**
     * Values of the demand labels attached to the record, filled in initInfo; they decide which
     * catalogue labels are listed and which boxes start ticked, and a tap on a box adds or removes
     * its value.
     */
    private Set<Integer> demandSet  = new HashSet<>();
    /**
     * Same role as demandSet, for the measure labels.
     */
    private Set<Integer> measureSet = new HashSet<>();
    /**
     * Language read once in onCreateView; isCN consults it each time a label row is bound.
     */
    private Locale       locale;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // The record must already be stored under this key, because initInfo calls its getters
        // without a null check.
        repairInfo = (JJRepairInfo) AppManager.getValue("repair_info");
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_repairhandleinfo_lay, container, false);
        myLayout = new MyLayout_fragmentrepairhandleinfolay(view);
        repairHandleInfoVM = getViewMode(RepairHandleInfoVM.class);
        // Narrows the full demand catalogue to labels whose value is in demandSet; e.g. catalogue
        // values 1, 2, 3 with record demand [2] lists only label 2, and a null list empties the
        // list. demandImpl is built in initView, which runs before initDemand requests this data.
        repairHandleInfoVM.getDemandListLD().observe(parentActivity, new Observer<List<JJRepairLabel>>() {
            @Override
            public void onChanged (List<JJRepairLabel> list) {
                List<JJRepairLabel> result = new ArrayList<>();
                if (list != null) {
                    for (JJRepairLabel jjRepairLabel : list) {
                        if (demandSet.contains(jjRepairLabel.getValue())) {
                            result.add(jjRepairLabel);
                        }
                    }
                }
                demandImpl.refreshData(result);
            }
        });
        // Same filter as above, applied to the measure catalogue against measureSet.
        repairHandleInfoVM.getMeasureListLD().observe(this, new Observer<List<JJRepairLabel>>() {
            @Override
            public void onChanged (List<JJRepairLabel> list) {
                List<JJRepairLabel> result = new ArrayList<>();
                if (list != null) {
                    for (JJRepairLabel jjRepairLabel : list) {
                        if (measureSet.contains(jjRepairLabel.getValue())) {
                            result.add(jjRepairLabel);
                        }
                    }
                }
                measureImpl.refreshData(result);
            }
        });
        // The handling section of this layout is hidden on this screen.
        myLayout.handleLL.setVisibility(View.GONE);
        //报修信息列表
        recyclerViewImpl = new RecyclerViewImpl<SimpleInfoM>(parentActivity, myLayout.infoRV, 1, R.layout.item_simpleinfo_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI (RecyclerViewHolder viewObj, int pos, SimpleInfoM m) {
                MyLayout_itemsimpleinfolay myLayout = new MyLayout_itemsimpleinfolay(viewObj);
                myLayout.hintTV.setText(m.getHint());
                myLayout.textTV.setText(m.getText());
                myLayout.textTV.setTextColor(m.getTextColor());
            }
        });
        imageRVImpl = new RecyclerViewImpl<ImageInfoM>(parentActivity, myLayout.imageRV, 3, R.layout.item_imageinfo_lay, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI (RecyclerViewHolder viewObj, int pos, ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(viewObj);
                if (!StringUtils.isEmpty(imageInfoM.getCloudPath())) {
                    // The server address and the relative cloud path are joined with one slash; an
                    // item with an empty path loads no image.
                    GlideUtil.loadImg(parentActivity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(), myLayout.imageIV);
                }
                myLayout.deleteIV.setVisibility(View.GONE);
                // Tapping a photo opens it in an ImageDialog switched with sigle(), built from the
                // same joined URL.
                myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        ImageDialog imageDialog = new ImageDialog(parentActivity, null);
                        imageDialog.sigle();
                        String cloudPath = MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath();
                        GlideUtil.loadBitmapFit(parentActivity, cloudPath, imageDialog.getImageView(), null);
                        imageDialog.show();
                    }
                });
            }
        });
        libRecycImpl = new RecyclerViewImpl<>(parentActivity, myLayout.libContentRV, 1, R.layout.item_libcontent_lay, new RecyclerViewImpl.Callback<JJRepairContent>() {
            @Override
            public void updateUI (RecyclerViewHolder viewObj, int pos, JJRepairContent m) {
                MyLayout_itemlibcontentlay myLayout = new MyLayout_itemlibcontentlay(viewObj);
                // Every content entry gets the same hint text, and the entry's own repair content
                // fills the field.
                myLayout.reasonHintTV.setText(StringUtils.getString(R.string.repair_exper));
                myLayout.reasonET.setText(m.getRepairContent());
            }
        });

        // Read before initView and initInfo so that label rows can choose between label and
        // translation.
        locale = LanguageUtils.getAppliedLanguage();
        initView();
        // initInfo must run before initDemand and initMeasure, because it fills demandSet and
        // measureSet, which the two observers filter on.
        initInfo();
        repairHandleInfoVM.initDemand();
        repairHandleInfoVM.initMeasure();
        return view;
    }

    /**
     * A missing locale and the four Chinese Locale constants count as Chinese, compared by full
     * Locale equality; e.g. zh_CN or zh gives true, while en_US gives false and the row shows
     * getTranslate instead of getLabel.
     */
    private boolean isCN () {
        if (locale == null || locale.equals(Locale.CHINA) || locale.equals(Locale.SIMPLIFIED_CHINESE) || locale.equals(Locale.CHINESE) || locale.equals(Locale.TRADITIONAL_CHINESE)) {
            return true;
        }
        else {
            return false;
        }
    }

    private void initView () {
        demandImpl = new RecyclerViewImpl<>(parentActivity, myLayout.demandRV, 2, R.layout.item_check_lay, new RecyclerViewImpl.Callback<JJRepairLabel>() {
            @Override
            public void updateUI (RecyclerViewHolder viewObj, int pos, JJRepairLabel m) {
                MyLayout_itemchecklay myLayout = new MyLayout_itemchecklay(viewObj);
                myLayout.checkBox2.setText(isCN() ? m.getLabel() : m.getTranslate());
                // The ticked state is re-read from demandSet on every bind, so a recycled row
                // never keeps a stale tick.
                myLayout.checkBox2.setChecked(demandSet.contains(m.getValue()));
                // A tap only toggles the value in demandSet; the displayed list is not filtered
                // again until the catalogue is delivered again.
                myLayout.checkBox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        if (demandSet.contains(m.getValue())) {
                            demandSet.remove(m.getValue());
                        }
                        else {
                            demandSet.add(m.getValue());
                        }
                    }
                });
            }
        });
        measureImpl = new RecyclerViewImpl<>(parentActivity, myLayout.measureRV, 2, R.layout.item_check_lay, new RecyclerViewImpl.Callback<JJRepairLabel>() {
            @Override
            public void updateUI (RecyclerViewHolder viewObj, int pos, JJRepairLabel m) {
                MyLayout_itemchecklay myLayout = new MyLayout_itemchecklay(viewObj);
                // Same binding as the demand list, but against measureSet.
                myLayout.checkBox2.setText(isCN() ? m.getLabel() : m.getTranslate());
                myLayout.checkBox2.setChecked(measureSet.contains(m.getValue()));
                myLayout.checkBox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        if (measureSet.contains(m.getValue())) {
                            measureSet.remove(m.getValue());
                        }
                        else {
                            measureSet.add(m.getValue());
                        }
                    }
                });
            }
        });

    }

    /**
     * Copies the stored record into the views and fills the two selection sets that the catalogue
     * observers depend on.
     */
    private void initInfo () {
        List<SimpleInfoM> list = new ArrayList<>();
        // Each row holds hint text plus a colon, the record value, and one fixed opaque dark text
        // colour shared by all six rows.
        list.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_time_hint) + ":", repairInfo.getCreatedTime(), 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_id_hint) + ":", repairInfo.getRepairSn(), 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_area_hint) + ":", repairInfo.getAreaName(), 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_equip_name_hint) + ":", repairInfo.getEquipmentName(), 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_level_hint) + ":", repairInfo.getRepairLevelHint(), 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_report_user_hint) + ":", repairInfo.getCreateName(), 0xff101010));
        recyclerViewImpl.refreshData(list);
        myLayout.remarkET.setText(repairInfo.getRemark());
        libRecycImpl.refreshData(repairInfo.getContent());
        // Record ids arrive as Long and are narrowed with intValue to fit the Integer sets; a null
        // or empty list leaves the set empty.
        List<Long> demand = repairInfo.getDemand();
        if (demand != null && !demand.isEmpty()) {
            for (Long aLong : demand) {
                demandSet.add(aLong.intValue());
            }
        }
        List<Long> measure = repairInfo.getMeasure();
        if (measure != null && !measure.isEmpty()) {
            for (Long aLong : measure) {
                measureSet.add(aLong.intValue());
            }
        }
        //图片
        List<ImageInfoM> imgList = new ArrayList<>();
        // Up to three photos, in file1 to file3 order, skipping empty paths; e.g. file1 empty with
        // file2 and file3 set gives a two-item list.
        if (!StringUtils.isEmpty(repairInfo.getFile1())) {
            ImageInfoM imageM = new ImageInfoM();
            imageM.setCloudPath(repairInfo.getFile1());
            imgList.add(imageM);
        }
        if (!StringUtils.isEmpty(repairInfo.getFile2())) {
            ImageInfoM imageM = new ImageInfoM();
            imageM.setCloudPath(repairInfo.getFile2());
            imgList.add(imageM);
        }
        if (!StringUtils.isEmpty(repairInfo.getFile3())) {
            ImageInfoM imageM = new ImageInfoM();
            imageM.setCloudPath(repairInfo.getFile3());
            imgList.add(imageM);
        }
        imageRVImpl.refreshData(imgList);
    }


}
