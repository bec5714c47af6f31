package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmenttroublehandleinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.http.jj.JJTroubleInfo;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only view of the selected issue: fixed label rows, three text fields and up to three photos
 * from the server.
 */
public class TroubleHandleInfoFragment extends JJBaseFragment {
    private MyLayout_fragmenttroublehandleinfolay myLayout;
    private RecyclerViewImpl<SimpleInfoM> recyclerViewImpl;
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    private JJTroubleInfo troubleInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // The record must already be stored under "trouble_info" before this fragment is created.
        // initInfo dereferences it without a check.
        troubleInfo = (JJTroubleInfo) AppManager.getValue("trouble_info");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_troublehandleinfo_lay, container, false);
        myLayout = new MyLayout_fragmenttroublehandleinfolay(view);
        // The handling section is hidden because this tab only displays the record.
        myLayout.handleLL.setVisibility(View.GONE);
        // A span count of 1 gives a single-column list of label/value rows.
        recyclerViewImpl = new RecyclerViewImpl<>(parentActivity, myLayout.infoRV, 1, R.layout.item_simpleinfo_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int position, SimpleInfoM simpleInfoM) {
                MyLayout_itemsimpleinfolay myLayout = new MyLayout_itemsimpleinfolay(recyclerViewHolder);
                myLayout.hintTV.setText(simpleInfoM.getHint());
                myLayout.textTV.setText(simpleInfoM.getText());
                myLayout.textTV.setTextColor(simpleInfoM.getTextColor());
            }
        });
        // Three-column grid of the photos.
        imageRVImpl = new RecyclerViewImpl<>(parentActivity, myLayout.imageRV, 3, R.layout.item_imageinfo_lay, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int position, ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(recyclerViewHolder);
                // An empty path leaves the image view unloaded. Otherwise the URL is server
                // address + "/" + path, e.g. "img/a.jpg" becomes address + "/img/a.jpg".
                if (!StringUtils.isEmpty(imageInfoM.getCloudPath())) {
                    GlideUtil.loadImg(parentActivity, MyApi.INSTANCE.getAddress() + "/"+imageInfoM.getCloudPath(), myLayout.imageIV);
                }
                // Photos here belong to the saved record, so they cannot be deleted.
                myLayout.deleteIV.setVisibility(View.GONE);
                myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap opens a larger preview of the same URL. The null callback means
                        // the dialog reports no button actions back.
                        ImageDialog imageDialog = new ImageDialog(parentActivity, null);
                        imageDialog.sigle();
                        GlideUtil.loadBitmapFit(parentActivity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(), imageDialog.getImageView(), null);
                        imageDialog.show();
                    }
                });
            }
        });
        initInfo();
        return view;
    }

    private void initInfo() {
        List<SimpleInfoM> modelList = new ArrayList<>();
        // Each label gets a trailing ":" and every value uses the same dark text colour,
        // 0xFF101010.
        modelList.add(new SimpleInfoM(StringUtils.getString(R.string.trouble_info_time_hint) + ":", troubleInfo.getCreatedTime(), 0xFF101010));
        modelList.add(new SimpleInfoM(StringUtils.getString(R.string.trouble_info_id_hint) + ":", troubleInfo.getDangerSn(), 0xFF101010));
        modelList.add(new SimpleInfoM(StringUtils.getString(R.string.trouble_info_area_hint) + ":", troubleInfo.getAreaName(), 0xFF101010));
        modelList.add(new SimpleInfoM(StringUtils.getString(R.string.trouble_info_equip_name_hint) + ":", troubleInfo.getEquipmentName(), 0xFF101010));
        modelList.add(new SimpleInfoM(StringUtils.getString(R.string.trouble_info_level_hint) + ":", troubleInfo.getDangerLevelHint(), 0xFF101010));
        modelList.add(new SimpleInfoM(StringUtils.getString(R.string.trouble_info_report_user_hint) + ":", troubleInfo.getCreatedUserName(), 0xFF101010));
        recyclerViewImpl.refreshData(modelList);
        myLayout.descET.setText(troubleInfo.getDangerDesc());
        myLayout.reasonET.setText(troubleInfo.getDangerReason());
        myLayout.solutionET.setText(troubleInfo.getDangerSolution());
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        // Each of the three slots is added only when its path is non-empty. The grid keeps slot
        // order, skips gaps and holds 0 to 3 items.
        if (!StringUtils.isEmpty(troubleInfo.getImg1FileIdUrl())) {
            ImageInfoM imageInfoM = new ImageInfoM();
            imageInfoM.setCloudPath(troubleInfo.getImg1FileIdUrl());
            imageInfoList.add(imageInfoM);
        }
        if (!StringUtils.isEmpty(troubleInfo.getImg2FileIdUrl())) {
            ImageInfoM imageInfoM = new ImageInfoM();
            imageInfoM.setCloudPath(troubleInfo.getImg2FileIdUrl());
            imageInfoList.add(imageInfoM);
        }
        if (!StringUtils.isEmpty(troubleInfo.getImg3FileIdUrl())) {
            ImageInfoM imageInfoM = new ImageInfoM();
            imageInfoM.setCloudPath(troubleInfo.getImg3FileIdUrl());
            imageInfoList.add(imageInfoM);
        }
        imageRVImpl.refreshData(imageInfoList);
    }
}
