/*
 * Shows a bottom-anchored two-column picker of provinces and their cities, loaded from the
 * city.json asset. The constructor builds both lists and starts loadJson, which parses the asset
 * on a worker thread and hands the result to setDatas on the UI thread. Selection is kept in
 * index/index2 and in the prov/city names. A non-empty name takes precedence over the position
 * when rows are highlighted, and init or a tap sets these names. The right button reports the
 * chosen province and city, with their positions, through CallBack.sure.
 */
package com.evvetra.dianjian.dialog;

import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.CityModel;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.MyBaseDialog;
import com.ixmero.wskbase.list.SimpleAdapter;
import com.ixmero.wskbase.list.SimpleViewHolder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 自定义的对话框
 */
public class MyBottomSelectTwoDialog extends MyBaseDialog {
    private ListView listView,listView2;
    private CallBack callBack;
    private List<CityModel> mData;
    private List<String> mData2;
    private SimpleAdapter<CityModel> simpleAdapter;
    private SimpleAdapter<String> simpleAdapter2;
    private ProgressBar progressBar;
    private LinearLayout loadFailLL;
    private Button loadB;
    private TextView loadFailTV;

    /**
     * -1 means no row is chosen; onClickRight then reports a null name for that column.
     */
    private int index = -1;
    private int index2 = -1;
    /**
     * Empty means rows are matched by position; once init or a tap sets a name, rows are matched
     * by that name instead.
     */
    private String prov = "", city = "";

    private BaseActivity activity;

