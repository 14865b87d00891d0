/*
 * Static yes/no checks on strings, arrays, collections and date text, plus Android runtime state:
 * external storage, the soft keyboard, running services and whether the app is in the foreground.
 * The String overload of isNullOrEmpty is the shared guard: isDateString and the contains, prefix
 * and suffix helpers call it first, so a null, blank or "null" argument makes them return false.
 * No state is kept between calls. isHasSdcard, isDisplaySoftInput and isBackgroundRunning catch
 * exceptions and return a fixed fallback, while isServiceRunning lets them propagate.
 */
package com.sl.aiyetuan.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Rect;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/***
 * 用于判断各种对象是否null或Empty对象已重载
 */
public class ObjectJudge {

	/**
	 * Trims before testing, and a case-insensitive literal "null" counts as empty: "  NULL " and "
	 * " give true, while " a " gives false.
	 */
	public static Boolean isNullOrEmpty(String str) {
		Boolean result = true;
		if (str != null && !str.trim().equalsIgnoreCase("null")
				&& str.trim().length() > 0) {
			result = false;
		}
		return result;
	}

	public static <T> Boolean isNullOrEmpty(T[] list) {
		return list == null || list.length <= 0;
	}

	public static Boolean isNullOrEmpty(View[] viewlist) {
		return viewlist == null || viewlist.length <= 0;
	}

	public static Boolean isNullOrEmpty(HashSet<?> haslist) {
		return haslist == null || haslist.isEmpty() || haslist.size() <= 0;
	}

	public static Boolean isNullOrEmpty(HashMap<?, ?> haslist) {
		return haslist == null || haslist.isEmpty() || haslist.size() <= 0;
	}

	public static Boolean isNullOrEmpty(Hashtable<?, ?> haslist) {
		return haslist == null || haslist.isEmpty() || haslist.size() <= 0;
	}

	public static Boolean isNullOrEmpty(int[] list) {
		return list == null || list.length <= 0;
	}

	public static Boolean isNullOrEmpty(long[] longlist) {
		return longlist == null || longlist.length <= 0;
	}

	public static Boolean isNullOrEmpty(List<?> list) {
		return list == null || list.isEmpty() || list.size() <= 0;
	}

