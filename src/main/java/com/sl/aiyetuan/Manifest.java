/*
 * Holds the package-scoped custom permission name used for JPush messages.
 */
package com.sl.aiyetuan;

public final class Manifest {
    public static final class permission {
        //JPush相关权限
        public static final String JPUSH_MESSAGE = "com.sl.aiyetuan.permission.JPUSH_MESSAGE";

    }
}
