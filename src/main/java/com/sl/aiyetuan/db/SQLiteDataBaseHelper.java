/*
 * Creates and migrates the app's local SQLite database. onCreate builds seventeen tables in their
 * newest column layout. onUpgrade walks the schema forward one version at a time, from the stored
 * number up to DATABASE_VERSION. Each step renames fourteen live tables to backup names, recreates
 * them in the next layout, copies the rows back by column position with empty strings in new
 * columns, and then drops the backups. Callers share one helper through the synchronized getIns. A
 * separate reader runs a semicolon-terminated SQL script from the app's assets.
 */
package com.sl.aiyetuan.db;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sl.aiyetuan.application.AppApplication;
import com.sl.aiyetuan.util.LogUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Because this extends SQLiteOpenHelper, the database file is opened lazily on the first
 * getReadableDatabase or getWritableDatabase call. At that point the stored user_version is
 * compared with DATABASE_VERSION: a fresh file goes to onCreate, and a lower stored number goes to
 * onUpgrade.
 */
public class SQLiteDataBaseHelper extends SQLiteOpenHelper {

    // 数据库信息
    private static final String DATABASE_NAME = "aiyetuandb2";
    /**
     * Each live table name below has a backup twin that exists only while an upgrade step copies
     * rows. Most twins add a trailing underscore, but the login backup puts the underscore in
     * front instead.
     */
    public static final String TABLE_USER = "user_table";// 用户表
    public static final String TABLE_USER_ = "user_table_";// 用户备份表
    public static final String TABLE_LOGIN_INFO = "login_info_table";// 登陆
    public static final String TABLE_LOGIN_INFO_ = "_login_info_table";// 登陆--备份
    public static final String TABLE_UPDATE = "update_table";// 更新表
    public static final String TABLE_UPDATE_ = "update_table_";// 更新备份表
    // 地区
    public static final String TABLE_PROVINCE = "province_table";// 省
    public static final String TABLE_PROVINCE_ = "province_table_";// 省 --备份
    public static final String TABLE_CITY = "city_table";// 市
    public static final String TABLE_CITY_ = "city_table_";// 市--备份

    /**
     * The country table has a backup name, but createTempTable and delete never touch it. Upgrades
     * therefore leave this table, its columns and its rows exactly as they were.
     */
    public static final String TABLE_COUNTRY = "country_table";// 县
    public static final String TABLE_COUNTRY_ = "country_table_";// 县--备份

    public static final String TABLE_DEPARTMENT = "department_table";// 部门
    public static final String TABLE_DEPARTMENT_ = "department_table_";// 部门--备份
    public static final String TABLE_POSITION = "position_table";// 职务
    public static final String TABLE_POSITION_ = "position_table_";// 职务--备份
    public static final String TABLE_BRAND = "brand_table";// 品牌
    public static final String TABLE_BRAND_ = "brand_table_";// 品牌--备份
    public static final String TABLE_BRAND_BIG = "brand_big_table";// 品牌大类
    public static final String TABLE_BRAND_BIG_ = "brand_big_table_";// 品牌大类--备份
    public static final String TABLE_BRAND_SMALL = "brand_small_table";// 品牌小类
    public static final String TABLE_BRAND_SMALL_ = "brand_small_table_";// 品牌小类--备份
    public static final String TABLE_WORK_TYPE = "work_type_table";// 工作类型
    public static final String TABLE_WORK_TYPE_ = "work_type_table_";// 工作类型--备份
    public static final String TABLE_WORK_DETAIL = "work_detail_table";// 工作详情
    public static final String TABLE_WORK_DETAIL_ = "work_detail_table_";// 工作详情--备份
    public static final String TABLE_BUSINESS_OBJ = "business_obj_table";// 商家对象
    public static final String TABLE_BUSINESS_OBJ_ = "business_obj_table_";// 商家对象--备份
    public static final String TABLE_COMPANY_OBJ = "company_obj_table";// 公司对象
    public static final String TABLE_COMPANY_OBJ_ = "company_obj_table_";// 公司对象--备份
    /**
     * The two finance tables are handled like the country table: their backup names exist, but no
     * upgrade step renames or drops them, so their rows survive every upgrade unchanged.
     */
    public static final String TABLE_FINANCE_LARGE = "finance_large_table";// 财务大类
    public static final String TABLE_FINANCE_LARGE_ = "finance_large_table_";// 财务大类--备份
    public static final String TABLE_FINANCE_SMALL = "finance_small_table";// 财务小类
    public static final String TABLE_FINANCE_SMALL_ = "finance_small_table_";// 财务小类--备份

    // 数据库版本号
    private static final int DATABASE_VERSION = 1;
    // 单实例
    private static SQLiteDataBaseHelper ins;

    // 构造函数
    public SQLiteDataBaseHelper(Context context) {
        // The database name and version passed here fix which file is opened and which upgrade
        // steps run. The null factory makes queries return the framework's default cursor. The
        // constructor is public, so code that calls it directly gets a helper that is separate
        // from the one getIns shares.
        super(context, DATABASE_NAME, null, DATABASE_VERSION);

    }

    /**
     * Lazily builds the shared helper. The method is synchronized so that two threads calling at
     * once cannot both see null and build two helpers. Only the context from the very first call
     * is stored; the context argument of every later call is ignored.
     */
    public synchronized static SQLiteDataBaseHelper getIns(
            Context context) {
        if (ins == null) {
            ins = new SQLiteDataBaseHelper(context);
        }
        return ins;
    }

