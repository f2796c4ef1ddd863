/*
 * Converts seconds into text: epoch timestamps into clock or date strings, and durations into
 * zero-padded HH:mm:ss or HH:mm. It also splits durations into whole days, hours or minutes.
 * dayForWeek maps a date string to a Chinese weekday name by turning Calendar's Sunday-first
 * numbering into the Monday-first 1 to 7 that week expects.
 */
package com.cyverel.bus.passenger.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间处理工具
 */
public class TimeUtil {

	/** 时间单位秒的各个单位 */
	public static final long MIN_TIME = 60;// 分
	/**
	 * In seconds: 60 × 60 = 3600 per hour and 3600 × 24 = 86400 per day.
	 */
	public static final long HOUR_TIME = MIN_TIME * 60;// 小时
	public static final long DAY_TIME = HOUR_TIME * 24;// 天
	/**
	 * 时间格式化到分钟（HH:mm）
	 */
	public static final int TIME_TYPE_HOUR_MIN = 1;
	/**
	 * 时间日期格式化到分钟
	 */
	public static final int TIME_TYPE_YEAR_HOUR_MIN = 2;



	/**
	 * 时间戳转化为具体某种格式
	 * @param time
	 * @param type
	 * @return
	 */
	public static String formatTime(long time, int type) {

		SimpleDateFormat mSimpleDateFormat = null;
		switch (type) {

		case TIME_TYPE_HOUR_MIN: {
			mSimpleDateFormat = new SimpleDateFormat("HH:mm");
			break;
		}
		case TIME_TYPE_YEAR_HOUR_MIN: {
			mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			break;
		}
		}

		// type must be one of the two TIME_TYPE constants; time is in seconds, scaled to
		// milliseconds for Date and shown in the device's default time zone.
		return mSimpleDateFormat.format(new Date(time * 1000));
	}


	/**
	 * 将时间转换成常见格式
	 * @param time	 以s为单位
	 */
	public static String timeFormate(long time) {
		// Hours are not wrapped at 24 and get no padding from 10 up. For example, 3725 gives
		// 01:02:05 (3725/3600 = 1, 3725/60 % 60 = 2, 3725 % 60 = 5), and 90000 gives 25:00:00.
		StringBuilder reTime = new StringBuilder();
		if (time / HOUR_TIME > 0) {
			reTime.append(time / HOUR_TIME >= 10 ? time / HOUR_TIME : ("0" + time / HOUR_TIME));
			reTime.append(":");
		} else {
			reTime.append("00:");
		}
		reTime.append(time / MIN_TIME % 60 >= 10 ? time / MIN_TIME % 60 : ("0" + time / MIN_TIME % 60));
		reTime.append(":");
		reTime.append(time % MIN_TIME >= 10 ? time % MIN_TIME : ("0" + time % MIN_TIME));
		
		return reTime.toString();
	}
	
	/**
	 * 将时间转换成常见格式 精确到分钟
	 * @param time
	 */
	public static String timeFormateByMin(long time) {
		// Same as timeFormate without the seconds part, so 3725 gives 01:02.
		StringBuilder reTime = new StringBuilder();
		if (time / HOUR_TIME > 0) {
			reTime.append(time / HOUR_TIME >= 10 ? time / HOUR_TIME : ("0" + time / HOUR_TIME));
			reTime.append(":");
		} else {
			reTime.append("00:");
		}
		reTime.append(time / MIN_TIME % 60 >= 10 ? time / MIN_TIME % 60 : ("0" + time / MIN_TIME % 60));
		return reTime.toString();
	}

	public static String getTimeForMin(long secTime) {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(new Date(secTime * 1000));
	}

	public static String getTimeForMin() {
		SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
		return sdf.format(new Date());
	}
	
	

	/**
	 * 获取天
	 * @param time
	 * @return
	 */
	public static int getDay(long time) {
		if (time < DAY_TIME) {
			return 0;
		}
		return (int) (time / DAY_TIME);
	}

	/**
	 * 获取小时
	 * @param time
	 * @return
	 */
	public static int getHour(long time) {
		if (time < HOUR_TIME) {
			return 0;
		}
		return (int) (time / HOUR_TIME);
	}

	/**
	 * 获取分
	 * @param time
	 * @return
	 */
	public static int getMinute(long time) {
		// Returns total whole minutes, not the remainder within an hour, so 3725 gives 62. Values
		// under one minute, including negatives, give 0; getDay and getHour work the same way.
		if (time < MIN_TIME) {
			return 0;
		}
		return (int) (time / MIN_TIME);
	}
	



	/**
	 * 读取当前日期，目前始终返回false
	 * @return
	 */
	public static boolean getDayTimeHour() {

		Calendar c = Calendar.getInstance();
		c.setTime(new Date());
		int day = c.get(Calendar.DAY_OF_MONTH);
		
		return false;

	}
	
	
	
	/**
	 * 根据日期判断星期几
	 * @param pTime
	 * @return
	 * @throws Exception
	 */
	public static String dayForWeek(String pTime) throws Exception {
		SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
		Calendar c = Calendar.getInstance();
		c.setTime(format.parse(pTime));
		int dayForWeek = 0;
		// Calendar numbers Sunday as 1, so Sunday becomes 7 and every other day shifts down by
		// one; for example, Monday's 2 becomes 1. Input that does not match yyyy年MM月dd日 makes
		// parse throw ParseException.
		if (c.get(Calendar.DAY_OF_WEEK) == 1) {
			dayForWeek = 7;
		} else {
			dayForWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
		}
		return week(dayForWeek);
	}
	
	/**
	 * 根据传入的int数判断星期几
	 * @param dayOfWeek
	 * @return
	 */
	public static String week(int dayOfWeek) {
		String w = null;
		// Any value outside 1 to 7 leaves w null.
		switch (dayOfWeek) {
		case 1:
			w = "星期一";
			break;
		case 2:
			w = "星期二";
			break;
		case 3:
			w = "星期三";
			break;
		case 4:
			w = "星期四";
			break;
		case 5:
			w = "星期五";
			break;
		case 6:
			w = "星期六";
			break;
		case 7:
			w = "星期日";
			break;
		}
		return w;
	}
}
