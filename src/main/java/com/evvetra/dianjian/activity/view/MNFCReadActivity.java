/*
 * This activity reads the ID of an NFC tag while it is in the foreground and hands it back to the
 * activity that started it as uppercase hex. onCreate builds the screen and shows a target name
 * and code taken from AppManager's shared values. Each onResume runs initNfc, which checks the
 * adapter, may open the NFC settings screen, and builds the pending intent that the foreground
 * dispatch uses. A scanned tag arrives in onNewIntent, which stores and shows its hex ID in
 * cardCode. The next button returns cardCode, and onPause turns the dispatch off.
 */
package com.evvetra.dianjian.activity.view;

import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitynfcreadlay;
import com.ixmero.wskbase.AppManager;

public class MNFCReadActivity extends JJBaseActivity {
    /**
     * Holds the last scanned tag ID in hex; it starts empty, so the next button returns an empty
     * string if no tag was read.
     */
    private String cardCode = "";
    private String aimCardName = "";
    private String aimCardCode = "";

    // nfc
    NfcAdapter mNfcAdapter;
    PendingIntent pIntent;
    /**
     * Makes sure the NFC settings screen opens at most once per activity instance, because initNfc
     * runs again on every resume, including the return from settings.
     */
    private boolean nfcSettingsOpened = false;

    private MyLayout_activitynfcreadlay myLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarColor(R.color.my_topbar).init();
        setContentView(R.layout.activity_nfcread_lay);
        myLayout = new MyLayout_activitynfcreadlay(this);
        myLayout.codeResultTV.setText(cardCode);
        TextView title = findViewById(R.id.title_txt);
        title.setText(StringUtils.getString(R.string.tag_code_title));
        // These values are only shown in the hint, and the casts expect String values to have been
        // stored under these keys.
        aimCardName = (String) AppManager.getValue("aimCardName");
        aimCardCode = (String) AppManager.getValue("aimCardCode");
        myLayout.aimHintTV.setText(StringUtils.getString(R.string.tag_code_hint) + aimCardName + "(" + aimCardCode + ")");
        myLayout.topBar.findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MNFCReadActivity.this.finish();
            }
        });
        myLayout.nextB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("result", cardCode);
                intent.putExtras(bundle);
                // Returns the hex ID to the caller under the key "result" with RESULT_OK.
                MNFCReadActivity.this.activity.setResult(RESULT_OK, intent);
                MNFCReadActivity.this.activity.finish();
            }
        });
        myLayout.nfcHintTV.setText(StringUtils.getString(R.string.scanning_hint));
    }

    //nfc模块
    private void initNfc() {
        mNfcAdapter = NfcAdapter.getDefaultAdapter(MNFCReadActivity.this);
        // A null adapter means the device has no NFC, so the activity shows a toast and closes.
        if (mNfcAdapter == null) {
            showToast(StringUtils.getString(R.string.nfc_unsupport));
            finish();
            return;
        } else if (!mNfcAdapter.isEnabled()) {
            showToast(StringUtils.getString(R.string.nfc_enable));
            //如果要打开/关闭系统的NFC功能， 要用到下面这个Action
            if (!nfcSettingsOpened) {
                nfcSettingsOpened = true;
                startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
            }
            return;
        }
        // FLAG_ACTIVITY_SINGLE_TOP sends the dispatched tag intent to this instance through
        // onNewIntent rather than starting a new copy; FLAG_MUTABLE lets the system add the tag
        // extra.
        pIntent = PendingIntent.getActivity(MNFCReadActivity.this, 0, new Intent(this, getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_MUTABLE);
    }

    //当系统检测到Tag时，执行的动作
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes getIntent below return the tag intent, not the one
        // that launched the activity.
        setIntent(intent);
        Tag tag = getIntent().getParcelableExtra(NfcAdapter.EXTRA_TAG);
        cardCode = bytesToHex(tag.getId());
        myLayout.codeResultTV.setText(cardCode);
    }

    //将id转化为十六进制
    private static String bytesToHex(byte[] buffer) {
        StringBuffer sBuffer = new StringBuffer();
        // A null or empty ID gives null rather than an empty string.
        if (buffer == null || buffer.length <= 0) {
            return null;
        }
        // Each byte becomes two uppercase hex digits: 0x0A masks to 10, which gives "a", padded to
        // "0A"; byte -1 masks to 255, giving "FF"; so the ID {0x04, 0xA1} becomes "04A1".
        for (int i = 0; i < buffer.length; i++) {
            int v = buffer[i] & 0xFF; // 与0xFF相与，去掉高位可能的干扰
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sBuffer.append(0);
            }
            sBuffer.append(hv.toUpperCase());
        }
        return sBuffer.toString();
    }

    // 调用enableForegroundDispatch的Activity必需为最前面的Activity，否则调用将不会起作用。
    @Override
    protected void onResume() {
        super.onResume();
        initNfc();
        // The dispatch is enabled only when initNfc found an adapter that is switched on, which is
        // also the only path that sets pIntent.
        if (mNfcAdapter != null && mNfcAdapter.isEnabled()) {
            IntentFilter[] intentFilters = new IntentFilter[]{
                    new IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
                    new IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
                    new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};

            String[][] techList = new String[][]{new String[]{android.nfc.tech.Ndef.class.getName(), android.nfc.tech.NfcA.class.getName(),
                    android.nfc.tech.NfcB.class.getName(), android.nfc.tech.NfcF.class.getName(), android.nfc.tech.NfcV.class.getName(),
                    android.nfc.tech.NdefFormatable.class.getName(), android.nfc.tech.MifareClassic.class.getName(),
                    android.nfc.tech.MifareUltralight.class.getName(), android.nfc.tech.NfcBarcode.class.getName()}};
            // While this activity is resumed, intents for matching tags come here instead of going
            // to other apps.
            mNfcAdapter.enableForegroundDispatch(MNFCReadActivity.this, pIntent, intentFilters, techList);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mNfcAdapter != null) {
            // This pairs with the enable call in onResume, because foreground dispatch must be
            // released before the activity leaves the foreground.
            mNfcAdapter.disableForegroundDispatch(this);
        }
    }

}
