/*
 * Keeps one shared list of orders behind a lazily created instance, with an id check that callers
 * use before appending and a clear() that empties the list in place.
 */
package com.sl.aiyetuan.logic;

import com.sl.aiyetuan.entity.OrdersEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单管理类
 * 
 */
public class OrdersLogic {
    private static OrdersLogic ins;
    private List<OrdersEntity> ordersList = new ArrayList<OrdersEntity>();
    
    public static OrdersLogic getIns()
    {
    	if(ins == null)
    	{
    		ins = new OrdersLogic();
    	}
    	return ins;
    }
   
    /**
     * Compares itemId with each entry's getFerId(); it returns true for a null or empty list or
     * when nothing matches, and false at the first match.
     */
    public boolean findOrdersList(List<OrdersEntity> list,String itemId)
    {
        if(list == null || list.size() == 0)
            return true;
        for(OrdersEntity info : list) {
            if(info.getFerId().equals(itemId))
                return false;
        }
        return true;
    }
    

    public List<OrdersEntity> getOrdersList() {
		return ordersList;
	}

	public void clear()
    {
        if(ordersList != null)
            ordersList.clear();
    }
    
}
