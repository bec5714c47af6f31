/*
 * Writes timed reminders into the Android calendar provider, and deletes or finds events by title.
 * addCalendarEvent needs a calendar id, which checkAndAddCalendarAccount takes from the first
 * calendar the provider lists; it inserts a local calendar as a sync adapter only when none
 * exists. Each event then gets an events row, an extended property and an alert reminder, in that
 * order, and the method stops at the first insert that returns null. The delete and lookup methods
 * scan every event the provider returns, whatever calendar it belongs to, and close their cursor
 * in finally.
 */
package com.evvetra.dianjian.utils;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;

import com.ixmero.wskbase.MyLog;

import java.util.Calendar;
import java.util.TimeZone;

public class CalendarReminderUtils {
	
	/**
	 * Content URIs of the provider's calendars, events and reminders tables, parsed again on each
	 * use.
	 */
	private static String CALENDER_URL = "content://com.android.calendar/calendars";
	private static String CALENDER_EVENT_URL = "content://com.android.calendar/events";
	private static String CALENDER_REMINDER_URL = "content://com.android.calendar/reminders";
	
	/**
	 * These identify the calendar this class creates. The account name and type also go into the
	 * sync-adapter query parameters, and the account name also serves as the owner account.
	 */
	private static String CALENDARS_NAME = "calendar_reminder";
	private static String CALENDARS_ACCOUNT_NAME = "reminder@calendar.example";
	private static String CALENDARS_ACCOUNT_TYPE = "com.android.jjsensordj";
	private static String CALENDARS_DISPLAY_NAME = "calendar_reminder账户";
	
	private static int checkAndAddCalendarAccount(Context context) {
		// Any existing calendar is reused, not only one created here. After a successful insert
		// the list is queried again, so the id returned is again that of the first calendar
		// listed.
		int oldId = checkCalendarAccount(context);
		if( oldId >= 0 ){
			return oldId;
		}else{
			long addAccount = addCalendarAccount(context);
			if (addAccount >= 0) {
				return checkCalendarAccount(context);
			} else {
				return -1;
			}
		}
	}
	
