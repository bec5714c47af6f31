/*
 * Shows the privacy policy page in a WebView inside a full-screen dialog that cannot be cancelled,
 * with two buttons. Each button reports the choice to the optional listener and then dismisses.
 * The isSelect flag only changes the labels: agree and disagree when true, sure and back when
 * false. The one-argument constructor is the same as passing true.
 */
package com.evvetra.dianjian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;

public class PrivacyPolicyDialog extends Dialog {

    protected Context mContext;
    private LinearLayout rootLL;
    private ConstraintLayout bottomCL;
    private WebView webView;

    private PrivacyPolicyListener listener;

    public PrivacyPolicyDialog(Context context) {
        super(context, R.style.SureDialogStyle2);
        mContext = context;

        setContentView(R.layout.dialog_privacy_policy);
        initViews(true);
        // Outside touches and back cannot close it, so the dialog ends only through its two
        // buttons.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // This call must come after initViews, because setGravity sizes rootLL, which initViews
        // looks up.
        setGravity(Gravity.CENTER);
    }

    public PrivacyPolicyDialog(Context context, boolean isSelect) {
        super(context, R.style.SureDialogStyle2);
        mContext = context;

        setContentView(R.layout.dialog_privacy_policy);
        initViews(isSelect);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setGravity(Gravity.CENTER);
    }

    private void initViews(boolean isSelect) {
        rootLL = findViewById(R.id.rootLL);
        webView = findViewById(R.id.webView);
        bottomCL = findViewById(R.id.bottomCL);
        Button btnAgree = findViewById(R.id.btn_agree);
        Button btnDisagree = findViewById(R.id.btn_disagree);

        loadHtmlContent();

        // The listener is read at click time, so setListener may be called after construction.
        btnAgree.setOnClickListener(v -> {
            if (listener !=  null) listener.onAgree();
            dismiss();
        });

        btnDisagree.setOnClickListener(v -> {
            if (listener !=  null) listener.onDisagree();
            dismiss();
        });

        btnAgree.setText(StringUtils.getString(isSelect ? R.string.button_agree : R.string.button_sure));
        btnDisagree.setText(StringUtils.getString(isSelect ? R.string.button_disagree : R.string.button_back));
    }

    public void setListener(PrivacyPolicyListener listener) {
        this.listener = listener;
    }

    public interface PrivacyPolicyListener {
        void onAgree();
        void onDisagree();
    }

    /**
     * Sets the window gravity and fills the parent, then pins rootLL's minimum size to the
     * display's pixel size. Either branch applies the same display size, so the dialog is
     * full-screen for any gravity.
     */
    public void setGravity(int gravity) {
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(gravity);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumHeight(dm.heightPixels);
            rootLL.setMinimumWidth(dm.widthPixels);
        } else {
            DisplayMetrics dm = new DisplayMetrics();
            WindowManager wm = (WindowManager)mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(dm);
            rootLL.setMinimumHeight(dm.heightPixels);
            rootLL.setMinimumWidth(dm.widthPixels);
        }
    }

    /**
     * Scripts and zoom are turned off in the WebView settings, and a white background shows behind
     * the page.
     */
    private void loadHtmlContent(){
        webView.loadUrl("http://docs.example/privacy-policy.html");
        webView.setBackgroundColor(Color.WHITE);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setBuiltInZoomControls(false);
    }
}
