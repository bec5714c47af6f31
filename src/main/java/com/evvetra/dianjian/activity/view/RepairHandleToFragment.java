/*
 * Lets the user write a handling description for the stored repair record, attach photos, and
 * submit both through RepairHandleToVM. Picked photos are wrapped as pending ImageInfoM items and
 * handed to the view model. The view model's image LiveData then feeds both the grid and imgPaths,
 * the comma-joined ids sent on submit. A state value of 1 from the view model closes the host
 * activity, and activity results are passed to ImageUploadHelper so that picked images reach its
 * callback.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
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
import com.evvetra.dianjian.activity.viewmodel.RepairHandleToVM;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.http.jj.JJRepairInfo;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class RepairHandleToFragment extends JJBaseFragment {
    private MyLayout_fragmenttroublehandletolay myLayout;
    private RepairHandleToVM repairHandleToVM;
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    private ImageUploadHelper imageUploadHelper;
    private JJRepairInfo      repairInfo;
    /**
     * Comma-separated ids of the current images, rebuilt whenever the image list changes; it stays
     * null until the first list arrives, and that null is what addRepair receives if submit comes
     * first.
     */
    private String            imgPaths;

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        // The record must already be stored under this key; it is handed to the view model at the
        // end of onCreateView.
        repairInfo = (JJRepairInfo) AppManager.getValue("repair_info");
    }

    @Nullable
    @Override
    public View onCreateView (@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_troublehandleto_lay, container, false);
        myLayout = new MyLayout_fragmenttroublehandletolay(view);
        repairHandleToVM = getViewMode(RepairHandleToVM.class);
        repairHandleToVM.getImageListLD().observe(requireActivity(), new Observer<List<ImageInfoM>>() {
            @Override
            public void onChanged (List<ImageInfoM> imageInfoMS) {
                // Ids are joined in list order; e.g. ids 7 and 9 give "7,9".
                imgPaths = imageInfoMS.stream().map(m -> m.getId() + "").collect(Collectors.joining(","));
                imageRVImpl.refreshData(imageInfoMS);
            }
        });
        repairHandleToVM.getStateLD().observe(parentActivity, new Observer<Integer>() {
            @Override
            public void onChanged (Integer state) {
                // Only state 1 finishes the activity; every other value is ignored.
                if (state == 1) {
                    parentActivity.finish();
                }
            }
        });
        imageRVImpl = new RecyclerViewImpl<ImageInfoM>(parentActivity, myLayout.imageRV, 3, R.layout.item_imageinfo_lay, R.layout.item_imageadd_lay, 3, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI (RecyclerViewHolder viewObj, int pos, ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(viewObj);
                // Images here are loaded from their local file path, not from a server URL.
                GlideUtil.loadImg(parentActivity, imageInfoM.getLocalPath(), myLayout.imageIV);
                // The delete icon stays hidden; its listener and the dialog's cancel action both
                // remove the image by id through the view model.
                myLayout.deleteIV.setVisibility(View.GONE);
                myLayout.deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        repairHandleToVM.removeImage(imageInfoM.getId());
                    }
                });
                myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick (View view) {
                        ImageDialog imageDialog = new ImageDialog(parentActivity, new ImageDialog.Callback() {
                            @Override
                            public boolean initItem (View item) {
                                return false;
                            }

                            @Override
                            public boolean cancel (int delete) {
                                repairHandleToVM.removeImage(imageInfoM.getId());
                                return true;
                            }

                            @Override
                            public boolean sure (int del) {
                                return true;
                            }

                        });
                        // Images in state 0, just picked and waiting to upload, keep the dialog's
                        // default mode; any other state calls sigle().
                        if (imageInfoM.getState() != 0) {
                            imageDialog.sigle();
                        }
                        GlideUtil.loadBitmapFit(parentActivity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                        imageDialog.show();
                    }
                });
            }

            @Override
            public void updateFootUI (RecyclerViewHolder viewObj) {
                MyLayout_itemimageaddlay myLayout = new MyLayout_itemimageaddlay(viewObj);
                // The footer add button sets a fresh callback on the shared helper before opening
                // its picture dialog, so the current callback handles the next pick.
                myLayout.addIV.setOnClickListener(v -> {
                    imageUploadHelper.setCallback(new ImageUploadHelper.Callback() {
                        @Override
                        public void imageSelected (String path) {
                            LogUtils.e("image", path);
                            // Each pick becomes a new item with a random UUID, its local path,
                            // state 0, the wait-upload hint and the current time, and is handed to
                            // the view model, which holds the list.
                            ImageInfoM imageInfoM = ImageInfoM.builder().uuid(UUID.randomUUID().toString()).localPath(path).state(0).stateHint(StringUtils.getString(R.string.wait_upload_tip)).createTime(System.currentTimeMillis()).build();
                            repairHandleToVM.addImage(imageInfoM);
                        }

                        @Override
                        public void failed (int errorCode, String errorInfo) {
                            // A failed pick is shown as its error code followed by its message.
                            showToast(errorCode + " " + errorInfo);
                        }
                    }).getSelectPictureDialog().show();
                });
            }
        });
        // Created here, after the adapter, but before any footer tap can use it.
        imageUploadHelper = new ImageUploadHelper(parentActivity);
        myLayout.unbindB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                String desc = myLayout.descET.getText().toString();
                // An empty description blocks submit with a hint toast; photos are optional, and
                // imgPaths is sent as it stands.
                if (StringUtils.isEmpty(desc)) {
                    showToast(StringUtils.getString(R.string.handle_desc_hint));
                    return;
                }
                repairHandleToVM.addRepair(desc, imgPaths);
            }
        });
        myLayout.cancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick (View view) {
                // Cancel reuses onBack, so it shows the leave dialog rather than closing at once.
                onBack();
            }
        });
        // Called after all observers are registered, so the view model's first emissions reach
        // them.
        repairHandleToVM.init(repairInfo);
        return view;
    }

    @Override
    public boolean onBack () {
        // Shows the leave confirmation through DialogImpl and returns false.
        DialogImpl.showLeaveActivity(parentActivity);
        return false;
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, @Nullable Intent data) {
        // Every result is handed to the helper, which completes the picture selection and calls
        // the callback set by the footer button.
        imageUploadHelper.onActivityResult(requestCode, resultCode, data);
    }
}
