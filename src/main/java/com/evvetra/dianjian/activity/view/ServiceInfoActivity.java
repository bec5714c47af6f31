/*
 * Shows a read-only detail screen for one upkeep record, taken from whichever of three values an
 * earlier screen left in AppManager: a JJServiceInfo, a ServiceDB row or a ServiceHandleDB row.
 * onCreate builds four RecyclerViewImpl lists for label rows, content lines, report photos and
 * handling photos, then runs exactly one init method, chosen in that priority order. The
 * JJServiceInfo path fills everything on the main thread from cloud image paths. The two database
 * paths show their text at once. They then use a background task to delete locally stored images
 * whose ids are missing from the record's comma-separated id list, reload the rest, and post them
 * to a photo list on the main thread.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityserviceinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemlibcontentlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.ServiceDB;
import com.evvetra.dianjian.greendao.ServiceHandleDB;
import com.evvetra.dianjian.http.jj.JJServiceContent;
import com.evvetra.dianjian.http.jj.JJServiceInfo;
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
 * Screen state is set once in onCreate; the fields below are read later by the init methods and by
 * the background tasks they start.
 */
public class ServiceInfoActivity extends JJBaseActivity {

    /**
     * Used here only by initInfoDB, to render a ServiceDB creation time as year-month-day
     * hour:minute:second text; being public static, other classes can reach it too.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * View binding for activity_serviceinfo_lay, created in onCreate and used by every init
     * method.
     */
    private MyLayout_activityserviceinfolay myLayout;

    /**
     * At most one of these three drives the screen: all are read in onCreate, and the first
     * non-null one in the order serviceInfo, serviceDB, serviceHandleDB wins.
     */
    private JJServiceInfo serviceInfo;
    private ServiceDB serviceDB;
    private ServiceHandleDB serviceHandleDB;
    /**
     * Label/value rows; each row carries a hint, a text and its own text color.
     */
    private RecyclerViewImpl<SimpleInfoM> recyclerViewImpl;
    private RecyclerViewImpl<JJServiceContent> libRecycImpl;
    /**
     * Report photos: cloud paths in initInfo and initInfoHandleDB, local database files in
     * initInfoDB.
     */
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;
    /**
     * Handling photos: cloud paths in initInfo, local database files in initInfoHandleDB;
     * initInfoDB leaves it empty and hides the handling section.
     */
    private RecyclerViewImpl<ImageInfoM> handleImageRVImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated first so the binding created next has views to look up.
        setContentView(R.layout.activity_serviceinfo_lay);

        myLayout = new MyLayout_activityserviceinfolay(this);

        myLayout.titleTV.setText(StringUtils.getString(R.string.upkeep_title));
        myLayout.backIV.setOnClickListener(view -> finish());

        // Each cast fails with a ClassCastException if a different type was stored under that key;
        // null values pass through.
        serviceInfo = (JJServiceInfo) AppManager.getValue("service_info");
        serviceDB = (ServiceDB) AppManager.getValue("service_info_db");
        serviceHandleDB = (ServiceHandleDB) AppManager.getValue("service_handle_db");
        // With no record of any kind there is nothing to show. The return matters because finish()
        // does not stop onCreate, and the adapter setup below would otherwise run.
        if (serviceInfo == null && serviceDB == null && serviceHandleDB == null) {
            finish();
            return;
        }

