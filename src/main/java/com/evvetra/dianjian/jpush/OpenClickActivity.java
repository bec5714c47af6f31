/*
 * Displays the contents of an opened notification in a full-screen TextView. The handler is chosen
 * by a value read from Passage_Instantiation. One handler reads title, alert and extras straight
 * from the JPush bundle keys. The other parses a JSON payload from the intent data or the
 * JMessageExtra extra, shows its fields with a delivery-channel label, and reports the open to
 * JPush.
 */
package com.evvetra.dianjian.jpush;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evvetra.dianjian.instantiation.Passage_Instantiation;

import org.json.JSONException;
import org.json.JSONObject;

public class OpenClickActivity extends Activity {

    private static final String TAG = "OpenClickActivity";

    private static final String KEY_MSGID = "msg_id";
    private static final String KEY_WHICH_PUSH_SDK = "rom_type";
    private static final String KEY_TITLE = "n_title";
    private static final String KEY_CONTENT = "n_content";
    private static final String KEY_EXTRAS = "n_extras";
    private static final String KEY_NAME = "name";

    private TextView mTextView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The value read here selects the handler: 473 reads the JPush bundle extras, and 0 parses
        // the JSON payload. Any other value leaves the TextView empty.
        int passageCondition = Passage_Instantiation.getInstance().getPassageCondition();
        System.out.println("passage"+passageCondition);


        // The TextView becomes the whole screen before either handler writes to it.
        mTextView = new TextView(this);
        setContentView(mTextView);

        if(passageCondition==473 ){
            handleJGClick();
        }

        if(passageCondition ==0){

            handleOpenClick();
        }
    }

    /**
     * Takes the payload from the intent data URI first and falls back to the JMessageExtra string
     * extra. If both are empty, it returns before anything is shown or reported.
     */
    private void handleOpenClick() {
        Log.d(TAG, "用户点击打开了通知");

        String msgId = null;
        String content = null;
        String title = null;
        String name = null;
        byte pushType = 0;
        String pushSDKName = null;
        String dataStr = null;

        //获取数据
        if (getIntent().getData() != null) {
            dataStr = getIntent().getData().toString();
        }
        // The fallback is read only when the data string is empty, so a non-empty data URI always
        // takes precedence.
        if (TextUtils.isEmpty(dataStr) && getIntent().getExtras() != null) {
            dataStr = getIntent().getExtras().getString("JMessageExtra");
        }

        Log.w(TAG, "msg content is " + dataStr);
        if (TextUtils.isEmpty(dataStr)) {
            return;
        }

        try {
            JSONObject dataJson = new JSONObject(dataStr);

            msgId = dataJson.optString(KEY_MSGID);
            // optInt returns 0 when rom_type is absent, and 0 maps to the JPush label in
            // getPushSDKName.
            pushType = (byte) dataJson.optInt(KEY_WHICH_PUSH_SDK);
            title = dataJson.optString(KEY_TITLE);
            content = dataJson.optString(KEY_CONTENT);

            // Missing n_extras or a missing "name" key leave the name empty; the message is still
            // shown and its open reported.
            JSONObject extrasJson = new JSONObject(dataJson.optString(KEY_EXTRAS, "{}"));
            name = extrasJson.optString(KEY_NAME);

            pushSDKName = getPushSDKName(pushType);

            mTextView.setText("极光平台:" + msgId
                    + "\n通知栏:" + title
                    + "\n通知信息:" + content
                    + "\n姓名:" + name
                    + "\n下发通道:" + pushSDKName);

            // The open is reported only after parsing succeeds, using the parsed msgId and the raw
            // payload string. A JSONException, for example from malformed n_extras text, skips
            // both the display and the report.
            JPushInterface.reportNotificationOpened(this, msgId,pushType, dataStr);

        } catch (JSONException e) {
            Log.w(TAG, "parse notification error");
        }
    }

    /**
     * Reads title, alert and extras from the launching intent's bundle. The extras JSON's name
     * value is shown on the id line, and a null extras string is parsed as an empty object.
     */
    private void handleJGClick(){
        if (null != getIntent()) {
            Bundle bundle = getIntent().getExtras();
            String title = null;
            String content = null;
            String id = null;
            String exrras = null;
            if (null != bundle) {
                title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
                content = bundle.getString("cn.jpush.android.ALERT");
                exrras = bundle.getString("cn.jpush.android.EXTRA");

                try {
                    JSONObject jsonObject = new JSONObject(exrras == null ? "{}" : exrras);
                    // getString throws when name is missing. The exception is caught, id stays
                    // null, and the screen shows null for it.
                    id = jsonObject.getString("name");
                }catch (JSONException e){
                    e.printStackTrace();
                }
            }

            // StringBuilder writes null values as the text null, so missing bundle entries still
            // produce all four lines.
            StringBuilder sb = new StringBuilder();
            sb.append("Title : ").append(title).append("\n");
            sb.append("Content : ").append(content).append("\n");
            sb.append("id : ").append(id).append("\n");
            sb.append("exrras："+exrras);
            mTextView.setText(sb.toString());
        }
    }

    /**
     * Maps the rom_type codes 1 through 6 and 8 to their channel labels. Every other code,
     * including 0 and 7, falls to the default JPush label.
     */
    private String getPushSDKName(byte pushType) {
        String pushSDName;
        switch (pushType) {
            case 1:
                pushSDName = "小米";
                break;
            case 2:
                pushSDName = "华为";
                break;
            case 3:
                pushSDName = "魅族";
                break;
            case 4:
                pushSDName = "oppo";
                break;
            case 5:
                pushSDName = "vivo";
                break;
            case 6:
                pushSDName = "华硕";
                break;
            case 8:
                pushSDName = "fcm";
                break;
            default:
                pushSDName = "极光";
                break;

        }
        return pushSDName;
    }
}
