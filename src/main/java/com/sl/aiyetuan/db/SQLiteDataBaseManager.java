/*
 * Keeps a local SQLite copy of login data, the current user, sync timestamps and reference lists
 * such as regions, business objects, finance categories, brands, positions, departments and work
 * items. Every method locks on the helper, reopens the database if an earlier write closed it, and
 * then runs one insert, delete, update or query. Write methods run inside a transaction, catch
 * every Exception so a failure only rolls back and never reaches the caller, and close the
 * database afterwards. Most read methods map each cursor row to an entity and also copy the result
 * into the matching holder reached through DataHandle.getIns(), so the data is available both as
 * the return value and in that shared holder.
 */
package com.sl.aiyetuan.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.sl.aiyetuan.entity.BrandBigEntity;
import com.sl.aiyetuan.entity.BrandEntity;
import com.sl.aiyetuan.entity.BrandSmallEntity;
import com.sl.aiyetuan.entity.BusinessObjEntity;
import com.sl.aiyetuan.entity.CityEntity;
import com.sl.aiyetuan.entity.CountryEntiry;
import com.sl.aiyetuan.entity.DepartmentEntity;
import com.sl.aiyetuan.entity.FinanceLargeEntity;
import com.sl.aiyetuan.entity.FinanceSmallEntity;
import com.sl.aiyetuan.entity.PositionEntity;
import com.sl.aiyetuan.entity.ProvinceEntity;
import com.sl.aiyetuan.entity.SyncEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.entity.WorkDetailEntity;
import com.sl.aiyetuan.entity.WorkTypeEntity;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 封装数据库操作
 */
public class SQLiteDataBaseManager {
    /**
     * Handle used by every method. Write methods close it in their finally block, so each method
     * first checks isOpen() and replaces it with a new helper.getWritableDatabase() result while
     * holding the helper lock.
     */
    private SQLiteDatabase db;
    /**
     * Source of database handles and also the monitor every method synchronizes on, so two methods
     * of this class never use db at the same moment, and managers built on the same helper object
     * also wait for each other.
     */
    private SQLiteDataBaseHelper helper;

    /**
     * Gets the helper and opens a writable handle at once; nothing here catches a failure to open,
     * so it propagates out of the constructor.
     */
    public SQLiteDataBaseManager(Context context) {
        helper = SQLiteDataBaseHelper.getIns(context);
        db = helper.getWritableDatabase();
    }

