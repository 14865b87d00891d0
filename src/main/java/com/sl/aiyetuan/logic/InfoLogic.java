/*
 * Holds shared in-memory lists of knowledge entries, a second knowledge list, knowledge types and
 * notices behind one lazily created instance. Callers take a list from its getter, use the
 * matching find method to check whether an item's id is already present before appending, and call
 * clear() to empty all four lists at once. The detail text is kept separately and is not touched
 * by clear().
 */
package com.sl.aiyetuan.logic;

import com.sl.aiyetuan.entity.KnowledgeTypeEntity;
import com.sl.aiyetuan.entity.NoticEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 知识库与通知管理类
 *
 */
public class InfoLogic {
    private static InfoLogic ins;
    private List<NoticEntity> knowledgeList = new ArrayList<NoticEntity>();//知识库列表
    /**
     * A second, independent knowledge list; nothing here copies entries between it and
     * knowledgeList.
     */
    private List<NoticEntity> knowledgeList_sy = new ArrayList<NoticEntity>();//知识库列表
    private List<KnowledgeTypeEntity> typeList = new ArrayList<KnowledgeTypeEntity>();//知识库类型
    private String detailInfo;//知识库详情
    private List<NoticEntity> noticList = new ArrayList<NoticEntity>();
    public static InfoLogic getIns()
    {
        if(ins == null)
        {
            ins = new InfoLogic();
        }
        return ins;
    }

    public List<NoticEntity> getNoticList() {
        return noticList;
    }

    /**
     * Returns true when the item may be added, meaning the list is null or empty or no entry has
     * the same id. For example, entries with ids "1" and "2" and an item id of "2" give false,
     * while an item id of "5" gives true. It scans the list passed in, not the field, with one
     * linear pass per call.
     */
    public boolean findNoticList(List<NoticEntity> list,NoticEntity item)
    {
        if(list == null || list.size() == 0)
            return true;
        for(NoticEntity info : list) {
            if(info.getId().equals(item.getId()))
                return false;
        }
        return true;
    }

    public String getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(String detailInfo) {
        this.detailInfo = detailInfo;
    }

    public List<KnowledgeTypeEntity> getTypeList() {
        return typeList;
    }
    /**
     * Same id rule as findNoticList, applied to knowledge types: true means no entry shares the
     * item's id.
     */
    public boolean findTypeList(List<KnowledgeTypeEntity> list,KnowledgeTypeEntity item)
    {
        if(list == null || list.size() == 0)
            return true;
        for(KnowledgeTypeEntity info : list) {
            if(info.getId().equals(item.getId()))
                return false;
        }
        return true;
    }

    public List<NoticEntity> getKnowledgeList_sy() {
        return knowledgeList_sy;
    }
    /**
     * Same id check as findNoticList, usually run against the list from getKnowledgeList_sy.
     */
    public boolean findKnowledgeList_sy(List<NoticEntity> list,NoticEntity item)
    {
        if(list == null || list.size() == 0)
            return true;
        for(NoticEntity info : list) {
            if(info.getId().equals(item.getId()))
                return false;
        }
        return true;
    }
    public List<NoticEntity> getKnowledgeList() {
        return knowledgeList;
    }

    /**
     * Same id check as findNoticList, usually run against the list from getKnowledgeList.
     */
    public boolean findKnowledgeList(List<NoticEntity> list,NoticEntity item)
    {
        if(list == null || list.size() == 0)
            return true;
        for(NoticEntity info : list) {
            if(info.getId().equals(item.getId()))
                return false;
        }
        return true;
    }

    /**
     * Empties the lists in place instead of reassigning them, so references callers already hold
     * stay valid; detailInfo is left unchanged.
     */
    public void clear()
    {
        if(knowledgeList != null)
            knowledgeList.clear();
        if(knowledgeList_sy != null)
            knowledgeList_sy.clear();
        if(typeList != null)
            typeList.clear();
        if(noticList != null)
            noticList.clear();
    }
    /**
     * Appends ten sample entries with ids "0" to "9" to knowledgeList without clearing it first,
     * so a second call adds ten more with the same ids.
     */
    public void test()
    {
        for(int i=0;i<10;i++)
        {
            NoticEntity entity = new NoticEntity();
            entity.setId("" + i);
            entity.setName("知识库" + i);
            entity.setTime("2014-01-01");
            entity.setPost("发布人" + i);
            entity.setDetail("知识库详情" + i);
            knowledgeList.add(entity);
        }
    }

}