    /**
     * The framework calls this only when the file has no stored version. It creates every table
     * straight in the newest layout, so a fresh install skips all migration. The user and login
     * layouts here match what version5 builds. The two must stay equal, or a fresh database and an
     * upgraded one would end up with different columns.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        // All creates share one try block. If any statement throws, the ones after it are skipped
        // and the error is only logged. onCreate then returns normally, so the framework still
        // records the version, even though some tables were never made.
        try {
            // IF NOT EXISTS makes the statement do nothing when a table with this name is already
            // present, and that existing table keeps whatever columns it had. The isVisitor column
            // here is the one version5 adds during upgrades.
            String sqlLogin = "create table IF NOT EXISTS "
                    + TABLE_LOGIN_INFO
                    + " (_id integer primary key autoincrement, "
                    + " type varchar(2), userName varchar(20) , password varchar(10),isVisitor varchar(2)) ";
            db.execSQL(sqlLogin);
            // The user table has eleven columns: _id, id, busId, name, role, token and five bus_*
            // columns. As everywhere in this file, varchar(n) only gives TEXT affinity, and SQLite
            // does not cut values that are longer than n.
            String sqlUser = "create table IF NOT EXISTS " + TABLE_USER
                    + " (_id integer primary key autoincrement, " + " id varchar(5),busId varchar (5),name varchar(20),role varchar(5),token varchar(20),"
                    + "bus_finance_is_open varchar(5),bus_finance_is_open_enter varchar(5)," + "bus_weekly_standard varchar(5),bus_business_object_is_open varchar(5),bus_car_is_open varchar(5))";
            db.execSQL(sqlUser);
            String sqlProvince = "create table IF NOT EXISTS " + TABLE_PROVINCE
                    + "(_id integer primary key autoincrement, "
                    + "provinceName varchar(20), id varchar(10))";
            db.execSQL(sqlProvince);
            // provinceId holds a province's id as text. No foreign key is declared, so nothing
            // checks that the matching province row exists, and a deleted province leaves its
            // cities in place.
            String sqlCity = "create table IF NOT EXISTS " + TABLE_CITY
                    + "(_id integer primary key autoincrement, "
                    + "cityName varchar(20), id varchar(10), provinceId varchar(10))";
            db.execSQL(sqlCity);
            // Country rows point to a city through cityId in the same way, which gives a chain
            // from province to city to country built only on matching id strings.
            String sqlCountry = "create table IF NOT EXISTS " + TABLE_COUNTRY
                    + "(_id integer primary key autoincrement,"
                    + "countryName varchar(20),id varchar(10),cityId varchar(10))";
            db.execSQL(sqlCountry);
            String sqlBusiObj = "create table IF NOT EXISTS " + TABLE_BUSINESS_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlBusiObj);
            // This uses the same column list as the business table, including the column name
            // businessObjName. Because of that, the upgrade steps copy both tables with an
            // identical select list.
            String sqlComiObj = "create table IF NOT EXISTS " + TABLE_COMPANY_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlComiObj);
            // Like the business and company tables, every table created from here on has a busId
            // column. The login, province, city and country tables do not.
            String sqlDep = "create table IF NOT EXISTS " + TABLE_DEPARTMENT
                    + "(_id integer primary key autoincrement ,busId varchar(5), departmentName varchar(20) ,id varchar(5))";
            db.execSQL(sqlDep);
            String sqlPos = "create table IF NOT EXISTS " + TABLE_POSITION
                    + "(_id integer primary key autoincrement ,busId varchar(5), positionName varchar(20), id varchar(5))";
            db.execSQL(sqlPos);
            String sqlBrand = "create table IF NOT EXISTS " + TABLE_BRAND
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandName varchar(20), id varchar(5))";
            db.execSQL(sqlBrand);
            // brandId links a big category to a brand row. The small category in the next
            // statement carries both brandId and brandBigId, which chains brand, big category and
            // small category together by their id values.
            String sqlBrandBig = "create table IF NOT EXISTS " + TABLE_BRAND_BIG
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandBigName varchar(20), id varchar(5),brandId varchar(5))";
            db.execSQL(sqlBrandBig);
            String sqlBrandSmall = "create table IF NOT EXISTS " + TABLE_BRAND_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandSmallName varchar(20), id varchar(5),brandId varchar(5),brandBigId varchar(5))";
            db.execSQL(sqlBrandSmall);
            String sqlWorkType = "create table IF NOT EXISTS " + TABLE_WORK_TYPE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workTypeName varchar(20), id varchar(5))";
            db.execSQL(sqlWorkType);
            // score is stored as text like every other value here, so any numeric comparison or
            // sort on it needs a cast when it is read.
            String sqlWorkDetail = "create table IF NOT EXISTS " + TABLE_WORK_DETAIL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workDetailName varchar(20), id varchar(5),workTypeId varchar(5),score varchar(5),detail varchar(50))";
            db.execSQL(sqlWorkDetail);
            // The finance tables name their key columns fleId and fslId rather than id.
            // fslFinanceLargeId in the small table holds the fleId of its large category.
            String sqlFinanceLarge = "create table IF NOT EXISTS " + TABLE_FINANCE_LARGE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fleId varchar(5), fleName varchar(30))";
            db.execSQL(sqlFinanceLarge);
            String sqlFinanceSmall = "create table IF NOT EXISTS " + TABLE_FINANCE_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fslId varchar(5), fslName varchar(30),fslFinanceLargeId varchar(5))";
            db.execSQL(sqlFinanceSmall);
            // The update table has 21 columns: _id, busId, four avn_ fields, bus_score_standard,
            // bus_daily_standard, ten *_modify_time columns, then bus_finance_standard,
            // fle_modify_time and fsl_modify_time. The upgrade copies depend on this exact order,
            // because they insert by position.
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, "
                    + "busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),avn_version_inf varchar(100),"
                    + "avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),"
                    + "pon_modify_time varchar(30),det_modify_time varchar(30),bot_modify_time varchar(30),brd_modify_time varchar(30),"
                    + "ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),"
                    + "fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {

            // Only the message is logged; the exception is not rethrown.
            LogUtil.i("=sql-onCreate-e=" + e.getMessage());

        }
    }

    /**
     * The framework calls this inside a transaction when the stored version is lower than
     * DATABASE_VERSION, so an exception from any step rolls back the whole upgrade, renames
     * included. Pass i runs the step that moves the schema from version i to i+1. For example,
     * stored 2 and new 4 runs case 2 and then case 3, which leaves the user table in the
     * ten-column layout that version3 builds.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        LogUtil.i("==onUpgrade==" + oldVersion + "--" + newVersion);
        // The steps must run in ascending order because each copy reads columns that the previous
        // step created. version3, for example, selects bus_finance_is_open_enter, which only
        // exists after version2 has run. Skipping a step makes the next select name a column that
        // is not there.
        for (int i = oldVersion; i < newVersion; i++) {
            switch (i) {
                // Cases 1 to 5 each make the same three calls in this order: move the live tables
                // to backup names, build the new tables and copy the rows in, then drop the
                // backups. The step from 1 to 2 adds bus_finance_is_open to user, plus
                // bus_finance_standard, fle_modify_time and fsl_modify_time to update, all filled
                // with empty strings.
                case 1:
                    createTempTable(db);
                    version1(db);
                    delete(db);
                    break;
                // The step from 2 to 3 adds bus_finance_is_open_enter and bus_weekly_standard to
                // the user table as empty strings. It copies the three trailing update columns as
                // they are.
                case 2:
                    createTempTable(db);
                    version2(db);
                    delete(db);
                    break;
                // The step from 3 to 4 adds bus_business_object_is_open to the user table as an
                // empty string. Every other table keeps its columns.
                case 3:
                    createTempTable(db);
                    version3(db);
                    delete(db);
                    break;
                // The step from 4 to 5 adds bus_car_is_open to the user table as an empty string,
                // which brings the user table to the eleven columns that onCreate also builds.
                case 4:
                    createTempTable(db);
                    version4(db);
                    delete(db);
                    break;
                // The step from 5 to 6 adds isVisitor to the login table as an empty string and
                // copies user rows whole. After this step, both tables match the onCreate layout.
                case 5:
                    createTempTable(db);
                    version5(db);
                    delete(db);
                    break;
                // There is no case for version 6 or above, so loop passes with those numbers
                // change nothing.
                default:
                    break;
            }
        }
    }

    /**
     * Moves fourteen live tables to their backup names. Without the rename, the IF NOT EXISTS
     * creates that follow would find the old table and keep its old columns. A rename throws if
     * its source table is missing or its backup name is already taken, and nothing here catches
     * the exception, so it leaves onUpgrade and the transaction rolls back.
     */
    private void createTempTable(SQLiteDatabase db) {
        db.execSQL(" alter table " + TABLE_LOGIN_INFO + " rename to " + TABLE_LOGIN_INFO_);
        db.execSQL("alter table " + TABLE_USER + " rename to " + TABLE_USER_);
        db.execSQL(" alter table " + TABLE_UPDATE + " rename to " + TABLE_UPDATE_);
        db.execSQL(" alter table " + TABLE_PROVINCE + " rename to " + TABLE_PROVINCE_);
        db.execSQL(" alter table " + TABLE_CITY + " rename to " + TABLE_CITY_);
        db.execSQL(" alter table " + TABLE_DEPARTMENT + " rename to " + TABLE_DEPARTMENT_);
        db.execSQL("alter table " + TABLE_POSITION + " rename to " + TABLE_POSITION_);
        db.execSQL(" alter table " + TABLE_BRAND + " rename to " + TABLE_BRAND_);
        db.execSQL(" alter table " + TABLE_BRAND_BIG + " rename to " + TABLE_BRAND_BIG_);
        db.execSQL(" alter table " + TABLE_BRAND_SMALL + " rename to " + TABLE_BRAND_SMALL_);
        db.execSQL(" alter table " + TABLE_WORK_TYPE + " rename to " + TABLE_WORK_TYPE_);
        db.execSQL(" alter table " + TABLE_WORK_DETAIL + " rename to " + TABLE_WORK_DETAIL_);
        db.execSQL(" alter table " + TABLE_BUSINESS_OBJ + " rename to " + TABLE_BUSINESS_OBJ_);
        db.execSQL(" alter table " + TABLE_COMPANY_OBJ + " rename to " + TABLE_COMPANY_OBJ_);
    }

