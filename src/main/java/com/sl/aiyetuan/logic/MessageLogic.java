/*
 * Keeps one shared list of BirthInfo entries behind a lazily created instance. findList returns
 * true when no entry has the given id, or when the list is null or empty, so callers can skip
 * duplicates, and clear() empties the list in place.
 */
package com.sl.aiyetuan.logic;

import com.sl.aiyetuan.entity.BirthInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLogic {
    private static MessageLogic ins;
    private List<BirthInfo> list = new ArrayList<BirthInfo>();
    public static MessageLogic getIns()
    {
        if(ins == null)
        {
            ins = new MessageLogic();
        }
        return ins;
    }

    public List<BirthInfo> getList() {
        return list;
    }

    public boolean findList(List<BirthInfo> list,String itemId)
    {
        if(list == null || list.size() == 0)
            return true;
        for(BirthInfo info : list) {
            if(info.getId().equals(itemId))
                return false;
        }
        return true;
    }

    public void clear()
    {
        if(list != null)
            list.clear();
    }
}
