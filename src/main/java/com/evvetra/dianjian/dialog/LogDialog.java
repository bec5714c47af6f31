/*
 * Popup that lists log lines from JJDJLog and reloads them every three seconds while it is open.
 * Construction inflates the layout, binds a string adapter over the shared list, and wires the
 * tap-outside area to dismiss and the two buttons to Callback.reset and Callback.sure.
 * showAsDropDown dims the activity, sizes the popup below the anchor, loads the log and starts a
 * Timer. dismiss restores the window, notifies the callback and stops the timer, and refreshData
 * reloads on demand.
 */
package com.evvetra.dianjian.dialog;

import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.list.RecyclerSimpleAdapter;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class LogDialog extends PopupWindow {
    private LayoutInflater inflater;
    private BaseActivity activity;
    private Callback callback;
    private View emptyV;
    private Button cancelB, sureB;
    private RecyclerView recyclerView;
    private String name;
    private RecyclerSimpleAdapter<String> adapter;
    /**
     * The adapter was built over this list, and it is passed to JJDJLog.initList before every
     * notifyDataSetChanged.
     */
    List<String> list = new ArrayList<>();
    private Timer timer;
    /**
     * The popup height is captured on the first show and reused afterwards, so repeated shows do
     * not shrink the height again and again.
     */
    private Integer baseHeight;

    public LogDialog(BaseActivity activity, String name) {
        super(activity);
        this.name = name;
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        adapter = new RecyclerSimpleAdapter<String>(activity, list, R.layout.item_log_lay) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, String item) {
                TextView logTV = holder.getItemView(R.id.logTV);
                logTV.setText(item);
            }
        };
        init();
    }

    private void init() {
        View view = inflater.inflate(R.layout.dialog_log_lay, null);
        setContentView(view);
        setFocusable(true);
        emptyV = view.findViewById(R.id.emptyV);
        // Tapping the empty area closes the popup through dismiss, which also runs its cleanup.
        emptyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cancelB = view.findViewById(R.id.cancelB);
        cancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.reset();
                }
            }
        });
        sureB = view.findViewById(R.id.sureB);
        sureB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.sure();
                }
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        // A null name gives a transparent list background; any non-null name, even an empty one,
        // uses the item background drawable.
        if(name==null){
            recyclerView.setBackgroundResource(R.color.transparent);
        }else{
            recyclerView.setBackgroundResource(R.drawable.jj_item_bg);
        }
        recyclerView.setAdapter(adapter);
        setOutsideTouchable(true);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void showAsDropDown(View view, int offsetX, int offsetY) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Dims the activity window to 0.4 alpha; dismiss restores 1.0 and clears the flag.
        lp.alpha = 0.4f;
        activity.getWindow().addFlags(WindowManager
                .LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        setTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
        update();
        // The height is computed as base minus offsetY minus the anchor's top. For example, 1600 -
        // 40 - 120 gives 1440.
        if (baseHeight == null) {
            baseHeight = getHeight();
        }
        setHeight(baseHeight-offsetY-view.getTop());
        super.showAsDropDown(view, offsetX, offsetY);
        // Loads the log right after the popup appears, so the first refresh does not have to wait
        // for the timer.
        JJDJLog.INSTANCE.initList(list);
        adapter.notifyDataSetChanged();

        // Any earlier timer is cancelled first, so repeated shows keep only one refresh loop
        // running.
        if(timer!=null){
            timer.cancel();
            timer =null;
        }
        timer = new Timer();
        // The task first runs after 3000 ms and then every 3000 ms on the Timer thread. The reload
        // and notify are posted to the UI thread because the adapter drives a RecyclerView.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        JJDJLog.INSTANCE.initList(list);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        },3000,3000);
    }

    public void refreshData(){
        JJDJLog.INSTANCE.initList(list);
        adapter.notifyDataSetChanged();
    }

    public void dismiss() {
        // The steps run in order: close the popup, restore alpha and the dim flag, notify the
        // callback, then stop the timer.
        super.dismiss();
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager
                .LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        if (callback != null) {
            callback.dismiss();
        }
        // Cancelling ends future refreshes, though a task that is already running may still finish
        // posting its update.
        if(timer!=null){
            timer.cancel();
            timer =null;
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void sure();

        void reset();

        void dismiss();
    }
}
