/*
 * Shows one service record read-only. onCreate takes the JJServiceInfo stored under "service_info"
 * in AppManager. onCreateView hides the handle panel and builds three RecyclerViewImpl lists:
 * labelled detail rows, submitted content items and attached images. initInfo then fills all three
 * from that record. Image cells load from MyApi's address plus each cloud path, and tapping a cell
 * opens the picture in an ImageDialog.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentservicehandleinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemlibcontentlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.http.jj.JJServiceContent;
import com.evvetra.dianjian.http.jj.JJServiceInfo;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceHandleInfoFragment extends JJBaseFragment {
    private MyLayout_fragmentservicehandleinfolay myLayout;
    private RecyclerViewImpl<SimpleInfoM> recyclerViewImpl;
    private RecyclerViewImpl<JJServiceContent> libRecycImpl;
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    /**
     * Read from AppManager in onCreate and used by initInfo; ServiceHandledFragment stores this
     * key before opening ServiceInfoActivity.
     */
    private JJServiceInfo serviceInfo;

    public ServiceHandleInfoFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // initInfo calls getters on this value with no null check, so a record must be stored
        // under "service_info" before the view is created.
        serviceInfo = (JJServiceInfo) AppManager.getValue("service_info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_servicehandleinfo_lay, container, false);
        // 控件初始化
        myLayout = new MyLayout_fragmentservicehandleinfolay(view);
        // The handling panel stays hidden because this screen only shows the record.
        myLayout.handleLL.setVisibility(View.GONE);

        //信息RecycleView
        recyclerViewImpl = new RecyclerViewImpl<>(parentActivity, myLayout.infoRV, 1, R.layout.item_simpleinfo_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int i, SimpleInfoM simpleInfoM) {
                MyLayout_itemsimpleinfolay myLayout_itemsimpleinfolay = new MyLayout_itemsimpleinfolay(holder);

                // Each row takes its label, value and text color from its SimpleInfoM; initInfo
                // gives all six rows the same color.
                myLayout_itemsimpleinfolay.hintTV.setText(simpleInfoM.getHint());
                myLayout_itemsimpleinfolay.textTV.setText(simpleInfoM.getText());
                myLayout_itemsimpleinfolay.textTV.setTextColor(simpleInfoM.getTextColor());
            }
        });
        //图片列表
        imageRVImpl = new RecyclerViewImpl<>(parentActivity, myLayout.imageRV,
                3, R.layout.item_imageinfo_lay,
                new RecyclerViewImpl.Callback<ImageInfoM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int i, ImageInfoM imageInfoM) {
                        MyLayout_itemimageinfolay myLayout_itemimageinfolay = new MyLayout_itemimageinfolay(holder);
                        //加载云端图片
                        if (!StringUtils.isEmpty(imageInfoM.getCloudPath())) {
                            // The URL is the API address, a slash and the cloud path; an empty
                            // path skips the load and leaves the cell's image view as it is.
                            GlideUtil.loadImg(parentActivity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(), myLayout_itemimageinfolay.imageIV);
                        }
                        // Images here cannot be removed, so the delete icon is hidden on every
                        // cell.
                        myLayout_itemimageinfolay.deleteIV.setVisibility(View.GONE);
                        myLayout_itemimageinfolay.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImageDialog imageDialog = new ImageDialog(parentActivity, null);
                                imageDialog.sigle();
                                // Unlike the cell, the dialog loads the URL without checking the
                                // cloud path; initInfo only adds images whose path is non-empty.
                                GlideUtil.loadBitmapFit(ServiceHandleInfoFragment.this.parentActivity,
                                        MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(),
                                        imageDialog.getImageView(), null);
                                imageDialog.show();
                            }
                        });
                    }
                });
        //提交的事项内容列表
        libRecycImpl = new RecyclerViewImpl<>(parentActivity, myLayout.libContentRV, 1,
                R.layout.item_libcontent_lay, new RecyclerViewImpl.Callback<JJServiceContent>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int i, JJServiceContent serviceContent) {
                MyLayout_itemlibcontentlay myLayout_itemlibcontentlay = new MyLayout_itemlibcontentlay(holder);
                // Each content item shows only its upkeep content text in the reason field.
                myLayout_itemlibcontentlay.reasonET.setText(serviceContent.getUpkeepContent());
            }
        });
        // Must run after the three RecyclerViewImpl fields are assigned, because initInfo calls
        // refreshData on each of them.
        initInfo();
        return view;
    }

    private void initInfo() {
        List<SimpleInfoM> simpleInfoMList = new ArrayList<>();
        // One color value shared by every detail row below.
        int textColor = -15724528;
        // Six rows in fixed order (time, number, area, equipment, level, reporter), each label
        // taken from a string resource with ":" appended.
        simpleInfoMList.add(new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_time_hint)+":", serviceInfo.getCreatedTime(), textColor));
        simpleInfoMList.add(new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_id_hint)+":", serviceInfo.getUpkeepSn(), textColor));
        simpleInfoMList.add(new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_area_hint)+":", serviceInfo.getAreaName(), textColor));
        simpleInfoMList.add(new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_equip_name_hint)+":", serviceInfo.getEquipmentName(), textColor));
        simpleInfoMList.add(new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_level_hint)+":", serviceInfo.getUpkeepLevelHint(), textColor));
        simpleInfoMList.add(new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_report_user_hint)+":", serviceInfo.getCreateName(), textColor));
        recyclerViewImpl.refreshData(simpleInfoMList);

        myLayout.remarkET.setText(serviceInfo.getRemark());

        // The record's content list is handed to the adapter as it is.
        List<JJServiceContent> libContentMList = serviceInfo.getContent();
        libRecycImpl.refreshData(libContentMList);

        // Up to three images, one for each non-empty file field, in file1, file2, file3 order;
        // with only file1 and file3 set, the grid gets two cells.
        List<ImageInfoM> imageInfoMList = new ArrayList<>();
        if (!StringUtils.isEmpty(serviceInfo.getFile1())) {
            ImageInfoM imageInfoM = new ImageInfoM();
            imageInfoM.setCloudPath(serviceInfo.getFile1());
            imageInfoMList.add(imageInfoM);
        }
        if (!StringUtils.isEmpty(serviceInfo.getFile2())) {
            ImageInfoM imageInfoM = new ImageInfoM();
            imageInfoM.setCloudPath(serviceInfo.getFile2());
            imageInfoMList.add(imageInfoM);
        }
        if (!StringUtils.isEmpty(serviceInfo.getFile3())) {
            ImageInfoM imageInfoM = new ImageInfoM();
            imageInfoM.setCloudPath(serviceInfo.getFile3());
            imageInfoMList.add(imageInfoM);
        }
        imageRVImpl.refreshData(imageInfoMList);
    }
}
