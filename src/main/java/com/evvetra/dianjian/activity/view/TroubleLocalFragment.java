/*
 * Lists trouble records page by page from TroubleHandleListVM's local list, and lets records with
 * state -1 (本地未上传, local and not uploaded) be edited or uploaded. A refresh resets pageNum to 1,
 * clears the rows and requests page 1. Each load-more requests the next page, and the LiveData
 * observer adds each page and sets isEnd when a page is empty. A successful upload result triggers
 * a refresh, as do onResume and becoming visible again. Tapping a row picks the next screen from
 * the record's state and which of its sources is present, passing the record through AppManager
 * keys.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TroubleBriefM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentlistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtroublebrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TroubleHandleListVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class TroubleLocalFragment extends JJBaseFragment {

    private MyLayout_fragmentlistlay myLayout;
    private TroubleHandleListVM troubleHandleListVM;
    private SwipeViewImpl<TroubleBriefM> swipeViewImpl;

    /**
     * Page last requested: 1 after each refresh and raised by one per load-more.
     */
    private Integer pageNum = 1;
    /**
     * Set by the observer when a received page is null or empty, and read by onLoading.
     */
    private boolean isEnd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_list_lay, container, false);

        myLayout = new MyLayout_fragmentlistlay(inflate);

        // Row state decides both the look of submitBt and what a tap does. updateUI therefore sets
        // the background and text color in both branches, so a recycled row never keeps the
        // previous record's look.
        swipeViewImpl = new SwipeViewImpl<TroubleBriefM>(parentActivity, myLayout.swipeL, true, 1,
                R.layout.item_troublebrief_lay, new SwipeViewImpl.Callback<TroubleBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int i, TroubleBriefM troubleBriefM) {
                MyLayout_itemtroublebrieflay itemLayout = new MyLayout_itemtroublebrieflay(recyclerViewHolder);

                itemLayout.timeHintTV.setText(troubleBriefM.getCreateTime());
                itemLayout.equipnameTV.setText(troubleBriefM.getTitle());
                itemLayout.areaTV.setText(troubleBriefM.getArea());
                itemLayout.typeTV.setText(troubleBriefM.getName());
                itemLayout.gradeTV.setText(troubleBriefM.getLevel());
                itemLayout.peopleTV.setText(troubleBriefM.getUsername());
                itemLayout.state_HintTV.setText(troubleBriefM.getStateHint());

                if (troubleBriefM.getState() == -1) { //本地未上传
                    itemLayout.submitBt.setBackgroundResource(R.drawable.text_yellow2_normal);

                    itemLayout.state_HintTV.setTextColor(0xFFE85B5B);
                } else {
                    itemLayout.submitBt.setBackgroundResource(R.drawable.text_gray2_normal);
                    itemLayout.state_HintTV.setTextColor(0xFF797979);
                }

                itemLayout.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: an unsent record opens the editor with trouble_db.
                        // Otherwise online data in troubleInfo wins over a stored troubleDB. A
                        // record with neither does nothing on tap.
                        if (troubleBriefM.getState() == -1) { //本地未上传
                            AppManager.putValue("trouble_db", troubleBriefM.getTroubleDB());
                            AppManager.putValue("trouble_taskId", null);
                            AppManager.putValue("trouble_equipId", null);
                            parentActivity.nextActivity(TroubleEditActivity.class);
                        } else if (troubleBriefM.getTroubleInfo() != null) { //联网数据
                            // The two DB keys are set to null so TroubleInfoActivity receives only
                            // the online record.
                            AppManager.putValue("trouble_info", troubleBriefM.getTroubleInfo());
                            AppManager.putValue("trouble_info_db", null);
                            AppManager.putValue("trouble_handle_db", null);
                            parentActivity.nextActivity(TroubleInfoActivity.class);
                        } else if (troubleBriefM.getTroubleDB() != null) { //本地数据
                            // Here trouble_info and trouble_handle_db are cleared so only the
                            // stored record is passed.
                            AppManager.putValue("trouble_info_db", troubleBriefM.getTroubleDB());
                            AppManager.putValue("trouble_info", null);
                            AppManager.putValue("trouble_handle_db", null);
                            parentActivity.nextActivity(TroubleInfoActivity.class);
                        }
                    }
                });

                itemLayout.submitBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only unsent records are uploaded; the outcome comes back through
                        // getUploadResultVM below.
                        if (troubleBriefM.getState() == -1) { //本地未上传
                            troubleHandleListVM.upload(troubleBriefM.getTroubleDB());
                        }
                    }
                });
            }

            @Override
            public void onRefresh() {
                // Resets paging and clears the rows before requesting page 1, so the observer adds
                // the next page to an empty list.
                pageNum = 1;
                swipeViewImpl.dataClear();
                troubleHandleListVM.getLocalList(pageNum);
            }

            @Override
            public boolean onLoading() {
                // Requests the page after the last one and returns !isEnd, which reflects the page
                // received before this request; e.g. if page 3 came back empty, the next call
                // still asks for page 4 but returns false.
                pageNum++;
                troubleHandleListVM.getLocalList(pageNum);
                return !isEnd;
            }
        });

        troubleHandleListVM = getParentViewMode(TroubleHandleListVM.class, swipeViewImpl);

        // Uses this fragment's view as lifecycle owner, so the observer is removed when this view
        // is destroyed.
        troubleHandleListVM.getTroubleLocalListVM().observe(getViewLifecycleOwner(), new Observer<List<TroubleBriefM>>() {
            @Override
            public void onChanged(List<TroubleBriefM> troubleBriefMS) {
                // A null or empty page marks the end; the page is still handed to refreshDataAdd.
                isEnd = troubleBriefMS == null || troubleBriefMS.size() == 0;
                swipeViewImpl.refreshDataAdd(troubleBriefMS);
            }
        });

        troubleHandleListVM.getUploadResultVM().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                // A null result is ignored; only 1 (success) reloads from page 1, so the list is
                // rebuilt after an upload.
                if (result == null) return;
                if (result == 1) { //成功
                    swipeViewImpl.toRefresh();
                }
            }
        });

        return inflate;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads from page 1 each time the fragment is shown again, as onResume does below.
        if (!hidden) {
            swipeViewImpl.toRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from the editor or an info screen shows
        // the current list.
        swipeViewImpl.toRefresh();
    }
}
