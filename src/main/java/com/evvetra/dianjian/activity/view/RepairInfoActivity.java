/*
 * Shows one repair record in read-only form, taken from whichever of three values another screen
 * placed in AppManager: a server record, a locally stored report, or a locally stored handled
 * repair. onCreate builds the list adapters and then fills them from the first source present, in
 * that order. The fill step also loads the selected demand and measure values into demandSet and
 * measureSet. After that, the view model's label lists arrive through observers, which keep only
 * the selected labels. For the two local sources, a background task first deletes linked image
 * files whose ids the record no longer lists, then reads the remaining image rows and posts them
 * to the image grids on the UI thread.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.ImageInfoM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityrepairinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemchecklay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemimageinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemlibcontentlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.RepairHandleInfoVM;
import com.evvetra.dianjian.dialog.ImageDialog;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.RepairDB;
import com.evvetra.dianjian.greendao.RepairHandleDB;
import com.evvetra.dianjian.http.jj.JJRepairContent;
import com.evvetra.dianjian.http.jj.JJRepairInfo;
import com.evvetra.dianjian.http.jj.JJRepairLabel;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.GlideUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Read-only detail screen; checkboxes can still be toggled, but the toggles only change the
 * in-memory sets.
 */
public class RepairInfoActivity extends JJBaseActivity {

    /**
     * Binding for activity_repairinfo_lay, created right after setContentView so its views exist.
     */
    private MyLayout_activityrepairinfolay myLayout;

    /**
     * Rows of hint/text pairs describing the record; every row uses the same text color.
     */
    private RecyclerViewImpl<SimpleInfoM> recyclerViewImpl;
    /**
     * Experience entries from the record, one reason text per item.
     */
    private RecyclerViewImpl<JJRepairContent> libRecycImpl;
    /**
     * Demand labels; after the view model delivers its list, this holds only labels whose value is
     * in demandSet.
     */
    private RecyclerViewImpl<JJRepairLabel> demandImpl;
    private RecyclerViewImpl<JJRepairLabel> measureImpl;

    /**
     * Report images. These come from cloud paths for the server and handled sources, and from
     * local image rows (link type 4) for a RepairDB source.
     */
    private RecyclerViewImpl<ImageInfoM> imageRVImpl;

    /**
     * Handling images. These come from the server record's handle URLs, or from local image rows
     * with link type 5 for a RepairHandleDB source.
     */
    private RecyclerViewImpl<ImageInfoM> handleImageRVImpl;

    /**
     * Server record; when present it takes precedence over both local sources.
     */
    private JJRepairInfo repairInfo;

    /**
     * Locally stored report that has not been handled; used only when repairInfo is null.
     */
    private RepairDB repairDB;

    //这里，的是已经修复过的了
    private RepairHandleDB repairHandleDB;

    /**
     * Formats RepairDB's create time with a fixed pattern; being static, this instance is shared
     * by every instance of the activity.
     */
    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Supplies the demand and measure label lists through LiveData.
     */
    private RepairHandleInfoVM repairHandleInfoVM;

    /**
     * Integer label values that count as selected, filled from the record before the label lists
     * are requested. Demand ids from the server arrive as Long and are narrowed to int to match
     * these keys.
     */
    private Set<Integer> demandSet = new HashSet<>();
    private Set<Integer> measureSet = new HashSet<>();

