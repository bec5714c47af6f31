/*
 * Shows the title, alert text, extras and registration id from the launching intent's JPush bundle
 * in a full-screen TextView.
 */
package com.evvetra.dianjian.jpush;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

public class TestActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
         * 当点击通知后跳转到目标Activity，代码自动创建一个TextView
         */

        //自定义跳转点击事件显示内容
        TextView mTextView = new TextView(this);
        // This default text remains only when getIntent() returns null; otherwise it is replaced
        // below.
        mTextView.setText("用户自定义打开的Activity");
        if (null != getIntent()) {
            Bundle bundle = getIntent().getExtras();
            String title = null;
            String content = null;
            String extras = null;
            String id = null;
            // Missing keys, or a missing bundle, leave these values null, and StringBuilder prints
            // them as the text null.
            if (null != bundle) {
                title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                content = bundle.getString("cn.jpush.android.ALERT");
                extras = bundle.getString("cn.jpush.android.EXTRA");
                id = bundle.getString("cn.jpush.android.REGISTRATION_ID");
            }

            StringBuilder sb = new StringBuilder();
            sb.append("Title : ").append(title).append("\n");
            sb.append("Content : ").append(content).append("\n");
            sb.append("id : ").append(id).append("\n");
            sb.append("exrras："+extras);
            mTextView.setText(sb.toString());
        }
        // addContentView places the TextView over the window with no setContentView call, and
        // MATCH_PARENT makes it fill the screen.
        addContentView(mTextView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

}