    /**
     * Drops the fourteen backups. This must run after the versionN call, because those copies read
     * from these tables. The statements use drop table without IF EXISTS, so a backup that is
     * absent makes execSQL throw.
     */
    private void delete(SQLiteDatabase db) {
        db.execSQL(" drop table " + TABLE_LOGIN_INFO_);
        db.execSQL(" drop table " + TABLE_USER_);
        db.execSQL(" drop table " + TABLE_UPDATE_);
        db.execSQL(" drop table " + TABLE_PROVINCE_);
        db.execSQL(" drop table " + TABLE_CITY_);
        db.execSQL(" drop table " + TABLE_DEPARTMENT_);
        db.execSQL(" drop table " + TABLE_POSITION_);
        db.execSQL(" drop table " + TABLE_BRAND_);
        db.execSQL(" drop table " + TABLE_BRAND_BIG_);
        db.execSQL(" drop table " + TABLE_BRAND_SMALL_);
        db.execSQL(" drop table " + TABLE_WORK_TYPE_);
        db.execSQL(" drop table " + TABLE_WORK_DETAIL_);
        db.execSQL(" drop table " + TABLE_BUSINESS_OBJ_);
        db.execSQL(" drop table " + TABLE_COMPANY_OBJ_);
    }

    /**
     * Runs a SQL script stored under aiyetuandb/ in the app's assets, one statement at a time. The
     * assets come from the shared application instance rather than from a passed context. An
     * SQLException from a statement is not caught here and reaches the caller.
     */
    private void executeAssetsSQL(SQLiteDatabase db, String schemaName) {
        BufferedReader in = null;
        try {
            in = new BufferedReader(new InputStreamReader(AppApplication
                    .getIns().getAssets().open("aiyetuandb/" + schemaName)));
            System.out.println("路径:"
                    + "aiyetuandb/" + schemaName);
            String line;
            String buffer = "";
            while ((line = in.readLine()) != null) {
                // Lines are joined with nothing in between. Two tokens that meet across a line
                // break therefore need whitespace at the end of the first line or the start of the
                // next.
                buffer += line;
                // A statement ends only where a trimmed line ends with a semicolon, and any text
                // after the last such line is never run. For example, the lines "create table t (a
                // text," and " b text);" build "create table t (a text, b text);", which then runs
                // once.
                if (line.trim().endsWith(";")) {
                    // Every semicolon in the buffer is removed before execSQL runs it. The buffer
                    // is then reset so that the next statement starts empty.
                    db.execSQL(buffer.replace(";", ""));
                    buffer = "";
                }
            }
        } catch (IOException e) {
            // A missing asset or a read error is logged and ends the script early. Statements that
            // already ran stay applied.
            LogUtil.i("db-error" + e.toString());
        } finally {
            // Closing the reader in finally releases the asset stream whether the loop ended
            // normally or through an exception.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    LogUtil.i("db-error" + e.toString());
                }
            }
        }
    }

    /**
     * This is the upgrade step taken from stored version 1. It recreates the tables with a
     * seven-column user table ending in bus_finance_is_open and a four-column login table without
     * isVisitor. It then copies every backup's rows into the new tables by position.
     */
    private void version1(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        // Only the creates are inside this try; the inserts further down are outside it. A failing
        // insert therefore throws out of onUpgrade and rolls back the upgrade, instead of being
        // logged.
        try {
            String sqlLogin = "create table IF NOT EXISTS "
                    + TABLE_LOGIN_INFO
                    + " (_id integer primary key autoincrement, "
                    + " type varchar(2), userName varchar(20) , password varchar(10)) ";
            // The login table keeps its four columns in this step, so its copy needs no filler
            // value.
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS " + TABLE_USER
                    + " (_id integer primary key autoincrement, " + " id varchar(5),busId varchar (5),name varchar(20),role varchar(5),token varchar(20),"
                    + "bus_finance_is_open varchar(5))";
            // This user layout has seven columns, and the select further down must supply exactly
            // seven values.
            db.execSQL(sqlUser);
            String sqlProvince = "create table IF NOT EXISTS " + TABLE_PROVINCE
                    + "(_id integer primary key autoincrement, "
                    + "provinceName varchar(20), id varchar(10))";
            db.execSQL(sqlProvince);
            String sqlCity = "create table IF NOT EXISTS " + TABLE_CITY
                    + "(_id integer primary key autoincrement, "
                    + "cityName varchar(20), id varchar(10), provinceId varchar(10))";
            db.execSQL(sqlCity);
            String sqlCountry = "create table IF NOT EXISTS " + TABLE_COUNTRY
                    + "(_id integer primary key autoincrement,"
                    + "countryName varchar(20),id varchar(10),cityId varchar(10))";
            // The country table was not renamed, so this create finds it already present and
            // leaves it and its rows untouched.
            db.execSQL(sqlCountry);
            String sqlBusiObj = "create table IF NOT EXISTS " + TABLE_BUSINESS_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlBusiObj);
            String sqlComiObj = "create table IF NOT EXISTS " + TABLE_COMPANY_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlComiObj);
            String sqlDep = "create table IF NOT EXISTS " + TABLE_DEPARTMENT
                    + "(_id integer primary key autoincrement ,busId varchar(5), departmentName varchar(20) ,id varchar(5))";
            db.execSQL(sqlDep);
            String sqlPos = "create table IF NOT EXISTS " + TABLE_POSITION
                    + "(_id integer primary key autoincrement ,busId varchar(5), positionName varchar(20), id varchar(5))";
            db.execSQL(sqlPos);
            String sqlBrand = "create table IF NOT EXISTS " + TABLE_BRAND
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandName varchar(20), id varchar(5))";
            db.execSQL(sqlBrand);
            String sqlBrandBig = "create table IF NOT EXISTS " + TABLE_BRAND_BIG
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandBigName varchar(20), id varchar(5),brandId varchar(5))";
            db.execSQL(sqlBrandBig);
            String sqlBrandSmall = "create table IF NOT EXISTS " + TABLE_BRAND_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandSmallName varchar(20), id varchar(5),brandId varchar(5),brandBigId varchar(5))";
            db.execSQL(sqlBrandSmall);
            String sqlWorkType = "create table IF NOT EXISTS " + TABLE_WORK_TYPE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workTypeName varchar(20), id varchar(5))";
            db.execSQL(sqlWorkType);
            String sqlWorkDetail = "create table IF NOT EXISTS " + TABLE_WORK_DETAIL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workDetailName varchar(20), id varchar(5),workTypeId varchar(5),score varchar(5),detail varchar(50))";
            db.execSQL(sqlWorkDetail);
            String sqlFinanceLarge = "create table IF NOT EXISTS " + TABLE_FINANCE_LARGE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fleId varchar(5), fleName varchar(30))";
            // Like the country table, the finance tables were not renamed, so these two creates do
            // nothing on an existing database.
            db.execSQL(sqlFinanceLarge);
            String sqlFinanceSmall = "create table IF NOT EXISTS " + TABLE_FINANCE_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fslId varchar(5), fslName varchar(30),fslFinanceLargeId varchar(5))";
            db.execSQL(sqlFinanceSmall);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, "
                    + "busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),avn_version_inf varchar(100),"
                    + "avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),"
                    + "pon_modify_time varchar(30),det_modify_time varchar(30),bot_modify_time varchar(30),brd_modify_time varchar(30),"
                    + "ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),"
                    + "fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            // The new update table gets the full 21-column layout, even though the backup has only
            // 18 of these columns.
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {

            LogUtil.i("=sql-onCreate-e=" + e.getMessage());

        }
        // An insert without a column list fills columns by position. Each select must therefore
        // list exactly as many values as the new table has columns, in the same order. Copying _id
        // keeps every row id, and SQLite moves the AUTOINCREMENT counter up to the largest copied
        // id, so new rows continue after it.
        db.execSQL("insert into " + TABLE_LOGIN_INFO + " select _id,type,userName,password" + "  from " + TABLE_LOGIN_INFO_);
        // The select gives _id, id, busId, name, role, token and then '', which is seven values
        // for seven columns. The empty string lands in bus_finance_is_open.
        db.execSQL("insert into " + TABLE_USER + " select _id,id,busId,name,role,token,'' from " + TABLE_USER_);
        // The first eighteen values are copied by name, ending with cit_modify_time. The three ''
        // values fill positions 19 to 21, which are bus_finance_standard, fle_modify_time and
        // fsl_modify_time.
        db.execSQL("insert into " + TABLE_UPDATE + " select _id " + ",busId,avn_version,avn_version_min,avn_version_inf,avn_url,bus_score_standard,bus_daily_standard,"
                + "pon_modify_time,det_modify_time,bot_modify_time,brd_modify_time,"
                + "ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,'','','' from " + TABLE_UPDATE_);
        // Province, city, department, position, brand and work tables keep the same columns in
        // every version, so their rows are copied field for field.
        db.execSQL("insert into " + TABLE_PROVINCE + " select _id,provinceName,id from " + TABLE_PROVINCE_);
        db.execSQL("insert into " + TABLE_CITY + " select _id,cityName,id,provinceId from " + TABLE_CITY_);
        db.execSQL("insert into " + TABLE_DEPARTMENT + " select _id,busId,departmentName,id from " + TABLE_DEPARTMENT_);
        db.execSQL("insert into " + TABLE_POSITION + " select _id,busId,positionName,id from " + TABLE_POSITION_);
        db.execSQL("insert into " + TABLE_BRAND + " select _id,busId,brandName,id from " + TABLE_BRAND_);
        db.execSQL("insert into " + TABLE_BRAND_BIG + " select _id,busId,brandBigName,id,brandId from " + TABLE_BRAND_BIG_);
        db.execSQL("insert into " + TABLE_BRAND_SMALL + " select _id,busId,brandSmallName,id,brandId,brandBigId from " + TABLE_BRAND_SMALL_);
        db.execSQL("insert into " + TABLE_WORK_TYPE + " select _id,busId,workTypeName,id from " + TABLE_WORK_TYPE_);
        db.execSQL("insert into " + TABLE_WORK_DETAIL + " select _id,busId,workDetailName,id,workTypeId,score,detail from " + TABLE_WORK_DETAIL_);
        // The business and company tables share one column list, so their two selects are
        // identical apart from the source table.
        db.execSQL("insert into " + TABLE_BUSINESS_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_BUSINESS_OBJ_);
        db.execSQL("insert into " + TABLE_COMPANY_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_COMPANY_OBJ_);
    }

    /**
     * This is the upgrade step taken from stored version 2. It recreates the tables with a
     * nine-column user table and copies the rows back from the backups by position.
     */
    private void version2(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        // The creates are again the only statements under the try, so an insert failure below
        // rolls back the whole upgrade.
        try {
            String sqlLogin = "create table IF NOT EXISTS "
                    + TABLE_LOGIN_INFO
                    + " (_id integer primary key autoincrement, "
                    + " type varchar(2), userName varchar(20) , password varchar(10)) ";
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS " + TABLE_USER
                    + " (_id integer primary key autoincrement, " + " id varchar(5),busId varchar (5),name varchar(20),role varchar(5),token varchar(20),"
                    + "bus_finance_is_open varchar(5),bus_finance_is_open_enter varchar(5),bus_weekly_standard varchar(5))";
            // The user table now has nine columns; bus_finance_is_open_enter and
            // bus_weekly_standard are the new ones.
            db.execSQL(sqlUser);
            String sqlProvince = "create table IF NOT EXISTS " + TABLE_PROVINCE
                    + "(_id integer primary key autoincrement, "
                    + "provinceName varchar(20), id varchar(10))";
            db.execSQL(sqlProvince);
            String sqlCity = "create table IF NOT EXISTS " + TABLE_CITY
                    + "(_id integer primary key autoincrement, "
                    + "cityName varchar(20), id varchar(10), provinceId varchar(10))";
            db.execSQL(sqlCity);
            String sqlCountry = "create table IF NOT EXISTS " + TABLE_COUNTRY
                    + "(_id integer primary key autoincrement,"
                    + "countryName varchar(20),id varchar(10),cityId varchar(10))";
            // The country table already exists and was never renamed, so this create has no effect
            // on it.
            db.execSQL(sqlCountry);
            String sqlBusiObj = "create table IF NOT EXISTS " + TABLE_BUSINESS_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlBusiObj);
            String sqlComiObj = "create table IF NOT EXISTS " + TABLE_COMPANY_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlComiObj);
            String sqlDep = "create table IF NOT EXISTS " + TABLE_DEPARTMENT
                    + "(_id integer primary key autoincrement ,busId varchar(5), departmentName varchar(20) ,id varchar(5))";
            db.execSQL(sqlDep);
            String sqlPos = "create table IF NOT EXISTS " + TABLE_POSITION
                    + "(_id integer primary key autoincrement ,busId varchar(5), positionName varchar(20), id varchar(5))";
            db.execSQL(sqlPos);
            String sqlBrand = "create table IF NOT EXISTS " + TABLE_BRAND
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandName varchar(20), id varchar(5))";
            db.execSQL(sqlBrand);
            String sqlBrandBig = "create table IF NOT EXISTS " + TABLE_BRAND_BIG
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandBigName varchar(20), id varchar(5),brandId varchar(5))";
            db.execSQL(sqlBrandBig);
            String sqlBrandSmall = "create table IF NOT EXISTS " + TABLE_BRAND_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandSmallName varchar(20), id varchar(5),brandId varchar(5),brandBigId varchar(5))";
            db.execSQL(sqlBrandSmall);
            String sqlWorkType = "create table IF NOT EXISTS " + TABLE_WORK_TYPE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workTypeName varchar(20), id varchar(5))";
            db.execSQL(sqlWorkType);
            String sqlWorkDetail = "create table IF NOT EXISTS " + TABLE_WORK_DETAIL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workDetailName varchar(20), id varchar(5),workTypeId varchar(5),score varchar(5),detail varchar(50))";
            db.execSQL(sqlWorkDetail);
            String sqlFinanceLarge = "create table IF NOT EXISTS " + TABLE_FINANCE_LARGE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fleId varchar(5), fleName varchar(30))";
            db.execSQL(sqlFinanceLarge);
            String sqlFinanceSmall = "create table IF NOT EXISTS " + TABLE_FINANCE_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fslId varchar(5), fslName varchar(30),fslFinanceLargeId varchar(5))";
            db.execSQL(sqlFinanceSmall);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, "
                    + "busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),avn_version_inf varchar(100),"
                    + "avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),"
                    + "pon_modify_time varchar(30),det_modify_time varchar(30),bot_modify_time varchar(30),brd_modify_time varchar(30),"
                    + "ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),"
                    + "fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            // The update table keeps the same 21 columns it had after the previous step.
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {

            LogUtil.i("=sql-onCreate-e=" + e.getMessage());

        }
        // The login table still has four columns, so its rows copy straight across.
        db.execSQL("insert into " + TABLE_LOGIN_INFO + " select _id,type,userName,password" + "  from " + TABLE_LOGIN_INFO_);
        // The select gives the seven columns kept from step 1, then two '' values for
        // bus_finance_is_open_enter and bus_weekly_standard, which makes nine values for nine
        // columns.
        db.execSQL("insert into " + TABLE_USER + " select _id,id,busId,name,role,token,bus_finance_is_open,'','' from " + TABLE_USER_);
        // bus_finance_standard, fle_modify_time and fsl_modify_time are read from the backup. They
        // exist only because version1 created them, which is one reason the steps have to run in
        // order.
        db.execSQL("insert into " + TABLE_UPDATE + " select _id " + ",busId,avn_version,avn_version_min,avn_version_inf,avn_url,bus_score_standard,bus_daily_standard,"
                + "pon_modify_time,det_modify_time,bot_modify_time,brd_modify_time,"
                + "ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,bus_finance_standard,"
                + "fle_modify_time,fsl_modify_time from " + TABLE_UPDATE_);
        // The remaining tables have unchanged layouts, so their rows copy over as they are.
        db.execSQL("insert into " + TABLE_PROVINCE + " select _id,provinceName,id from " + TABLE_PROVINCE_);
        db.execSQL("insert into " + TABLE_CITY + " select _id,cityName,id,provinceId from " + TABLE_CITY_);
        db.execSQL("insert into " + TABLE_DEPARTMENT + " select _id,busId,departmentName,id from " + TABLE_DEPARTMENT_);
        db.execSQL("insert into " + TABLE_POSITION + " select _id,busId,positionName,id from " + TABLE_POSITION_);
        db.execSQL("insert into " + TABLE_BRAND + " select _id,busId,brandName,id from " + TABLE_BRAND_);
        db.execSQL("insert into " + TABLE_BRAND_BIG + " select _id,busId,brandBigName,id,brandId from " + TABLE_BRAND_BIG_);
        db.execSQL("insert into " + TABLE_BRAND_SMALL + " select _id,busId,brandSmallName,id,brandId,brandBigId from " + TABLE_BRAND_SMALL_);
        db.execSQL("insert into " + TABLE_WORK_TYPE + " select _id,busId,workTypeName,id from " + TABLE_WORK_TYPE_);
        db.execSQL("insert into " + TABLE_WORK_DETAIL + " select _id,busId,workDetailName,id,workTypeId,score,detail from " + TABLE_WORK_DETAIL_);
        db.execSQL("insert into " + TABLE_BUSINESS_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_BUSINESS_OBJ_);
        db.execSQL("insert into " + TABLE_COMPANY_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_COMPANY_OBJ_);
    }

    /**
     * This is the upgrade step taken from stored version 3. It recreates the tables with a
     * ten-column user table and then copies every backup back by position.
     */
    private void version3(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        // Table creation errors are logged here, but insert errors further down are not caught.
        try {
            String sqlLogin = "create table IF NOT EXISTS "
                    + TABLE_LOGIN_INFO
                    + " (_id integer primary key autoincrement, "
                    + " type varchar(2), userName varchar(20) , password varchar(10)) ";
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS " + TABLE_USER
                    + " (_id integer primary key autoincrement, " + " id varchar(5),busId varchar (5),name varchar(20),role varchar(5),token varchar(20),"
                    + "bus_finance_is_open varchar(5),bus_finance_is_open_enter varchar(5)," + "bus_weekly_standard varchar(5),bus_business_object_is_open varchar(5))";
            // The user table now has ten columns; bus_business_object_is_open is the one added in
            // this step.
            db.execSQL(sqlUser);
            String sqlProvince = "create table IF NOT EXISTS " + TABLE_PROVINCE
                    + "(_id integer primary key autoincrement, "
                    + "provinceName varchar(20), id varchar(10))";
            db.execSQL(sqlProvince);
            String sqlCity = "create table IF NOT EXISTS " + TABLE_CITY
                    + "(_id integer primary key autoincrement, "
                    + "cityName varchar(20), id varchar(10), provinceId varchar(10))";
            db.execSQL(sqlCity);
            String sqlCountry = "create table IF NOT EXISTS " + TABLE_COUNTRY
                    + "(_id integer primary key autoincrement,"
                    + "countryName varchar(20),id varchar(10),cityId varchar(10))";
            // As in the other steps, the country table is not renamed, so this create finds it
            // present and leaves it unchanged.
            db.execSQL(sqlCountry);
            String sqlBusiObj = "create table IF NOT EXISTS " + TABLE_BUSINESS_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlBusiObj);
            String sqlComiObj = "create table IF NOT EXISTS " + TABLE_COMPANY_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlComiObj);
            String sqlDep = "create table IF NOT EXISTS " + TABLE_DEPARTMENT
                    + "(_id integer primary key autoincrement ,busId varchar(5), departmentName varchar(20) ,id varchar(5))";
            db.execSQL(sqlDep);
            String sqlPos = "create table IF NOT EXISTS " + TABLE_POSITION
                    + "(_id integer primary key autoincrement ,busId varchar(5), positionName varchar(20), id varchar(5))";
            db.execSQL(sqlPos);
            String sqlBrand = "create table IF NOT EXISTS " + TABLE_BRAND
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandName varchar(20), id varchar(5))";
            db.execSQL(sqlBrand);
            String sqlBrandBig = "create table IF NOT EXISTS " + TABLE_BRAND_BIG
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandBigName varchar(20), id varchar(5),brandId varchar(5))";
            db.execSQL(sqlBrandBig);
            String sqlBrandSmall = "create table IF NOT EXISTS " + TABLE_BRAND_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandSmallName varchar(20), id varchar(5),brandId varchar(5),brandBigId varchar(5))";
            db.execSQL(sqlBrandSmall);
            String sqlWorkType = "create table IF NOT EXISTS " + TABLE_WORK_TYPE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workTypeName varchar(20), id varchar(5))";
            db.execSQL(sqlWorkType);
            String sqlWorkDetail = "create table IF NOT EXISTS " + TABLE_WORK_DETAIL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workDetailName varchar(20), id varchar(5),workTypeId varchar(5),score varchar(5),detail varchar(50))";
            db.execSQL(sqlWorkDetail);
            String sqlFinanceLarge = "create table IF NOT EXISTS " + TABLE_FINANCE_LARGE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fleId varchar(5), fleName varchar(30))";
            db.execSQL(sqlFinanceLarge);
            String sqlFinanceSmall = "create table IF NOT EXISTS " + TABLE_FINANCE_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fslId varchar(5), fslName varchar(30),fslFinanceLargeId varchar(5))";
            db.execSQL(sqlFinanceSmall);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, "
                    + "busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),avn_version_inf varchar(100),"
                    + "avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),"
                    + "pon_modify_time varchar(30),det_modify_time varchar(30),bot_modify_time varchar(30),brd_modify_time varchar(30),"
                    + "ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),"
                    + "fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            // The update layout does not change in this step, so its copy below lists all 21
            // columns by name.
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {

            LogUtil.i("=sql-onCreate-e=" + e.getMessage());

        }

        // The login rows keep their four columns, so _id and the three text fields copy directly.
        db.execSQL("insert into " + TABLE_LOGIN_INFO + " select _id,type,userName,password"
                + "  from " + TABLE_LOGIN_INFO_);
        // The select gives nine existing columns, then a '' for bus_business_object_is_open, which
        // makes ten values for ten columns.
        db.execSQL("insert into " + TABLE_USER + " select _id,id,busId,name,role,token,bus_finance_is_open,bus_finance_is_open_enter,bus_weekly_standard,'' from " + TABLE_USER_);
        // All 21 update columns are read by name in the new table's order, so no filler value is
        // needed.
        db.execSQL("insert into " + TABLE_UPDATE + " select _id" + " ,busId,avn_version,avn_version_min,avn_version_inf,avn_url,"
                + "bus_score_standard,bus_daily_standard,pon_modify_time,det_modify_time,"
                + "bot_modify_time,brd_modify_time,ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,"
                + "bus_finance_standard" + ",fle_modify_time,fsl_modify_time from " + TABLE_UPDATE_);
        // The location, organisation, brand and work tables are copied unchanged, keeping their
        // original _id values.
        db.execSQL("insert into " + TABLE_PROVINCE + " select _id,provinceName,id from " + TABLE_PROVINCE_);
        db.execSQL("insert into " + TABLE_CITY + " select _id,cityName,id,provinceId from " + TABLE_CITY_);
        db.execSQL("insert into " + TABLE_DEPARTMENT + " select _id,busId,departmentName,id from " + TABLE_DEPARTMENT_);
        db.execSQL("insert into " + TABLE_POSITION + " select _id,busId,positionName,id from " + TABLE_POSITION_);
        db.execSQL("insert into " + TABLE_BRAND + " select _id,busId,brandName,id from " + TABLE_BRAND_);
        db.execSQL("insert into " + TABLE_BRAND_BIG + " select _id,busId,brandBigName,id,brandId from " + TABLE_BRAND_BIG_);
        db.execSQL("insert into " + TABLE_BRAND_SMALL + " select _id,busId,brandSmallName,id,brandId,brandBigId from " + TABLE_BRAND_SMALL_);
        db.execSQL("insert into " + TABLE_WORK_TYPE + " select _id,busId,workTypeName,id from " + TABLE_WORK_TYPE_);
        db.execSQL("insert into " + TABLE_WORK_DETAIL + " select _id,busId,workDetailName,id,workTypeId,score,detail from " + TABLE_WORK_DETAIL_);
        db.execSQL("insert into " + TABLE_BUSINESS_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_BUSINESS_OBJ_);
        db.execSQL("insert into " + TABLE_COMPANY_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_COMPANY_OBJ_);
    }

    /**
     * This is the upgrade step taken from stored version 4. It builds the eleven-column user table
     * that onCreate also uses, and then copies the rows back by position.
     */
    private void version4(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        // Only the creates are caught. A failing copy below propagates and rolls back the
        // transaction.
        try {
            String sqlLogin = "create table IF NOT EXISTS "
                    + TABLE_LOGIN_INFO
                    + " (_id integer primary key autoincrement, "
                    + " type varchar(2), userName varchar(20) , password varchar(10)) ";
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS " + TABLE_USER
                    + " (_id integer primary key autoincrement, " + " id varchar(5),busId varchar (5),name varchar(20),role varchar(5),token varchar(20),"
                    + "bus_finance_is_open varchar(5),bus_finance_is_open_enter varchar(5)," + "bus_weekly_standard varchar(5),bus_business_object_is_open varchar(5),bus_car_is_open varchar(5))";
            // bus_car_is_open is added as the eleventh user column.
            db.execSQL(sqlUser);
            String sqlProvince = "create table IF NOT EXISTS " + TABLE_PROVINCE
                    + "(_id integer primary key autoincrement, "
                    + "provinceName varchar(20), id varchar(10))";
            db.execSQL(sqlProvince);
            String sqlCity = "create table IF NOT EXISTS " + TABLE_CITY
                    + "(_id integer primary key autoincrement, "
                    + "cityName varchar(20), id varchar(10), provinceId varchar(10))";
            db.execSQL(sqlCity);
            String sqlCountry = "create table IF NOT EXISTS " + TABLE_COUNTRY
                    + "(_id integer primary key autoincrement,"
                    + "countryName varchar(20),id varchar(10),cityId varchar(10))";
            // The country table is still not part of the rename, so it keeps its existing rows
            // through this step.
            db.execSQL(sqlCountry);
            String sqlBusiObj = "create table IF NOT EXISTS " + TABLE_BUSINESS_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlBusiObj);
            String sqlComiObj = "create table IF NOT EXISTS " + TABLE_COMPANY_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlComiObj);
            String sqlDep = "create table IF NOT EXISTS " + TABLE_DEPARTMENT
                    + "(_id integer primary key autoincrement ,busId varchar(5), departmentName varchar(20) ,id varchar(5))";
            db.execSQL(sqlDep);
            String sqlPos = "create table IF NOT EXISTS " + TABLE_POSITION
                    + "(_id integer primary key autoincrement ,busId varchar(5), positionName varchar(20), id varchar(5))";
            db.execSQL(sqlPos);
            String sqlBrand = "create table IF NOT EXISTS " + TABLE_BRAND
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandName varchar(20), id varchar(5))";
            db.execSQL(sqlBrand);
            String sqlBrandBig = "create table IF NOT EXISTS " + TABLE_BRAND_BIG
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandBigName varchar(20), id varchar(5),brandId varchar(5))";
            db.execSQL(sqlBrandBig);
            String sqlBrandSmall = "create table IF NOT EXISTS " + TABLE_BRAND_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandSmallName varchar(20), id varchar(5),brandId varchar(5),brandBigId varchar(5))";
            db.execSQL(sqlBrandSmall);
            String sqlWorkType = "create table IF NOT EXISTS " + TABLE_WORK_TYPE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workTypeName varchar(20), id varchar(5))";
            db.execSQL(sqlWorkType);
            String sqlWorkDetail = "create table IF NOT EXISTS " + TABLE_WORK_DETAIL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workDetailName varchar(20), id varchar(5),workTypeId varchar(5),score varchar(5),detail varchar(50))";
            db.execSQL(sqlWorkDetail);
            String sqlFinanceLarge = "create table IF NOT EXISTS " + TABLE_FINANCE_LARGE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fleId varchar(5), fleName varchar(30))";
            db.execSQL(sqlFinanceLarge);
            String sqlFinanceSmall = "create table IF NOT EXISTS " + TABLE_FINANCE_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fslId varchar(5), fslName varchar(30),fslFinanceLargeId varchar(5))";
            db.execSQL(sqlFinanceSmall);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, "
                    + "busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),avn_version_inf varchar(100),"
                    + "avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),"
                    + "pon_modify_time varchar(30),det_modify_time varchar(30),bot_modify_time varchar(30),brd_modify_time varchar(30),"
                    + "ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),"
                    + "fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            // The update table keeps its 21-column layout from the earlier steps.
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {

            LogUtil.i("=sql-onCreate-e=" + e.getMessage());

        }
        // The login table is still four columns, because isVisitor only arrives in version5.
        db.execSQL("insert into " + TABLE_LOGIN_INFO + " select _id,type,userName,password"
                + "  from " + TABLE_LOGIN_INFO_);
        // The select gives ten existing user columns, then a '' for bus_car_is_open, which makes
        // eleven values for eleven columns.
        db.execSQL("insert into " + TABLE_USER + " select _id,id,busId,name,role,token,bus_finance_is_open,bus_finance_is_open_enter,bus_weekly_standard,bus_business_object_is_open,'' from " + TABLE_USER_);
        // The update rows are copied column for column in table order.
        db.execSQL("insert into " + TABLE_UPDATE + " select _id" + " ,busId,avn_version,avn_version_min,avn_version_inf,avn_url,"
                + "bus_score_standard,bus_daily_standard,pon_modify_time,det_modify_time,"
                + "bot_modify_time,brd_modify_time,ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,"
                + "bus_finance_standard" + ",fle_modify_time,fsl_modify_time from " + TABLE_UPDATE_);
        // The other tables keep their layouts and are copied as they are.
        db.execSQL("insert into " + TABLE_PROVINCE + " select _id,provinceName,id from " + TABLE_PROVINCE_);
        db.execSQL("insert into " + TABLE_CITY + " select _id,cityName,id,provinceId from " + TABLE_CITY_);
        db.execSQL("insert into " + TABLE_DEPARTMENT + " select _id,busId,departmentName,id from " + TABLE_DEPARTMENT_);
        db.execSQL("insert into " + TABLE_POSITION + " select _id,busId,positionName,id from " + TABLE_POSITION_);
        db.execSQL("insert into " + TABLE_BRAND + " select _id,busId,brandName,id from " + TABLE_BRAND_);
        db.execSQL("insert into " + TABLE_BRAND_BIG + " select _id,busId,brandBigName,id,brandId from " + TABLE_BRAND_BIG_);
        db.execSQL("insert into " + TABLE_BRAND_SMALL + " select _id,busId,brandSmallName,id,brandId,brandBigId from " + TABLE_BRAND_SMALL_);
        db.execSQL("insert into " + TABLE_WORK_TYPE + " select _id,busId,workTypeName,id from " + TABLE_WORK_TYPE_);
        db.execSQL("insert into " + TABLE_WORK_DETAIL + " select _id,busId,workDetailName,id,workTypeId,score,detail from " + TABLE_WORK_DETAIL_);
        db.execSQL("insert into " + TABLE_BUSINESS_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_BUSINESS_OBJ_);
        db.execSQL("insert into " + TABLE_COMPANY_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_COMPANY_OBJ_);
    }

    /**
     * This is the upgrade step taken from stored version 5. It gives the login table a fifth
     * column, isVisitor, and leaves the user layout at eleven columns. After this step, every
     * recreated table matches onCreate.
     */
    private void version5(SQLiteDatabase db) {
        LogUtil.i("====db oncreate====");
        // As in the other steps, the try covers only the creates; the inserts below run outside
        // it.
        try {
            String sqlLogin = "create table IF NOT EXISTS "
                    + TABLE_LOGIN_INFO
                    + " (_id integer primary key autoincrement, "
                    + " type varchar(2), userName varchar(20) , password varchar(10),isVisitor varchar(2)) ";
            // isVisitor is added as the fifth login column, matching the login table that onCreate
            // creates.
            db.execSQL(sqlLogin);
            String sqlUser = "create table IF NOT EXISTS " + TABLE_USER
                    + " (_id integer primary key autoincrement, " + " id varchar(5),busId varchar (5),name varchar(20),role varchar(5),token varchar(20),"
                    + "bus_finance_is_open varchar(5),bus_finance_is_open_enter varchar(5)," + "bus_weekly_standard varchar(5),bus_business_object_is_open varchar(5),bus_car_is_open varchar(5))";
            // This user layout is identical to the one the previous step built, so the user rows
            // come through whole.
            db.execSQL(sqlUser);
            String sqlProvince = "create table IF NOT EXISTS " + TABLE_PROVINCE
                    + "(_id integer primary key autoincrement, "
                    + "provinceName varchar(20), id varchar(10))";
            db.execSQL(sqlProvince);
            String sqlCity = "create table IF NOT EXISTS " + TABLE_CITY
                    + "(_id integer primary key autoincrement, "
                    + "cityName varchar(20), id varchar(10), provinceId varchar(10))";
            db.execSQL(sqlCity);
            String sqlCountry = "create table IF NOT EXISTS " + TABLE_COUNTRY
                    + "(_id integer primary key autoincrement,"
                    + "countryName varchar(20),id varchar(10),cityId varchar(10))";
            // The country table is still not renamed, so this create leaves it as it is.
            db.execSQL(sqlCountry);
            String sqlBusiObj = "create table IF NOT EXISTS " + TABLE_BUSINESS_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlBusiObj);
            String sqlComiObj = "create table IF NOT EXISTS " + TABLE_COMPANY_OBJ
                    + "(_id integer primary key autoincrement,"
                    + "busId varchar(5),businessObjName varchar(20),id varchar(10),provinceId varchar(10),cityId varchar(10),address varchar(50),letter varchar(10))";// 第一版原表为此结构
            db.execSQL(sqlComiObj);
            String sqlDep = "create table IF NOT EXISTS " + TABLE_DEPARTMENT
                    + "(_id integer primary key autoincrement ,busId varchar(5), departmentName varchar(20) ,id varchar(5))";
            db.execSQL(sqlDep);
            String sqlPos = "create table IF NOT EXISTS " + TABLE_POSITION
                    + "(_id integer primary key autoincrement ,busId varchar(5), positionName varchar(20), id varchar(5))";
            db.execSQL(sqlPos);
            String sqlBrand = "create table IF NOT EXISTS " + TABLE_BRAND
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandName varchar(20), id varchar(5))";
            db.execSQL(sqlBrand);
            String sqlBrandBig = "create table IF NOT EXISTS " + TABLE_BRAND_BIG
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandBigName varchar(20), id varchar(5),brandId varchar(5))";
            db.execSQL(sqlBrandBig);
            String sqlBrandSmall = "create table IF NOT EXISTS " + TABLE_BRAND_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  brandSmallName varchar(20), id varchar(5),brandId varchar(5),brandBigId varchar(5))";
            db.execSQL(sqlBrandSmall);
            String sqlWorkType = "create table IF NOT EXISTS " + TABLE_WORK_TYPE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workTypeName varchar(20), id varchar(5))";
            db.execSQL(sqlWorkType);
            String sqlWorkDetail = "create table IF NOT EXISTS " + TABLE_WORK_DETAIL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  workDetailName varchar(20), id varchar(5),workTypeId varchar(5),score varchar(5),detail varchar(50))";
            db.execSQL(sqlWorkDetail);
            String sqlFinanceLarge = "create table IF NOT EXISTS " + TABLE_FINANCE_LARGE
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fleId varchar(5), fleName varchar(30))";
            db.execSQL(sqlFinanceLarge);
            String sqlFinanceSmall = "create table IF NOT EXISTS " + TABLE_FINANCE_SMALL
                    + "(_id integer primary key autoincrement ,busId varchar(5),  fslId varchar(5), fslName varchar(30),fslFinanceLargeId varchar(5))";
            db.execSQL(sqlFinanceSmall);
            String sqlUpdate = "create table IF NOT EXISTS "
                    + TABLE_UPDATE
                    + " (_id integer primary key autoincrement, "
                    + "busId varchar(5),avn_version varchar(20), avn_version_min varchar(20),avn_version_inf varchar(100),"
                    + "avn_url varchar(50),bus_score_standard varchar(30),bus_daily_standard varchar(30),"
                    + "pon_modify_time varchar(30),det_modify_time varchar(30),bot_modify_time varchar(30),brd_modify_time varchar(30),"
                    + "ble_modify_time varchar(30),bsl_modify_time varchar(30),wte_modify_time varchar(30),wdl_modify_time varchar(30),abs_modify_time varchar(30),cit_modify_time varchar(30),bus_finance_standard varchar(30),"
                    + "fle_modify_time varchar(30),fsl_modify_time varchar(30))";
            // The update table's layout is unchanged and matches the one onCreate builds.
            db.execSQL(sqlUpdate);
        } catch (SQLException e) {

            LogUtil.i("=sql-onCreate-e=" + e.getMessage());

        }
        // The select gives _id, type, userName, password and then '', so every existing login row
        // gets an empty isVisitor.
        db.execSQL("insert into " + TABLE_LOGIN_INFO + " select _id,type,userName,password" + ",''" + " from " + TABLE_LOGIN_INFO_);
        // All eleven user columns are read by name in table order, so no filler value is needed.
        db.execSQL("insert into " + TABLE_USER + " select _id,id,busId,name,role,token,bus_finance_is_open,bus_finance_is_open_enter,bus_weekly_standard,bus_business_object_is_open,bus_car_is_open from " + TABLE_USER_);
        // The update rows copy all 21 columns unchanged.
        db.execSQL("insert into " + TABLE_UPDATE + " select _id" + " ,busId,avn_version,avn_version_min,avn_version_inf,avn_url,"
                + "bus_score_standard,bus_daily_standard,pon_modify_time,det_modify_time,"
                + "bot_modify_time,brd_modify_time,ble_modify_time,bsl_modify_time,wte_modify_time,wdl_modify_time,abs_modify_time,cit_modify_time,"
                + "bus_finance_standard" + ",fle_modify_time,fsl_modify_time from " + TABLE_UPDATE_);
        // The remaining tables copy unchanged. The delete call that follows in onUpgrade then
        // drops all fourteen backups.
        db.execSQL("insert into " + TABLE_PROVINCE + " select _id,provinceName,id from " + TABLE_PROVINCE_);
        db.execSQL("insert into " + TABLE_CITY + " select _id,cityName,id,provinceId from " + TABLE_CITY_);
        db.execSQL("insert into " + TABLE_DEPARTMENT + " select _id,busId,departmentName,id from " + TABLE_DEPARTMENT_);
        db.execSQL("insert into " + TABLE_POSITION + " select _id,busId,positionName,id from " + TABLE_POSITION_);
        db.execSQL("insert into " + TABLE_BRAND + " select _id,busId,brandName,id from " + TABLE_BRAND_);
        db.execSQL("insert into " + TABLE_BRAND_BIG + " select _id,busId,brandBigName,id,brandId from " + TABLE_BRAND_BIG_);
        db.execSQL("insert into " + TABLE_BRAND_SMALL + " select _id,busId,brandSmallName,id,brandId,brandBigId from " + TABLE_BRAND_SMALL_);
        db.execSQL("insert into " + TABLE_WORK_TYPE + " select _id,busId,workTypeName,id from " + TABLE_WORK_TYPE_);
        db.execSQL("insert into " + TABLE_WORK_DETAIL + " select _id,busId,workDetailName,id,workTypeId,score,detail from " + TABLE_WORK_DETAIL_);
        db.execSQL("insert into " + TABLE_BUSINESS_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_BUSINESS_OBJ_);
        db.execSQL("insert into " + TABLE_COMPANY_OBJ + " select _id,busId,businessObjName,id,provinceId,cityId,address,letter from " + TABLE_COMPANY_OBJ_);
    }
}
