/*
 * Shows one trouble record read-only, taken from whichever of three AppManager values is present:
 * a server record, a locally stored trouble row, or a locally stored handling row. onCreate sets
 * up a list of label/value rows and two image grids, then calls one init method to fill them. The
 * server path shows only cloud image URLs. The two local paths first show the stored cloud URLs,
 * then prune stale local image rows on MyExecutorService and reload a grid from the local image
 * table. Background results reach the views only through runOnUiThread.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytroubleinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.TroubleDB;
import com.evvetra.dianjian.greendao.TroubleHandleDB;
import com.evvetra.dianjian.http.jj.JJTroubleInfo;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

/**
 * Tapping a grid item opens an ImageDialog on the same image, and every bound delete icon is
 * hidden, so nothing on this screen changes the record.
 */
public class TroubleInfoActivity extends JJBaseActivity
{
    /**
     * Static, so every instance shares it; it turns the local trouble row's creation time into
     * text with 24-hour time down to seconds.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    private MyLayout_activitytroubleinfolay myLayout;
    /**
     * Label/value rows; each row carries its own hint, text and text colour.
     */
    private RecyclerViewImpl<SimpleInfoM> recyclerViewImpl;
    /**
     * Grid for the trouble's own photos, filled by all three init paths.
     */
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    /**
     * Grid for handling photos; only initInfo and the handling-row path fill it.
     */
    private RecyclerViewImpl<ImageInfoM> handleImageRVImpl;
    
