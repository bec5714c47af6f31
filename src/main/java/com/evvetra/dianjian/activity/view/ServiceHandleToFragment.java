/*
 * Form for recording how a service record was handled. The user types a description and attaches
 * pictures through ImageUploadHelper. Picked pictures go to ServiceHandleToVM, whose image
 * LiveData redraws the grid and rebuilds imgPaths. The submit button checks the description and
 * calls addService with that text and imgPaths. A state value of 1 finishes the host activity.
 * Picker results come back through onActivityResult and are forwarded to the helper. The view
 * model is initialised with the stored record only after both observers and every listener are in
 * place.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmenttroublehandletolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageaddlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.utils.DialogImpl;
import com.evvetra.dianjian.activity.view.utils.ImageUploadHelper;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.ServiceHandleToVM;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.http.jj.JJServiceInfo;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class ServiceHandleToFragment extends JJBaseFragment {
    private MyLayout_fragmenttroublehandletolay myLayout;
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    private ImageUploadHelper imageUploadHelper;
    private ServiceHandleToVM serviceHandleToVM;
    /**
     * Taken from AppManager's "service_info" entry in onCreate and handed to the view model's init
     * at the end of onCreateView.
     */
    private JJServiceInfo serviceInfo;
    /**
     * Comma-joined ids of the current image list, rebuilt on every image LiveData change; it stays
     * null until the first change arrives.
     */
    private String imgPaths;

    public ServiceHandleToFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        serviceInfo = (JJServiceInfo) AppManager.getValue("service_info");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_troublehandleto_lay, container, false);
        myLayout = new MyLayout_fragmenttroublehandletolay(view);
        serviceHandleToVM = getViewMode(ServiceHandleToVM.class);
        // The callback uses imageRVImpl, which is assigned further down; LiveData delivers values
        // only once the fragment is started, after onCreateView has returned.
        serviceHandleToVM.getImageListLD().observe(this, new Observer<List<ImageInfoM>>() {
            @Override
            public void onChanged(List<ImageInfoM> imageInfoMList) {
                // Each id is turned into text and joined with commas, so images with ids 12 and 15
                // give "12,15" and an empty list gives "".
                imgPaths = imageInfoMList.stream().map((imageInfoM -> imageInfoM.getId() + "")).collect(Collectors.joining(","));
                imageRVImpl.refreshData(imageInfoMList);
            }
        });

        serviceHandleToVM.getStateLD().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // The Integer is unboxed for the comparison; only the value 1 closes the screen,
                // and any other value is ignored.
                if(integer == 1){
                    parentActivity.finish();
                }
            }
        });

        //图片列表
        imageRVImpl = new RecyclerViewImpl<>(parentActivity, myLayout.imageRV,
                3, R.layout.item_imageinfo_lay,
                R.layout.item_imageadd_lay, 3,
                new RecyclerViewImpl.Callback<ImageInfoM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int i, ImageInfoM imageInfoM) {
                        MyLayout_itemimageinfolay myLayout_itemimageinfolay = new MyLayout_itemimageinfolay(holder);
                        //加载本地图片
                        GlideUtil.loadImg(parentActivity, imageInfoM.getLocalPath(), myLayout_itemimageinfolay.imageIV);
                        // With the delete icon hidden, images are removed through the dialog's
                        // cancel callback instead.
                        myLayout_itemimageinfolay.deleteIV.setVisibility(View.GONE);
                        myLayout_itemimageinfolay.deleteIV.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                serviceHandleToVM.removeImage(imageInfoM.getId());
                            }
                        });
                        myLayout_itemimageinfolay.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ImageDialog imageDialog = new ImageDialog(parentActivity, new ImageDialog.Callback() {
                                    @Override
                                    public boolean initItem(View view) {
                                        return false;
                                    }

                                    @Override
                                    public boolean cancel(int id) {
                                        // Removes the image from the view model by id; the image
                                        // LiveData then redraws the grid and rebuilds imgPaths.
                                        serviceHandleToVM.removeImage(imageInfoM.getId());
                                        return true;
                                    }

                                    @Override
                                    public boolean sure(int id) {
                                        return true;
                                    }
                                });
                                // sigle() is applied only to images whose state is not 0; pictures
                                // added through the footer are built with state 0.
                                if (imageInfoM.getState() != 0) {
                                    imageDialog.sigle();
                                }
                                GlideUtil.loadBitmapFit(ServiceHandleToFragment.this.parentActivity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                                imageDialog.show();
                            }
                        });

                    }

                    @Override
                    public void updateFootUI(RecyclerViewHolder holder) {
                        MyLayout_itemimageaddlay myLayout_itemimageaddlay = new MyLayout_itemimageaddlay(holder);
                        // Each tap replaces the helper's callback before showing the picker, so
                        // results always reach the latest listener; imageUploadHelper is assigned
                        // below, before any tap can happen.
                        myLayout_itemimageaddlay.addIV.setOnClickListener((view) -> {
                            imageUploadHelper.setCallback(new ImageUploadHelper.Callback() {
                                @Override
                                public void imageSelected(String localPath) {
                                    LogUtils.e("image", localPath);
                                    // A newly picked picture gets a random UUID, its local path,
                                    // state 0, the waiting-for-upload hint and the current time in
                                    // milliseconds.
                                    serviceHandleToVM.addImage(ImageInfoM
                                            .builder()
                                            .uuid(UUID.randomUUID().toString())
                                            .localPath(localPath)
                                            .state(0)
                                            .stateHint(StringUtils.getString(R.string.wait_upload_tip))
                                            .createTime(System.currentTimeMillis())
                                            .build());
                                }

                                @Override
                                public void failed(int code, String msg) {
                                    // A failed pick is reported as the numeric code, a space and
                                    // the message.
                                    showToast(code + " " + msg);
                                }
                            }).getSelectPictureDialog().show();
                        });
                    }
                });
        imageUploadHelper = new ImageUploadHelper(parentActivity);
        // Submit requires a non-empty description; imgPaths is passed as it stands, so it is null
        // if the image list has never changed.
        myLayout.unbindB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               String desc = myLayout.descET.getText().toString();
               if(StringUtils.isEmpty(desc)){
                   showToast(StringUtils.getString(R.string.handle_desc_hint));
                   return;
               }
               serviceHandleToVM.addService(desc,imgPaths);
            }
        });
        myLayout.cancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel takes the same route as the back key and asks before leaving.
                onBack();
            }
        });
        //加载数据
        serviceHandleToVM.init(serviceInfo);
        return view;
    }

    @Override
    public boolean onBack() {
        // Every back action shows the leave-activity dialog.
        DialogImpl.showLeaveActivity(parentActivity);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Forwards every activity result to the helper, which turns a picked picture into an
        // imageSelected call on the last callback set.
        imageUploadHelper.onActivityResult(requestCode, resultCode, data);
    }
}