    /**
     * The order matters: observers are registered, adapters are built, the sets are filled, and
     * only then are the labels requested. This way the filtering observers see complete sets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_repairinfo_lay);
        myLayout = new MyLayout_activityrepairinfolay(this);

        myLayout.titleTV.setText(StringUtils.getString(R.string.repair_title));

        myLayout.backIV.setOnClickListener(v -> finish());

        repairHandleInfoVM = getViewMode(RepairHandleInfoVM.class);
        // Keeps only the labels whose value is selected. For example, with demandSet {2, 5} and
        // labels valued 1, 2 and 3, only label 2 is shown. A null list gives an empty grid.
        repairHandleInfoVM.getDemandListLD().observe(this, new Observer<List<JJRepairLabel>>() {
            @Override
            public void onChanged(List<JJRepairLabel> list) {
                List<JJRepairLabel> prepareList = new ArrayList<>();
                if (list != null) {
                    for (JJRepairLabel info : list) {
                        if (demandSet.contains(info.getValue())) {
                            prepareList.add(info);
                        }
                    }
                }

                demandImpl.refreshData(prepareList);
            }
        });

        // Same filtering as for demands, applied against measureSet.
        repairHandleInfoVM.getMeasureListLD().observe(this, new Observer<List<JJRepairLabel>>() {
            @Override
            public void onChanged(List<JJRepairLabel> list) {
                List<JJRepairLabel> prepareList = new ArrayList<>();
                if (list != null) {
                    for (JJRepairLabel info : list) {
                        if (measureSet.contains(info.getValue())) {
                            prepareList.add(info);
                        }
                    }
                }

                measureImpl.refreshData(prepareList);
            }
        });

        // These values are read from shared AppManager storage under fixed keys; whichever are
        // absent come back as null here.
        repairInfo = (JJRepairInfo) AppManager.getValue("repair_info");

        repairDB = (RepairDB) AppManager.getValue("repair_info_db");
        repairHandleDB =(RepairHandleDB) AppManager.getValue("repair_handle_db");

        // With no source there is nothing to show. Returning here skips the adapter setup and data
        // loading that would dereference the sources.
        if (null == repairInfo && null == repairDB && null == repairHandleDB) {
            finish();
            return;
        }

        recyclerViewImpl = new RecyclerViewImpl<SimpleInfoM>(this, myLayout.infoRV, 1, R.layout.item_simpleinfo_lay, new RecyclerViewImpl.Callback<SimpleInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int pos, SimpleInfoM info) {
                MyLayout_itemsimpleinfolay myLayout = new MyLayout_itemsimpleinfolay(holder);
                myLayout.hintTV.setText(info.getHint());
                myLayout.textTV.setText(info.getText());
                myLayout.textTV.setTextColor(info.getTextColor());
            }
        });

        // Each image cell prefers the cloud path and falls back to the local path. If both are
        // empty, no load is started.
        imageRVImpl = new RecyclerViewImpl<ImageInfoM>(this, myLayout.imageRV, 3, R.layout.item_imageinfo_lay, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int pos, ImageInfoM info) {
                MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(holder);

                if (!StringUtils.isEmpty(info.getCloudPath())) {
                    // A cloud path is joined to the server address with a slash. For example,
                    // address "A" and path "img/1.jpg" give "A/img/1.jpg".
                    GlideUtil.loadImg(activity, MyApi.INSTANCE.getAddress() + "/" + info.getCloudPath(), myLayout.imageIV);
                } else if (!StringUtils.isEmpty(info.getLocalPath())) {
                    GlideUtil.loadImg(activity, info.getLocalPath(), myLayout.imageIV);
                }

                // The delete icon is hidden because this screen never removes images.
                myLayout.deleteIV.setVisibility(View.GONE);

                // A tap opens a single-image dialog and loads a fitted bitmap, using the same
                // cloud-then-local choice as the thumbnail.
                myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageDialog dlg = new ImageDialog(activity, null);
                        dlg.sigle();

                        if (!StringUtils.isEmpty(info.getCloudPath())) {
                            GlideUtil.loadBitmapFit(activity, MyApi.INSTANCE.getAddress() + "/" + info.getCloudPath(), dlg.getImageView(), null);
                        } else if (!StringUtils.isEmpty(info.getLocalPath())) {
                            GlideUtil.loadBitmapFit(activity, info.getLocalPath(), dlg.getImageView(), null);
                        }

                        dlg.show();
                    }
                });
            }
        });

        // Same cell behaviour as imageRVImpl, bound to the handling-image grid.
        handleImageRVImpl = new RecyclerViewImpl<ImageInfoM>(this, myLayout.handleImageRV, 3, R.layout.item_imageinfo_lay, new RecyclerViewImpl.Callback<ImageInfoM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int pos, ImageInfoM info) {
                MyLayout_itemimageinfolay myLayout = new MyLayout_itemimageinfolay(holder);

                if (!StringUtils.isEmpty(info.getCloudPath())) {
                    GlideUtil.loadImg(activity, MyApi.INSTANCE.getAddress() + "/" + info.getCloudPath(), myLayout.imageIV);
                } else if (!StringUtils.isEmpty(info.getLocalPath())) {
                    GlideUtil.loadImg(activity, info.getLocalPath(), myLayout.imageIV);
                }

                myLayout.deleteIV.setVisibility(View.GONE);

                myLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageDialog dlg = new ImageDialog(activity, null);
                        dlg.sigle();

                        if (!StringUtils.isEmpty(info.getCloudPath())) {
                            GlideUtil.loadBitmapFit(activity, MyApi.INSTANCE.getAddress() + "/" + info.getCloudPath(), dlg.getImageView(), null);
                        } else if (!StringUtils.isEmpty(info.getLocalPath())) {
                            GlideUtil.loadBitmapFit(activity, info.getLocalPath(), dlg.getImageView(), null);
                        }

                        dlg.show();
                    }
                });
            }
        });

        // Each experience entry shows the fixed experience hint with its repair content text.
        libRecycImpl = new RecyclerViewImpl<JJRepairContent>(this, myLayout.libContentRV, 1, R.layout.item_libcontent_lay, new RecyclerViewImpl.Callback<JJRepairContent>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int pos, JJRepairContent info) {
                MyLayout_itemlibcontentlay myLayout = new MyLayout_itemlibcontentlay(holder);

                myLayout.reasonHintTV.setText(StringUtils.getString(R.string.repair_exper));

                myLayout.reasonET.setText(info.getRepairContent());
            }
        });

        // Must run before initDemand/initMeasure, because the observers above call refreshData on
        // demandImpl and measureImpl.
        initView();

        // Precedence is server record, then local report, then local handled record. Each source
        // is logged as JSON before its fields are displayed.
        if (null != repairInfo) {
            LogUtils.json("keke_repairInfo", new Gson().toJson(repairInfo));
            initInfo();
        } else if (null != repairDB) {
            LogUtils.json("keke_repairDB", new Gson().toJson(repairDB));
            initInfoDB();
        } else if (null != repairHandleDB) {
            LogUtils.json("keke_repairHandleDB", new Gson().toJson(repairHandleDB));
            initInfoHandleDB();
        }

        // Requested last so that demandSet and measureSet already hold the record's selections
        // when the lists arrive.
        repairHandleInfoVM.initDemand();
        repairHandleInfoVM.initMeasure();
    }

    /**
     * Builds the demand and measure checkbox grids. Both share the same binding logic, differing
     * only in which set they read and toggle.
     */
    private void initView() {
        demandImpl = new RecyclerViewImpl<JJRepairLabel>(this, myLayout.demandRV, 2, R.layout.item_check_lay, new RecyclerViewImpl.Callback<JJRepairLabel>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int pos, JJRepairLabel info) {
                MyLayout_itemchecklay myLayout = new MyLayout_itemchecklay(holder);

                // Chinese locales show the label; every other locale shows the translate text.
                myLayout.checkBox2.setText(isCN() ? info.getLabel() : info.getTranslate());

                // The checked state is recomputed from the set on every bind, so a rebind after a
                // click shows the toggled state.
                myLayout.checkBox2.setChecked(demandSet.contains(info.getValue()));

                myLayout.checkBox2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click only flips membership in the set. The grid is not refreshed,
                        // and the filtered label list is not recomputed.
                        if (demandSet.contains(info.getValue())) {
                            demandSet.remove(info.getValue());
                        } else {
                            demandSet.add(info.getValue());
                        }
                    }
                });
            }
        });

        measureImpl = new RecyclerViewImpl<JJRepairLabel>(this, myLayout.measureRV, 2, R.layout.item_check_lay, new RecyclerViewImpl.Callback<JJRepairLabel>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int pos, JJRepairLabel info) {
                MyLayout_itemchecklay myLayout = new MyLayout_itemchecklay(holder);

                myLayout.checkBox2.setText(isCN() ? info.getLabel() : info.getTranslate());

                myLayout.checkBox2.setChecked(measureSet.contains(info.getValue()));

                myLayout.checkBox2.setOnClickListener(new View.OnClickListener() {
                    // Flips membership in measureSet in the same way as the demand toggle.
                    @Override
                    public void onClick(View v) {
                        if (measureSet.contains(info.getValue())) {
                            measureSet.remove(info.getValue());
                        } else {
                            measureSet.add(info.getValue());
                        }
                    }
                });
            }
        });
    }

    /**
     * Fills the whole screen from the server record: eight info rows, the remark and handling
     * texts, experience content, both image grids, and the selection sets.
     */
    private void initInfo() {
        List<SimpleInfoM> infoList = new ArrayList<>();

        // The server record supplies times and the level hint as ready-made strings, so no
        // formatting is applied here.
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_time_hint) + ":", repairInfo.getCreatedTime(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_id_hint) + ":", repairInfo.getRepairSn(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_area_hint) + ":", repairInfo.getAreaName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_equip_name_hint) + ":", repairInfo.getEquipmentName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_level_hint) + ":", repairInfo.getRepairLevelHint(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_report_user_hint) + ":", repairInfo.getCreateName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_handle_user_hint) + ":", repairInfo.getRepairUserName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_handle_time_hint) + ":", repairInfo.getHandleTime(), 0xFF101010));

        recyclerViewImpl.refreshData(infoList);

        //隐患描述
        myLayout.remarkET.setText(repairInfo.getRemark());

         //执行描述
        myLayout.handleDescET.setText(repairInfo.getHandleDesc());

        // The server's content list is passed through unchanged.
        libRecycImpl.refreshData(repairInfo.getContent());

        // Builds up to three report images from the File1..File3 fields, keeping that order and
        // skipping empty ones. For example, an empty File1 and a set File2 give a one-item list.
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        if (!StringUtils.isEmpty(repairInfo.getFile1())) {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(repairInfo.getFile1());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(repairInfo.getFile2())) {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(repairInfo.getFile2());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(repairInfo.getFile3())) {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(repairInfo.getFile3());
            imageInfoList.add(imageInfo);
        }

        imageRVImpl.refreshData(imageInfoList);

        // Handling images are built the same way from the three handle image URLs.
        List<ImageInfoM> handleImageInfoList = new ArrayList<>();
        if (!StringUtils.isEmpty(repairInfo.getHandleImg1Url())) {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(repairInfo.getHandleImg1Url());
            handleImageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(repairInfo.getHandleImg2Url())) {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(repairInfo.getHandleImg2Url());
            handleImageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(repairInfo.getHandleImg3Url())) {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(repairInfo.getHandleImg3Url());
            handleImageInfoList.add(imageInfo);
        }

        handleImageRVImpl.refreshData(handleImageInfoList);

        // A null or empty list leaves demandSet empty, so the observer shows no demand labels.
        if (null != repairInfo.getDemand() && !repairInfo.getDemand().isEmpty()) {
            for (Long i : repairInfo.getDemand()) {
                demandSet.add(i.intValue());
            }
        }

        // Measure ids are narrowed to int in the same way as demand ids.
        if (null != repairInfo.getMeasure() && !repairInfo.getMeasure().isEmpty()) {
            for (Long i : repairInfo.getMeasure()) {
                measureSet.add(i.intValue());
            }
        }
    }

    /**
     * Fills the screen from an unhandled local report. This source has five info rows, no handling
     * section, and images read from local storage.
     */
    private void initInfoDB() {
        List<SimpleInfoM> infoList = new ArrayList<>();

        // The stored create time goes through sdf, so it is shown as date and time in that fixed
        // pattern.
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_time_hint) + ":", sdf.format(repairDB.getCreateTime()), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_area_hint) + ":", repairDB.getAreaName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_equip_name_hint) + ":", repairDB.getEquipmentName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_level_hint) + ":", getLevelHint(repairDB.getRepairLevel()), 0xFF101010));
        // When the stored reporter equals the current user name, the current nickname is shown in
        // its place.
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_report_user_hint) + ":", Objects.equals(repairDB.getCreateName(), AppManager.getUserName()) ? AppManager.getNickName() : repairDB.getCreateName(), 0xFF101010));

        recyclerViewImpl.refreshData(infoList);

        //隐患描述
        myLayout.remarkET.setText(repairDB.getRemark());

        // Content is stored as a JSON array and parsed back into JJRepairContent items.
        List<JJRepairContent> contentList = new Gson().fromJson(repairDB.getContentJson(), new TypeToken<List<JJRepairContent>>(){}.getType());
        libRecycImpl.refreshData(contentList);

        // The field is a comma-separated list of integers. Split drops trailing empty pieces, so
        // "1,2," yields 1 and 2, but a non-integer piece such as in "1,,2" makes parseInt throw.
        String demands = repairDB.getDemandArr();
        if (null != demands && !demands.isEmpty()) {
            String[] arr = demands.split(",");

            for (String demand : arr) {
                demandSet.add(Integer.parseInt(demand));
            }
        }

        String mearsures = repairDB.getMeasureArr();
        if (null != mearsures && !mearsures.isEmpty()) {
            String[] arr = mearsures.split(",");

            for (String measure : arr) {
                measureSet.add(Integer.parseInt(measure));
            }
        }

        // Runs on the executor because it deletes files and database rows before reading the
        // images to display.
        MyExecutorService.INSTANCE.execute(new Runnable() {
            public void run(){
                // The image paths field holds a comma-separated list of image row ids to keep.
                // Pieces that fail to parse are skipped after printing the stack trace.
                String ids = repairDB.getImagePaths();

                Set<Long> imageIds = new HashSet<>();
                if (!StringUtils.isEmpty(ids)) {
                    String[] parts = ids.split(",");

                    for (String str : parts) {
                        try {
                            Long id = Long.valueOf(str);

                            imageIds.add(id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                // Link type 4 with the report's own id selects the images attached to this report.
                List<ImageFileDB> imageList = ImageFileHelper.getByLinkId(repairDB.getId(), 4);

                if (null != imageList && imageList.size() > 0) {
                    for (ImageFileDB db : imageList) {
                        // Each linked image not in the keep-list loses its file and then its row.
                        // A failed file delete is printed, and the row is deleted anyway.
                        if (!imageIds.contains(db.getId())) {
                            try {
                                FileUtils.delete(db.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            ImageFileHelper.deleteById(db.getId());
                        }
                    }
                }

                // Called from the executor thread; initImages posts its result back to the UI
                // thread itself.
                initImages(repairDB.getId());
            }
        });

        // An unhandled report has no handling data, so that section is hidden.
        myLayout.handleLL.setVisibility(View.GONE);
    }

    /**
     * Fills the screen from a locally stored handled repair. Report images come from cloud file
     * fields, and handling images come from local rows.
     */
    private void initInfoHandleDB() {
        List<SimpleInfoM> infoList = new ArrayList<>();

        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_time_hint) + ":", repairHandleDB.getCloudCreateTime(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_id_hint) + ":", repairHandleDB.getRepairSn(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_area_hint) + ":", repairHandleDB.getAreaName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_equip_name_hint) + ":", repairHandleDB.getEquipmentName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_level_hint) + ":", getLevelHint(repairHandleDB.getRepairLevel()), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_report_user_hint) + ":", repairHandleDB.getCreateName(), 0xFF101010));
        // The handler name is swapped for the current nickname when it equals the current user
        // name.
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_handle_user_hint) + ":", Objects.equals(repairHandleDB.getRepairUserName(), AppManager.getUserName()) ? AppManager.getNickName() : repairHandleDB.getRepairUserName(), 0xFF101010));
        infoList.add(new SimpleInfoM(StringUtils.getString(R.string.repair_info_handle_time_hint) + ":", repairHandleDB.getHandleTime(), 0xFF101010));

        recyclerViewImpl.refreshData(infoList);

        String demands = repairHandleDB.getDemandArr();
        if (null != demands && !demands.isEmpty()) {
            String[] arr = demands.split(",");

            for (String demand : arr) {
                demandSet.add(Integer.parseInt(demand));
            }
        }

        String mearsures = repairHandleDB.getMeasureArr();
        if (null != mearsures && !mearsures.isEmpty()) {
            String[] arr = mearsures.split(",");

            for (String measure : arr) {
                measureSet.add(Integer.parseInt(measure));
            }
        }

        myLayout.remarkET.setText(repairHandleDB.getRemark());
        myLayout.handleDescET.setText(repairHandleDB.getHandleDesc());

        // The JSON content is parsed the same way as in initInfoDB.
        List<JJRepairContent> contentList = new Gson().fromJson(repairHandleDB.getContentJson(), new TypeToken<List<JJRepairContent>>(){}.getType());
        libRecycImpl.refreshData(contentList);

        // Report images here are cloud paths from the File1..File3 fields; local rows are loaded
        // only for the handling grid.
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        if (!StringUtils.isEmpty(repairHandleDB.getFile1())) {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(repairHandleDB.getFile1());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(repairHandleDB.getFile2())) {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(repairHandleDB.getFile2());
            imageInfoList.add(imageInfo);
        }
        if (!StringUtils.isEmpty(repairHandleDB.getFile3())) {
            ImageInfoM imageInfo = new ImageInfoM();
            imageInfo.setCloudPath(repairHandleDB.getFile3());
            imageInfoList.add(imageInfo);
        }

        imageRVImpl.refreshData(imageInfoList);

        // The handling section is shown because this source carries handling data.
        myLayout.handleLL.setVisibility(View.VISIBLE);

        // Same pruning as for RepairDB, with link type 5 and this record's repair handle id, the key
        // the handling images are stored under. Listed ids are kept, the other linked images lose
        // file and row, and an empty list drops them all.
        MyExecutorService.INSTANCE.execute(new Runnable() {
            public void run(){
                String ids = repairHandleDB.getImagePaths();

                Set<Long> imageIds = new HashSet<>();
                if (!StringUtils.isEmpty(ids)) {
                    String[] parts = ids.split(",");

                    for (String str : parts) {
                        try {
                            Long id = Long.valueOf(str);

                            imageIds.add(id);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                List<ImageFileDB> imageList = ImageFileHelper.getByLinkId(repairHandleDB.getRepairHandleId(), 5);

                if (null != imageList && imageList.size() > 0) {
                    for (ImageFileDB db : imageList) {
                        if (!imageIds.contains(db.getId())) {
                            try {
                                FileUtils.delete(db.getFilePath());
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            ImageFileHelper.deleteById(db.getId());
                        }
                    }
                }

                // The handling grid gets its only data from this call.
                initHandleImages(repairHandleDB.getRepairHandleId());
            }
        });
    }

    /**
     * Runs on the background thread. It converts image rows for link type 4 into display items:
     * state 0 and the wait hint when there is no cloud id, otherwise state 2 and the success hint.
     */
    private void initImages(Long repairId) {
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        List<ImageFileDB> imageList = ImageFileHelper.getByLinkId(repairId, 4);
        imageInfoList.clear();
        for (ImageFileDB db : imageList) {
            ImageInfoM image = new ImageInfoM();
            image.setId(db.getId());
            image.setCreateTime(db.getCreateTime());
            image.setLocalPath(db.getFilePath());
            image.setCloudId(db.getCloudId());
            image.setState(null == db.getCloudId() ? 0 : 2);
            image.setStateHint(StringUtils.getString(null == db.getCloudId() ? R.string.wait_upload_tip : R.string.success_upload_tip));
            imageInfoList.add(image);
        }

        LogUtils.json("keke_db", new Gson().toJson(imageInfoList));

        // The adapter is refreshed on the UI thread because this method is entered from the
        // executor.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                imageRVImpl.refreshData(imageInfoList);
            }
        });
    }

    /**
     * Same conversion as initImages, using link type 5 and posting to the handling-image grid,
     * without logging.
     */
    private void initHandleImages(Long repairId) {
        List<ImageInfoM> imageInfoList = new ArrayList<>();
        List<ImageFileDB> imageList = ImageFileHelper.getByLinkId(repairId, 5);
        imageInfoList.clear();
        for (ImageFileDB db : imageList) {
            ImageInfoM image = new ImageInfoM();
            image.setId(db.getId());
            image.setCreateTime(db.getCreateTime());
            image.setLocalPath(db.getFilePath());
            image.setCloudId(db.getCloudId());
            image.setState(null == db.getCloudId() ? 0 : 2);
            image.setStateHint(StringUtils.getString(null == db.getCloudId() ? R.string.wait_upload_tip : R.string.success_upload_tip));
            imageInfoList.add(image);
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                handleImageRVImpl.refreshData(imageInfoList);
            }
        });
    }

    /**
     * Maps levels 1 to 3 to their strings; null or any other value gives "". For example, 2
     * returns repair_level_2 and 4 returns "".
     */
    public String getLevelHint(Integer level) {
        if (null == level) {
            return "";
        }

        if (level == 1) {
            return StringUtils.getString(R.string.repair_level_1);
        }

        if (level == 2) {
            return StringUtils.getString(R.string.repair_level_2);
        }

        if (level == 3) {
            return StringUtils.getString(R.string.repair_level_3);
        }

        return "";
    }

    /**
     * Read in onResume; stays null until the first onResume.
     */
    private Locale locale;

    @Override
    protected void onResume() {
        super.onResume();

        // Refreshed on every resume so that label text follows the language currently applied to
        // the app.
        locale = LanguageUtils.getAppliedLanguage();
    }

    /**
     * A null locale counts as Chinese. Locale.equals compares language, country and variant
     * exactly, so "zh" and "zh_TW" match but "zh_HK" does not.
     */
    private boolean isCN() {
        return locale == null ||
                locale.equals(Locale.CHINA) ||
                locale.equals(Locale.SIMPLIFIED_CHINESE) ||
                locale.equals(Locale.CHINESE) ||
                locale.equals(Locale.TRADITIONAL_CHINESE);
    }
}