    /**
     * Read once in onCreate; when more than one is present, troubleInfo wins, then troubleDB, then
     * troubleHandleDB.
     */
    private JJTroubleInfo troubleInfo;
    private TroubleDB troubleDB;
    private TroubleHandleDB troubleHandleDB;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troubleinfo_lay);
        myLayout = new MyLayout_activitytroubleinfolay(this);
    
        myLayout.backIV.setOnClickListener(v -> finish());
    
        // Each value is looked up by a fixed key and cast, so anything of another type stored
        // under one of these keys would throw ClassCastException here.
        troubleInfo = (JJTroubleInfo) AppManager.getValue("trouble_info");
        troubleDB = (TroubleDB) AppManager.getValue("trouble_info_db");
        troubleHandleDB = (TroubleHandleDB) AppManager.getValue("trouble_handle_db");
        // With none of the three present there is nothing to show, and the return keeps the
        // adapters below from being built for a finishing activity.
        if (troubleInfo == null && troubleDB == null && troubleHandleDB == null)
        {
            finish();
            return;
        }
    
        recyclerViewImpl = new RecyclerViewImpl<>(this, myLayout.infoRV, 1, R.layout.item_simpleinfo_lay,
                new RecyclerViewImpl.Callback<SimpleInfoM>()
                {
                    @Override
                    public void updateUI(RecyclerViewHolder viewHolder, int i, SimpleInfoM o)
                    {
                        MyLayout_itemsimpleinfolay myLayout = new MyLayout_itemsimpleinfolay(viewHolder);
                        myLayout.hintTV.setText(o.getHint());
                        myLayout.textTV.setText(o.getText());
                        myLayout.textTV.setTextColor(o.getTextColor());
                    }
                });
        imageRVImpl = new RecyclerViewImpl<>(this, myLayout.imageRV, 3, R.layout.item_imageinfo_lay,
                new RecyclerViewImpl.Callback<ImageInfoM>()
                {
                    @Override
                    public void updateUI(RecyclerViewHolder viewHolder, int i, ImageInfoM imageInfoM)
                    {
                        MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(viewHolder);
    
                        // The cloud path wins over the local path. Rows built from server URLs
                        // carry only a cloud path, and rows from the local image table carry only
                        // a local path. With address A and cloud path p, the request goes to A/p;
                        // if both paths are empty, no load is started.
                        if (!StringUtils.isEmpty(imageInfoM.getCloudPath()))
                        {
                            GlideUtil.loadImg(activity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(), myLayout.imageIV);
                        } else if (!StringUtils.isEmpty(imageInfoM.getLocalPath()))
                        {
                            GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), myLayout.imageIV);
                        }
    
                        // Hidden so the grid stays read-only.
                        myLayout.deleteIV.setVisibility(View.GONE);
                        myLayout.rootView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                // The dialog picks its source the same way as the thumbnail, cloud
                                // path before local path, but loads with loadBitmapFit instead of
                                // loadImg.
                                ImageDialog imageDialog = new ImageDialog(activity, null);
                                imageDialog.sigle();
    
                                if (!StringUtils.isEmpty(imageInfoM.getCloudPath()))
                                {
                                    GlideUtil.loadBitmapFit(activity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(),
                                            imageDialog.getImageView(), null);
                                } else if (!StringUtils.isEmpty(imageInfoM.getLocalPath()))
                                {
                                    GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(),
                                            imageDialog.getImageView(), null);
                                }
    
                                imageDialog.show();
                            }
                        });
                    }
                });
    
        // Same binder as imageRVImpl, attached to handleImageRV instead.
        handleImageRVImpl = new RecyclerViewImpl<>(this, myLayout.handleImageRV, 3, R.layout.item_imageinfo_lay,
                new RecyclerViewImpl.Callback<ImageInfoM>()
                {
                    @Override
                    public void updateUI(RecyclerViewHolder viewHolder, int i, ImageInfoM imageInfoM)
                    {
                        MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(viewHolder);
    
                        if (!StringUtils.isEmpty(imageInfoM.getCloudPath()))
                        {
                            GlideUtil.loadImg(activity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(), myLayout.imageIV);
                        } else if (!StringUtils.isEmpty(imageInfoM.getLocalPath()))
                        {
                            GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), myLayout.imageIV);
                        }
    
                        myLayout.deleteIV.setVisibility(View.GONE);
                        myLayout.rootView.setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                ImageDialog imageDialog = new ImageDialog(activity, null);
                                imageDialog.sigle();
    
                                if (!StringUtils.isEmpty(imageInfoM.getCloudPath()))
                                {
                                    GlideUtil.loadBitmapFit(activity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(),
                                            imageDialog.getImageView(), null);
                                } else if (!StringUtils.isEmpty(imageInfoM.getLocalPath()))
                                {
                                    GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(),
                                            imageDialog.getImageView(), null);
                                }
    
                                imageDialog.show();
                            }
                        });
                    }
                });
    
        // Only one branch runs; the chosen record is logged as JSON before its init method fills
        // the views.
        if (troubleInfo != null)
        {
            LogUtils.json("keke_troubleInfo", new Gson().toJson(troubleInfo));
            initInfo();
        } else if (troubleDB != null)
        {
            LogUtils.json("keke_troubleDB", new Gson().toJson(troubleDB));
            initInfoDB();
        } else if (troubleHandleDB != null)
        {
            LogUtils.json("keke_troubleHandleDB", new Gson().toJson(troubleHandleDB));
            initInfoHandleDB();
        }
    }
    
    /**
     * Fills every view from the server record: six rows (time, ID, area, equipment, level,
     * reporter) with values used as received, the four text fields and both image grids. handleLL
     * keeps the visibility the layout gives it.
     */
    private void initInfo()
    {
        List<SimpleInfoM> infoList = new ArrayList<>();
        // Each label is a string resource with a colon appended, and every row uses the same text
        // colour.
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_time_hint) + ":", troubleInfo.getCreatedTime(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_id_hint) + ":", troubleInfo.getDangerSn(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_area_hint) + ":", troubleInfo.getAreaName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_equip_name_hint) + ":", troubleInfo.getEquipmentName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_level_hint) + ":", troubleInfo.getDangerLevelHint(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_report_user_hint) + ":", troubleInfo.getCreatedUserName(), 0xFF101010));
        recyclerViewImpl.refreshData(infoList);
    
        myLayout.descET.setText(troubleInfo.getDangerDesc());
        myLayout.reasonET.setText(troubleInfo.getDangerReason());
        myLayout.solutionET.setText(troubleInfo.getDangerSolution());
        myLayout.handleDescET.setText(troubleInfo.getHandleDesc());
    
        // Each of the up to three URLs becomes an item only when it is non-empty, and slot order
        // is kept: with img1 empty and img2 and img3 set, the grid holds two items, img2 first.
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        if (!StringUtils.isEmpty(troubleInfo.getImg1FileIdUrl()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleInfo.getImg1FileIdUrl());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(troubleInfo.getImg2FileIdUrl()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleInfo.getImg2FileIdUrl());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(troubleInfo.getImg3FileIdUrl()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleInfo.getImg3FileIdUrl());
            imageInfoList.add(imageInfo);
        }
        imageRVImpl.refreshData(imageInfoList);
    
        // Handling photos go through the same per-slot filter into the second grid.
        List<ImageInfoM> handleImageInfoList = new ArrayList<>();
        if (!StringUtils.isEmpty(troubleInfo.getHandleImg1Url()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleInfo.getHandleImg1Url());
            handleImageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(troubleInfo.getHandleImg2Url()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleInfo.getHandleImg2Url());
            handleImageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(troubleInfo.getHandleImg3Url()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleInfo.getHandleImg3Url());
            handleImageInfoList.add(imageInfo);
        }
        handleImageRVImpl.refreshData(handleImageInfoList);
    }
    
    /**
     * Fills the views from a locally stored trouble row: five rows with no ID row, three text
     * fields and the photo grid, and the handling section is hidden.
     */
    private void initInfoDB()
    {
        List<SimpleInfoM> infoList = new ArrayList<>();
        // sdf.format accepts a Date or a Number of epoch milliseconds, so getCreateTime() must
        // return one of these and not null.
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_time_hint) + ":", sdf.format(troubleDB.getCreateTime()), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_area_hint) + ":", troubleDB.getAreaName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_equip_name_hint) + ":", troubleDB.getEquipmentName(), 0xFF101010));
        // getDangerLevel() is unboxed here, so the row's level must be set; 1 to 3 map to text and
        // any other value to an empty string.
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_level_hint) + ":", getDangerLevelHint(troubleDB.getDangerLevel().intValue()), 0xFF101010));
        // When the stored reporter name equals the signed-in user's name, the nickname is shown
        // instead. Objects.equals also treats two nulls as equal, so in that case the nickname is
        // shown too.
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_report_user_hint) + ":",
                Objects.equals(troubleDB.getCreatedUserName(), AppManager.getUserName()) ? AppManager.getNickName() :
                        troubleDB.getCreatedUserName(), 0xFF101010));
        recyclerViewImpl.refreshData(infoList);
    
        myLayout.descET.setText(troubleDB.getDangerDesc());
        myLayout.reasonET.setText(troubleDB.getDangerReason());
        myLayout.solutionET.setText(troubleDB.getDangerSolution());
    
        // This first fill uses the cloud URLs stored in the row; initImages replaces it once the
        // background pass below finishes.
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        if (!StringUtils.isEmpty(troubleDB.getImg1FileIdUrl()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleDB.getImg1FileIdUrl());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(troubleDB.getImg2FileIdUrl()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleDB.getImg2FileIdUrl());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(troubleDB.getImg3FileIdUrl()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleDB.getImg3FileIdUrl());
            imageInfoList.add(imageInfo);
        }
        imageRVImpl.refreshData(imageInfoList);
        myLayout.handleLL.setVisibility(View.GONE);
    
        // Runs off the main thread because it touches the file system and the local database;
        // initImages posts its result back to the UI thread.
        MyExecutorService.INSTANCE.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // imagePaths holds comma-separated local image IDs to keep. Tokens that fail to
                // parse are skipped, so 12,x,15 gives {12, 15]. A null or empty value leaves the
                // set empty, and every linked row is then pruned.
                String imageIds = troubleDB.getImagePaths();
                Set<Long> imageIdSet = new HashSet<>();
                if (!StringUtils.isEmpty(imageIds))
                {
                    for (String imageId : imageIds.split(","))
                    {
                        try
                        {
                            imageIdSet.add(Long.parseLong(imageId));
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
                // Rows with link type 2 that are linked to this trouble's ID and are missing from
                // the keep set lose their file, then their row. A failed file delete is only
                // logged, and the row is still removed.
                List<ImageFileDB> imageFileDBList = ImageFileHelper.getByLinkId(troubleDB.getId(), 2);
                if (imageFileDBList != null && imageFileDBList.size() > 0)
                {
                    for (ImageFileDB imageFileDB : imageFileDBList)
                    {
                        if (!imageIdSet.contains(imageFileDB.getId()))
                        {
                            try
                            {
                                FileUtils.delete(imageFileDB.getFilePath());
                            } catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                            ImageFileHelper.deleteById(imageFileDB.getId());
                        }
                    }
                }
                // Reloads after pruning, so the grid shows only the images that remain.
                initImages(troubleDB.getId());
            }
        });
    }
    
    /**
     * Fills the views from a locally stored handling row: seven rows, adding the handler name,
     * four text fields and the photo grid, and the handling section is made visible. Unlike
     * initInfoDB, the time is the stored cloud create time text without sdf, and the reporter name
     * is shown as stored with no nickname swap.
     */
    private void initInfoHandleDB()
    {
        List<SimpleInfoM> infoList = new ArrayList<>();
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_time_hint) + ":", troubleHandleDB.getCloudCreateTime(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_id_hint) + ":", troubleHandleDB.getDangerSn(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_area_hint) + ":", troubleHandleDB.getAreaName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_equip_name_hint) + ":", troubleHandleDB.getEquipmentName(), 0xFF101010));
        // Same level mapping and unboxing rule as in initInfoDB.
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_level_hint) + ":", getDangerLevelHint(troubleHandleDB.getDangerLevel().intValue()), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_report_user_hint) + ":", troubleHandleDB.getCreatedUserName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.
                getString(R.string.trouble_info_handle_user_hint) + ":", troubleHandleDB.getHandleUserName(), 0xFF101010));
        recyclerViewImpl.refreshData(infoList);
    
        myLayout.descET.setText(troubleHandleDB.getDangerDesc());
        myLayout.reasonET.setText(troubleHandleDB.getDangerReason());
        myLayout.solutionET.setText(troubleHandleDB.getDangerSolution());
        myLayout.handleDescET.setText(troubleHandleDB.getHandleDesc());
    
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        if (!StringUtils.isEmpty(troubleHandleDB.getImg1FileIdUrl()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleHandleDB.getImg1FileIdUrl());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(troubleHandleDB.getImg2FileIdUrl()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleHandleDB.getImg2FileIdUrl());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(troubleHandleDB.getImg3FileIdUrl()))
        {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(troubleHandleDB.getImg3FileIdUrl());
            imageInfoList.add(imageInfo);
        }
        imageRVImpl.refreshData(imageInfoList);
        myLayout.handleLL.setVisibility(View.VISIBLE);
    
        // This is the same prune-then-reload pass as for trouble rows, over the handling images:
        // type 3 rows linked to getDangerHandleId(), which then fill the handling grid.
        MyExecutorService.INSTANCE.execute(new Runnable()
        {
            @Override
            public void run()
            {
                String imageIds = troubleHandleDB.getImagePaths();
                Set<Long> imageIdSet = new HashSet<>();
                if (!StringUtils.isEmpty(imageIds))
                {
                    for (String imageId : imageIds.split(","))
                    {
                        try
                        {
                            imageIdSet.add(Long.parseLong(imageId));
                        } catch (Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                }
                List<ImageFileDB> imageFileDBList = ImageFileHelper.getByLinkId(troubleHandleDB.getDangerHandleId(), 3);
                if (imageFileDBList != null && imageFileDBList.size() > 0)
                {
                    for (ImageFileDB imageFileDB : imageFileDBList)
                    {
                        if (!imageIdSet.contains(imageFileDB.getId()))
                        {
                            try
                            {
                                FileUtils.delete(imageFileDB.getFilePath());
                            } catch (Exception ex)
                            {
                                ex.printStackTrace();
                            }
                            ImageFileHelper.deleteById(imageFileDB.getId());
                        }
                    }
                }
                // Only the handling grid is reloaded from the local table; the trouble photo grid
                // keeps the cloud URLs set above.
                initHandleImages(troubleHandleDB.getDangerHandleId());
            }
        });
    }
    
    /**
     * Called on the executor thread. It reads every image row linked to troubleId with link type 2
     * and maps each one to a grid item with its ID, create time, local path and cloud ID. Only the
     * local path is set, so the binder loads these images from disk.
     */
    private void initImages(Long troubleId)
    {
        // 隐患图片
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        List<ImageFileDB> imageFiles = ImageFileHelper.getByLinkId(troubleId, 2);
        imageInfoList.clear();
        for (ImageFileDB imageFileDB : imageFiles)
        {
            ImageInfoM info = new ImageInfoM();
            info.setId(imageFileDB.getId());
            info.setCreateTime(imageFileDB.getCreateTime());
            info.setLocalPath(imageFileDB.getFilePath());
            info.setCloudId(imageFileDB.getCloudId());
            // A row with no cloud ID gets state 0 and the wait-upload hint; any cloud ID gives
            // state 2 and the upload-success hint.
            info.setState(imageFileDB.getCloudId() == null ? 0 : 2);
            info.setStateHint(StringUtils.getString(
                    imageFileDB.getCloudId() == null ? R.string.wait_upload_tip :
                            R.string.success_upload_tip));
            imageInfoList.add(info);
        }
        LogUtils.json("keke_db", new Gson().toJson(imageInfoList));
        // RecyclerView updates must happen on the main thread, so the finished list is posted
        // there and not touched again after posting.
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                imageRVImpl.refreshData(imageInfoList);
            }
        });
    }
    
    /**
     * Same mapping as initImages, but for link type 3 rows keyed by the handling ID; the list goes
     * to handleImageRVImpl on the main thread. The state and hint rules are unchanged.
     */
    private void initHandleImages(Long handleId)
    {
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        List<ImageFileDB> imageFiles = ImageFileHelper.getByLinkId(handleId, 3);
        imageInfoList.clear();
        for (ImageFileDB imageFileDB : imageFiles)
        {
            ImageInfoM info = new ImageInfoM();
            info.setId(imageFileDB.getId());
            info.setCreateTime(imageFileDB.getCreateTime());
            info.setLocalPath(imageFileDB.getFilePath());
            info.setCloudId(imageFileDB.getCloudId());
            info.setState(imageFileDB.getCloudId() == null ? 0 : 2);
            info.setStateHint(StringUtils.getString(
                    imageFileDB.getCloudId() == null ? R.string.wait_upload_tip :
                            R.string.success_upload_tip));
            imageInfoList.add(info);
        }
        activity.runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                handleImageRVImpl.refreshData(imageInfoList);
            }
        });
    }
    
    /**
     * Maps levels 1, 2 and 3 to their string resources. Any other value, such as 0, a negative
     * number or 4, returns an empty string, which leaves the level row's value blank.
     */
    public String getDangerLevelHint(int dangerLevel)
    {
        if (dangerLevel == 1)
        {
            return StringUtils.getString(R.string.trouble_level_1);
        } else if (dangerLevel == 2)
        {
            return StringUtils.getString(R.string.trouble_level_2);
        } else if (dangerLevel == 3)
        {
            return StringUtils.getString(R.string.trouble_level_3);
        }
        return "";
    }
}
