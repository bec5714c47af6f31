/*
 * Gives every subclassing activity a shared toolkit: translucent system bars, status-bar icon
 * colour with reflection-based vendor flags, swapping content into a full-screen frame, a reusable
 * wait dialog with a timeout or polling, alert and permission dialogs, and a popup menu. It also
 * forwards activity results, permission outcomes and back presses to the BaseFragment instances
 * that registered through addFragment. One Handler serves three kinds of delayed message: a
 * repeating timer, a wait-dialog timeout and a 100 ms polling loop, and these share the
 * waitDialog, timeoutCallback and dialogCallback fields. onCreate registers the activity with
 * AppManager and builds imageGetUtil, so it must run before the dialog and image helpers are used.
 * onDestroy empties the Handler queue so none of these messages reach a destroyed activity.
 */
package com.ixmero.wskbase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.StringUtils;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.ixmero.wskbase.dialog.AlarmDialog;
import com.ixmero.wskbase.dialog.AlarmSimpleCallBack;
import com.ixmero.wskbase.dialog.MyProgressDialog;
import com.ixmero.wskbase.dialog.bean.PopItem;
import com.ixmero.wskbase.http.KeResponCallBack;
import com.ixmero.wskbase.utils.ImageGetUtil;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class BaseActivity extends FragmentActivity implements  DialogInterface.OnCancelListener {

	/**
	 * Self-reference assigned in onCreate; the wait-dialog methods do nothing while it is still
	 * null.
	 */
	public  BaseActivity activity;
	protected MyProgressDialog waitDialog;
	/**
	 * Fragments registered through addFragment; refreshData, onActivityResult, the permission
	 * callbacks and onBack reach every entry in list order.
	 */
	protected List<BaseFragment> baseFragmentList;

	//全局处理子类的一些方法
	SystemBarTintManager tintManager;
	private FrameLayout fullscreenLayout;
	private View mainView;

	/**
	 * Read in parallel with permissionName: the index accepted by setPermissionIndex picks the
	 * permission checked here and the label shown in dialogs there, so both arrays must keep the
	 * same length and order.
	 */
	private String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.ACCESS_FINE_LOCATION,
			Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE,};
	private String[] permissionName = {StringUtils.getString(R.string.check_permission_camera),StringUtils.getString(R.string.check_permission_location),
			StringUtils.getString(R.string.check_permission_file),StringUtils.getString(R.string.check_permission_file_r),StringUtils.getString(R.string.check_permission_file_w)};
	/**
	 * Stays -1 until setPermissionIndex accepts an index; onActivityResult, startRequestPermission
	 * and onRequestPermissionsResult index the arrays with it, so they rely on that call having
	 * come first.
	 */
	private int permissionIndex = -1;
	private TimesCallback callback = null;
	/**
	 * Keeps the 2304 timer re-posting itself; within this class only onDestroy turns it off.
	 */
	private Boolean timesBool = false;
	/**
	 * Period of the 2304 timer in milliseconds, replaced by each openTimes call.
	 */
	private int time = 1000;

	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what){
				// periodic timer tick
				case 2304:
					if(callback != null)
						callback.callback();
					// The next tick is posted only after the callback has run, so the period
					// counts from the end of one callback and a slow callback stretches the
					// interval.
					if(timesBool)
						handler.sendEmptyMessageDelayed(2304,time);
					break;

				// wait dialog timed out
				case 2305:
					// The timeout callback runs before the dialog is dismissed and the timeOutMsg
					// toast is shown.
					if(timeoutCallback != null){
						timeoutCallback.timeOut();
					}
					dismissWaitDialog();
					showToast((String) msg.obj);
					break;

				// wait dialog polling its callback every 100 ms
				case 2306:
					String strRefresh = (String) msg.obj;
					int index = msg.arg1;
					int loadingTime = msg.arg2;
					// arg1 counts ticks and arg2 holds the budget in ms. With a budget of 3000,
					// index k is handled at (k+1)*100 ms, so index 31 (3100 > 3000) times out
					// about 3.2 s after the first post.
					if((index*100)> loadingTime){
						dismissWaitDialog();
						showToast(strRefresh);
						if(timeoutCallback != null){
							timeoutCallback.timeOut();
						}
					}else{
						// A new Message is built because the one being handled is recycled by the
						// Looper once handleMessage returns.
						Message mMessage = Message.obtain();
						mMessage.what = 2306;
						mMessage.obj = strRefresh;
						mMessage.arg1 = index+1;
						mMessage.arg2 = loadingTime;

						// Without a dialogCallback the loop only ticks until the budget runs out.
						// With one, codes 200 and 202 stop it: the return skips the re-post below.
						// Any other code puts result.msg into the dialog and polling continues.
						if(dialogCallback != null){
							Result result = dialogCallback.getMsg();
							if(result.code == 200 || result.code == 202){
								dismissWaitDialog();
								showToast(result.msg);
								return;
							}
							showWaitDialog(result.msg);
						}
						// showWaitDialog creates the dialog as cancelable, so each tick sets it
						// back to non-cancelable.
						if(waitDialog != null)
							waitDialog.setCancelable(false);
						handler.sendMessageDelayed(mMessage,100);
					}

					break;
			}
		}
	};

	private DialogCallback dialogCallback;

	public interface TimesCallback{
		public void callback();
	}

	public void setTimesCallback(TimesCallback callback){
		this.callback = callback;
	}

	/**
	 * Removing pending 2304 messages first keeps a single timer chain when openTimes is called
	 * again. Storing the callback after posting still works, because the tick is delayed and
	 * handled on this same thread.
	 */
	public void openTimes(final int time,TimesCallback callBack){
		this.time = time;
		this.timesBool = true;
		handler.removeMessages(2304);
		handler.sendEmptyMessageDelayed(2304,time);
		setTimesCallback(callBack);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature must come before any content is set, which is why it directly
		// follows super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		activity = this;
		// This registration is what showWaitDialog and dismissWaitDialog later test with
		// AppManager.isExist.
		AppManager.addActivity(this);

		imageGetUtil = new ImageGetUtil(activity);
	}

	public void setTopBarColor(int color){
		// A new SystemBarTintManager is made on each call. screenFull and screenNormal use the
		// latest one, so setTopBarColor has to run before them.
		tintManager = new SystemBarTintManager(this);
		// enable status bar tint
		tintManager.setStatusBarTintEnabled(true);
		// set a custom tint color for the status bar
		tintManager.setStatusBarTintColor(color);
	}

	public void setTopBarMdoe(){
		// Acts on the first child of the content frame, the root given to setContentView. If no
		// content is set yet, the child is null and nothing changes.
		View v = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		if(v!=null){
			v.setFitsSystemWindows(true);
			MyLog.err("////////////////////////////////////");
		}
	}
	public void setTopBarMdoeFalse(){
		View v = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
		if(v!=null){
			v.setFitsSystemWindows(false);
			MyLog.err("////////////////////////////////////");
		}
	}

	/**
	 * Builds a new empty frame that fills the window and pads itself for the system bars; fullView
	 * moves a view into it.
	 */
	private void initFullScreenLayout() {
		fullscreenLayout = new FrameLayout(this);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		fullscreenLayout.setFitsSystemWindows(true);
		fullscreenLayout.setClipToPadding(true);
		fullscreenLayout.setLayoutParams(params);
	}

	/**
	 * For subclasses that use the View overload of setContentView, which is not overridden here.
	 * It records the view that fullViewReset restores and creates the frame that fullView needs.
	 */
	public void setMainViewAndInitFullScreenLayout(View view){
		this.mainView = view;
		initFullScreenLayout();
	}

	@Override
	public void setContentView(int layoutResID) {
		// Inflating with a null parent keeps the root in mainView so fullViewReset can restore it.
		// The setContentView(view) call below is the framework's View overload, not a recursive
		// call.
		View view = LayoutInflater.from(this).inflate(layoutResID, null);
		mainView = view;
		setContentView(view);
		initFullScreenLayout();
	}

	/**
	 * true sets the light-status-bar flag (dark icons) and false leaves it out. Both cases then
	 * also try the two vendor-flag methods, whose results are ignored here.
	 */
	public void setTopBarTextColor(boolean type){
		View decorView = activity.getWindow().getDecorView();
		if(type){
			// Dark Mode.
			decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
		}else{
			// LIGHT Mode
			int option =  View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
			decorView.setSystemUiVisibility(option);
		}
		MIUISetStatusBarLightMode(type);
		setFlymeLightStatusBar(type);
	}

	public void fullView(View view,boolean landscape) {
		// Needs fullscreenLayout from setContentView(int) or setMainViewAndInitFullScreenLayout,
		// since it is null before either. addView rejects a view that already has a parent, so the
		// view must be detached first.
		fullscreenLayout.addView(view);
		setContentView(fullscreenLayout);
		
		if(landscape)
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//强制为横屏
	}
	
	public void fullViewReset(View view) {
		// Detaches the view so it can return to another parent, then restores mainView. Portrait
		// is forced whether or not fullView switched to landscape.
		fullscreenLayout.removeView(view);
		setContentView(mainView);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//强制为竖屏
	}

	public void screenFull(){
		// Depends on tintManager from setTopBarColor and on mainView from setContentView; both are
		// null until those run.
		tintManager.setStatusBarTintEnabled(false);
		View decorView = activity.getWindow().getDecorView();
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		decorView.setSystemUiVisibility(uiOptions);
		mainView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
	}

	public void screenNormal(){
		tintManager.setStatusBarTintEnabled(true);
		View decorView = activity.getWindow().getDecorView();
		int uiOptions = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
		decorView.setSystemUiVisibility(uiOptions);
		mainView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Finds a vendor LayoutParams class and its status-bar flag by reflection; if any lookup fails
	 * it returns false at once and skips the second block. true passes the flag as both arguments
	 * of setExtraFlags, and false passes 0 and then the flag.
	 */
	public boolean MIUISetStatusBarLightMode(boolean type) {
		boolean result = false;
		Window window = getWindow();
		if (window != null) {
			Class clazz = window.getClass();
			try {
				int darkModeFlag = 0;
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				darkModeFlag = field.getInt(layoutParams);
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				if(type){
					extraFlagField.invoke(window,darkModeFlag,darkModeFlag);
				}else{
					extraFlagField.invoke(window, 0,darkModeFlag);
				}
				result=true;
			} catch (Exception e) {
				return result;
			}
			try {
				// newer MIUI versions also need the system API
				if(isMiUIV7OrAbove()){
					if(type){
						activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
					}else{
						activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
					}
				}
			} catch (Exception x) {}
		}
		return result;
	}

	@SuppressLint("PrivateApi")
	private boolean setFlymeLightStatusBar(boolean dark) {
		// Reads the static bit with getInt(null) and the instance flags from the current
		// attributes, then sets or clears the bit. setAttributes writes the params back so the
		// window applies the change. A field missing on the device throws, and the method returns
		// false.
		boolean result = false;
		try {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			Field darkFlag = WindowManager.LayoutParams.class
					.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
			Field meizuFlags = WindowManager.LayoutParams.class
					.getDeclaredField("meizuFlags");
			darkFlag.setAccessible(true);
			meizuFlags.setAccessible(true);
			int bit = darkFlag.getInt(null);
			int value = meizuFlags.getInt(lp);
			if (dark) {
				value |= bit;
			} else {
				value &= ~bit;
			}
			meizuFlags.setInt(lp, value);
			getWindow().setAttributes(lp);
			result = true;
		} catch (Exception e) {

		}
		return result;
	}


	/**
	 * 判断小米系统  版本是否  V7 以上
	 */
	private boolean isMiUIV7OrAbove(){
		try{
			final Properties properties = new Properties();
			// A missing file, a missing key or a non-numeric value all lead to false; a code of 5
			// or more returns true.
			final FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
			try{
				properties.load(in);
			}finally{
				in.close();
			}
			final String uiCode = properties.getProperty("ro.miui.ui.version.code", null);
			if(uiCode != null){
				int code = Integer.parseInt(uiCode);
				if(code>=5){
					return true;
				}else{
					return false;
				}
			}else{
				return false;
			}
		}catch (final Exception e){
			return false;
		}
	}

	/**
	 * 判断是否是魅族 Flyme 4 及以上系统
	 * 这里通过 Build.DISPLAY 中的版本号来判断
	 */
	private static boolean isFlymeV4OrAbove() {
		// Tests each space-separated token of Build.DISPLAY. The regex needs a leading digit from
		// 4 to 9 and then at least one more dot-terminated number, so "4.5.3A" matches while "4.5"
		// and "3.2.1" do not.
		String displayId = Build.DISPLAY;
		if (!TextUtils.isEmpty(displayId) && displayId.contains("Flyme")) {
			String[] displayIdArray = displayId.split(" ");
			for (String temp : displayIdArray) {
				//版本号4.0以上
				if (temp.matches("^[4-9]\\.(\\d+\\.)+\\S*")) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private void SetUserInstallationIdClass(String token){
	}

	private void  pushInit(){
	}

	@Override
	protected void onResume() {
		super.onResume();
		
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
	}
	
	@Override
	protected void onStop() {
		super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// A null token removes every pending 2304, 2305 and 2306 message, so no tick calls back
		// into this activity after destruction. The timer flag and the timer callback are reset as
		// well.
		dialogCallback = null;
		handler.removeCallbacksAndMessages(null);
		timesBool = false;
		setTimesCallback(null);
		dismissWaitDialog();
		waitDialog = null;
		if(permissionDialog != null)
			permissionDialog.dismiss();
		permissionDialog = null;
		AppManager.removeActivity(this);
		Log.e("appbase-baseActivity","destroy----"+getClass()  );
		super.onDestroy();
	}
	
	@Override
	public void finish() {
		// finish already closes the dialogs and removes the activity from AppManager; onDestroy
		// repeats these steps later.
		Log.e("appbase-baseActivity","finish----"+getClass()  );
		dismissWaitDialog();
		waitDialog = null;
		if(permissionDialog != null)
			permissionDialog.dismiss();
		permissionDialog = null;
		AppManager.removeActivity(this);
		super.finish();
	}
	
	public void refreshData(int res) {
		if (baseFragmentList != null && baseFragmentList.size() >= 1) {
			for (BaseFragment baseFragment : baseFragmentList) {
				baseFragment.refreshData(res);
			}
		}
	}

    public void preActivity() {
		AppManager.preActivity();
	}

	public void nextActivity(Class<?> cls, Bundle bundle) {
		Intent intent = new Intent(this, cls);
		if (bundle != null) {
			startActivity(intent.putExtras(bundle));
		} else {
			startActivity(intent);
		}
	}
	
	public void nextActivity(Class<?> cls) {
		startActivity(new Intent(this, cls));
	}
	
	/**
	 * The result comes back to onActivityResult, which passes codes it does not handle to the
	 * registered fragments.
	 */
	public void nextActivity(Class<?> cls, int requestCode) {
		Intent intent = new Intent(this ,cls);
		startActivityForResult(intent, requestCode);
	}
	
	public void addFragment(BaseFragment baseFragment){
		if (this.baseFragmentList == null) this.baseFragmentList = new ArrayList<BaseFragment>();

		this.baseFragmentList.add(baseFragment);
	}
	
	public void removeFragment(BaseFragment baseFragment) {
		if (this.baseFragmentList == null) this.baseFragmentList = new ArrayList<BaseFragment>();
		
		this.baseFragmentList.remove(baseFragment);
	}
	
	public void exitApp(){
		AppManager.exitApp();
	}
	
	public void  showWaitDialog(String msg,int time,String timeOutMsg){
		// Keeps a single pending timeout: any earlier 2305 message is removed before this one is
		// posted for time ms. dismissWaitDialog also removes it, so closing the dialog early
		// cancels the timeout toast.
		handler.removeMessages(2305);
		Message msgTemp = Message.obtain();
		msgTemp.what = 2305;
		msgTemp.obj = timeOutMsg;
		showWaitDialog(msg);
		if(waitDialog != null)
			waitDialog.setCancelable(false);
		handler.sendMessageDelayed(msgTemp,time);
	}

	public void  showWaitDialogRefresh(String msg,int time,String timeOutMsg,DialogCallback listener){
		// Starts the 2306 polling chain with tick index 0 and a budget of time ms. The listener
		// stays stored until it is replaced or onDestroy clears it.
		dialogCallback = listener;
		handler.removeMessages(2306);
		Message msgTemp = Message.obtain();
		msgTemp.what = 2306;
		msgTemp.arg1=0;
		msgTemp.arg2 = time;
		msgTemp.obj = timeOutMsg;
		showWaitDialog(msg);
		if(waitDialog != null)
			waitDialog.setCancelable(false);
		handler.sendMessageDelayed(msgTemp,100);
	}
	
	public void  showWaitDialog(String msg){
		if(activity != null){
			if(AppManager.isExist(activity)){
				// The dialog is created once, cancelable by back press, and then reused; later
				// calls only change its text and show it if it is hidden. Cancelling it calls
				// onCancel, which only logs.
				if(waitDialog == null){
					waitDialog = new MyProgressDialog(this);
					waitDialog.setCancelable(true);
					waitDialog.setCanceledOnTouchOutside(false);
					waitDialog.setOnCancelListener(this);
				}
				if (!waitDialog.isShowing()){
					waitDialog.setMessage(msg).show();
				}else{
					waitDialog.setMessage(msg);
				}
			}
		}
	}
	
	/**
	 * Same flow as the String overload, but the message comes from a string resource.
	 */
	public void  showWaitDialog(int resId){
		if(activity != null){
			if(AppManager.isExist(activity)){
				if(waitDialog == null){
					waitDialog = new MyProgressDialog(this);
					waitDialog.setCancelable(true);
					waitDialog.setCanceledOnTouchOutside(false);
					waitDialog.setOnCancelListener(this);
				}
				if (!waitDialog.isShowing()){
					if(activity != null && AppManager.isExist(activity))
						waitDialog.setMessage(resId).show();
				}else{
					waitDialog.setMessage(resId);
				}
			}
		}
	}
	
	

	public void  dismissWaitDialog(){
		// Cancels only the 2305 timeout. A 2306 polling chain is not removed here: it keeps
		// ticking until a stop code or its budget, and any tick with a dialogCallback shows the
		// dialog again.
		handler.removeMessages(2305);
		if(waitDialog != null && waitDialog.isShowing()){
			if(activity != null && AppManager.isExist(activity))
				waitDialog.dismiss();
		}
	}
	
	public void showToast(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	private AlarmDialog alarmDialog;
	private AlarmDialog permissionDialog;
	private AlarmDialog permissionUserDialog;

	/**
	 * Created on first use and shared: each of the dialog getters below reconfigures this one
	 * instance, so the last call decides its type, text, buttons and callback.
	 */
	public AlarmDialog getAlarmDialog(){
		if(alarmDialog == null){
			alarmDialog = new AlarmDialog(this);
		}
		return alarmDialog;
	}

	public AlarmDialog getAlarmSureDialog(String tip, AlarmDialog.AlarmCallBack alarmCallBack){
		getAlarmDialog().setAlarmCallBack(alarmCallBack).typeWithAlarmTowButton()
				.setMessage(tip)
				.setLeftButton(StringUtils.getString(R.string.button_cancel))
				.setRightButton(StringUtils.getString(R.string.button_sure))
				.setWhat(2)
				.setCanceledOutside(true).setBackCancelable(true);
		return getAlarmDialog();
	}
	public AlarmDialog getAlarmHintDialog(String tip, AlarmDialog.AlarmCallBack alarmCallBack){
		getAlarmDialog().setAlarmCallBack(alarmCallBack).typeWithAlarm()
				.setMessage(tip)
				.setLeftButton(StringUtils.getString(R.string.base_dialog_cancel))
				.setRightButton(StringUtils.getString(R.string.base_dialog_sure))
				.setWhat(2)
				.setCanceledOutside(true).setBackCancelable(true);
		return getAlarmDialog();
	}
	public AlarmDialog getHintDialog(String tip, AlarmDialog.AlarmCallBack alarmCallBack){
		getAlarmDialog().setAlarmCallBack(alarmCallBack).typeWithHint()
				.setMessage(tip)
				.setLeftButton(StringUtils.getString(R.string.button_cancel))
				.setRightButton(StringUtils.getString(R.string.button_sure))
				.setWhat(2)
				.setCanceledOutside(true).setBackCancelable(true);
		return getAlarmDialog();
	}
	public AlarmDialog getTipDialog(String tip){
		// An empty AlarmSimpleCallBack replaces whatever callback an earlier configuration left on
		// the shared dialog.
		AlarmSimpleCallBack alarmCallBack = new AlarmSimpleCallBack(){};
		getAlarmDialog().setAlarmCallBack(alarmCallBack).typeWithHintOneButton()
				.setMessage(tip)
				.setRightButton(StringUtils.getString(R.string.base_dialog_sure))
				.setWhat(2)
				.setCanceledOutside(true).setBackCancelable(true);
		return getAlarmDialog();
	}


	private List<KeResponCallBack> needReHttp = new ArrayList<>();
	public void addKeResponCallBack(KeResponCallBack keResponCallBack){
		needReHttp.add(keResponCallBack);
	}
	public void reHttp(String key,String value){
		// Each queued callback that has a builder gets the header and is re-initialised. The list
		// is then cleared in every case, so entries without a builder are dropped, not kept for a
		// later call.
		for(KeResponCallBack keResponCallBack:needReHttp){
			if(keResponCallBack.getBuilder()!=null){
				keResponCallBack.getBuilder().header(key,value);
				keResponCallBack.reInit();
			}
		}
		needReHttp.clear();
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		Log.e("appbase" ,"wait_dialog_cancel");
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// 123 is the request code used by goToAppSetting. On return the permission is checked
		// again, and the settings dialog reappears while it is still denied. The early return
		// keeps this code away from fragments.
		if(requestCode == 123){
			// back from the app settings page
			if (ContextCompat.checkSelfPermission(this, permissions[permissionIndex]) != PackageManager.PERMISSION_GRANTED) {
				showDialogTipUserGoToAppSettting(permissionName[permissionIndex]);
			}else{
				if(permissionDialog != null && permissionDialog.isShowing())
					permissionDialog.dismiss();
				showToast("权限获取成功");
			}
			return;
		}

		// Results of the image requests made through imageGetUtil. A non-OK result returns before
		// fragments see it; an OK result goes to imageSelected and is then also passed to the
		// fragments.
		if(requestCode == 12301||requestCode == 12302){
			if (Activity.RESULT_OK != resultCode)
				return;
			String path = imageGetUtil.onActivityResult(requestCode, resultCode, intent);
			imageGetUtil.setRun(false);
			imageSelected(path);
		}

		if (baseFragmentList != null && baseFragmentList.size()>=1)
			for (BaseFragment fragment : baseFragmentList) {
				MyLog.err(">>>>> result : "+ requestCode +" _ "+ resultCode);
				fragment.onActivityResult(requestCode, resultCode, intent);
			}
	}

	public interface TimeoutCallback{
		public void timeOut();
	}
	/**
	 * Run by both timeout paths: the 2305 path calls it before the dialog closes, the 2306 path
	 * after the toast. It stays set until replaced.
	 */
	TimeoutCallback timeoutCallback = null;
	public void setTimeoutCallback(TimeoutCallback callback){
		this.timeoutCallback = callback;
	}

	public void setPermissionIndex(int permissionIndex) {
		// An out-of-range index is ignored without any callback; with five entries the valid
		// values are 0 to 4. A permission already granted goes straight to onSuccessedPermission,
		// otherwise the explanation dialog is shown first.
		if(permissionIndex < 0 || permissionIndex > (permissionName.length-1))
			return;

		this.permissionIndex = permissionIndex;

		if (ContextCompat.checkSelfPermission(this, permissions[permissionIndex]) != PackageManager.PERMISSION_GRANTED) {
			showPermission(permissionName[permissionIndex]);
		}else{
			onSuccessedPermission(this.permissionIndex);
		}
	}

	public void showPermission(String permissionName){
		// The dialog is built once, and its right button requests whatever permissionIndex
		// currently holds, so only its message and title are refreshed on each call.
		if(permissionDialog == null){
			permissionDialog = new AlarmDialog(activity);
			AlarmDialog.AlarmCallBack alarmReg = new AlarmSimpleCallBack(){
				@Override
				public boolean rightClick(int what) {
					startRequestPermission();
					return true;
				}
			};
			permissionDialog.setAlarmCallBack(alarmReg).typeWithAlarmTowButton();
		}

		permissionDialog.setMessage(StringUtils.getString(R.string.check_permission_msg,permissionName))
				.setDialogTitle(permissionName).show();
	}

	private void startRequestPermission() {
		// Requests only the permission at permissionIndex, under request code 321, which
		// onRequestPermissionsResult matches.
		ActivityCompat.requestPermissions(this, new String[]{permissions[permissionIndex]}, 321);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// grantResults is empty when the request was interrupted
		if (requestCode == 321 && grantResults.length > 0) {
			if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
				// When the system would still show a rationale, the user can be asked again, so
				// only the failure is reported. Otherwise the user has blocked further prompts, so
				// the settings dialog is shown as well.
				if (shouldShowRequestPermissionRationale(permissions[0])) {
					onFailedPermission(this.permissionIndex);
				} else {
					showDialogTipUserGoToAppSettting(permissionName[permissionIndex]);
					onFailedPermission(this.permissionIndex);
				}
			}else{
				onSuccessedPermission(this.permissionIndex);
			}
		}
	}

	public void onSuccessedPermission(int permissionIndex){
		MyLog.err(">>>>>>>>>>> *  "+permissionIndex);
		// While imageGetUtil has a request running, a grant goes only to it and the fragments are
		// not told.
		if(imageGetUtil.isRun()){
			imageGetUtil.onSuccessedPermission(permissionIndex);
			return;
		}

		if (baseFragmentList != null && baseFragmentList.size() >= 1) {
			for (BaseFragment fragment : baseFragmentList) {
				// Fragments get the permissionIndex field, not the parameter; every call made
				// within this class passes that same field value.
				fragment.onSuccessedPermission(this.permissionIndex);
			}
		}
	}

	public void onFailedPermission(int permissionIndex){
		showToast("权限获取失败");
		if (baseFragmentList != null && baseFragmentList.size() >= 1) {
			for (BaseFragment fragment : baseFragmentList) {
				fragment.onFailedPermission(this.permissionIndex);
			}
		}
	}

	private void showDialogTipUserGoToAppSettting(String permissionName) {
		// Built once and reused; its right button opens the app details screen through
		// goToAppSetting.
		if(permissionUserDialog == null){
			permissionUserDialog = new AlarmDialog(activity);
			AlarmDialog.AlarmCallBack alarmReg = new AlarmSimpleCallBack(){
				@Override
				public boolean rightClick(int what) {
					goToAppSetting();
					return true;
				}
			};
			permissionUserDialog.setAlarmCallBack(alarmReg).typeWithAlarmTowButton();
		}

		permissionUserDialog.setMessage("请在 应用权限-权限 中，允许应用使用 "+ permissionName)
				.setDialogTitle(permissionName+"不可用").show();
	}

	private void goToAppSetting() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", getPackageName(), null);
		intent.setData(uri);
		// Request code 123 returns the user to onActivityResult, which checks the permission
		// again.
		startActivityForResult(intent, 123);
	}


	private PopupWindow popupWindow = null;
	public void showPopupWindow(View view){
		if(popupWindow!=null){
			// Shifts the popup left of the anchor by 10 dp plus half the anchor width. For
			// example, at density 2.0 with a 200 px anchor, x = -20 - 100 = -120 px. Nothing
			// happens until initPopupWindow has run.
			popupWindow.showAsDropDown(view,-Dp2Px(10) - (view.getWidth())/2,0);
		}
	}
	public void dismissPopupWindow(){
		if(popupWindow!=null){
			popupWindow.dismiss();
		}
	}
	public void initPopupWindow(List<PopItem> list, PopOnClickListener popOnClickListener){
		View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_lay,null);
		LinearLayout toLin = contentView.findViewById(R.id.to_lin);

		// Adds one button per PopItem, using its id, text and background. A click asks the
		// listener and closes the popup only when the listener returns true. The listener reads
		// the popupWindow field at click time.
		for(int i=0;i<list.size();i++){
			PopItem popItem = list.get(i);
			Button b = new Button(activity);
			b.setId(popItem.getId());
			b.setText(popItem.getText());
			b.setBackgroundDrawable(getResources().getDrawable(popItem.getBg()));
			b.setTextColor(0xff0a0a0a);
			b.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(popOnClickListener.onClick(popItem)){
						popupWindow.dismiss();
					}
				}
			});
			toLin.addView(b);
		}
		// The final true makes the popup focusable, so it takes focus while it is shown.
		popupWindow = new PopupWindow(contentView, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT,true);

		popupWindow.setTouchable(true);
		popupWindow.setTouchInterceptor(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				Log.i("popwin", "onTouch : ");
				// 这里如果返回true的话，touch事件将被拦截
				return false;
			}
		});

		popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.transparent));//点击其他地方，popupWindow消失
		popupWindow.setElevation(10);
	}

	public interface PopOnClickListener{
		public boolean onClick(PopItem popItem);
	}

	public int Dp2Px(float dpValue) {
		final float scale = getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncating rounds to the nearest pixel; for example, 10 dp at density
		// 2.75 gives 27.5 + 0.5 = 28.
		return (int) (dpValue * scale + 0.5f);
	}









	//	Camera for all.
	protected ImageGetUtil imageGetUtil;

	@Override
	public void onBackPressed() {
		if (onBack()) {
			super.onBackPressed();
		}
	}

	/**
	 * Returns true, which lets the default back handling run, only if every fragment agrees. The
	 * && short-circuits, so fragments after the first one that returns false are never asked.
	 */
	public boolean onBack() {
		if (baseFragmentList != null && baseFragmentList.size() >= 1) {
			boolean ret = true;
			for (BaseFragment fragment : baseFragmentList) {
				ret = ret && fragment.onBack();
			}
			return ret;
		}
		else {
			return true;
		}
	}

//	Camera for all.

	protected void imageSelected(String path) {}

	/**
	 * Returned by DialogCallback.getMsg on each 100 ms poll: code 200 or 202 stops polling, and
	 * msg becomes the dialog text or the final toast.
	 */
	public class Result{
		public int code;
		public String msg;
	}
	public interface DialogCallback{
		public Result getMsg();
	}

}