    /**
     * 插入登录数据
     */
    public void insertLoginInfo(String userName, String pwd, String type,
                                String isVisitor) {

        // The lock covers the reopen check as well as the transaction, so another method of this
        // class cannot close db between the isOpen() test and beginTransaction().
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // One transaction around the single insert; if anything throws before
            // setTransactionSuccessful, endTransaction rolls the insert back and no row is
            // written.
            db.beginTransaction();
            try {

                ContentValues values = new ContentValues();
                values.put("userName", userName);
                values.put("password", pwd);
                values.put("type", type);
                values.put("isVisitor", isVisitor);

                // insert() reports a constraint conflict by returning -1 rather than throwing, and
                // the result is ignored here, so a rejected row still lets the transaction commit
                // with nothing written and no log line.
                db.insert("login_info_table", null, values);
                db.setTransactionSuccessful();
            } catch (SQLException e) {

                // SQLException and Exception are caught separately but handled the same way, by
                // printing the stack trace; the caller gets no signal either way.
                e.printStackTrace();
            } catch (Exception e) {

                e.printStackTrace();
            } finally {
                // endTransaction commits only if setTransactionSuccessful ran, otherwise it rolls
                // back; the handle is then closed, which is why the next call on this manager
                // starts with the isOpen() check.
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 插入用户信息
     */

    public void insertUserInfo(UserInfo userInfo) {
        LogUtil.i("=insertUserInfo=");
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // The column names used here are the ones getUserInfo reads back into a new
                // UserInfo, so renaming a key on one side only breaks the round trip.
                ContentValues values = new ContentValues();
                values.put("id", userInfo.getId());
                values.put("busId", userInfo.getBusinessId());
                values.put("name", userInfo.getName());
                values.put("role", userInfo.getRole());// 账号角色
                values.put("token", userInfo.getToken());
                // The getIsOpen_out value is stored under bus_finance_is_open and getIsOpen_enter
                // under bus_finance_is_open_enter; getUserInfo reverses exactly this pairing.
                values.put("bus_finance_is_open", userInfo.getIsOpen_out());
                values.put("bus_finance_is_open_enter", userInfo.getIsOpen_enter());
                values.put("bus_weekly_standard", userInfo.getBus_weekly_standard());
                // getIsUnitCanModify is stored under bus_business_object_is_open, and getUserInfo
                // reads that column back into setIsUnitCanModify.
                values.put("bus_business_object_is_open", userInfo.getIsUnitCanModify());
                values.put("bus_car_is_open  ", userInfo.getBus_car_is_open());

                // Appends a row without removing earlier ones; getUserInfo keeps the last row its
                // cursor visits, so deleteUserInfo has to run first if the table should hold only
                // one user.
                db.insert("user_table", null, values);
                db.setTransactionSuccessful();
                LogUtil.i("=insertUserInfo=success=");
            } catch (SQLException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 插入省份数据
     */
    public void insertProvinceInfo(List<ProvinceEntity> proList) {
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // All provinces go into one transaction: for a list of 30 where element 12 throws,
            // none of the 30 rows from this call stays in province_table.
            db.beginTransaction();
            try {
                // A null list throws NullPointerException at size(), which the Exception handler
                // logs, and the empty transaction then rolls back; an empty list simply commits
                // nothing.
                for (int i = 0; i < proList.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("provinceName", proList.get(i).getName());
                    values.put("id", proList.get(i).getId());

                    // Appends only; nothing here clears province_table, so replacing its contents
                    // takes deleteProvinceInfo before this call.
                    db.insert("province_table", null, values);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e) {

                // Errors are only logged, never rethrown, so the caller cannot tell a rolled-back
                // batch from a committed one.
                LogUtil.i("==insertProvinceInfo-e1==" + e.getMessage());
            } catch (Exception e) {

                LogUtil.i("==insertProvinceInfo-e2==" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 插入城市数据
     */
    public void insertCityInfo(List<CityEntity> cityList) {
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Same batching as insertProvinceInfo: one transaction that commits only if the whole
            // loop finishes without an exception.
            db.beginTransaction();
            try {
                for (int i = 0; i < cityList.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("cityName", cityList.get(i).getName());
                    values.put("id", cityList.get(i).getId());
                    // provinceId links each city row to a province id; getCityList returns it
                    // unchanged, so the link survives the round trip.
                    values.put("provinceId", cityList.get(i).getProvinceId());
                    db.insert("city_table", null, values);
                }
                db.setTransactionSuccessful();
                // Logged after setTransactionSuccessful, but the commit itself happens only in
                // endTransaction in the finally block.
                LogUtil.i("======insertCityInfo=success=");
            } catch (SQLException e) {
                LogUtil.i("==insertCityInfo-e1==" + e.getMessage());
            } catch (Exception e) {
                LogUtil.i("==insertCityInfo-e2==" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 插入区县数据
     */
    public void insertCountryInfo(List<CountryEntiry> countryList) {
        LogUtil.i("======insertCountryInfo=");
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // One transaction for the whole list, so an exception on any element leaves
            // country_table as it was before the call.
            db.beginTransaction();
            try {
                for (int i = 0; i < countryList.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("countryName", countryList.get(i).getName());
                    values.put("id", countryList.get(i).getId());
                    // cityId ties each row to a city id, in the same way provinceId ties cities to
                    // provinces; getCountryList reads it back into setCityId.
                    values.put("cityId", countryList.get(i).getCityId());
                    db.insert("country_table", null, values);
                }
                db.setTransactionSuccessful();
                LogUtil.i("======insertCountryInfo=success=");
            } catch (SQLException e) {
                LogUtil.i("==insertCountryInfo-e1==" + e.getMessage());
            } catch (Exception e) {
                LogUtil.i("==insertCountryInfo-e2==" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 插入业务对象数据
     */
    public void insertBusinessObj(List<BusinessObjEntity> busiObjList) {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // A batch commits all rows or none when an element throws, but a row that insert()
            // rejects with -1 is skipped silently while the rest still commit.
            db.beginTransaction();
            try {
                for (int i = 0; i < busiObjList.size(); i++) {
                    ContentValues values = new ContentValues();
                    // busId is taken from each element, so one batch may hold rows for several
                    // busId values; getBusinessObjList and deleteBusinessObjInfo both select by
                    // this column.
                    values.put("busId", busiObjList.get(i).getBusId());
                    values.put("businessObjName", busiObjList.get(i).getName());
                    values.put("id", busiObjList.get(i).getId());

                    values.put("cityId", busiObjList.get(i).getCityId());
                    values.put("provinceId", busiObjList.get(i).getProvinceId());
                    // getAddr is stored under address and getLetter under letter;
                    // getBusinessObjList reads both back by those names.
                    values.put("address", busiObjList.get(i).getAddr());
                    values.put("letter", busiObjList.get(i).getLetter());
                    db.insert("business_obj_table", null, values);
                }
                db.setTransactionSuccessful();
                LogUtil.i("======insertBusinessObj=success=");
            } catch (SQLException e) {
                LogUtil.i("==insertBusinessObj-e1==" + e.getMessage());
            } catch (Exception e) {
                LogUtil.i("==insertBusinessObj-e2==" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 插入财务大类数据
     */
    public void insertFinanceLarge(List<FinanceLargeEntity> financeLargeList) {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < financeLargeList.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("busId", financeLargeList.get(i).getBusId());
                    // The entity id is stored under fleId, not id, and the name under fleName;
                    // getFinanceLargeList reads the same two columns back.
                    values.put("fleId", financeLargeList.get(i).getId());
                    values.put("fleName", financeLargeList.get(i).getName());
                    db.insert("finance_large_table", null, values);
                }
                db.setTransactionSuccessful();
                LogUtil.i("======insertFinanceLarge=success=");
            } catch (SQLException e) {
                LogUtil.i("==insertFinanceLarge-e1==" + e.getMessage());
            } catch (Exception e) {
                LogUtil.i("==insertFinanceLarge-e2==" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 插入财务小类数据
     */
    public void insertFinanceSmall(List<FinanceSmallEntity> financeSmallList) {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < financeSmallList.size(); i++) {
                    ContentValues values = new ContentValues();
                    values.put("busId", financeSmallList.get(i).getBusId());
                    // fslId holds the entity id, fslName its name and fslFinanceLargeId the
                    // getLargeId value; getFinanceSmallList maps these back to setId, setName and
                    // setLargeId.
                    values.put("fslId", financeSmallList.get(i).getId());
                    values.put("fslName", financeSmallList.get(i).getName());
                    values.put("fslFinanceLargeId", financeSmallList.get(i).getLargeId());
                    db.insert("finance_small_table", null, values);
                }
                db.setTransactionSuccessful();
                LogUtil.i("======insertFinanceSmall=success=");
            } catch (SQLException e) {
                LogUtil.i("==insertFinanceSmall-e1==" + e.getMessage());
            } catch (Exception e) {
                LogUtil.i("==insertFinanceSmall-e2==" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 插入表的信息
     */

    public void insertTableUpdateInfo(SyncEntity syncEntity) {

        LogUtil.i("=insertTableUpdateInfo=");
        synchronized (helper) {
            if (!db.isOpen()) {

                db = helper.getWritableDatabase();
            }
            // Single-row insert; getTableUpdateInfo selects by busId and keeps the last matching
            // row, so calling deleteTableUpdateInfo for the same busId first keeps one row per
            // busId.
            db.beginTransaction();
            try {

                ContentValues values = new ContentValues();

                values.put("busId", syncEntity.getBusId());

                // The avn_* columns take the version, minimum version, version text and url from
                // the entity; getTableUpdateInfo reads them back under the same names.
                values.put("avn_version", syncEntity.getVersion());
                values.put("avn_version_min", syncEntity.getVersionMin());
                values.put("avn_version_inf", syncEntity.getVersionInfo());
                values.put("avn_url", syncEntity.getUrl());
                values.put("bus_daily_standard", syncEntity.getBus_daily_standard());
                values.put("bus_score_standard", syncEntity.getBus_score_standard());
                // getPos_change_time is stored under pon_modify_time and getDep_change_time under
                // det_modify_time; getTableUpdateInfo reverses this pairing, so changing either
                // side alone loses those two values.
                values.put("pon_modify_time", syncEntity.getPos_change_time());
                values.put("det_modify_time", syncEntity.getDep_change_time());
                values.put("bot_modify_time", syncEntity.getBot_modify_time());
                values.put("brd_modify_time", syncEntity.getBrd_modify_time());
                values.put("ble_modify_time", syncEntity.getBle_modify_time());
                values.put("bsl_modify_time", syncEntity.getBsl_modify_time());
                values.put("wte_modify_time", syncEntity.getWte_modify_time());
                values.put("wdl_modify_time", syncEntity.getWdl_modify_time());
                values.put("abs_modify_time", syncEntity.getAbs_modify_time());
                values.put("cit_modify_time", syncEntity.getCit_modify_time());
                values.put("bus_finance_standard", syncEntity.getBus_finance_standard());
                values.put("fle_modify_time", syncEntity.getFle_modify_time());
                values.put("fsl_modify_time", syncEntity.getFsl_modify_time());

                // As with the other inserts, a conflict makes insert() return -1 and the empty
                // transaction still commits; only an exception rolls back.
                db.insert("update_table", null, values);
                db.setTransactionSuccessful();
                LogUtil.i("==insertTableUpdateInfo=success=");

            } catch (SQLException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 添加部门信息
     */
    public void insertDepartmentInfo(List<DepartmentEntity> departmentList) {
        LogUtil.i("=insertDepartmentInfo=");
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < departmentList.size(); i++) {

                    ContentValues values = new ContentValues();
                    // getDepartment is stored as departmentName and getDepartmentId as id;
                    // getDepartment(String) and getDepartmentId(String) search these two columns.
                    values.put("departmentName", departmentList.get(i).getDepartment());
                    values.put("id", departmentList.get(i).getDepartmentId());

                    values.put("busId", departmentList.get(i).getBusId());
                    // Appends one row per department; an exception on any element rolls back every
                    // department of this call.
                    db.insert("department_table", null, values);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 添加职位信息
     */
    public void insertPositionInfo(List<PositionEntity> positionList) {
        LogUtil.i("=insertPositionInfo=");
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < positionList.size(); i++) {

                    ContentValues values = new ContentValues();
                    values.put("positionName", positionList.get(i).getPosition());
                    // getPositionId goes into id and getPosition into positionName, the columns
                    // that getPosition(String) and getPositionId(String) search.
                    values.put("id", positionList.get(i).getPositionId());
                    values.put("busId", positionList.get(i).getBusId());
                    db.insert("position_table", null, values);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 添加品牌信息
     */
    public void insertBrandInfo(List<BrandEntity> brandList) {
        LogUtil.i("=insertBrandInfo=");

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < brandList.size(); i++) {

                    ContentValues values = new ContentValues();
                    values.put("busId", brandList.get(i).getBusId());
                    values.put("brandName", brandList.get(i).getName());
                    // Brand rows carry only busId, name and id; brand_big_table and
                    // brand_small_table refer to a brand through their brandId column.
                    values.put("id", brandList.get(i).getId());
                    db.insert("brand_table", null, values);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 添加品牌大类信息
     */
    public void insertBrandBigInfo(List<BrandBigEntity> brandBigList) {
        LogUtil.i("=insertBrandBigInfo=");

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < brandBigList.size(); i++) {

                    ContentValues values = new ContentValues();
                    values.put("busId", brandBigList.get(i).getBusId());
                    values.put("brandBigName", brandBigList.get(i).getName());
                    values.put("id", brandBigList.get(i).getId());
                    // brandId stores the parent brand of each big category and is returned by
                    // getBrandBigList through setBrandId.
                    values.put("brandId", brandBigList.get(i).getBrandId());

                    db.insert("brand_big_table", null, values);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 添加品牌小类信息
     */
    public void insertBrandSmallInfo(List<BrandSmallEntity> brandSmallList) {
        LogUtil.i("=insertBrandSmallInfo=");

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < brandSmallList.size(); i++) {

                    ContentValues values = new ContentValues();
                    values.put("busId", brandSmallList.get(i).getBusId());
                    values.put("brandSmallName", brandSmallList.get(i).getName());
                    values.put("id", brandSmallList.get(i).getId());

                    // Each small category stores both brandId and brandBigId, and
                    // getBrandSmallList returns both, so either parent id is available without
                    // another query.
                    values.put("brandId", brandSmallList.get(i).getBrandId());
                    values.put("brandBigId", brandSmallList.get(i).getBrandBigId());
                    db.insert("brand_small_table", null, values);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 添加工作类型信息
     */
    public void insertWorkType(List<WorkTypeEntity> workTypeList) {
        LogUtil.i("=insertWorkType=");

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < workTypeList.size(); i++) {

                    ContentValues values = new ContentValues();
                    values.put("busId", workTypeList.get(i).getBusId());
                    values.put("workTypeName", workTypeList.get(i).getName());
                    // Work type rows hold busId, name and id; insertWorkDetail rows refer to them
                    // through workTypeId.
                    values.put("id", workTypeList.get(i).getId());
                    db.insert("work_type_table", null, values);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 添加具体工作信息
     */
    public void insertWorkDetail(List<WorkDetailEntity> workDetailList) {
        LogUtil.i("=insertWorkDetail=");

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                for (int i = 0; i < workDetailList.size(); i++) {

                    ContentValues values = new ContentValues();
                    values.put("busId", workDetailList.get(i).getBusId());
                    values.put("workDetailName", workDetailList.get(i).getName());
                    values.put("id", workDetailList.get(i).getId());

                    // workTypeId links a detail to a work type id; score and detail are stored
                    // from the getters and read back with getString by getWorkDetailList.
                    values.put("workTypeId", workDetailList.get(i).getWorkTypeId());
                    values.put("score", workDetailList.get(i).getScore());
                    values.put("detail", workDetailList.get(i).getDetail());
                    db.insert("work_detail_table", null, values);
                }
                db.setTransactionSuccessful();
            } catch (SQLException e2) {
                e2.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 删除登录信息
     */

    public void deleteLoginInfo(String isVisitor) {
        LogUtil.i("=deleteLoginInfo =");

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Removes only rows whose isVisitor column equals the argument, so login rows of
                // the other kind survive; the deleted row count is ignored.
                db.delete("login_info_table", "isVisitor = ? ",
                        new String[]{isVisitor});

                db.setTransactionSuccessful();
                LogUtil.i("=deleteLoginInfo  success=");
            } catch (Exception e) {
                // Only Exception is caught; a failure leaves the rows in place because the
                // transaction is never marked successful.
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除用户信息
     */
    public void deleteUserInfo() {
        LogUtil.i("=deleteUserInfo=");

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // The always-true clause 1=1 makes delete remove every row of user_table, whatever
                // its busId.
                db.delete("user_table", "1=1", null);
                db.setTransactionSuccessful();
                LogUtil.i("=deleteUserInfo success=");
            } catch (Exception e) {
                LogUtil.i("=deleteUserInfo  e=" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }

        }

    }

    /**
     * 删除同步省份数据
     */
    public void deleteProvinceInfo() {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Clears the whole province_table; insertProvinceInfo stores no busId, so there is
                // no narrower column to delete by.
                db.delete("province_table", "1=1", null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                LogUtil.i("=deleteProvinceInfo-e=" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除同步城市数据
     */
    public void deleteCityInfo() {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Removes every city row, for all provinces at once; country rows that point at
                // these cities are not touched here.
                db.delete("city_table", "1=1", null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除同步区县数据
     */
    public void deleteCountryInfo() {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Removes every country row regardless of cityId.
                db.delete("country_table", "1=1", null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除同步业务对象数据
     */
    public void deleteBusinessObjInfo(String busId) {
        LogUtil.i("=deleteBusinessObjInfo=" + busId);
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Only rows of the given busId are removed, so business objects stored for other
                // busId values stay; calling this before insertBusinessObj replaces one busId's
                // data.
                db.delete("business_obj_table", " busId = ? ",
                        new String[]{busId});
                db.setTransactionSuccessful();
                LogUtil.i("=deleteBusinessObjInfo success=");
            } catch (Exception e) {
                LogUtil.i("=deleteBusinessObjInfo e=" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除同步财务大类数据
     */
    public void deleteFinanceLarge(String busId) {
        LogUtil.i("=deleteFinanceLarge=" + busId);
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Scoped to busId; the small categories of the same busId live in
                // finance_small_table and are removed only by deleteFinanceSmall.
                db.delete("finance_large_table", " busId = ? ",
                        new String[]{busId});
                db.setTransactionSuccessful();
                LogUtil.i("=deleteFinanceLarge success=");
            } catch (Exception e) {
                LogUtil.i("=deleteFinanceLarge e=" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除同步财务小类数据
     */
    public void deleteFinanceSmall(String busId) {
        LogUtil.i("=deleteFinanceSmall=" + busId);
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Removes small finance categories of one busId; nothing here removes their large
                // categories, so the two deletes are separate calls.
                db.delete("finance_small_table", " busId = ? ",
                        new String[]{busId});
                db.setTransactionSuccessful();
                LogUtil.i("=deleteFinanceSmall success=");
            } catch (Exception e) {
                LogUtil.i("=deleteFinanceSmall e=" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 根据busId删除table表的信息
     */

    public void deleteTableUpdateInfo(String busId) {

        LogUtil.i("=deleteTableUpdateInfo=" + busId);
        synchronized (helper) {
            if (!db.isOpen()) {

                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Removes the sync row of one busId, which is what lets the next
                // insertTableUpdateInfo leave a single row that getTableUpdateInfo will read.
                db.delete("update_table", " busId = ? ",
                        new String[]{busId});
                db.setTransactionSuccessful();
                LogUtil.i("=deleteTableUpdateInfo success=");
            } catch (Exception e) {

                LogUtil.i("=deleteTableUpdateInfo  e=" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除部门信息
     */

    public void deleteDeptartmentInfo(String busId) {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Only departments of the given busId are removed; a failure is logged and the
                // rows stay because the transaction rolls back.
                db.delete("department_table", " busId = ? ",
                        new String[]{busId});
                db.setTransactionSuccessful();
                LogUtil.i("==deleteDeptartmentInfo=success=");
            } catch (Exception e) {
                LogUtil.i("==deleteDeptartmentInfo=e=" + e.getMessage());
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除职位信息
     */

    public void deletePositionInfo() {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // The clause 1 = 1 removes position rows of every busId, whereas getPositionList
                // reads only one busId at a time.
                db.delete("position_table",
                        " 1 = 1 ", null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除品牌信息
     */

    public void deleteBrandInfo(String busId) {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Brands, big categories and small categories are deleted by separate calls;
                // removing brands here leaves their big and small categories in place.
                db.delete("brand_table",
                        " busId = ? ", new String[]{busId});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除品牌大类信息
     */

    public void deleteBrandBigInfo(String busId) {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Scoped to busId; small categories that point at these big categories through
                // brandBigId remain until deleteBrandSmallInfo runs.
                db.delete("brand_big_table",
                        " busId = ? ", new String[]{busId});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除品牌小类信息
     */

    public void deleteBrandSmallInfo(String busId) {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Removes small brand categories of one busId only.
                db.delete("brand_small_table",
                        " busId = ? ", new String[]{busId});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除工作类型信息
     */
    public void deleteWorkType() {
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // Removes every work type regardless of busId, while getWorkTypeList reads one
                // busId at a time; work details are left untouched.
                db.delete("work_type_table",
                        " 1 = 1", null);
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 删除具体工作信息
     */

    public void deleteWorkDetail(String busId) {
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                // The leading tab is plain whitespace to SQL, so this matches by busId like the
                // other scoped deletes.
                db.delete("work_detail_table",
                        "\tbusId = ? ", new String[]{busId});
                db.setTransactionSuccessful();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 获得登录信息
     */

    public Map<String, String> getLoginInfo(String isVisitor) {
        LogUtil.i("=getLoginInfo=");
        // Starts as an empty map, so when no row matches the caller gets an empty map, never null.
        Map<String, String> map = new HashMap<String, String>();
        // Read methods take the same lock but never close db; only the cursor is released.
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // rawQuery runs before the try block, so an error raised by the query itself
            // propagates to the caller instead of being printed.
            Cursor cursor = db.rawQuery(
                    "select * from login_info_table where isVisitor = ? ",
                    new String[]{isVisitor});

            try {
                while (cursor.moveToNext()) {
                    // A new map per row means that with several matching rows the last one visited
                    // wins; maps built for earlier rows are discarded.
                    map = new HashMap<String, String>();
                    map.put("userName",
                            cursor.getString(cursor.getColumnIndex("userName")));
                    map.put("password",
                            cursor.getString(cursor.getColumnIndex("password")));
                    map.put("type",
                            cursor.getString(cursor.getColumnIndex("type")));
                    map.put("isVisitor",
                            cursor.getString(cursor.getColumnIndex("isVisitor")));
                }
                LogUtil.i("=map=" + map.get("userName"));
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closing the cursor in finally releases it even when reading a column throws.
                cursor.close();
            }
        }

        return map;
    }

    /**
     * 获取用户信息
     */
    public UserInfo getUserInfo() {
        LogUtil.i("=getUserInfo=");
        // Stays null when user_table is empty, which is then the return value; DataHandle is left
        // unchanged in that case.
        UserInfo userInfo = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Cursor cursor = db.rawQuery("select * from user_table", null);
            try {

                while (cursor.moveToNext()) {
                    // userInfo is replaced before its setters run, so a failure partway through a
                    // row leaves it pointing at that partly filled object, which is what gets
                    // returned.
                    userInfo = new UserInfo();
                    userInfo.setId(cursor.getString(cursor
                            .getColumnIndex("id")));
                    userInfo.setBusinessId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    userInfo.setName(cursor.getString(cursor
                            .getColumnIndex("name")));
                    userInfo.setRole(cursor.getString(cursor
                            .getColumnIndex("role")));
                    userInfo.setToken(cursor.getString(cursor
                            .getColumnIndex("token")));
                    userInfo.setIsOpen_out(cursor.getString(cursor
                            .getColumnIndex("bus_finance_is_open")));
                    userInfo.setIsOpen_enter(cursor.getString(cursor
                            .getColumnIndex("bus_finance_is_open_enter")));
                    userInfo.setBus_weekly_standard(cursor.getString(cursor
                            .getColumnIndex("bus_weekly_standard")));
                    userInfo.setIsUnitCanModify(cursor.getString(cursor
                            .getColumnIndex("bus_business_object_is_open")));
                    userInfo.setBus_car_is_open(cursor.getString(cursor
                            .getColumnIndex("bus_car_is_open")));

                    // Each row is handed to DataHandle as soon as it is built, so with several
                    // rows the holder ends up with the last one, the same object this method
                    // returns.
                    DataHandle.getIns().setUserInfo(userInfo);

                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        return userInfo;
    }

    /**
     * 获得省份数据
     */
    public List<ProvinceEntity> getProvinceList() {
        LogUtil.i("=====getProvinceList==");

        // Assigned inside the try before any row is read, so the returned list is non-null
        // whenever the query itself succeeds; an empty table yields an empty list.
        List<ProvinceEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Cursor cursor = db.rawQuery("select * from province_table", null);
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    ProvinceEntity p = new ProvinceEntity();
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("provinceName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));
                    list.add(p);
                }

                // The holder list is cleared and refilled only after the whole cursor is read, so
                // a failure mid-read keeps the previously cached provinces while the partial list
                // is still returned.
                DataHandle.getIns().getProvinceList().clear();
                DataHandle.getIns().getProvinceList().addAll(list);

                // list is always non-null here, so the size branch is taken; three rows log
                // success==3.
                LogUtil.i("==getProvinceList=success==" + (list != null ? ""
                        + list.size() : 0 + ""));
            } catch (Exception e) {

                LogUtil.i("==getProvinceList==e=" + e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得城市数据
     */
    public List<CityEntity> getCityList() {
        LogUtil.i("======getCityList=");

        List<CityEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // No filter: every stored city is returned, for all provinces.
            Cursor cursor = db.rawQuery("select * from city_table", null);
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    CityEntity p = new CityEntity();
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("cityName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));
                    p.setProvinceId(cursor.getString(cursor
                            .getColumnIndex("provinceId")));

                    list.add(p);
                }

                // With an empty table the holder list is cleared and an empty list returned, so
                // stale cities do not survive a refresh.
                DataHandle.getIns().getCityList().clear();
                DataHandle.getIns().getCityList().addAll(list);
                LogUtil.i("=getCityList=success");
            } catch (Exception e) {

                LogUtil.i("=getCityList=e=" + e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得区县数据
     */
    public List<CountryEntiry> getCountryList() {
        LogUtil.i("======getCountryList=");

        List<CountryEntiry> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // No filter: every stored country row is returned, for all cities.
            Cursor cursor = db.rawQuery("select * from country_table", null);
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    CountryEntiry p = new CountryEntiry();
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("countryName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));

                    p.setCityId(cursor.getString(cursor
                            .getColumnIndex("cityId")));

                    list.add(p);
                }

                // Replaces the cached list wholesale; a failure before this point leaves the
                // earlier cache in place.
                DataHandle.getIns().getCountryList().clear();
                DataHandle.getIns().getCountryList().addAll(list);
                LogUtil.i("=getCountryList=success");
            } catch (Exception e) {

                LogUtil.i("=getCountryList=e=" + e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得业务对象数据
     */
    public List<BusinessObjEntity> getBusinessObjList(String busId) {
        LogUtil.i("======getBusinessObjList=");

        List<BusinessObjEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Only rows of busId are read, and the holder list is replaced by them, so after a
            // call the holder reflects just that busId.
            Cursor cursor = db.rawQuery(
                    "select * from business_obj_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    BusinessObjEntity p = new BusinessObjEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("businessObjName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));

                    p.setCityId(cursor.getString(cursor
                            .getColumnIndex("cityId")));
                    p.setProvinceId(cursor.getString(cursor
                            .getColumnIndex("provinceId")));
                    p.setAddr(cursor.getString(cursor
                            .getColumnIndex("address")));
                    p.setLetter(cursor.getString(cursor
                            .getColumnIndex("letter")));
                    list.add(p);
                }

                // Cleared before addAll, so business objects cached for a different busId
                // disappear from the holder.
                DataHandle.getIns().getBusiObjList().clear();
                LogUtil.i("===SQLiteDataBaseManager(lilne1223)==list.size" + "=" + list.size());
                DataHandle.getIns().getBusiObjList().addAll(list);
                LogUtil.i("=getBusinessObjList=success");
            } catch (Exception e) {

                LogUtil.i("=getBusinessObjList=e=" + e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得财务大类数据
     */
    public List<FinanceLargeEntity> getFinanceLargeList(String busId) {
        LogUtil.i("======getFinanceLargeList=");

        List<FinanceLargeEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Scoped to busId like the other busId-based readers; a busId with no rows clears the
            // holder and returns an empty list.
            Cursor cursor = db.rawQuery(
                    "select * from finance_large_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    FinanceLargeEntity p = new FinanceLargeEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("fleName")));
                    // The entity id comes from fleId, the column insertFinanceLarge writes it to,
                    // not from an id column.
                    p.setId(cursor.getString(cursor.getColumnIndex("fleId")));
                    list.add(p);
                }

                DataHandle.getIns().getFinanceLargeList().clear();
                DataHandle.getIns().getFinanceLargeList().addAll(list);
                LogUtil.i("=getFinanceLargeList=success==" + list.size());
            } catch (Exception e) {

                LogUtil.i("=getFinanceLargeList=e=" + e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得财务小类数据
     */
    public List<FinanceSmallEntity> getFinanceSmallList(String busId) {
        LogUtil.i("======getFinanceSmallList=");

        List<FinanceSmallEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Cursor cursor = db.rawQuery(
                    "select * from finance_small_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    FinanceSmallEntity p = new FinanceSmallEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("fslName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("fslId")));
                    // fslFinanceLargeId goes back into setLargeId, mirroring the mapping in
                    // insertFinanceSmall.
                    p.setLargeId(cursor.getString(cursor
                            .getColumnIndex("fslFinanceLargeId")));
                    list.add(p);
                }

                DataHandle.getIns().getFinanceSmallList().clear();
                DataHandle.getIns().getFinanceSmallList().addAll(list);
                LogUtil.i("=getFinanceSmallList=success==" + list.size());
            } catch (Exception e) {

                LogUtil.i("=getFinanceSmallList=e=" + e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 根据busId获取table表的信息
     */

    public SyncEntity getTableUpdateInfo(String busId) {

        LogUtil.i("=getTableUpdateInfo=" + busId);
        SyncEntity syncEntity = null;
        synchronized (helper) {
            if (!db.isOpen()) {

                db = helper.getWritableDatabase();
            }
            Cursor cursor = db.rawQuery(
                    "select * from update_table where busId = ?",
                    new String[]{busId});
            try {
                // If several rows share busId, each one replaces syncEntity and the last row
                // visited is kept.
                while (cursor.moveToNext()) {
                    syncEntity = new SyncEntity();
                    syncEntity.setBusId(cursor.getString(cursor.getColumnIndex("busId")));
                    syncEntity.setVersion(cursor.getString(cursor.getColumnIndex("avn_version")));
                    syncEntity.setVersionMin(cursor.getString(cursor.getColumnIndex("avn_version_min")));
                    syncEntity.setVersionInfo(cursor.getString(cursor.getColumnIndex("avn_version_inf")));
                    syncEntity.setUrl(cursor.getString(cursor.getColumnIndex("avn_url")));
                    syncEntity.setBus_daily_standard(cursor.getString(cursor.getColumnIndex("bus_daily_standard")));
                    syncEntity.setBus_score_standard(cursor.getString(cursor.getColumnIndex("bus_score_standard")));
                    // pon_modify_time feeds setPos_change_time and det_modify_time feeds
                    // setDep_change_time, the reverse of the pairing used in
                    // insertTableUpdateInfo.
                    syncEntity.setPos_change_time(cursor.getString(cursor.getColumnIndex("pon_modify_time")));
                    syncEntity.setDep_change_time(cursor.getString(cursor.getColumnIndex("det_modify_time")));

                    syncEntity.setBot_modify_time(cursor.getString(cursor.getColumnIndex("bot_modify_time")));
                    syncEntity.setBrd_modify_time(cursor.getString(cursor.getColumnIndex("brd_modify_time")));
                    syncEntity.setBle_modify_time(cursor.getString(cursor.getColumnIndex("ble_modify_time")));
                    syncEntity.setBsl_modify_time(cursor.getString(cursor.getColumnIndex("bsl_modify_time")));
                    syncEntity.setWte_modify_time(cursor.getString(cursor.getColumnIndex("wte_modify_time")));
                    syncEntity.setWdl_modify_time(cursor.getString(cursor.getColumnIndex("wdl_modify_time")));
                    syncEntity.setAbs_modify_time(cursor.getString(cursor.getColumnIndex("abs_modify_time")));
                    syncEntity.setCit_modify_time(cursor.getString(cursor.getColumnIndex("cit_modify_time")));
                    syncEntity.setBus_finance_standard(cursor.getString(cursor.getColumnIndex("bus_finance_standard")));
                    syncEntity.setFle_modify_time(cursor.getString(cursor.getColumnIndex("fle_modify_time")));
                    syncEntity.setFsl_modify_time(cursor.getString(cursor.getColumnIndex("fsl_modify_time")));

                }

                // Runs even when no row matched, in which case null goes to setSyncEntity and
                // replaces whatever entity the holder had.
                DataHandle.getIns().setSyncEntity(syncEntity);
                LogUtil.i("==getTableUpdateInfo==success=");
            } catch (Exception e) {

                LogUtil.i("==getTableUpdateInfo==e1=" + e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return syncEntity;
    }

    /**
     * 获得职位记录
     */
    public List<PositionEntity> getPositionList(String busId) {

        List<PositionEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Filtered by busId, although deletePositionInfo clears positions of every busId.
            Cursor cursor = db.rawQuery(
                    "select * from position_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    PositionEntity p = new PositionEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setPosition(cursor.getString(cursor
                            .getColumnIndex("positionName")));
                    p.setPositionId(cursor.getString(cursor
                            .getColumnIndex("id")));
                    list.add(p);
                }

                // The holder is refilled only after the loop completes, so a mid-read failure
                // leaves the previous positions cached.
                DataHandle.getIns().getPosList().clear();
                DataHandle.getIns().getPosList().addAll(list);
                LogUtil.i("==getPositionList==" + list.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得品牌记录
     */
    public List<BrandEntity> getBrandList(String busId) {

        List<BrandEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Returns only the brands of busId; the holder list afterwards holds just these rows.
            Cursor cursor = db.rawQuery(
                    "select * from brand_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {

                    BrandEntity p = new BrandEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("brandName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));
                    list.add(p);
                }

                DataHandle.getIns().getBrandList().clear();
                DataHandle.getIns().getBrandList().addAll(list);
                LogUtil.i("==getBrandList==" + list.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得品牌大类别记录
     */
    public List<BrandBigEntity> getBrandBigList(String busId) {

        List<BrandBigEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Big categories of busId are returned with their brandId, so a caller can group them
            // under brands from getBrandList.
            Cursor cursor = db.rawQuery(
                    "select * from brand_big_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    BrandBigEntity p = new BrandBigEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("brandBigName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));
                    p.setBrandId(cursor.getString(cursor
                            .getColumnIndex("brandId")));
                    list.add(p);
                }

                DataHandle.getIns().getBrandBigList().clear();
                DataHandle.getIns().getBrandBigList().addAll(list);
                LogUtil.i("==getBrandBigList==" + list.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得品牌小类型记录
     */
    public List<BrandSmallEntity> getBrandSmallList(String busId) {

        List<BrandSmallEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Cursor cursor = db.rawQuery(
                    "select * from brand_small_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    BrandSmallEntity p = new BrandSmallEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("brandSmallName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));
                    // Both parent ids are read back, brandBigId into setBrandBigId and brandId
                    // into setBrandId.
                    p.setBrandBigId(cursor.getString(cursor
                            .getColumnIndex("brandBigId")));
                    p.setBrandId(cursor.getString(cursor
                            .getColumnIndex("brandId")));
                    list.add(p);
                }

                DataHandle.getIns().getBrandSmallList().clear();
                DataHandle.getIns().getBrandSmallList().addAll(list);
                LogUtil.i("==getBrandSmallList==" + list.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得工作类型记录
     */
    public List<WorkTypeEntity> getWorkTypeList(String busId) {

        List<WorkTypeEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // Filtered by busId, while deleteWorkType clears work types of every busId.
            Cursor cursor = db.rawQuery(
                    "select * from work_type_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    WorkTypeEntity p = new WorkTypeEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("workTypeName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));
                    list.add(p);
                }

                DataHandle.getIns().getWorkTypeList().clear();
                DataHandle.getIns().getWorkTypeList().addAll(list);
                LogUtil.i("==getWorkTypeList==" + list.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得工作详情记录
     */
    public List<WorkDetailEntity> getWorkDetailList(String busId) {

        List<WorkDetailEntity> list = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Cursor cursor = db.rawQuery(
                    "select * from work_detail_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    WorkDetailEntity p = new WorkDetailEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setName(cursor.getString(cursor
                            .getColumnIndex("workDetailName")));
                    p.setId(cursor.getString(cursor.getColumnIndex("id")));
                    p.setWorkTypeId(cursor.getString(cursor
                            .getColumnIndex("workTypeId")));
                    // score and detail come back as strings whatever was stored, because every
                    // column here is read with getString.
                    p.setScore(cursor.getString(cursor
                            .getColumnIndex("score")));
                    p.setDetail(cursor.getString(cursor
                            .getColumnIndex("detail")));
                    list.add(p);
                }

                DataHandle.getIns().getWorkDetailList().clear();
                DataHandle.getIns().getWorkDetailList().addAll(list);
                LogUtil.i("==getWorkDetailList==" + list.size());
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获得部门记录
     */

    public List<DepartmentEntity> getDepartmentList(String busId) {

        // Starts non-null and is recreated inside the try, so an empty department_table yields an
        // empty list and a cleared holder.
        List<DepartmentEntity> list = new ArrayList<>();
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Cursor cursor = db.rawQuery(
                    "select * from department_table where busId = ? ",
                    new String[]{busId});
            try {
                list = new ArrayList<>();
                while (cursor.moveToNext()) {
                    DepartmentEntity p = new DepartmentEntity();
                    p.setBusId(cursor.getString(cursor
                            .getColumnIndex("busId")));
                    p.setDepartment(cursor.getString(cursor
                            .getColumnIndex("departmentName")));
                    p.setDepartmentId(cursor.getString(cursor
                            .getColumnIndex("id")));
                    list.add(p);
                }

                DataHandle.getIns().getDepList().clear();
                DataHandle.getIns().getDepList().addAll(list);
                LogUtil.i("==getDepartmentList==" + list.size());
            } catch (Exception e) {

                LogUtil.i("===getDepartmentList==e=" + e.getMessage());
            } finally {
                cursor.close();
            }
        }

        return list;
    }

    /**
     * 获取职位
     */

    public String getPosition(String id) {
        String position = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // String.valueOf turns a null id into the text null, so the query then matches only
            // rows whose id is that literal text instead of failing on a null bind argument.
            Cursor cursor = db.rawQuery("select * from position_table where id = ?",
                    new String[]{String.valueOf(id)});
            try {
                // Every matching row overwrites position, so with duplicate ids the last row
                // visited wins; no match leaves it null.
                while (cursor.moveToNext()) {
                    position = cursor.getString(cursor.getColumnIndex("positionName"));
                    LogUtil.i("=getPosition=" + position);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return position;
    }

    /**
     * 获取部门
     */

    public String getDepartment(String id) {
        String department = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Cursor cursor = db
                    .rawQuery("select * from department_table where id = ?",
                            new String[]{String.valueOf(id)});
            try {
                // Same rule as getPosition: the last matching row wins, and an unknown id returns
                // null.
                while (cursor.moveToNext()) {
                    department = cursor.getString(cursor
                            .getColumnIndex("departmentName"));
                    LogUtil.i("=getDepartment=" + department);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return department;
    }

    /**
     * 获取职位ID
     */

    public String getPositionId(String positionName) {
        String id = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            // No busId condition is applied, so position rows of every busId can match; the loop
            // keeps the id of the last matching row.
            Cursor cursor = db.rawQuery("select * from position_table where positionName = ?",
                    new String[]{String.valueOf(positionName)});
            try {
                while (cursor.moveToNext()) {
                    id = cursor.getString(cursor.getColumnIndex("id"));
                    LogUtil.i("=getPositionId=" + id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return id;
    }

    /**
     * 获取部门ID（只取第一条记录）
     */

    public String getDepartmentId(String departmentName) {
        String id = null;
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            Cursor cursor = db
                    .rawQuery(
                            "select * from department_table where departmentName = ?",
                            new String[]{String.valueOf(departmentName)});
            try {
                // if instead of while takes the first matching row, unlike getPositionId which
                // keeps the last; with two departments of the same name, the result follows the
                // cursor's row order.
                if (cursor.moveToNext()) {
                    id = cursor.getString(cursor
                            .getColumnIndex("id"));
                    LogUtil.i("=getDepartmentId=" + id);
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

        return id;
    }

    /**
     * 修改登录密码
     */
    public void updateLoginInfo(String pwd) {

        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {

                ContentValues values = new ContentValues();

                values.put("password", pwd);
                // The clause 1=1 writes the new password into every login row, visitor or not,
                // since no isVisitor condition is given.
                db.update("login_info_table",
                        values, "1=1", null);
                db.setTransactionSuccessful();
            } catch (SQLException e2) {

                e2.printStackTrace();
            } catch (Exception e3) {
                e3.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }

    }

    /**
     * 修改本地用户角色
     */
    public void updateUserInfoRole(String role) {
        synchronized (helper) {
            if (!db.isOpen()) {
                db = helper.getWritableDatabase();
            }
            db.beginTransaction();
            try {
                ContentValues values = new ContentValues();
                values.put("role", role);
                // Changes role on every row of user_table; only the row getUserInfo reads last
                // matters to the holder, and this updates it along with any others.
                db.update("user_table",
                        values, "1=1", null);
                db.setTransactionSuccessful();
            } catch (SQLException e2) {
                e2.printStackTrace();
            } catch (Exception e3) {

                e3.printStackTrace();
            } finally {
                db.endTransaction();
                db.close();
            }
        }
    }

}
