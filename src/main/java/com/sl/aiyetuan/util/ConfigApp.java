/*
 * Reads and writes boolean flags in one private SharedPreferences file reached through the
 * application instance. Each setter commits synchronously and each getter defaults to false when
 * the key is absent. The message-top and update flags are static, while the auto-login pair needs
 * an instance.
 */
package com.sl.aiyetuan.util;

import android.content.Context;

import com.sl.aiyetuan.application.AppApplication;

public class ConfigApp {

    // 自动登录
    private static final String IS_AUTOLOGIN = "isAutoLogin";

    private static final String CONFIG_NAME = "aiyetuanConfig";

    // 消息置顶
    public static final String ISTOP = "isTop";
    // 版本升级
    public static final String UPDATE = "versionupdate";


    /**
     * 设置新消息置顶
     * @param flag
     */
    public static void setIsTop(boolean flag) {
        // commit blocks until the write finishes and returns whether it succeeded; that result is
        // ignored here, as in the other setters.
        AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(ISTOP, flag).commit();
    }

    /**
     * 判断是否为新消息置顶
     * @return
     */
    public static boolean getIsTop() {
        return AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).getBoolean(ISTOP,
                false);
    }


    // 自动登录
    public void setAutoLogin(boolean isAutoLogin) {
        // Instance method, unlike the others, but it uses the same file, so every instance reads
        // and writes the same value.
        AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).edit().putBoolean(IS_AUTOLOGIN, isAutoLogin)
                .commit();
    }

    public boolean getAutoLogin() {
        return AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).getBoolean(IS_AUTOLOGIN,
                false);
    }

    /**设置版本升级标记
     * @param flag
     */
    public static void setIsUpdate(boolean flag) {
        AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(UPDATE, flag).commit();
    }

    /**
     * 判断版本升级标记
     * @return
     */
    public static boolean isUpdate() {
        return AppApplication.getIns().getSharedPreferences(CONFIG_NAME, Context.MODE_PRIVATE).getBoolean(UPDATE,
                false);
    }

}
