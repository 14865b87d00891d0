/*
 * Holds the shared task-plan lists, a list of unbound plan entries and one current DailyEntity
 * behind a lazily created instance. The lists are created empty and have only getters, so callers
 * fill them through the returned reference. findNoBindList checks ids before an entry is appended,
 * and clear() empties all seven lists in place while leaving dailyEntity untouched.
 */
package com.sl.aiyetuan.logic;

import com.sl.aiyetuan.entity.DailyEntity;
import com.sl.aiyetuan.entity.PlanEntity;
import com.sl.aiyetuan.entity.PlanNoBindEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 任务表管理类
 *
 */
public class PlanLogic {
    private static PlanLogic ins;
    private List<PlanEntity> planList = new ArrayList<PlanEntity>();
    private List<PlanEntity> planList2 = new ArrayList<PlanEntity>();
    private List<PlanEntity> planList3 = new ArrayList<PlanEntity>();
    private List<PlanEntity> planList4 = new ArrayList<PlanEntity>();
    private List<PlanEntity> newList = new ArrayList<PlanEntity>();

    private List<PlanEntity> detailList = new ArrayList<PlanEntity>();

    private List<PlanNoBindEntity> noBindList = new ArrayList<PlanNoBindEntity>();

    /**
     * Starts as a new, empty DailyEntity rather than null, so getDailyEntity returns an object
     * until a setter stores something else.
     */
    private DailyEntity dailyEntity = new DailyEntity();

    public static PlanLogic getIns() {
        if (ins == null) {
            ins = new PlanLogic();
        }
        return ins;
    }

    public DailyEntity getDailyEntity() {
        return dailyEntity;
    }

    public void setDailyEntity(DailyEntity dailyEntity) {
        this.dailyEntity = dailyEntity;
    }

    public List<PlanNoBindEntity> getNoBindList() {
        return noBindList;
    }

    /**
     * Returns true when the list is null or empty or no entry's id equals itemId; for example,
     * entries "a" and "b" with itemId "b" give false.
     */
    public boolean findNoBindList(List<PlanNoBindEntity> list, String itemId) {
        if (list == null || list.size() == 0)
            return true;
        for (PlanNoBindEntity info : list) {
            if (info.getId().equals(itemId))
                return false;
        }
        return true;
    }

    public List<PlanEntity> getDetailList() {
        return detailList;
    }

    public List<PlanEntity> getNewList() {
        return newList;
    }

    public List<PlanEntity> getPlanList3() {
        return planList3;
    }

    public List<PlanEntity> getPlanList4() {
        return planList4;
    }

    public List<PlanEntity> getPlanList2() {
        return planList2;
    }

    public List<PlanEntity> getPlanList() {
        return planList;
    }

    /**
     * Clears in place rather than reassigning, so lists already handed to callers remain the ones
     * stored here; dailyEntity is not reset.
     */
    public void clear() {
        if (planList != null)
            planList.clear();
        if (planList2 != null)
            planList2.clear();
        if (planList3 != null)
            planList3.clear();
        if (planList4 != null)
            planList4.clear();
        if (newList != null)
            newList.clear();
        if (detailList != null)
            detailList.clear();
        if (noBindList != null) {
            noBindList.clear();
        }
    }

}
