/*
 * Binds the widgets of a management screen laid out as four sections plus a sync button. Each
 * section has a header made of a marker icon, a text and a ConstraintLayout, then icon, text and
 * layout entries, then a LinearLayout sharing the header's label. A constructor records rootView
 * and then one initView overload fills all 45 fields, either by searching a view hierarchy or by
 * asking a RecyclerViewHolder for each id. Both overloads assign the same fields from the same ids
 * in the same order, so adding or removing a widget means editing the field list and both
 * overloads together.
 */
package com.evvetra.dianjian.activity.view.layout;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetra.dianjian.R;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class MyLayout_fragmentmanage2lay {
    /**
     * The first section's header has an extra icon ahead of the marker, text and ConstraintLayout;
     * the other three headers have only those three parts.
     */
    public ImageView manageLogoIV;              // 任务管理-图标 
    public ImageView signIV;                    // 任务管理-标记 
    public TextView reasonHintTV;               // 任务管理-文字 
    public ConstraintLayout taskHintCL;          // 任务管理 
    /**
     * Entries come as icon, text and ConstraintLayout triples; the first section declares two of
     * them before its LinearLayout.
     */
    public ImageView taskFinishIconIV;          // 任务完成-图标 
    public TextView taskFinishHintTV;           // 任务完成-文字 
    public ConstraintLayout taskFinishCL;        // 任务完成
    public ImageView taskTimeoutIconIV;         // 任务超期-图标 
    public TextView taskTimeoutHintTV;          // 任务超期-文字 
    public ConstraintLayout taskTimeoutCL;       // 任务超期 
    /**
     * Carries the same label as taskHintCL but is a LinearLayout, so the two ids cannot be swapped
     * in the layout: the casts in initView would throw ClassCastException.
     */
    public LinearLayout taskContentLL;           // 任务管理 
    /**
     * Second header, following the numbered pattern signIV2 and reasonHintTV2; the third and
     * fourth headers carry suffixes 3 and 4, except that the third section's text field is named
     * NotificationText.
     */
    public ImageView signIV2;                   // 巡检管理-标记 
    public TextView reasonHintTV2;              // 巡检管理-文字 
    public ConstraintLayout xjHintCL;            // 巡检管理 
    /**
     * Three entry triples follow, closed by the xjContentLL LinearLayout, the largest section on
     * this screen.
     */
    public ImageView troubleIconIV;             // 隐患管理-图标 
    public TextView troubleHintTV;              // 隐患管理-文字 
    public ConstraintLayout troubleCL;           // 隐患管理 
    public ImageView repairIconIV;              // 检修管理-图标 
    public TextView repairHintTV;               // 检修管理-文字 
    public ConstraintLayout repairCL;            // 检修管理 
    public ImageView serviceIconIV;             // 保养管理-图标 
    public TextView serviceHintTV;              // 保养管理-文字 
    public ConstraintLayout serviceCL;           // 保养管理 
    public LinearLayout xjContentLL;             // 巡检管理 
    public ImageView signIV3;                   // 消息通知-标记 
    /**
     * Field and id are spelled identically, capital included, so renaming R.id.NotificationText in
     * the layout requires the matching edits in both initView overloads.
     */
    public TextView NotificationText;           // 消息通知-文字 
    public ConstraintLayout notificationHintCL;  // 消息通知 
    /**
     * The notification entries list image, text and layout but drop the IV, TV and CL suffixes
     * used elsewhere, so widget types in this block must be read from the declarations rather than
     * from the names.
     */
    public ImageView messageNotificationImage;  // 消息通知-图标 
    public TextView messageNotification;        // 消息通知-文字 
    public ConstraintLayout messageNotificationLayout;// 消息通知 
    /**
     * Same image, text, layout shape as the entry above; only the id prefix differs.
     */
    public ImageView diagnosticNotificationImage;// on_ard诊断通知-图标 
    public TextView diagnosticNotification;     // on_ard诊断通知-文字 
    public ConstraintLayout diagnosticNotificationLayout;// on_ard诊断通知 
    public ImageView alarmNotificationImage;    // on_ard预警通知-图标 
    public TextView alarmNotification;          // on_ard预警通知-文字 
    public ConstraintLayout alarmNotificationLayout;// on_ard预警通知 
    /**
     * Container for the third section, matching the taskContentLL and xjContentLL role but without
     * the LL suffix.
     */
    public LinearLayout notificationContent;     // 消息通知 
    /**
     * Fourth header, again a marker, a text and a ConstraintLayout, with no extra icon.
     */
    public ImageView signIV4;                   // 采集管理-标记 
    public TextView reasonHintTV4;              // 采集管理-文字 
    public ConstraintLayout gatewayHintCL;       // 采集管理 
    /**
     * The fourth section declares a single entry triple before gatewayContentLL.
     */
    public ImageView gatewayIconIV;             // 采集网关-图标 
    public TextView gatewayHintTV;              // 采集网关-文字 
    public ConstraintLayout gatewayCL;           // 采集网关 
    public LinearLayout gatewayContentLL;        // 采集管理 
    /**
     * Declared outside the four sections and looked up last in both overloads.
     */
    public Button syncB;                        // 数据同步 

    /**
     * Set once by the constructor; initView never updates it.
     */
    public View rootView;

    /**
     * The decor view contains the content set with setContentView, so build this only after the
     * activity's layout is in place.
     */
    public MyLayout_fragmentmanage2lay(Activity activity){
        rootView = activity.getWindow().getDecorView();
        initView(rootView);
    }

    /**
     * Any view whose hierarchy contains these ids works, such as an inflated fragment root.
     */
    public MyLayout_fragmentmanage2lay(View view){
        rootView = view;
        initView(rootView);
    }

    /**
     * rootView comes from the holder's convert view, while the widgets are fetched through the
     * holder itself rather than searched under rootView.
     */
    public MyLayout_fragmentmanage2lay(RecyclerViewHolder holder){
        rootView = holder.getConvertView();
        initView(holder);
    }

    /**
     * Runs 45 lookups in declaration order. findViewById returns null for an id not found under
     * view, which shows up only later when a caller uses that field; a cast throws
     * ClassCastException at once if the layout uses another widget type for the id, for example a
     * LinearLayout where a ConstraintLayout is expected.
     */
    public void initView(View view){
              manageLogoIV = (ImageView) view.findViewById(R.id.manageLogoIV);              // 任务管理-图标 
              signIV = (ImageView) view.findViewById(R.id.signIV);                    // 任务管理-标记 
              reasonHintTV = (TextView) view.findViewById(R.id.reasonHintTV);               // 任务管理-文字 
              taskHintCL = (ConstraintLayout) view.findViewById(R.id.taskHintCL);          // 任务管理 
              taskFinishIconIV = (ImageView) view.findViewById(R.id.taskFinishIconIV);          // 任务完成-图标 
              taskFinishHintTV = (TextView) view.findViewById(R.id.taskFinishHintTV);           // 任务完成-文字 
              taskFinishCL = (ConstraintLayout) view.findViewById(R.id.taskFinishCL);        // 任务完成
              taskTimeoutIconIV = (ImageView) view.findViewById(R.id.taskTimeoutIconIV);         // 任务超期-图标 
              taskTimeoutHintTV = (TextView) view.findViewById(R.id.taskTimeoutHintTV);          // 任务超期-文字 
              taskTimeoutCL = (ConstraintLayout) view.findViewById(R.id.taskTimeoutCL);       // 任务超期 
              taskContentLL = (LinearLayout) view.findViewById(R.id.taskContentLL);           // 任务管理 
              signIV2 = (ImageView) view.findViewById(R.id.signIV2);                   // 巡检管理-标记 
              reasonHintTV2 = (TextView) view.findViewById(R.id.reasonHintTV2);              // 巡检管理-文字 
              xjHintCL = (ConstraintLayout) view.findViewById(R.id.xjHintCL);            // 巡检管理 
              troubleIconIV = (ImageView) view.findViewById(R.id.troubleIconIV);             // 隐患管理-图标 
              troubleHintTV = (TextView) view.findViewById(R.id.troubleHintTV);              // 隐患管理-文字 
              troubleCL = (ConstraintLayout) view.findViewById(R.id.troubleCL);           // 隐患管理 
              repairIconIV = (ImageView) view.findViewById(R.id.repairIconIV);              // 检修管理-图标 
              repairHintTV = (TextView) view.findViewById(R.id.repairHintTV);               // 检修管理-文字 
              repairCL = (ConstraintLayout) view.findViewById(R.id.repairCL);            // 检修管理 
              serviceIconIV = (ImageView) view.findViewById(R.id.serviceIconIV);             // 保养管理-图标 
              serviceHintTV = (TextView) view.findViewById(R.id.serviceHintTV);              // 保养管理-文字 
              serviceCL = (ConstraintLayout) view.findViewById(R.id.serviceCL);           // 保养管理 
              xjContentLL = (LinearLayout) view.findViewById(R.id.xjContentLL);             // 巡检管理 
              signIV3 = (ImageView) view.findViewById(R.id.signIV3);                   // 消息通知-标记 
              NotificationText = (TextView) view.findViewById(R.id.NotificationText);           // 消息通知-文字 
              notificationHintCL = (ConstraintLayout) view.findViewById(R.id.notificationHintCL);  // 消息通知 
              messageNotificationImage = (ImageView) view.findViewById(R.id.messageNotificationImage);  // 消息通知-图标 
              messageNotification = (TextView) view.findViewById(R.id.messageNotification);        // 消息通知-文字 
              messageNotificationLayout = (ConstraintLayout) view.findViewById(R.id.messageNotificationLayout);// 消息通知 
              diagnosticNotificationImage = (ImageView) view.findViewById(R.id.diagnosticNotificationImage);// on_ard诊断通知-图标 
              diagnosticNotification = (TextView) view.findViewById(R.id.diagnosticNotification);     // on_ard诊断通知-文字 
              diagnosticNotificationLayout = (ConstraintLayout) view.findViewById(R.id.diagnosticNotificationLayout);// on_ard诊断通知 
              alarmNotificationImage = (ImageView) view.findViewById(R.id.alarmNotificationImage);    // on_ard预警通知-图标 
              alarmNotification = (TextView) view.findViewById(R.id.alarmNotification);          // on_ard预警通知-文字 
              alarmNotificationLayout = (ConstraintLayout) view.findViewById(R.id.alarmNotificationLayout);// on_ard预警通知 
              notificationContent = (LinearLayout) view.findViewById(R.id.notificationContent);     // 消息通知 
              signIV4 = (ImageView) view.findViewById(R.id.signIV4);                   // 采集管理-标记 
              reasonHintTV4 = (TextView) view.findViewById(R.id.reasonHintTV4);              // 采集管理-文字 
              gatewayHintCL = (ConstraintLayout) view.findViewById(R.id.gatewayHintCL);       // 采集管理 
              gatewayIconIV = (ImageView) view.findViewById(R.id.gatewayIconIV);             // 采集网关-图标 
              gatewayHintTV = (TextView) view.findViewById(R.id.gatewayHintTV);              // 采集网关-文字 
              gatewayCL = (ConstraintLayout) view.findViewById(R.id.gatewayCL);           // 采集网关 
              gatewayContentLL = (LinearLayout) view.findViewById(R.id.gatewayContentLL);        // 采集管理 
              syncB = (Button) view.findViewById(R.id.syncB);                        // 数据同步 
    }

    /**
     * Mirrors the View overload line for line; keep ids, casts and order identical so both
     * construction paths fill the same fields.
     */
    public void initView(RecyclerViewHolder holder){
              manageLogoIV = (ImageView) holder.getItemView(R.id.manageLogoIV);              // 任务管理-图标 
              signIV = (ImageView) holder.getItemView(R.id.signIV);                    // 任务管理-标记 
              reasonHintTV = (TextView) holder.getItemView(R.id.reasonHintTV);               // 任务管理-文字 
              taskHintCL = (ConstraintLayout) holder.getItemView(R.id.taskHintCL);          // 任务管理 
              taskFinishIconIV = (ImageView) holder.getItemView(R.id.taskFinishIconIV);          // 任务完成-图标 
              taskFinishHintTV = (TextView) holder.getItemView(R.id.taskFinishHintTV);           // 任务完成-文字 
              taskFinishCL = (ConstraintLayout) holder.getItemView(R.id.taskFinishCL);        // 任务完成
              taskTimeoutIconIV = (ImageView) holder.getItemView(R.id.taskTimeoutIconIV);         // 任务超期-图标 
              taskTimeoutHintTV = (TextView) holder.getItemView(R.id.taskTimeoutHintTV);          // 任务超期-文字 
              taskTimeoutCL = (ConstraintLayout) holder.getItemView(R.id.taskTimeoutCL);       // 任务超期 
              taskContentLL = (LinearLayout) holder.getItemView(R.id.taskContentLL);           // 任务管理 
              signIV2 = (ImageView) holder.getItemView(R.id.signIV2);                   // 巡检管理-标记 
              reasonHintTV2 = (TextView) holder.getItemView(R.id.reasonHintTV2);              // 巡检管理-文字 
              xjHintCL = (ConstraintLayout) holder.getItemView(R.id.xjHintCL);            // 巡检管理 
              troubleIconIV = (ImageView) holder.getItemView(R.id.troubleIconIV);             // 隐患管理-图标 
              troubleHintTV = (TextView) holder.getItemView(R.id.troubleHintTV);              // 隐患管理-文字 
              troubleCL = (ConstraintLayout) holder.getItemView(R.id.troubleCL);           // 隐患管理 
              repairIconIV = (ImageView) holder.getItemView(R.id.repairIconIV);              // 检修管理-图标 
              repairHintTV = (TextView) holder.getItemView(R.id.repairHintTV);               // 检修管理-文字 
              repairCL = (ConstraintLayout) holder.getItemView(R.id.repairCL);            // 检修管理 
              serviceIconIV = (ImageView) holder.getItemView(R.id.serviceIconIV);             // 保养管理-图标 
              serviceHintTV = (TextView) holder.getItemView(R.id.serviceHintTV);              // 保养管理-文字 
              serviceCL = (ConstraintLayout) holder.getItemView(R.id.serviceCL);           // 保养管理 
              xjContentLL = (LinearLayout) holder.getItemView(R.id.xjContentLL);             // 巡检管理 
              signIV3 = (ImageView) holder.getItemView(R.id.signIV3);                   // 消息通知-标记 
              NotificationText = (TextView) holder.getItemView(R.id.NotificationText);           // 消息通知-文字 
              notificationHintCL = (ConstraintLayout) holder.getItemView(R.id.notificationHintCL);  // 消息通知 
              messageNotificationImage = (ImageView) holder.getItemView(R.id.messageNotificationImage);  // 消息通知-图标 
              messageNotification = (TextView) holder.getItemView(R.id.messageNotification);        // 消息通知-文字 
              messageNotificationLayout = (ConstraintLayout) holder.getItemView(R.id.messageNotificationLayout);// 消息通知 
              diagnosticNotificationImage = (ImageView) holder.getItemView(R.id.diagnosticNotificationImage);// on_ard诊断通知-图标 
              diagnosticNotification = (TextView) holder.getItemView(R.id.diagnosticNotification);     // on_ard诊断通知-文字 
              diagnosticNotificationLayout = (ConstraintLayout) holder.getItemView(R.id.diagnosticNotificationLayout);// on_ard诊断通知 
              alarmNotificationImage = (ImageView) holder.getItemView(R.id.alarmNotificationImage);    // on_ard预警通知-图标 
              alarmNotification = (TextView) holder.getItemView(R.id.alarmNotification);          // on_ard预警通知-文字 
              alarmNotificationLayout = (ConstraintLayout) holder.getItemView(R.id.alarmNotificationLayout);// on_ard预警通知 
              notificationContent = (LinearLayout) holder.getItemView(R.id.notificationContent);     // 消息通知 
              signIV4 = (ImageView) holder.getItemView(R.id.signIV4);                   // 采集管理-标记 
              reasonHintTV4 = (TextView) holder.getItemView(R.id.reasonHintTV4);              // 采集管理-文字 
              gatewayHintCL = (ConstraintLayout) holder.getItemView(R.id.gatewayHintCL);       // 采集管理 
              gatewayIconIV = (ImageView) holder.getItemView(R.id.gatewayIconIV);             // 采集网关-图标 
              gatewayHintTV = (TextView) holder.getItemView(R.id.gatewayHintTV);              // 采集网关-文字 
              gatewayCL = (ConstraintLayout) holder.getItemView(R.id.gatewayCL);           // 采集网关 
              gatewayContentLL = (LinearLayout) holder.getItemView(R.id.gatewayContentLL);        // 采集管理 
              syncB = (Button) holder.getItemView(R.id.syncB);                        // 数据同步 
    }

}