	/**
	 * matches() needs the whole string to be digits, so "123" is true, "-1" and "1.5" are false,
	 * and "" is true because the star allows zero digits; a null argument throws from
	 * Pattern.matcher.
	 */
	public static Boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		Matcher isNum = pattern.matcher(str);
		return isNum.matches();
	}

	public static Boolean isNullOrEmpty(Collection<?> list) {
		return list == null || list.isEmpty() || list.size() <= 0;
	}

	public static Boolean isNullOrEmpty(String[][] list) {
		return list == null || list.length <= 0;
	}

	/**
	 * Only space, tab, CR and LF count as blank, so "null" is not blank here, unlike
	 * isNullOrEmpty(String).
	 */
	public static boolean isBlank(String input) {
		if (input == null || "".equals(input))
			return true;
		for (int i = 0; i < input.length(); i++) {
			char c = input.charAt(i);
			if (c != ' ' && c != '\t' && c != '\r' && c != '\n')
				return false;
		}
		return true;
	}

	/**
	 * Only the fully mounted state counts, so storage mounted read-only gives false.
	 */
	public static Boolean isHasSdcard() {
		Boolean result = false;
		try {
			String status = Environment.getExternalStorageState();
			result = status.equalsIgnoreCase(Environment.MEDIA_MOUNTED);
		} catch (Exception e) {
			result = false;
			Log.e("android.sl.ObjectJudge", "判断是否存在SD卡出现异常");
		}
		return result;
	}

	/**
	 * 判断字符串是日期且格式合法
	 * 
	 * @param strInput
	 *            String form 是日期字符串
	 * @param avalidationtype
	 *            String 日期格式如：yyyy-MM-dd
	 * **/
	public static boolean isDateString(String strInput, String avalidationtype) {
		boolean result = false;
		SimpleDateFormat formatter = null;
		ParsePosition pos = new ParsePosition(0);
		// A null date or an empty or "null" format returns false without parsing.
		if (strInput != null && !isNullOrEmpty(avalidationtype)) {
			try {
				formatter = new SimpleDateFormat(avalidationtype);
				// 严格解析，不允许非法日期
				formatter.setLenient(false);
				// parse(String, ParsePosition) stops after the date, so with yyyy-MM-dd the input
				// "2020-01-05abc" ends at index 10. That is short of the 13-char input, so
				// it is rejected.
				Date strtodate = formatter.parse(strInput, pos);
				// 解析结束的索引值须等于输入字符串的长度
				if (strtodate != null
						&& pos.getIndex() == strInput.length()) {
					result = true;
				}
			} catch (Exception ex) {
				// An invalid pattern makes the SimpleDateFormat constructor throw, which lands
				// here and leaves result false.
				ex.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 判断字符串是否包含了字符串 即Content是否包含thisStr
	 * **/
	public static Boolean isContainerThisString(String Content, String thisStr) {
		Boolean result = false;
		// The match is case-sensitive, unlike the prefix and suffix checks below, which ignore
		// case.
		if (isNullOrEmpty(Content) || isNullOrEmpty(thisStr))
			return result;
		result = Content.contains(thisStr);
		return result;
	}

	/**
	 * 判断字符串是否以thisStr为起始 即Content是否以thisStr为起始
	 * **/
	public static Boolean isContainerThisCharByInitials(String Content,
			String thisStr) {
		Boolean result = false;
		if (isNullOrEmpty(Content) || isNullOrEmpty(thisStr))
			return result;
		// Compares the first thisStr.length() characters ignoring case: Content "Hello", thisStr
		// "he" gives "He", so true; the length guard keeps substring in range.
		int chillen = thisStr.length();
		if (chillen > Content.length())
			return result;
		String childStr = Content.substring(0, chillen);
		result = childStr.equalsIgnoreCase(thisStr);
		return result;
	}

	/**
	 * 判断字符串是否以thisStr为结束 即Content是否以thisStr为结束
	 * **/
	public static Boolean isContainerThisCharByEnd(String Content,
			String thisStr) {
		Boolean result = false;
		if (isNullOrEmpty(Content) || isNullOrEmpty(thisStr))
			return result;
		int chillen = thisStr.length();
		if (chillen > Content.length())
			return result;
		// Content "photo.JPG" (9 chars) and thisStr ".jpg" (4) give startIndex 5 and suffix
		// ".JPG", which equals ".jpg" ignoring case, so true.
		int startIndex = Content.length() - chillen;
		String childStr = Content.substring(startIndex);
		result = childStr.equalsIgnoreCase(thisStr);
		return result;
	}

	/**
	 * 判断软键盘是否显示
	 */
	public static Boolean isDisplaySoftInput(Activity ac) {
		Boolean result = false;
		try {
			Window win = ac.getWindow();
			// visible.bottom is the lowest row of the window that is not covered: with a root
			// height of 1920, a bottom of 1100 leaves 820 > 480, so true; a bottom of 1800 leaves
			// 120, so false.
			View root = win.getDecorView().getRootView();
			Rect visible = new Rect();
			root.getWindowVisibleDisplayFrame(visible);
			// The keyboard is taken as shown while it hides more than a quarter of the window's
			// height. An exception such as a null activity gives false.
			result = root.getHeight() - visible.bottom > root.getHeight() / 4;
		} catch (Exception ex) {
			Log.e("ObjectJudge.isDisplaySoftInput",
					"判断软键盘是否显示异常" + ex.toString());
		}
		return result;
	}

	/**
	 * 判断服务是否正在运行
	 */
	public static boolean isServiceRunning(Context mContext, String className) {
		boolean isRunning = false;
		ActivityManager activityManager = (ActivityManager) mContext
				.getSystemService(Context.ACTIVITY_SERVICE);
		// Looks at no more than 150 running services and matches by substring of the full class
		// name, so a short name matches any service whose name contains it; there is no catch, so
		// a null context throws to the caller.
		List<ActivityManager.RunningServiceInfo> serviceList = activityManager
				.getRunningServices(150);
		if (serviceList.size() > 0) {
			for (int i = 0; i < serviceList.size(); i++) {
				if (serviceList.get(i).service.getClassName().contains(
						className)) {
					isRunning = true;
					break;
				}
			}
		}
		return isRunning;
	}  
  
    /** 
     * 判断当前应用程序处于前台还是后台
     */  
    public static boolean isBackgroundRunning(Context context) {   
        // Returns false when there is no ActivityManager, when no process name matches, or when
        // the first match is foreground or visible; it returns true for a matching process of
        // lower importance.
        try  
        {  
            boolean result=false;  
            String processName = context.getPackageName();  
            ActivityManager activityManager = (ActivityManager)   
                      context.getSystemService(Context.ACTIVITY_SERVICE);  
            if (activityManager == null)  
                return result;  
            List<ActivityManager.RunningAppProcessInfo> processList = activityManager  
                    .getRunningAppProcesses();  
            Boolean flag=false;  
            for (ActivityManager.RunningAppProcessInfo process : processList)   
            {  
               // startsWith also matches this package's named subprocesses such as "pkg:remote",
               // and the first match in list order decides.
               if (process.processName.startsWith(processName))   
               {  
                   flag=process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND  
                          && process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
                   break;
               }  
            }  
            result=flag;  
            return result;  
        }catch (Exception e){
            e.printStackTrace();
        }                  
        // Reached only after an exception, for example a null process list making the loop throw,
        // and then the app is reported as running in the background.
        return true;  
    }  
}
