/*
 * Shows a screen where the user submits a question and browses a paged list of earlier questions,
 * each followed by its replies. Submitting goes through AskVM.ask, and when the ask LiveData fires
 * the input is cleared and the list reloaded. SwipeViewImpl's refresh and load-more callbacks
 * request pages through AskVM.getList, and the page observer flattens each page into AskVO rows
 * whose type picks the item layout. The fields pageNo and isEnd are shared by those callbacks and
 * the page observer, which replaces or appends rows according to the page number last requested.
 */
package com.evvetra.dianjian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.layout.MyLayout_itemasklay;
import com.evvetra.dianjian.activity.layout.MyLayout_itemreplylay;
import com.evvetra.dianjian.activity.model.AskVO;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.AskVM;
import com.evvetra.dianjian.http.jj.JJAsk2;
import com.evvetra.dianjian.http.jj.JJAskRepaly;
import com.evvetra.dianjian.http.jj.JJPage;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

import java.util.ArrayList;
import java.util.List;

public class AskActivity extends JJBaseActivity {

    private EditText askET;
    private Button askB;
    private SwipeLoadMoreLayout myRV;


    private AskVM askVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.my_blue)
                .init();
        setContentView(R.layout.activity_ask_lay);

        findViewById(R.id.moreIB).setVisibility(View.GONE);
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ((TextView) findViewById(R.id.titleTV)).setText(StringUtils.getString(R.string.hint_5));

        askET = (EditText) findViewById(R.id.askET);
        askB = (Button) findViewById(R.id.askB);
        myRV = (SwipeLoadMoreLayout) findViewById(R.id.myRV);

        askB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = askET.getText().toString();
                // Content must be 10 to 999 characters inclusive; for example a 9-character text
                // only shows the tip toast and nothing is sent.
                if(content == null || content.length() < 10 || content.length() > 999) {
                    activity.showToast(StringUtils.getString(R.string.content_tip));
                    return;
                }
                addAsk(content);
            }
        });

        askVM = getViewMode(AskVM.class);

        // These observers are attached before recyclerViewImpl is created, which works because
        // LiveData delivers only once the activity is started, after onCreate has assigned the
        // field.
        askVM.getAskLD().observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // A successful ask clears the input and reloads from page 1 so the new question
                // shows up.
                askET.setText("");
                recyclerViewImpl.toRefresh();
            }
        });
        askVM.getAskPageLD().observe(this, new Observer<JJPage<JJAsk2>>() {
            @Override
            public void onChanged(JJPage<JJAsk2> jjAskJJPage) {
                // A null page or null records leaves the list and isEnd unchanged.
                if(jjAskJJPage != null && jjAskJJPage.getRecords() != null) {
                    List<AskVO> ls = new ArrayList<>();
                    // Each question row is followed directly by its replies; a page with question
                    // A (two replies) and question B (none) gives rows A, A-reply, A-reply, B.
                    for(JJAsk2 askR : jjAskJJPage.getRecords()) {
                        AskVO vo = new AskVO();
                        vo.setCreatedTime(askR.getCreatedTime());
                        vo.setContent(askR.getContent());
                        vo.setId(askR.getId());
                        vo.setType(0);
                        ls.add(vo);

                        List<JJAskRepaly> askReply = askR.getAskReply();
                        if(askReply != null && askReply.size() != 0) {
                            for(JJAskRepaly jjAskRepaly : askReply) {
                                AskVO vo1 = new AskVO();
                                vo1.setCreatedTime(jjAskRepaly.getCreatedTime());
                                vo1.setReply(jjAskRepaly.getReply());
                                vo1.setId(jjAskRepaly.getId());
                                vo1.setType(1);
                                ls.add(vo1);
                            }
                        }
                    }
                    // Paging stops only when a page yields no rows at all; a short but non-empty
                    // page still allows another load.
                    isEnd = ls.isEmpty();
                    // Page 1 replaces the whole list, any later page appends to it.
                    if(pageNo == 1)
                        recyclerViewImpl.refreshData(ls);
                    else
                        recyclerViewImpl.refreshDataAdd(ls);
                }
            }
        });

        // The layout array order must match the AskVO type values, because getLayIndex returns the
        // type as the index: 0 uses item_ask_lay for questions, 1 uses item_reply_lay for replies.
        recyclerViewImpl = new SwipeViewImpl<>(this, myRV, true, 1, new int[]{R.layout.item_ask_lay, R.layout.item_reply_lay}, new SwipeViewImpl.Callback<AskVO>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, AskVO contentBean) {
                // Type 0 binds the question content; any other type binds the reply text into the
                // reply layout.
                if(holder.getItemViewType() == 0) {
                    MyLayout_itemasklay itemasklay = new MyLayout_itemasklay(holder);
                    itemasklay.timeTV.setText(contentBean.getCreatedTime());
                    itemasklay.contentTV.setText(contentBean.getContent());
                } else {
                    MyLayout_itemreplylay itemreplylay = new MyLayout_itemreplylay(holder);
                    itemreplylay.timeTV.setText(contentBean.getCreatedTime());
                    itemreplylay.contentTV.setText(contentBean.getReply());
                }
            }

            @Override
            public void onRefresh() {
                // Refresh restarts at page 1 and clears isEnd, so loading more works again after
                // the list had reached its end.
                pageNo = 1;
                isEnd = false;
                askVM.getList(pageNo);
            }

            @Override
            public boolean onLoading() {
                // pageNo is advanced before the request so the page observer sees the new number
                // and appends; true is returned when a page was requested, false once isEnd is
                // set.
                if(!isEnd) {
                    pageNo ++;
                    askVM.getList(pageNo);
                    return true;
                }
                return false;
            }

            @Override
            public int getLayIndex(int position, AskVO contentBean) {
                return contentBean.getType();
            }
        });
        // Triggers the first load of page 1 through onRefresh.
        recyclerViewImpl.toRefresh();
    }

    private SwipeViewImpl<AskVO> recyclerViewImpl;

    private boolean isEnd = false;

    private int pageNo = 1;

    private void addAsk(String content) {
        askVM.ask(content);
    }


}
