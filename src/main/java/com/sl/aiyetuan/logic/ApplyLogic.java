/*
 * Shared holder of user, application, staff-application and application-type lists, reached
 * through getIns. The fields are package-private, so classes in this package can touch them
 * directly, while others use the getters, which return the live lists. findType and findList
 * return true when no entry carries the id. clear empties all four lists.
 */
package com.sl.aiyetuan.logic;

import com.sl.aiyetuan.entity.ApplyEntity;
import com.sl.aiyetuan.entity.ApplyTypeEntity;
import com.sl.aiyetuan.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class ApplyLogic {
	List<UserInfo> userList;
	List<ApplyEntity> applyList;
	List<ApplyEntity> applyList_staff;
	List<ApplyTypeEntity> typeList;
	private static ApplyLogic ins;
	public static ApplyLogic getIns(){
		if(ins==null) ins = new ApplyLogic();
		return ins;
	}
	public ApplyLogic() {
		userList = new ArrayList<UserInfo>();
		applyList = new ArrayList<ApplyEntity>();
		typeList = new ArrayList<ApplyTypeEntity>();
		applyList_staff = new ArrayList<ApplyEntity>();
	}
	public List<UserInfo> getUserList() {
		return userList;
	}
	public List<ApplyEntity> getApplyList_staff() {
		return applyList_staff;
	}
	public List<ApplyEntity> getApplyList() {
		return applyList;
	}
	public List<ApplyTypeEntity> getTypeList() {
		return typeList;
	}
	/**
	 * True when the list is null, empty or lacks the id; for type ids "a","b", passing "c" gives
	 * true.
	 */
	public boolean findType(List<ApplyTypeEntity> list,String id){
		if(list==null || list.size()==0) return true;
		for(ApplyTypeEntity bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	/**
	 * Same absent-id test as findType, for applications.
	 */
	public boolean findList(List<ApplyEntity> list,String id){
		if(list==null || list.size()==0) return true;
		for(ApplyEntity bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public void clear(){
		if(userList!=null) userList.clear();
		if(applyList!=null) applyList.clear();
		if(typeList!=null) typeList.clear();
		if(applyList_staff!=null) applyList_staff.clear();
	}
}