    public MyBottomSelectTwoDialog(BaseActivity activity, CallBack callBack) {
        super(activity);
        this.activity = activity;
        this.callBack = callBack;

        addView(R.layout.twolist_select_lay);

        listView = (ListView) findView(R.id.listView);
        listView2 = (ListView) findView(R.id.listView2);
        progressBar = (ProgressBar) findView(R.id.progressBar);
        loadFailLL = (LinearLayout) findView(R.id.loadFailLL);
        loadB = (Button) findView(R.id.loadB);
        // The dialog handles the retry button itself, in onClick.
        loadB.setOnClickListener(this);
        loadFailTV = (TextView) findView(R.id.loadFailTV);
        loadFailLL.setVisibility(View.GONE);

        setRightButton(StringUtils.getString(R.string.button_sure));
        setMiddleButtonVisibility(View.GONE);
        setLeftButtonVisibility(View.GONE);
        setRightLineVisibility(View.GONE);
        setLeftLineVisibility(View.GONE);
        setGravity(Gravity.BOTTOM);

        mData = new ArrayList<>();
        simpleAdapter = new SimpleAdapter<CityModel>(activity, mData, R.layout.single_item_lay) {
            @Override
            public void updateUI(SimpleViewHolder holder, int i, CityModel cityModel) {
                boolean clickable;
                TextView tv = (TextView) holder.getItemView(R.id.textView);
                ImageView iv = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                // With no province name, the row at index is checked; otherwise the row whose
                // getProv equals prov is checked, whatever index holds. A checked row gets
                // disabled text and a visible check mark.
                if("".equals(prov)) {
                    clickable = index > -1 && index == i;
                } else {
                    clickable = prov.equals(cityModel.getProv());
                }
                tv.setEnabled(!clickable);
                iv.setVisibility(clickable ? View.VISIBLE : View.GONE);
                // Row text is left to the callback; with no callback the text view is not filled
                // here.
                initItemView(i, cityModel.getProv(), tv);
            }
        };
        listView.setAdapter(simpleAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                index = i;
                simpleAdapter.notifyDataSetChanged();

                // Tapping a province replaces the city list with that province's cities and resets
                // the city selection to the first row, as setDatas does.
                prov = mData.get(index).getProv();
                index2 = 0;
                city = "";
                // getCity must return a non-null list, since addAll throws on null.
                List<String> CITYList = mData.get(index).getCity();
                mData2.clear();
                mData2.addAll(CITYList);
                simpleAdapter2.notifyDataSetChanged();
            }
        });

        mData2 = new ArrayList<>();
        simpleAdapter2 = new SimpleAdapter<String>(activity, mData2, R.layout.single_item_lay) {
            @Override
            public void updateUI(SimpleViewHolder holder, int i, String s) {
                boolean clickable;
                TextView tv = (TextView) holder.getItemView(R.id.textView);
                ImageView iv = (ImageView) holder.getItemView(R.id.imageViewCheckMark);
                // Same rule as the province column, applied to the city strings.
                if("".equals(city)) {
                    clickable = index2 > -1 && index2 == i;
                } else {
                    clickable = city.equals(s);
                }
                tv.setEnabled(!clickable);
                iv.setVisibility(clickable ? View.VISIBLE : View.GONE);
                initItemView(i, s, tv);
            }
        };
        listView2.setAdapter(simpleAdapter2);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                index2 = i;
                // Storing the name makes the city column highlight by name from now on.
                city = mData2.get(index2);
                simpleAdapter2.notifyDataSetChanged();
            }
        });
        
        // Loading starts at once, so a newly built dialog already fetches data before init is
        // called.
        loadJson();
    }

    /**
     * Without a callback, row text, the retry hook and the sure result are all skipped.
     */
    public MyBottomSelectTwoDialog(BaseActivity activity) {
        this(activity, null);
    }

    public MyBottomSelectTwoDialog setCallBack(CallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public MyBottomSelectTwoDialog setTit(String tit) {
        setDialogTitle(tit);
        return this;
    }

    /**
     * Replaces the province rows and rebuilds the city column; a null list keeps the current rows.
     * The index argument is only a fallback: if prov names a province in the data, that position
     * wins. Example: with prov "" and index 0 from loadJson, the first province's cities are shown
     * and city row 0 is checked.
     */
    public void setDatas(List<CityModel> datas, int index) {
        this.index = index;
        if(datas != null) {
            mData.clear();
            mData.addAll(datas);
        }
        loadSucceed(!mData.isEmpty());
        simpleAdapter.notifyDataSetChanged();

        // The city position defaults to row 0 unless the stored city name is found below.
        index2 = 0;
        for(int i = 0; i < mData.size(); i ++) {
            if(prov.equals(mData.get(i).getProv())) {
                this.index = i;
                break;
            }
        }
        // no province list to show when the data is empty or the index is out of range
        if(this.index < 0 || this.index >= mData.size()) {
            return;
        }
        List<String> CITYList = mData.get(this.index).getCity();
        mData2.clear();
        mData2.addAll(CITYList);
        simpleAdapter2.notifyDataSetChanged();
        // When city is non-empty but absent from this province, index2 stays 0, and that is what
        // onClickRight reports.
        for(int i = 0; i < mData2.size(); i ++) {
            if(city.equals(mData2.get(i))) {
                index2 = i;
                break;
            }
        }
    }

    /**
     * Only the province column is refreshed; the city column is not rebuilt for the new position.
     */
    public MyBottomSelectTwoDialog setIndex(int index) {
        this.index = index;
        simpleAdapter.notifyDataSetChanged();
        return this;
    }

    private void initItemView(int index, String tag, TextView tv) {
        if(callBack != null) callBack.initItemView(index, tag, tv);
    }

    /**
     * Retry hides the failure panel, shows the spinner, reloads the asset and also asks the
     * callback to refresh its own data.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(R.id.loadB == v.getId()) {
            loadFailLL.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
            loadJson();
            if(callBack != null) callBack.initDataList();
        }
    }

    @Override
    protected void onClickRight(int id_view) {
        super.onClickRight(id_view);
        // These locals shadow the prov and city fields, so the names here come from the positions
        // and not from the stored names.
        String prov = null;
        // The bounds checks allow the button to be pressed before any data arrives; with empty
        // lists both names are null.
        if(index != -1 && index < mData.size()) {
            prov = mData.get(index).getProv();
        }

        String city = null;
        if(index2 != -1 && index2 < mData2.size()) {
            city = mData2.get(index2);
        }

        if(callBack != null) callBack.sure(prov, index, city, index2);
    }

    /**
     * This dialog passes province and city names, which are Strings, as T.
     */
    public static interface CallBack<T> {
        void sure(T tag, int index, T tag2, int index2);
        void initItemView(int index, T tag, TextView tv);
        void initDataList();
    }

    public ListView getListView() {
        return listView;
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }

    /**
     * INVISIBLE keeps the list's space in the layout while the failure panel shows.
     */
    public void loadFailed() {
        listView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.GONE);
        loadFailLL.setVisibility(View.VISIBLE);
        loadFailTV.setText("加载失败，请重试！");
    }

    /**
     * Shows the list and stops the spinner; with no data the panel shows the empty message.
     * Passing true does not hide a panel that is already visible.
     */
    public MyBottomSelectTwoDialog loadSucceed(boolean hasData) {
        listView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.GONE);
        if(!hasData) {
            loadFailLL.setVisibility(View.VISIBLE);
            loadFailTV.setText("空空如也，请重试！");
        }
        return this;
    }

    /**
     * Preselects a province and city by name; both must be non-null because equals is called on
     * them. If the data is not loaded yet, the loops find nothing, but setDatas later searches for
     * prov and city again, so the choice still applies once loading finishes.
     */
    public void init(String prov, String city) {
        this.prov = prov;
        this.city = city;
        simpleAdapter.notifyDataSetChanged();

        index2 = 0;
        // If no province matches, index and the city rows keep their previous values.
        for(int i = 0; i < mData.size(); i ++) {
            if(prov.equals(mData.get(i).getProv())) {
                this.index = i;
                List<String> CITYList = mData.get(this.index).getCity();
                mData2.clear();
                mData2.addAll(CITYList);
                simpleAdapter2.notifyDataSetChanged();
                break;
            }
        }
        for(int i = 0; i < mData2.size(); i ++) {
            if(city.equals(mData2.get(i))) {
                index2 = i;
                break;
            }
        }
    }

    /**
     * Reads the whole asset on a worker thread; readLine drops line breaks, which JSON does not
     * need.
     */
    private void loadJson() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    AssetManager assetManager = activity.getAssets();
                    try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                                assetManager.open("city.json")))) {
                        String line;
                        while ((line=bf.readLine()) != null) {
                            stringBuilder.append(line);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    Gson gson = new Gson();
                    // Gson yields null for empty text, and setDatas then keeps the current rows.
                    // Malformed JSON throws and is caught below, so setDatas is not called.
                    final List<CityModel> list = gson.fromJson(stringBuilder.toString(), new TypeToken<List<CityModel>>(){}.getType());
                    // setDatas touches views and adapters, so it is posted to the UI thread.
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setDatas(list, 0);
                        }
                    });
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
}
