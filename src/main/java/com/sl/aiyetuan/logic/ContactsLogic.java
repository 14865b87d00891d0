/*
 * Holds the shared contact lists, including two variants, plus two group lists, all behind one
 * lazily created instance. The getters hand out the live lists, so callers fill and read the same
 * objects. findGroupList and findContactsList return true when an id is absent, acting as
 * duplicate checks before adding. test fills groupList with four fixed groups. clear empties all
 * five lists.
 */
package com.sl.aiyetuan.logic;

import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.entity.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class ContactsLogic {
	private  List<ContactsEntity> contactsList;
	private List<ContactsEntity> contactsList_gs;
	private List<ContactsEntity> contactsList_gx;
	private List<GroupInfo> groupList;
	private List<GroupInfo> gxGroupList;
	private static ContactsLogic ins;
	public static ContactsLogic getIns(){
		if(ins==null) ins = new ContactsLogic();
		return ins;
	}
	public ContactsLogic() {
		contactsList = new ArrayList<ContactsEntity>();
		contactsList_gs = new ArrayList<ContactsEntity>();
		contactsList_gx = new ArrayList<ContactsEntity>();
		groupList = new ArrayList<GroupInfo>();
		gxGroupList = new ArrayList<GroupInfo>();
	}
	public List<GroupInfo> getGxGroupList() {
		return gxGroupList;
	}
	public List<GroupInfo> getGroupList() {
		return groupList;
	}
	/**
	 * True when the list is null or empty or no group has this id; for groups "1" to "4", passing
	 * "5" gives true.
	 */
	public boolean findGroupList(List<GroupInfo> list,String id){
		if(list==null || list.size()==0) return true;
		for(GroupInfo bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public List<ContactsEntity> getContactsList() {
		return contactsList;
	}
	/**
	 * Same absent-id check, for contacts.
	 */
	public boolean findContactsList(List<ContactsEntity> list,String id){
		if(list==null || list.size()==0) return true;
		for(ContactsEntity bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public List<ContactsEntity> getContactsList_gx() {
		return contactsList_gx;
	}
	
	public List<ContactsEntity> getContactsList_gs() {
		return contactsList_gs;
	}
	/**
	 * Appends groups "1" to "4" named A to D without a duplicate check, so calling it twice leaves
	 * eight entries.
	 */
	public void test(){
		GroupInfo bean=new GroupInfo();
		bean.setId("1");
		bean.setName("A");
		groupList.add(bean);
		GroupInfo bean1=new GroupInfo();
		bean1.setId("2");
		bean1.setName("B");
		groupList.add(bean1);
		GroupInfo bean2=new GroupInfo();
		bean2.setId("3");
		bean2.setName("C");
		groupList.add(bean2);
		GroupInfo bean3=new GroupInfo();
		bean3.setId("4");
		bean3.setName("D");
		groupList.add(bean3);
	}
	/**
	 * Unlike AccountLogic's clear, this also empties the main contacts list.
	 */
	public void clear(){
		if(contactsList!=null) contactsList.clear();
		if(contactsList_gs!=null) contactsList_gs.clear();
		if(contactsList_gx!=null) contactsList_gx.clear();
		if(groupList!=null) groupList.clear();
		if(gxGroupList!=null) gxGroupList.clear();
	}
}
