/*
 * Restyles an androidx SearchView with cleared plate and submit backgrounds and smaller grey text
 * with a hint. It forwards queries to Callback.startSearch both on submit and on every text
 * change. The caller therefore gets one search per keystroke, including an empty string when the
 * field is cleared.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.app.Activity;
import android.graphics.Color;
import android.widget.EditText;

import androidx.appcompat.widget.SearchView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.MyLog;

public class SearchImpl {
    private SearchView searchV;
    /**
     * Latest query text; it starts empty, so the field opens blank with the cursor at position 0.
     */
    private String searchStr = "";

    private String lastSearchStr = "";
    private EditText searchTV;
    private boolean isSearching = false;
    private Callback callback = null;

    public SearchImpl(Activity activity, SearchView searchView, Callback callback) {
        searchV = searchView;
        searchView.findViewById(R.id.search_plate).setBackground(null);
        searchView.findViewById(R.id.submit_area).setBackground(null);
        searchTV = searchView.findViewById(R.id.search_src_text);
        searchTV.setTextSize(13);
        searchTV.setHint(StringUtils.getString(R.string.search_edit_hint));
        searchTV.setTextColor(Color.GRAY);
        searchTV.setText(searchStr);
        searchTV.setSelection(searchStr.length());
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                MyLog.err(">>>>>>>>>  onQueryTextSubmit");
                searchStr = s;
                if (callback != null)
                    callback.startSearch(searchStr);
                // Returning true marks the submit as handled, so SearchView skips its default
                // submit action.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                searchStr = s;//搜索输入框文字改变
                // Runs on every edit, so startSearch must cope with rapid calls and empty input.
                if (callback != null)
                    callback.startSearch(searchStr);
                return true;
            }
        });
    }


    /**
     * Only startSearch is invoked by this class.
     */
    public interface Callback {
        void startSearch(String s);

        void closeSearch();
    }
}
