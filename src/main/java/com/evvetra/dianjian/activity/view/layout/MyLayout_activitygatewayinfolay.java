/*
 * Holds thirty-nine views of one layout in public fields, found once by resource id. They are a
 * header, an info list, and network and wifi sections (each an image, a hint and a RecyclerView).
 * Then come a sign image with a hint, six rows and three buttons: upload, action and cancel. Each
 * of the six rows has a hint, a value text, an image and a ConstraintLayout container, with the
 * prefixes pinDuan, channel, dhcp, ip, mask and gw. A constructor picks the search root from an
 * Activity, a View or a RecyclerViewHolder and calls the matching initView once. Both overloads
 * fill the same fields from the same ids.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_activitygatewayinfolay {
    /**
     * The root the lookups started from; with the holder constructor it is the holder's convert
     * view, even though the fields come from the holder's own lookup.
     */
    public View rootView;
    public ImageView backIV;
    public TextView titleTV;
    public LinearLayout rightLL;
    /**
     * Three RecyclerViews are bound here (infoRV, networkRV, wifiRV); this class only finds them,
     * and their adapters and layout managers must be set by the caller.
     */
    public RecyclerView infoRV;
    /**
     * The network and wifi sections repeat one pattern, image then hint then list, with a trailing
     * 2 on the image and hint ids.
     */
    public ImageView networkIV2;
    public TextView networkHintTV2;
    public RecyclerView networkRV;
    public ImageView wifiIV2;
    public TextView wifiHintTV2;
    public RecyclerView wifiRV;
    public ImageView signIV2;
    public TextView reasonHintTV2;
    /**
     * Start of six rows with one shape: hint TextView, value TextView, ImageView and the enclosing
     * ConstraintLayout. Only the prefix changes: pinDuan, channel, dhcp, ip, mask, gw. A new row
     * needs four fields and four lines in each initView overload.
     */
    public TextView pinDuanHintTV;
    public TextView pinDuanTV;
    public ImageView pinDuanIV;
    public ConstraintLayout pinDuanCL;
    public TextView channelHintTV;
    public TextView channelTV;
    public ImageView channelIV;
    public ConstraintLayout channelCL;
    public TextView dhcpHintTV;
    public TextView dhcpTV;
    public ImageView dhcpIV;
    public ConstraintLayout dhcpCL;
    public TextView ipHintTV;
    public TextView ipTV;
    public ImageView ipIV;
    public ConstraintLayout ipCL;
    public TextView maskHintTV;
    public TextView maskTV;
    public ImageView maskIV;
    public ConstraintLayout maskCL;
    public TextView gwHintTV;
    public TextView gwTV;
    public ImageView gwIV;
    public ConstraintLayout gwCL;
    /**
     * Three buttons at the end; the types are fixed by the casts in initView, so each id must be a
     * Button or a subclass.
     */
    public Button uploadB;
    public Button actionB;
    public Button cancelB;
    /**
     * Searches from the window's decor view, so the activity's content view must already be set or
     * all thirty-nine fields end up null.
     */
    public MyLayout_activitygatewayinfolay(Activity activity){
        this.rootView = activity.getWindow().getDecorView();
        initView(this.rootView);
    }
    public MyLayout_activitygatewayinfolay(View rootView){
        this.rootView= rootView;
        initView(this.rootView);
    }
    /**
     * The fields are resolved through the holder, not through findViewById on the stored rootView.
     */
    public MyLayout_activitygatewayinfolay(RecyclerViewHolder holder){
        this.rootView = holder.getConvertView();
        initView(holder);
    }
    /**
     * Each lookup is cast to its field's type. With thirty-nine casts, one layout change of a
     * view's class makes construction throw ClassCastException here, while a removed id only
     * leaves that field null.
     */
    public void initView(View rootView){
        this.backIV = (ImageView)rootView.findViewById(R.id.backIV);
        this.titleTV = (TextView)rootView.findViewById(R.id.titleTV);
        this.rightLL = (LinearLayout)rootView.findViewById(R.id.rightLL);
        this.infoRV = (RecyclerView)rootView.findViewById(R.id.infoRV);
        this.networkIV2 = (ImageView)rootView.findViewById(R.id.networkIV2);
        this.networkHintTV2 = (TextView)rootView.findViewById(R.id.networkHintTV2);
        this.networkRV = (RecyclerView)rootView.findViewById(R.id.networkRV);
        this.wifiIV2 = (ImageView)rootView.findViewById(R.id.wifiIV2);
        this.wifiHintTV2 = (TextView)rootView.findViewById(R.id.wifiHintTV2);
        this.wifiRV = (RecyclerView)rootView.findViewById(R.id.wifiRV);
        this.signIV2 = (ImageView)rootView.findViewById(R.id.signIV2);
        this.reasonHintTV2 = (TextView)rootView.findViewById(R.id.reasonHintTV2);
        this.pinDuanHintTV = (TextView)rootView.findViewById(R.id.pinDuanHintTV);
        this.pinDuanTV = (TextView)rootView.findViewById(R.id.pinDuanTV);
        this.pinDuanIV = (ImageView)rootView.findViewById(R.id.pinDuanIV);
        this.pinDuanCL = (ConstraintLayout)rootView.findViewById(R.id.pinDuanCL);
        this.channelHintTV = (TextView)rootView.findViewById(R.id.channelHintTV);
        this.channelTV = (TextView)rootView.findViewById(R.id.channelTV);
        this.channelIV = (ImageView)rootView.findViewById(R.id.channelIV);
        this.channelCL = (ConstraintLayout)rootView.findViewById(R.id.channelCL);
        this.dhcpHintTV = (TextView)rootView.findViewById(R.id.dhcpHintTV);
        this.dhcpTV = (TextView)rootView.findViewById(R.id.dhcpTV);
        this.dhcpIV = (ImageView)rootView.findViewById(R.id.dhcpIV);
        this.dhcpCL = (ConstraintLayout)rootView.findViewById(R.id.dhcpCL);
        this.ipHintTV = (TextView)rootView.findViewById(R.id.ipHintTV);
        this.ipTV = (TextView)rootView.findViewById(R.id.ipTV);
        this.ipIV = (ImageView)rootView.findViewById(R.id.ipIV);
        this.ipCL = (ConstraintLayout)rootView.findViewById(R.id.ipCL);
        this.maskHintTV = (TextView)rootView.findViewById(R.id.maskHintTV);
        this.maskTV = (TextView)rootView.findViewById(R.id.maskTV);
        this.maskIV = (ImageView)rootView.findViewById(R.id.maskIV);
        this.maskCL = (ConstraintLayout)rootView.findViewById(R.id.maskCL);
        this.gwHintTV = (TextView)rootView.findViewById(R.id.gwHintTV);
        this.gwTV = (TextView)rootView.findViewById(R.id.gwTV);
        this.gwIV = (ImageView)rootView.findViewById(R.id.gwIV);
        this.gwCL = (ConstraintLayout)rootView.findViewById(R.id.gwCL);
        this.uploadB = (Button)rootView.findViewById(R.id.uploadB);
        this.actionB = (Button)rootView.findViewById(R.id.actionB);
        this.cancelB = (Button)rootView.findViewById(R.id.cancelB);
    }
    /**
     * Mirror of the View overload over the same thirty-nine ids and fields, in the same order,
     * without explicit casts; adding or removing a view means editing both overloads.
     */
    public void initView(RecyclerViewHolder holder){
        this.backIV = holder.getItemView(R.id.backIV);
        this.titleTV = holder.getItemView(R.id.titleTV);
        this.rightLL = holder.getItemView(R.id.rightLL);
        this.infoRV = holder.getItemView(R.id.infoRV);
        this.networkIV2 = holder.getItemView(R.id.networkIV2);
        this.networkHintTV2 = holder.getItemView(R.id.networkHintTV2);
        this.networkRV = holder.getItemView(R.id.networkRV);
        this.wifiIV2 = holder.getItemView(R.id.wifiIV2);
        this.wifiHintTV2 = holder.getItemView(R.id.wifiHintTV2);
        this.wifiRV = holder.getItemView(R.id.wifiRV);
        this.signIV2 = holder.getItemView(R.id.signIV2);
        this.reasonHintTV2 = holder.getItemView(R.id.reasonHintTV2);
        this.pinDuanHintTV = holder.getItemView(R.id.pinDuanHintTV);
        this.pinDuanTV = holder.getItemView(R.id.pinDuanTV);
        this.pinDuanIV = holder.getItemView(R.id.pinDuanIV);
        this.pinDuanCL = holder.getItemView(R.id.pinDuanCL);
        this.channelHintTV = holder.getItemView(R.id.channelHintTV);
        this.channelTV = holder.getItemView(R.id.channelTV);
        this.channelIV = holder.getItemView(R.id.channelIV);
        this.channelCL = holder.getItemView(R.id.channelCL);
        this.dhcpHintTV = holder.getItemView(R.id.dhcpHintTV);
        this.dhcpTV = holder.getItemView(R.id.dhcpTV);
        this.dhcpIV = holder.getItemView(R.id.dhcpIV);
        this.dhcpCL = holder.getItemView(R.id.dhcpCL);
        this.ipHintTV = holder.getItemView(R.id.ipHintTV);
        this.ipTV = holder.getItemView(R.id.ipTV);
        this.ipIV = holder.getItemView(R.id.ipIV);
        this.ipCL = holder.getItemView(R.id.ipCL);
        this.maskHintTV = holder.getItemView(R.id.maskHintTV);
        this.maskTV = holder.getItemView(R.id.maskTV);
        this.maskIV = holder.getItemView(R.id.maskIV);
        this.maskCL = holder.getItemView(R.id.maskCL);
        this.gwHintTV = holder.getItemView(R.id.gwHintTV);
        this.gwTV = holder.getItemView(R.id.gwTV);
        this.gwIV = holder.getItemView(R.id.gwIV);
        this.gwCL = holder.getItemView(R.id.gwCL);
        this.uploadB = holder.getItemView(R.id.uploadB);
        this.actionB = holder.getItemView(R.id.actionB);
        this.cancelB = holder.getItemView(R.id.cancelB);
    }
}
