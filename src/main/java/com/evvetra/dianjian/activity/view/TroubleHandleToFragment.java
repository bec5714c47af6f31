/*
 * Handling form for the record stored under "trouble_info": the user writes a handling
 * description, attaches images and submits. TroubleHandleToVM owns the image list. Its LiveData
 * redraws the image grid and rebuilds imgPaths, the comma-joined image ids that addTrouble sends
 * along with the description. Adding an image goes through ImageUploadHelper's picker dialog,
 * whose result comes back through onActivityResult as forwarded by the host activity. A state
 * value of 1 from the view model closes the screen. init is called last, after both observers are
 * registered.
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
import com.evvetra.dianjian.activity.viewmodel.TroubleHandleToVM;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.http.jj.JJTroubleInfo;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

public class TroubleHandleToFragment extends JJBaseFragment {
    private MyLayout_fragmenttroublehandletolay myLayout;
    private TroubleHandleToVM troubleHandleToVM;
    private JJTroubleInfo troubleInfo;
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    /**
     * Comma-joined ids of the current images. It stays null until the image list first emits, and
     * in that case addTrouble receives null.
     */
    private String imgPaths;
    private ImageUploadHelper imageUploadHelper;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
        troubleInfo = (JJTroubleInfo) AppManager.getValue("trouble_info");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_troublehandleto_lay, container, false);
        myLayout = new MyLayout_fragmenttroublehandletolay(view);
        troubleHandleToVM = getViewMode(TroubleHandleToVM.class);
        troubleHandleToVM.getImageListLD().observe(this, new Observer<List<ImageInfoM>>() {
            @Override
            public void onChanged(List<ImageInfoM> imageInfoMS) {
                // Ids 5 and 7 give "5,7", and an empty list gives "". The string is rebuilt on
                // every change, so it always matches the list that was last shown.
                imgPaths = imageInfoMS.stream().map(imageInfoM -> imageInfoM.getId()+"")
                        .collect(Collectors.joining(","));
                imageRVImpl.refreshData(imageInfoMS);
            }
        });
        troubleHandleToVM.getStateLD().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // Only the value 1 closes the host activity; any other value is ignored. The
                // comparison unboxes the Integer, so a null value would throw.
                if (integer == 1) {
                    parentActivity.finish();
                }
            }
        });
        // The second layout is the trailing add button, which is bound by updateFootUI below.
        imageRVImpl = new RecyclerViewImpl<>(parentActivity, myLayout.imageRV, 3, R.layout.item_imageinfo_lay, R.layout.item_imageadd_lay, 3, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int position, ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(recyclerViewHolder);
                // These thumbnails are loaded from the local file path, because the pictures are
                // only picked on the device at this point.
                GlideUtil.loadImg(parentActivity, imageInfoM.getLocalPath(), myLayout.imageIV);
                myLayout.deleteIV.setVisibility(View.GONE);
                myLayout.deleteIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        troubleHandleToVM.removeImage(imageInfoM.getId());
                    }
                });
                myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In this dialog, cancel removes the image from the view model, which
                        // re-emits the list and so refreshes the grid and imgPaths. sure only
                        // closes the dialog.
                        ImageDialog imageDialog = new ImageDialog(parentActivity, new ImageDialog.Callback() {
                            @Override
                            public boolean sure(int position) {
                                return true;
                            }

                            @Override
                            public boolean cancel(int position) {
                                troubleHandleToVM.removeImage(imageInfoM.getId());
                                return true;
                            }

                            @Override
                            public boolean initItem(View view) {
                                return false;
                            }
                        });
                        // Images in state 0, the state given to newly picked images below, skip
                        // the sigle() call; any other state makes it.
                        if (imageInfoM.getState() != 0) {
                            imageDialog.sigle();
                        }
                        GlideUtil.loadBitmapFit(parentActivity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                        imageDialog.show();
                    }
                });
            }

            @Override
            public void updateFootUI(RecyclerViewHolder recyclerViewHolder) {
                MyLayout_itemimageaddlay myLayout = new MyLayout_itemimageaddlay(recyclerViewHolder);
                // Each tap installs a fresh callback on the helper, chained through setCallback,
                // and then shows its picture-source dialog.
                myLayout.addIV.setOnClickListener(v -> imageUploadHelper.setCallback(new ImageUploadHelper.Callback() {
                    @Override
                    public void imageSelected(String localPath) {
                        LogUtils.e("image", localPath);
                        // A new entry gets a random UUID, its local path, state 0 with the
                        // wait-upload hint, and the current time in milliseconds. No id is set
                        // here.
                        troubleHandleToVM.addImage(ImageInfoM.builder()
                                .uuid(UUID.randomUUID().toString())
                                .localPath(localPath)
                                .state(0)
                                .stateHint(StringUtils.getString(R.string.wait_upload_tip))
                                .createTime(System.currentTimeMillis())
                                .build());

                    }

                    @Override
                    public void failed(int errorCode, String failed) {
                        // Failures are shown as code and message joined by a space, for example "2
                        // denied".
                        showToast(errorCode + " " + failed);
                    }
                }).getSelectPictureDialog().show());
            }
        });
        imageUploadHelper = new ImageUploadHelper(parentActivity);
        myLayout.unbindB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String desc = myLayout.descET.getText().toString();
                // StringUtils.isEmpty rejects only null or zero-length text, so a description made
                // of spaces still passes.
                if (StringUtils.isEmpty(desc)) {
                    showToast(StringUtils.getString(R.string.handle_desc_hint));
                    return;
                }
                troubleHandleToVM.addTrouble(desc, imgPaths);
            }
        });
        myLayout.cancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button takes the same path as back and shows the leave-confirmation
                // dialog.
                onBack();
            }
        });
        // Runs after the observers are attached, so the first image list and state values it
        // produces reach them.
        troubleHandleToVM.init(troubleInfo);
        return view;
    }

    @Override
    public boolean onBack() {
        DialogImpl.showLeaveActivity(parentActivity);
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is handed to the helper without filtering, and the helper decides which
        // ones concern it. The helper exists once onCreateView has run.
        imageUploadHelper.onActivityResult(requestCode, resultCode, data);
    }
}
