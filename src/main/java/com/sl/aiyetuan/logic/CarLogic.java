/*
 * Shared store of car data: cars, usage records, addresses kept as string maps, violations, month
 * records and a wash list with its page count, plus one selected car. Every find method returns
 * true when no entry has the id, letting callers skip duplicates before adding. clear empties five
 * lists but keeps the wash list, its page count and the selected car. The wash list alone can be
 * swapped for another list through its setter.
 */
package com.sl.aiyetuan.logic;

import com.sl.aiyetuan.entity.CarInfo;
import com.sl.aiyetuan.entity.CarListWashEntity;
import com.sl.aiyetuan.entity.CarUseInfo;
import com.sl.aiyetuan.entity.CarWeizhangInfo;
import com.sl.aiyetuan.entity.Yue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CarLogic {
	private List<CarInfo> carList;// 车辆
	private List<CarUseInfo> useList;// 车辆使用
	private List<HashMap<String, String>> addressList;
	private List<CarWeizhangInfo> weiList;
	private List<Yue> yueList;// 月表
	private List<CarListWashEntity> carListWashEntityList;
	/**
	 * Stays 0 until set, and clear does not reset it.
	 */
	private  int  carlistWashTotalPage;
	/**
	 * Null until setCarInfo is called.
	 */
	private CarInfo carInfo;
	private static CarLogic ins;
	public static CarLogic getIns(){
		if(ins==null) ins = new CarLogic();
		return ins;
	}
	public CarLogic() {
		carList = new ArrayList<CarInfo>();
		useList = new ArrayList<CarUseInfo>();
		addressList = new ArrayList<HashMap<String, String>>();
		weiList = new ArrayList<CarWeizhangInfo>();
		yueList = new ArrayList<Yue>();
		carListWashEntityList = new ArrayList<CarListWashEntity>();
	}
	public List<Yue> getYueList() {
		return yueList;
	}
	/**
	 * True for null, empty or no matching id, otherwise false.
	 */
	public boolean findCarYueList(List<Yue> list,String id) {
		if(list==null || list.size()==0) return true;
		for(Yue bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public List<CarWeizhangInfo> getWeiList() {
		return weiList;
	}
	public boolean findCarWeiList(List<CarWeizhangInfo> list,String id) {
		if(list==null || list.size()==0) return true;
		for(CarWeizhangInfo bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public List<HashMap<String, String>> getAddressList() {
		return addressList;
	}
	/**
	 * Matches on each map's "id" entry; a map without that key yields null, and calling equals on
	 * it throws NullPointerException.
	 */
	public boolean findCarAddressList(List<HashMap<String, String>> list,String id) {
		if(list==null || list.size()==0) return true;
		for(HashMap<String, String> bean:list){
			if(bean.get("id").equals(id)){
				return false;
			}
		}
		return true;
	}
	public List<CarUseInfo> getUseList() {
		return useList;
	}
	public boolean findCarUseList(List<CarUseInfo> list,String id) {
		if(list==null || list.size()==0) return true;
		for(CarUseInfo bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public CarInfo getCarInfo() {
		return carInfo;
	}
	public void setCarInfo(CarInfo carInfo) {
		this.carInfo = carInfo;
	}
	public boolean findCarList(List<CarInfo> list,String id) {
		if(list==null || list.size()==0) return true;
		for(CarInfo bean:list){
			if(bean.getId().equals(id)){
				return false;
			}
		}
		return true;
	}
	public List<CarInfo> getCarList() {
		return carList;
	}
	/**
	 * The wash list, its page count and carInfo survive this call.
	 */
	public void clear(){
		if(carList!=null) carList.clear();
		if(useList!=null) useList.clear();
		if(addressList!=null) addressList.clear();
		if(weiList!=null) weiList.clear();
		if(yueList!=null) yueList.clear();
	}
	public List<CarListWashEntity> getCarListWashEntityList() {
		return carListWashEntityList;
	}
	/**
	 * Replaces the reference: lists fetched earlier stay the old ones, and passing null makes the
	 * getter return null.
	 */
	public void setCarListWashEntityList(
			List<CarListWashEntity> carListWashEntityList) {
		this.carListWashEntityList = carListWashEntityList;
	}
	public int getCarlistWashTotalPage() {
		return carlistWashTotalPage;
	}
	public void setCarlistWashTotalPage(int carlistWashTotalPage) {
		this.carlistWashTotalPage = carlistWashTotalPage;
	}
}
