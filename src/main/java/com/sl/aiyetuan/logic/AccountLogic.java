/*
 * Keeps app-wide lists of accounts, contacts and search results behind one lazily created
 * instance. The getters return the live lists, so whatever one caller adds is seen by every other
 * caller. The find methods return true when an id is absent, which callers can use before adding
 * an entry to avoid duplicates. clear empties every list except contactsList, which keeps its
 * entries.
 */
package com.sl.aiyetuan.logic;

import com.sl.aiyetuan.entity.AccountEntity;
import com.sl.aiyetuan.entity.ContactsEntity;

import java.util.ArrayList;
import java.util.List;

public class AccountLogic {
	public  List<AccountEntity> accountList;
	public  List<AccountEntity> accountList_zg;
	public  List<ContactsEntity> searchList1;
	public  List<AccountEntity> searchList2;
	public  List<AccountEntity> danList;
	public  List<ContactsEntity> contactsList;//通讯录
	private static AccountLogic ins;
	/**
	 * Creates the shared instance on first call; the constructor is public, so any separately
	 * built instance holds its own lists.
	 */
	public static AccountLogic getIns(){
		if(ins==null) ins = new AccountLogic();
		return ins;
	}
	public AccountLogic() {
		accountList = new ArrayList<AccountEntity>();
		accountList_zg = new ArrayList<AccountEntity>();
		danList = new ArrayList<AccountEntity>();
		searchList1 = new ArrayList<ContactsEntity>();
		searchList2 = new ArrayList<AccountEntity>();
		contactsList = new ArrayList<ContactsEntity>();
	}
	public List<ContactsEntity> getContactsList() {
		return contactsList;
	}
	public List<AccountEntity> getDanList() {
		return danList;
	}
	/**
	 * True for a null or empty list or when no entry matches, false on the first match. For ids
	 * "1","2", passing "2" gives false. Every entry's getId must be non-null.
	 */
	public boolean findList(List<AccountEntity> list,String id){
		if(list==null || list.size()==0) return true;
		for(AccountEntity bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public List<ContactsEntity> getSearchList1() {
		return searchList1;
	}
	/**
	 * Same absent-id check as findList, for contact entries.
	 */
	public boolean findSearchList1(List<ContactsEntity> list,String id){
		if(list==null || list.size()==0) return true;
		for(ContactsEntity bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public List<AccountEntity> getSearchList2() {
		return searchList2;
	}
	public boolean findSearchList2(List<AccountEntity> list,String id){
		if(list==null || list.size()==0) return true;
		for(AccountEntity bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public List<AccountEntity> getAccountList_zg() {
		return accountList_zg;
	}
	public List<AccountEntity> getAccountList() {
		return accountList;
	}

	/**
	 * Null checks only guard the fields, which are public and can be reassigned; contactsList is
	 * not cleared here.
	 */
	public void clear(){
		if(accountList!=null) accountList.clear();
		if(accountList_zg!=null) accountList_zg.clear();
		if(danList!=null) danList.clear();
		if(searchList1!=null) searchList1.clear();
		if(searchList2!=null) searchList2.clear();
	}
}