	private static int checkCalendarAccount(Context context) {
		// Queries all calendars with no selection or sort order, and returns the id of the first
		// row, or -1 for a null cursor or an empty result.
		Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDER_URL), null, 
				null, 
				null, 
				null);
		try {
			if (null == cursor) {
				return -1;
			}
			int count = cursor.getCount();
			if (count > 0) {
				cursor.moveToFirst();  
				return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
			}else{
				return -1;
			}
		} finally {
			if (null != cursor)
				cursor.close();
		}
	}
	
	private static long addCalendarAccount(Context context) {
		TimeZone timeZone = TimeZone.getDefault();
		ContentValues value = new ContentValues();
		value.put(CalendarContract.Calendars.NAME, CALENDARS_NAME);

		value.put(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME);
		value.put(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE);
		value.put(CalendarContract.Calendars.CALENDAR_DISPLAY_NAME, CALENDARS_DISPLAY_NAME);
		value.put(CalendarContract.Calendars.VISIBLE, 1);
		value.put(CalendarContract.Calendars.CALENDAR_COLOR,  Color.BLUE);
		value.put(CalendarContract.Calendars.CALENDAR_ACCESS_LEVEL, CalendarContract.Calendars.CAL_ACCESS_ROOT);
		value.put(CalendarContract.Calendars.SYNC_EVENTS, 1);
		value.put(CalendarContract.Calendars.CALENDAR_TIME_ZONE, timeZone.getID());
		value.put(CalendarContract.Calendars.OWNER_ACCOUNT, CALENDARS_ACCOUNT_NAME);
		value.put(CalendarContract.Calendars.CAN_ORGANIZER_RESPOND, 0);
		
		Uri calendarUri = Uri.parse(CALENDER_URL);
		// The calendar is inserted as a sync adapter, with the account name and type on the URI.
		// Its id is parsed from the returned URI, or -1 when insert returns null.
		calendarUri = calendarUri.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true").appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
				.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE).build();

		Uri result = context.getContentResolver().insert(calendarUri, value);
		return result == null ? -1 : ContentUris.parseId(result);
	}
	
	public static void addCalendarEvent(Context queryContext, String eventTitle,
			String message, 
			long beginMillis,
														int advanceDay) {		
		// Returns silently for a start time below 1000 ms, for one less than a second after now,
		// and for a null context.
		if(beginMillis < 1000){
			return;
		}else{
			if(beginMillis - System.currentTimeMillis() < 1000){
				return;
			}
		}
		
		if(queryContext == null){
			return; 
		}
		
		int calId = checkAndAddCalendarAccount(queryContext); //获取日历账户的id
		if (calId < 0) {
			MyLog.err(">>> kk lock: 获取账户id失败直接返回，添加日历事件失败");
			return;
		}
		
		// The Calendar round trip leaves the millis unchanged, so start equals beginMillis and end
		// is 600000 ms, ten minutes, later.
		Calendar mCalendar = Calendar.getInstance(); 
		mCalendar.setTimeInMillis(beginMillis);//设置开始时间  
		long start = mCalendar.getTime().getTime();  
		mCalendar.setTimeInMillis(beginMillis + 10*60*1000);	//10分钟
		long end = mCalendar.getTime().getTime();  
		ContentValues event = new ContentValues();
		event.put("title", eventTitle); //标题
		event.put("description", message);//消息内容
		event.put("calendar_id", calId); //日历账户id
		event.put(Events.DTSTART, start); //开始时间
		event.put(Events.DTEND, end); //结束时间
		event.put(Events.HAS_ALARM, 1); //1为有警报，0为没有警报
		// The event's zone is fixed to Asia/Shanghai, while the calendar created above uses the
		// device's default zone.
		event.put(Events.EVENT_TIMEZONE, "Asia/Shanghai");
		
		Uri newEvent = queryContext.getContentResolver().insert(Uri.parse(CALENDER_EVENT_URL), event); //添加事件
		if(newEvent == null){
			MyLog.err(">>> kk lock: 添加日历事件失败直接返回");
			return;//添加事件失败直接返回
		}
		
		// The extended property goes through the sync-adapter URI for this class's account and
		// links to the new event by the id parsed from its URI. If this insert fails, the method
		// returns before any reminder is added.
		Uri extendedPropertiesUrl =  CalendarContract.ExtendedProperties.CONTENT_URI;
		extendedPropertiesUrl = extendedPropertiesUrl.buildUpon().appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true").appendQueryParameter(CalendarContract.Calendars.ACCOUNT_NAME, CALENDARS_ACCOUNT_NAME)
		.appendQueryParameter(CalendarContract.Calendars.ACCOUNT_TYPE, CALENDARS_ACCOUNT_TYPE).build();
		
		ContentValues extendedProperties = new ContentValues();
		extendedProperties.put(CalendarContract.ExtendedProperties.EVENT_ID, ContentUris.parseId(newEvent));
		extendedProperties.put(CalendarContract.ExtendedProperties.VALUE, "{\"need_alarm\":true}");
		extendedProperties.put(CalendarContract.ExtendedProperties.NAME, "agenda_info");
		Uri extendedPropertiesResult = queryContext.getContentResolver().insert(extendedPropertiesUrl, extendedProperties);

		if( extendedPropertiesResult == null ) {
			MyLog.err(">>> kk lock: 添加事件提醒失败直接返回");
			return;
		}
		
		//事件提前advanceDay天提醒
		ContentValues reminders = new ContentValues();
		reminders.put(CalendarContract.Reminders.EVENT_ID, ContentUris.parseId(newEvent));
		// The reminder is set in minutes before the start: advanceDay 2 gives 2*24*60 = 2880, and
		// 0 alerts at the start time.
		reminders.put(CalendarContract.Reminders.MINUTES, advanceDay*24*60);
		reminders.put(CalendarContract.Reminders.METHOD,
				CalendarContract.Reminders.METHOD_ALERT );
		Uri remiderResult = queryContext.getContentResolver().insert(Uri.parse(CALENDER_REMINDER_URL),
				reminders);
		if (remiderResult == null) {
			MyLog.err(">>> kk lock: 添加事件提醒失败直接返回");
			return; // 添加闹钟提醒失败直接返回
		}
	}
	

	
	//删掉某一个事件
	public static void deleteCalendarEvent(Context queryContext, String eventTitle) {
		if(queryContext == null){
			return;
		}
		// Lists every event of every calendar. Titles are compared with eventTitle.equals, so a
		// null eventTitle throws as soon as a row is read.
		Cursor eventCursor = queryContext.getContentResolver().query(
				Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
		try {
			if (null == eventCursor) {
				return; // 查询返回空值
			}
			if (eventCursor.getCount() > 0) {
				eventCursor.moveToFirst(); 
				while(!eventCursor.isAfterLast()){
					String title = eventCursor.getString(eventCursor.getColumnIndex("title"));
					if (eventTitle.equals(title)) {
						// Calendars._ID names the shared _id column, so this reads the event's own
						// row id.
						int id = eventCursor.getInt(eventCursor
								.getColumnIndex(CalendarContract.Calendars._ID)); // 取得id
						Uri deleteUri = ContentUris
								.withAppendedId(
										Uri.parse(CALENDER_EVENT_URL), id);
						int rows = queryContext.getContentResolver()
								.delete(deleteUri, null, null);
						// The scan stops at the first delete that reports -1, and any later
						// matches are left in place.
						if (rows == -1) {
							//事件删除失败
							return;
						}
					}
					eventCursor.moveToNext();
				}
			}
		}finally {
			if (null != eventCursor)
				eventCursor.close();
		}
	}

//		删除所有的事件
	public static void deleteCalendarEventAll(Context queryContext) {
		if(queryContext == null){
			return;
		}
		Cursor eventCursor = queryContext.getContentResolver().query(
				Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
		try {
			if (null == eventCursor) {				
				return; // 查询返回空值
			}
			if (eventCursor.getCount() > 0) {
				eventCursor.moveToFirst(); 
				while(!eventCursor.isAfterLast()){
					int id = eventCursor.getInt(eventCursor
							.getColumnIndex(CalendarContract.Calendars._ID)); // 取得id
					Uri deleteUri = ContentUris
							.withAppendedId(
									Uri.parse(CALENDER_EVENT_URL), id);
					// Delete results are ignored, so the scan goes on over every row.
					queryContext.getContentResolver()
							.delete(deleteUri, null, null);
					eventCursor.moveToNext();
				}
			}
		}finally {
			if (null != eventCursor)
				eventCursor.close();
		}
	} 


//		查询有没有重复的,title有没有重复根据情况而定 
	public static boolean hasCalendarEvent(Context queryContext, Integer title) {		
		if(queryContext == null){
			return false;
		}
		Cursor eventCursor = queryContext.getContentResolver().query(
				Uri.parse(CALENDER_EVENT_URL), null, null, null, null);
		try {
			if (null == eventCursor) {
				return false;// 查询返回空值				
			}
			if (eventCursor.getCount() > 0) {
				eventCursor.moveToFirst(); 
				while(!eventCursor.isAfterLast()){
					// An error while reading or comparing skips only that row. A null title throws
					// here on every row, so the method then returns false.
					try {
						//读取或比较出错时跳过该条
						String titleObj = eventCursor.getString(eventCursor.getColumnIndex("title"));
						// Matches the Integer's decimal text exactly: 42 matches a title of 42 but
						// not 042.
						if (title.toString().equals(titleObj)) {						
							return true;
						}
					}catch (Exception e){
					}
					eventCursor.moveToNext();
				}
			}
			// A return inside try still runs finally, so the cursor is closed on every exit.
			return false;
		}finally {
			if (null != eventCursor)
				eventCursor.close();
		}
	} 
}
