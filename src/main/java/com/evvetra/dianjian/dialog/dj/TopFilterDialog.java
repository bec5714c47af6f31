/*
 * A PopupWindow that drops down under an anchor view, showing the given adapter in a two-column
 * staggered grid with cancel and confirm buttons. Tapping the empty area or outside the popup
 * dismisses it. Showing adds the dim-behind flag to the activity window and sizes the popup to the
 * space below the anchor; dismissal clears the flag and tells the callback. The buttons only
 * forward reset and sure to the callback.
 */
package com.evvetra.dianjian.dialog.dj;

import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.list.RecyclerSimpleAdapter;

public class TopFilterDialog<T> extends PopupWindow {

    private BaseActivity activity;
    private LayoutInflater inflater;
    private Callback callback;
    private View emptyV;
    private Button cancelB;
    private Button sureB;
    private RecyclerView recyclerView;
    private RecyclerSimpleAdapter<T> adapter;
    /**
     * Only chooses the grid background: null gives a transparent background, any other value gives
     * jj_item_bg.
     */
    private String name;
    /**
     * The popup height before any adjustment by showAsDropDown.
     */
    private int baseHeight;
    /**
     * Starts at Integer.MIN_VALUE so the first show always records getHeight() as the base height.
     */
    private int shownHeight = Integer.MIN_VALUE;

    public TopFilterDialog(BaseActivity activity, RecyclerSimpleAdapter<T> adapter) {
        this(activity, null, adapter);
    }

    public TopFilterDialog(BaseActivity activity, String name, RecyclerSimpleAdapter<T> adapter) {
        super(activity);
        this.name = name;
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
        this.adapter = adapter;
        init();
    }


    private void init() {
        View view = inflater.inflate(R.layout.dialog_filter_lay, null);
        setContentView(view);
        setFocusable(true);
        emptyV = view.findViewById(R.id.emptyV);
        emptyV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        cancelB = (Button) view.findViewById(R.id.cancelB);
        cancelB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only asks the callback to reset; it does not close the popup.
                if (callback!=null) {
                    callback.reset();
                }
            }
        });
        sureB = (Button) view.findViewById(R.id.sureB);
        sureB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback!=null) {
                    callback.sure();
                }
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        if (name==null) {
            recyclerView.setBackgroundResource(R.color.transparent);
        } else {
            recyclerView.setBackgroundResource(R.drawable.jj_item_bg);
        }
        recyclerView.setAdapter(adapter);
        setOutsideTouchable(true);
        // Only the width is fixed here; the height is set on each showAsDropDown.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        //设置窗口透明度
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = 1f;
        // The window alpha stays at 1 while FLAG_DIM_BEHIND is added; dismiss clears the flag
        // again.
        lp.format = PixelFormat.TRANSLUCENT;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        setTouchable(true);
        setFocusable(true);
        // A background drawable is set because older PopupWindow versions need one before outside
        // touches can dismiss it.
        setBackgroundDrawable(new BitmapDrawable());
        //更新popupwindow的状态
        update();
        // A height different from the one this method last set is taken as a new base; otherwise
        // the old base is reused so repeated shows do not keep shrinking. With a base of 2000,
        // yoff 0 and anchor top 300, every show gives 1700 rather than 1700 and then 1400.
        if (getHeight() != shownHeight) {
            baseHeight = getHeight();
        }
        shownHeight = baseHeight - yoff - anchor.getTop();
        setHeight(shownHeight);
        //以下拉的方式显示，并且可以设置显示的位置
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void dismiss() {
        // The window is restored after the popup closes, and callback.dismiss runs last, whether
        // the close came from the empty area, an outside touch or the code.
        super.dismiss();
        //恢复屏幕亮度
        WindowManager.LayoutParams lp =  activity.getWindow().getAttributes();
        lp.alpha = 1f;
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
        if (callback!=null) {
            callback.dismiss();
        }
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * reset comes from the cancel button, sure from the confirm button, and dismiss after every
     * dismissal.
     */
    public interface Callback {
        void reset();
        void sure();
        void dismiss();
    }
}
