/*
 * Builds a SureDialog for editing the server address, with scheme radio buttons and host, port and
 * path fields. The fields are prefilled by splitting MyApi's current address, and a reset button
 * refills them the same way from defaultUrl. On confirm the port is validated, and the host, port,
 * scheme flag and path go to the EditDialogCallback set through the chained setters. The views are
 * looked up once in init, so those setters work any time after construction.
 */
package com.evvetra.dianjian.activity.view.utils;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.dialog.SureDialog;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.BaseActivity;

public class ServerDialogImpl {
    private BaseActivity activity;
    private SureDialog editDialog;
    private TextView titleTV;
    private EditText portET;
    private EditText ipET;
    private Button resetButton;
    private RadioButton httpsRC;
    private RadioButton httpRC;
    private EditText urlPathET;
    private EditDialogCallback editDialogCallback;
    /**
     * Fallback address that the reset button parses into scheme, host and port.
     */
    private String defaultUrl = "http://m.sensor-vendor.example";

    public ServerDialogImpl(BaseActivity activity) {
        this.activity = activity;
        init();
    }

    private void init() {
        // editDialog is null only on the constructor's call, so the setup below runs once per
        // instance.
        if (editDialog == null) {
            editDialog = new SureDialog(activity, R.layout.dialog_editserver_lay, new SureDialog.Callback() {
                @Override
                public boolean initItem(View view) {
                    return false;
                }

                @Override
                public boolean sure(int id) {
                    RadioButton httpsRC = editDialog.findViewById(R.id.httpsRC);
                    EditText portEditText = editDialog.findViewById(R.id.wordET);
                    EditText pathET = editDialog.findViewById(R.id.pathET);
                    String portText = portEditText.getText().toString();
                    // Stays -1 when the port field is empty, and editServer then receives -1.
                    Integer port = -1;
                    // An empty field skips validation; any other text must parse to 1..65535. For
                    // example 0, 70000 or 80a shows the toast and returns before the callback is
                    // called.
                    if (portText != null && portText.length() > 0) {
                        try {
                            port = Integer.parseInt(portText);
                            if (port <= 0 || port > 65535) {
                                activity.showToast("请输入正确格式的端口 1~65535！");
                                return false;
                            }
                        } catch (NumberFormatException e) {
                            activity.showToast("请输入正确格式的端口 1~65535！");
                            return false;
                        }
                    }
                    // The ip and urlPath values are passed without checks and may be empty.
                    EditText ipEditText = editDialog.findViewById(R.id.ipET);
                    String ip = ipEditText.getText().toString();
                    String urlPath = pathET.getText().toString();
                    if (editDialogCallback != null) {
                        // isHttps comes straight from the https radio button.
                        editDialogCallback.editServer(ip, port, httpsRC.isChecked(), urlPath);
                    }
                    return false;
                }

                @Override
                public boolean cancel(int id) {
                    return true;
                }

            });
            // Cached for the setters and the reset handler; the sure handler looks up its own
            // copies of the same ids.
            titleTV = editDialog.<TextView>findView(R.id.titleTV);
            portET = editDialog.findViewById(R.id.wordET);
            ipET = editDialog.findViewById(R.id.ipET);
            resetButton = editDialog.findViewById(R.id.cancelB);
            httpsRC = editDialog.findViewById(R.id.httpsRC);
            httpRC = editDialog.findViewById(R.id.httpRC);
            urlPathET = editDialog.findViewById(R.id.pathET);
            resetButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String[] urlarr = defaultUrl.split("://");
                        httpsRC.setChecked("https".equals(urlarr[0]));
                        httpRC.setChecked(!"https".equals(urlarr[0]));
                        // An address without :// has already set the radio buttons by this point,
                        // then fails on urlarr[1]; the catch leaves host, port and path as they
                        // were.
                        urlarr = urlarr[1].split(":");
                        String url = urlarr[0];
                        ipET.setText(url);
                        if (urlarr.length == 2) {
                            String port = urlarr[1];
                            portET.setText(port);
                        } else {
                            portET.setText("");
                        }
                        urlPathET.setText(MyApi.urlPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Prefills from MyApi's current address with the same split as reset. A failure is
            // printed, and the fields keep whatever was set before it.
            try {
                String[] urlarr = MyApi.INSTANCE.getAddress().split("://");
                httpsRC.setChecked("https".equals(urlarr[0]));
                httpRC.setChecked(!"https".equals(urlarr[0]));
                urlarr = urlarr[1].split(":");
                String url = urlarr[0];
                ipET.setText(url);
                if (urlarr.length == 2) {
                    String port = urlarr[1];
                    portET.setText(port);
                } else {
                    portET.setText("");
                }
                urlPathET.setText(MyApi.urlPath);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public SureDialog getEditDialog() {
        return editDialog;
    }

    public ServerDialogImpl setTitle(String title) {
        titleTV.setText(title);
        return this;
    }

    /**
     * Sets the hint of the port field (wordET).
     */
    public ServerDialogImpl setEditHint(String editHint) {
        portET.setHint(editHint);
        return this;
    }

    /**
     * Fills the port field and moves the cursor to the end of its text.
     */
    public ServerDialogImpl setEditText(String editText) {
        portET.setText(editText);
        portET.setSelection(portET.getText().length());
        return this;
    }

    public ServerDialogImpl setEditDialogCallback(EditDialogCallback editDialogCallback) {
        this.editDialogCallback = editDialogCallback;
        return this;
    }

    public interface EditDialogCallback {
        /**
         * port is -1 when the field was left empty.
         */
        void editServer(String ip, int port, boolean isHttps, String urlPath);
    }
}