        // All four lists are created before any init method runs, because every init method calls
        // refreshData on them.
        recyclerViewImpl = new RecyclerViewImpl<>(this, myLayout.infoRV, 1, R.layout.item_simpleinfo_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(final RecyclerViewHolder holder, int position, SimpleInfoM simpleInfoM) {
                final MyLayout_itemsimpleinfolay itemLayout = new MyLayout_itemsimpleinfolay(holder);

                itemLayout.hintTV.setText(simpleInfoM.getHint());
                itemLayout.textTV.setText(simpleInfoM.getText());
                itemLayout.textTV.setTextColor(simpleInfoM.getTextColor());
            }
        });

        imageRVImpl = new RecyclerViewImpl<>(this, myLayout.imageRV, 3, R.layout.item_imageinfo_lay, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(final RecyclerViewHolder holder, int position, final ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay itemImageinfoLayout = new MyLayout_itemimageinfolay(holder);

                // A cloud path wins over a local one. It is made absolute by joining the API base
                // address, a slash and the relative path, so base B and path a/b.jpg load
                // B/a/b.jpg. A local path goes to Glide unchanged, and with neither set no load is
                // started.
                if (!StringUtils.isEmpty(imageInfoM.getCloudPath())) {
                    GlideUtil.loadImg(activity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(), itemImageinfoLayout.imageIV);
                } else if (!StringUtils.isEmpty(imageInfoM.getLocalPath())) {
                    GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), itemImageinfoLayout.imageIV);
                }
                // The delete icon is hidden because this screen only views images.
                itemImageinfoLayout.deleteIV.setVisibility(View.GONE);
                itemImageinfoLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap opens the same image, picked by the same cloud-then-local rule, in
                        // a new dialog built for each tap.
                        final ImageDialog imageDialog = new ImageDialog(activity, null);
                        imageDialog.sigle();
                        if (!StringUtils.isEmpty(imageInfoM.getCloudPath())) {
                            GlideUtil.loadBitmapFit(activity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(), imageDialog.getImageView(), null);
                        } else if (!StringUtils.isEmpty(imageInfoM.getLocalPath())) {
                            GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                        }
                        imageDialog.show();
                    }
                });
            }
        });

        // Same cell binding as imageRVImpl, used for the handling photos list.
        handleImageRVImpl = new RecyclerViewImpl<>(this, myLayout.handleImageRV, 3, R.layout.item_imageinfo_lay, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(final RecyclerViewHolder holder, int position, final ImageInfoM imageInfoM) {
                MyLayout_itemimageinfolay itemImageinfoLayout = new MyLayout_itemimageinfolay(holder);

                if (!StringUtils.isEmpty(imageInfoM.getCloudPath())) {
                    GlideUtil.loadImg(activity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(), itemImageinfoLayout.imageIV);
                } else if (!StringUtils.isEmpty(imageInfoM.getLocalPath())) {
                    GlideUtil.loadImg(activity, imageInfoM.getLocalPath(), itemImageinfoLayout.imageIV);
                }
                itemImageinfoLayout.deleteIV.setVisibility(View.GONE);
                itemImageinfoLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        final ImageDialog imageDialog = new ImageDialog(activity, null);
                        imageDialog.sigle();
                        if (!StringUtils.isEmpty(imageInfoM.getCloudPath())) {
                            GlideUtil.loadBitmapFit(activity, MyApi.INSTANCE.getAddress() + "/" + imageInfoM.getCloudPath(), imageDialog.getImageView(), null);
                        } else if (!StringUtils.isEmpty(imageInfoM.getLocalPath())) {
                            GlideUtil.loadBitmapFit(activity, imageInfoM.getLocalPath(), imageDialog.getImageView(), null);
                        }
                        imageDialog.show();
                    }
                });
            }
        });

        // Each content line shows only its upkeep content text.
        libRecycImpl = new RecyclerViewImpl<>(this, myLayout.libContentRV, 1, R.layout.item_libcontent_lay, new RecyclerViewImpl.Callback<JJServiceContent>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, JJServiceContent jjUpkeepContent) {
                MyLayout_itemlibcontentlay libLayout = new MyLayout_itemlibcontentlay(holder);

                libLayout.reasonET.setText(jjUpkeepContent.getUpkeepContent());
            }
        });

        // Only one branch runs, and the chosen source is logged as JSON before the screen is
        // filled.
        if (serviceInfo != null) {
            LogUtils.json("keke_serviceInfo", new Gson().toJson(serviceInfo));
            initInfo();
        } else if (serviceDB != null) {
            LogUtils.json("keke_serviceDB", new Gson().toJson(serviceDB));
            initInfoDB();
        } else if (serviceHandleDB != null) {
            LogUtils.json("keke_serviceHandleDB", new Gson().toJson(serviceHandleDB));
            initInfoHandleDB();
        }
    }

    /**
     * Fills the screen from a server record, all on the main thread: eight label rows, remark,
     * handling description, content lines, and two photo lists built only from cloud paths.
     */
    private void initInfo() {
        List<SimpleInfoM> infoMS = new ArrayList<>();
        SimpleInfoM infoM;
        // Every row uses the same opaque ARGB text color and a localized label with a colon
        // appended; values such as time and level are shown as the record already formats them.
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_time_hint) + ":", serviceInfo.getCreatedTime(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_id_hint) + ":", serviceInfo.getUpkeepSn(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_area_hint) + ":", serviceInfo.getAreaName(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_equip_name_hint) + ":", serviceInfo.getEquipmentName(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_level_hint) + ":", serviceInfo.getUpkeepLevelHint(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_report_user_hint) + ":", serviceInfo.getCreateName(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_handle_user_hint) + ":", serviceInfo.getUpkeepUserName(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_handle_time_hint) + ":", serviceInfo.getHandleTime(), 0xff101010);
        infoMS.add(infoM);
        recyclerViewImpl.refreshData(infoMS);

        myLayout.remarkET.setText(serviceInfo.getRemark());
        myLayout.handleDescET.setText(serviceInfo.getHandleDesc());

        // The record's content list goes straight to the adapter without copying.
        List<JJServiceContent> lists = serviceInfo.getContent();
        libRecycImpl.refreshData(lists);

        List<ImageInfoM> images = new ArrayList<>();

        // Up to three report photos; null or empty file fields are skipped, so fields empty, p2,
        // p3 give a two-item list starting with p2.
        ImageInfoM imageInfoM1;
        if (!StringUtils.isEmpty(serviceInfo.getFile1())) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setCloudPath(serviceInfo.getFile1());
            images.add(imageInfoM1);
        }
        if (!StringUtils.isEmpty(serviceInfo.getFile2())) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setCloudPath(serviceInfo.getFile2());
            images.add(imageInfoM1);
        }
        if (!StringUtils.isEmpty(serviceInfo.getFile3())) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setCloudPath(serviceInfo.getFile3());
            images.add(imageInfoM1);
        }
        imageRVImpl.refreshData(images);

        List<ImageInfoM> handleImages = new ArrayList<>();

        // The same variable is reused for the handling photos, where the same skip-empty rule
        // applies to the three handling URLs.
        imageInfoM1 = null;
        if (!StringUtils.isEmpty(serviceInfo.getHandleImg1Url())) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setCloudPath(serviceInfo.getHandleImg1Url());
            handleImages.add(imageInfoM1);
        }
        if (!StringUtils.isEmpty(serviceInfo.getHandleImg2Url())) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setCloudPath(serviceInfo.getHandleImg2Url());
            handleImages.add(imageInfoM1);
        }
        if (!StringUtils.isEmpty(serviceInfo.getHandleImg3Url())) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setCloudPath(serviceInfo.getHandleImg3Url());
            handleImages.add(imageInfoM1);
        }
        handleImageRVImpl.refreshData(handleImages);
    }

    /**
     * Fills the screen from a ServiceDB row. Five label rows, the remark and the content lines are
     * set on the main thread, then a background task prunes and reloads the row's stored photos.
     */
    private void initInfoDB() {
        List<SimpleInfoM> infoMS = new ArrayList<>();
        SimpleInfoM infoM;
        // Only this path formats the time itself; the other two show time strings as stored.
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_time_hint) + ":", sdf.format(serviceDB.getCreateTime()), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_area_hint) + ":", serviceDB.getAreaName(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_equip_name_hint) + ":", serviceDB.getEquipmentName(), 0xff101010);
        infoMS.add(infoM);
        // The numeric level becomes a label through getLevelHint; null or anything outside 1 to 3
        // shows as empty text.
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_level_hint) + ":", getLevelHint(serviceDB.getUpkeepLevel()), 0xff101010);
        infoMS.add(infoM);
        // If the creator matches the signed-in user name, that user's nickname is shown instead.
        // Objects.equals also counts two nulls as equal, so a null creator with a null user name
        // shows the nickname.
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_report_user_hint) + ":", Objects.equals(serviceDB.getCreateName(), AppManager.getUserName()) ? AppManager.getNickName() : serviceDB.getCreateName(), 0xff101010);
        infoMS.add(infoM);
        recyclerViewImpl.refreshData(infoMS);

        myLayout.remarkET.setText(serviceDB.getRemark());

        // Content lines are stored as a JSON array; the TypeToken tells Gson the element type so
        // it rebuilds real JJServiceContent objects.
        List<JJServiceContent> lists = new Gson().fromJson(serviceDB.getContentJson(), new TypeToken<List<JJServiceContent>>() {
        }.getType());
        libRecycImpl.refreshData(lists);

        // Database and file work runs on MyExecutorService, and the task ends by posting the
        // reloaded list back through runOnUiThread.
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                String imageIds = serviceDB.getImagePaths();
                Set<Long> keptImageIds = new HashSet<>();
                // Each comma-separated part is parsed alone, and a part that fails is logged and
                // dropped: 12,abc,15 keeps {12, 15}, and a part with a space, such as " 15", also
                // fails. A null or empty string leaves the set empty, so every linked image is
                // removed below.
                if (!StringUtils.isEmpty(imageIds)) {
                    String[] idParts = imageIds.split(",");
                    for (String imageId : idParts) {
                        try {
                            keptImageIds.add(Long.valueOf(imageId));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Remove stored images that are no longer referenced by the record
                List<ImageFileDB> imageFileDBS = ImageFileHelper.getByLinkId(serviceDB.getId(), 4);
                // Rows are those linked to this record id under link type 4; any whose id is not
                // in the kept set loses both its file and its row.
                if (imageFileDBS != null && imageFileDBS.size() > 0) {
                    for (ImageFileDB imageFileDB : imageFileDBS) {
                        if (!keptImageIds.contains(imageFileDB.getId())) {
                            // A failed file delete is only logged; the row below is removed either
                            // way.
                            try {
                                FileUtils.delete(imageFileDB.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ImageFileHelper.deleteById(imageFileDB.getId());
                        }
                    }
                }

                // The reload runs after pruning, in the same task, so the list holds only the
                // images that were kept.
                initImages(serviceDB.getId());
            }
        });

        // This runs at once on the main thread and does not wait for the background task.
        myLayout.handleLL.setVisibility(View.GONE);
    }

    /**
     * Fills the screen from a ServiceHandleDB row: the same eight rows as initInfo, remark,
     * handling description, content lines and report photos from cloud paths. A background task
     * then prunes and reloads locally stored handling photos under link type 5.
     */
    private void initInfoHandleDB() {
        List<SimpleInfoM> infoMS = new ArrayList<>();
        SimpleInfoM infoM;
        // Times come through as stored strings; only the level goes through getLevelHint.
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_time_hint) + ":", serviceHandleDB.getCloudCreateTime(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_id_hint) + ":", serviceHandleDB.getUpkeepSn(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_area_hint) + ":", serviceHandleDB.getAreaName(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_equip_name_hint) + ":", serviceHandleDB.getEquipmentName(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_level_hint) + ":", getLevelHint(serviceHandleDB.getUpkeepLevel()), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_report_user_hint) + ":", serviceHandleDB.getCreateName(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_handle_user_hint) + ":", serviceHandleDB.getUpkeepUserName(), 0xff101010);
        infoMS.add(infoM);
        infoM = new SimpleInfoM(StringUtils.getString(R.string.upkeep_info_handle_time_hint) + ":", serviceHandleDB.getHandleTime(), 0xff101010);
        infoMS.add(infoM);
        recyclerViewImpl.refreshData(infoMS);

        myLayout.remarkET.setText(serviceHandleDB.getRemark());
        myLayout.handleDescET.setText(serviceHandleDB.getHandleDesc());

        // Content lines are decoded from JSON the same way as in initInfoDB.
        List<JJServiceContent> lists = new Gson().fromJson(serviceHandleDB.getContentJson(), new TypeToken<List<JJServiceContent>>() {
        }.getType());
        libRecycImpl.refreshData(lists);

        // Report photos come from the three cloud file fields; handling photos come from the
        // database task below.
        List<ImageInfoM> images = new ArrayList<>();

        ImageInfoM imageInfoM1;
        if (!StringUtils.isEmpty(serviceHandleDB.getFile1())) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setCloudPath(serviceHandleDB.getFile1());
            images.add(imageInfoM1);
        }
        if (!StringUtils.isEmpty(serviceHandleDB.getFile2())) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setCloudPath(serviceHandleDB.getFile2());
            images.add(imageInfoM1);
        }
        if (!StringUtils.isEmpty(serviceHandleDB.getFile3())) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setCloudPath(serviceHandleDB.getFile3());
            images.add(imageInfoM1);
        }
        imageRVImpl.refreshData(images);

        // The handling section is shown because this path fills the handling description and the
        // handling photos.
        myLayout.handleLL.setVisibility(View.VISIBLE);

        // Same parse-and-prune flow as initInfoDB, but for link type 5 and the handle id.
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                String imageIds = serviceHandleDB.getImagePaths();
                Set<Long> keptImageIds = new HashSet<>();
                if (!StringUtils.isEmpty(imageIds)) {
                    String[] idParts = imageIds.split(",");
                    for (String imageId : idParts) {
                        try {
                            keptImageIds.add(Long.valueOf(imageId));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Remove stored images that are no longer referenced by the record
                List<ImageFileDB> imageFileDBS = ImageFileHelper.getByLinkId(serviceHandleDB.getUpkeepHandleId(), 5);
                if (imageFileDBS != null && imageFileDBS.size() > 0) {
                    for (ImageFileDB imageFileDB : imageFileDBS) {
                        if (!keptImageIds.contains(imageFileDB.getId())) {
                            try {
                                FileUtils.delete(imageFileDB.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            ImageFileHelper.deleteById(imageFileDB.getId());
                        }
                    }
                }

                // The lookup key here is getUpkeepHandleId(), the same key the cleanup above uses.
                // Both calls must use the same key for the two steps to line up.
                initHandleImages(serviceHandleDB.getUpkeepHandleId());
            }
        });
    }

    /**
     * Builds image cells from each row linked to the given id under link type 4, on the calling
     * worker thread, then swaps them into imageRVImpl on the main thread.
     */
    private void initImages(Long id) {
        List<ImageInfoM> imageInfoList = new ArrayList<>();

        List<ImageFileDB> imageFileDBS = ImageFileHelper.getByLinkId(id, 4);

        imageInfoList.clear();

        ImageInfoM imageInfoM;
        for (ImageFileDB imageFileDB : imageFileDBS) {
            imageInfoM = new ImageInfoM();
            imageInfoM.setId(imageFileDB.getId());
            imageInfoM.setCreateTime(imageFileDB.getCreateTime());
            imageInfoM.setLocalPath(imageFileDB.getFilePath());
            imageInfoM.setCloudId(imageFileDB.getCloudId());
            // Only the local path is set, so the cell loads the file from disk. A row without a
            // cloud id gets state 0 and the waiting-to-upload hint; a row with one gets state 2
            // and the uploaded hint.
            imageInfoM.setState(imageFileDB.getCloudId() == null ? 0 : 2);
            imageInfoM.setStateHint(StringUtils.getString(imageFileDB.getCloudId() == null ? R.string.wait_upload_tip : R.string.success_upload_tip));
            imageInfoList.add(imageInfoM);
        }

        LogUtils.json("keke_db", new Gson().toJson(imageInfoList));

        // Adapter updates have to happen on the main thread, and this method is called from the
        // executor task.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageRVImpl.refreshData(imageInfoList);
            }
        });
    }

    /**
     * Same as initImages, but for rows under link type 5 keyed by the handle id, feeding
     * handleImageRVImpl.
     */
    private void initHandleImages(Long handleId) {
        List<ImageInfoM> imageInfoList = new ArrayList<>();

        List<ImageFileDB> handleImageFileDBS = ImageFileHelper.getByLinkId(handleId, 5);

        imageInfoList.clear();

        ImageInfoM imageInfoM1;
        for (ImageFileDB imageFileDB : handleImageFileDBS) {
            imageInfoM1 = new ImageInfoM();
            imageInfoM1.setId(imageFileDB.getId());
            imageInfoM1.setCreateTime(imageFileDB.getCreateTime());
            imageInfoM1.setLocalPath(imageFileDB.getFilePath());
            imageInfoM1.setCloudId(imageFileDB.getCloudId());
            imageInfoM1.setState(imageFileDB.getCloudId() == null ? 0 : 2);
            imageInfoM1.setStateHint(StringUtils.getString(imageFileDB.getCloudId() == null ? R.string.wait_upload_tip : R.string.success_upload_tip));
            imageInfoList.add(imageInfoM1);
        }

        // Posted to the main thread because this runs inside the executor task.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleImageRVImpl.refreshData(imageInfoList);
            }
        });
    }

    /**
     * Maps an upkeep level to its localized label: 1, 2 and 3 each have a string resource. Null is
     * checked before any unboxing and gives empty text, as does any other value such as 0 or 4.
     */
    public String getLevelHint(Integer level) {
        if (level == null) {
            return "";
        } else if (level == 1) {
            return StringUtils.getString(R.string.upkeep_level_1);
        } else if (level == 2) {
            return StringUtils.getString(R.string.upkeep_level_2);
        } else if (level == 3) {
            return StringUtils.getString(R.string.upkeep_level_3);
        } else {
            return "";
        }
    }
}
