/*
 * Shows a selector dialog that lists danger-library entries fetched from the server and reports
 * the tapped entry to a subclass. The constructor wires a JJSelectorDialog to a RecyclerViewImpl
 * that binds each TroubleLibM row. show() opens the dialog and loads the list, and the dialog's
 * own initDataList callback loads it the same way. initData maps JJDangerLib results into
 * TroubleLibM models and posts each UI change through runOnUiThread. The selected id is never
 * reset by a load, so after a reload the check mark stays on the same id.
 */
package com.evvetra.dianjian.dialog.dj;

import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TroubleLibM;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.dialog.dj.layout.MyLayout_itemtroublelibinfolay;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJDangerLib;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.http.rx2.MyApiCacheImpl;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public abstract class TroubleLibDialogImpl {
    private JJSelectorDialog troubleLibDialog;
    /**
     * Id of the last tapped row. It is null until the first tap, so no check mark shows before
     * then. It is compared with equals because it is a boxed Long.
     */
    private Long selectedId;
    private TroubleLibM selectedTroubleLibM;
    private RecyclerViewImpl<TroubleLibM> recyclerViewImpl;
    /**
     * Every access goes through get(). The activity supplies the context, the wait dialog, the
     * toasts and runOnUiThread.
     */
    private WeakReference<BaseActivity> weakActivity;

    public TroubleLibDialogImpl(WeakReference<BaseActivity> weakActivity) {
        this.weakActivity = weakActivity;
        troubleLibDialog = new JJSelectorDialog(weakActivity.get(), new JJSelectorDialog.CallBack() {
            @Override
            public void initDataList() {
                initData();
            }
        });
        recyclerViewImpl = new RecyclerViewImpl<TroubleLibM>(weakActivity.get()
                , troubleLibDialog.getRecyclerView(), 1, R.layout.item_troublelibinfo_lay
                , new RecyclerViewImpl.Callback<TroubleLibM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int pos, final TroubleLibM troubleLibM) {
                MyLayout_itemtroublelibinfolay layout = new MyLayout_itemtroublelibinfolay(recyclerViewHolder);
                layout.mainTV.setText(troubleLibM.getName());
                layout.hintTV.setText(troubleLibM.getDesc());
                // Only the row whose id equals selectedId shows the check mark. For example, after
                // tapping id 7, rows 3 and 9 are GONE and row 7 is VISIBLE.
                layout.imageViewCheckMark.setVisibility(
                        selectedId != null && selectedId.equals(troubleLibM.getId())
                                ? View.VISIBLE
                                : View.GONE
                );
                layout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectedId = troubleLibM.getId();
                        selectedTroubleLibM = troubleLibM;
                        // Re-binds the rows so the check mark moves to the tapped row before the
                        // subclass is asked.
                        recyclerViewImpl.refreshData();

                        // The subclass decides what happens next: true closes the dialog, and
                        // false leaves it open with the new check mark shown.
                        if (itemSelected(selectedTroubleLibM)){
                            troubleLibDialog.dismiss();
                        }
                    }
                });
            }
        });
        troubleLibDialog.setTit(StringUtils.getString(R.string.dialog_title_1));
    }

    /**
     * Loads a fresh list on every call, while keeping the selection from earlier calls.
     */
    public void show() {
        troubleLibDialog.show();
        initData();
    }

    /**
     * Builds an anonymous MyApiCacheImpl that supplies the request and four callbacks. onStart
     * shows the wait dialog, onFinish dismisses it, and onFail or onSuccess updates the selector
     * dialog.
     */
    private void initData() {
        new MyApiCacheImpl<List<JJDangerLib>>() {

            @Override
            public Call<JJBase<List<JJDangerLib>>> http() {
                return MyApi.INSTANCE.api.getDangerLibList();
            }

            @Override
            public void onStart() {
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        weakActivity.get().showWaitDialog(StringUtils.getString(R.string.loading_tip));
                    }
                });
            }

            @Override
            public void onFail(int code, final String msg) {
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A code of -9999 skips the toast, but the dialog is still switched to its
                        // failed state.
                        if (code != -9999) {
                            weakActivity.get().showToast(code + " " + msg);
                        }
                        troubleLibDialog.loadFailed();
                    }
                });
            }

            @Override
            public void onSuccess(List<JJDangerLib> result) {
                final List<TroubleLibM> troubleLibMS = new ArrayList<>();
                // A null or empty result leaves the list empty rather than being treated as a
                // failure.
                if (result != null && result.size() > 0) {
                    for (JJDangerLib jjDangerLib : result) {
                        troubleLibMS.add(TroubleLibM.builder()
                                .id(jjDangerLib.getId())
                                .name(jjDangerLib.getDangerName())
                                .desc(jjDangerLib.getDangerDesc())
                                .reason(jjDangerLib.getDangerReason())
                                .solution(jjDangerLib.getDangerSolution())
                                .build());
                    }
                }

                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recyclerViewImpl.refreshData(troubleLibMS);
                        // Passes false when nothing came back. For example, an empty result gives
                        // size 0 and loadSucceed(false), while three entries give
                        // loadSucceed(true).
                        troubleLibDialog.loadSucceed(troubleLibMS.size() > 0);
                    }
                });
            }

            @Override
            public void onFinish() {
                weakActivity.get().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        weakActivity.get().dismissWaitDialog();
                    }
                });
            }
        };
    }

    /**
     * Called on each row tap after the selection is stored and the list re-bound. Return true to
     * dismiss the dialog.
     */
    public abstract boolean itemSelected(TroubleLibM troubleLibM);
}
