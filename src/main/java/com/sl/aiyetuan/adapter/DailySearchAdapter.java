/*
 * Feeds an ExpandableListView from a list of DailySearchResultEntity. Each top-level entity is a
 * group that shows a name and three month values. Each entry of that entity's own child list is a
 * child row that shows a name and three numbers. Group and child rows recycle their views through
 * separate holder classes kept as view tags. Group ids and child ids are simply their positions.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.DailySearchResultEntity;
import com.sl.aiyetuan.util.LogUtil;

import java.util.List;

/**
 * 客观指标统计adapter
 */
public class DailySearchAdapter extends BaseExpandableListAdapter{
	
	private Context context;
	private List<DailySearchResultEntity> list;
	private DailySearchResultEntity info;
	
	public DailySearchAdapter(Context context,List<DailySearchResultEntity> list) {
		this.context=context;
		this.list=list;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// Returns null when there is no list or the group has no child list. Otherwise the child
		// comes straight from the group's own list.
		if(list!=null&&list.get(groupPosition).getChildList()!=null){
			return list.get(groupPosition).getChildList().get(childPosition);
		}else{
			return null;
		}
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		ChildViewHolder holder;
		if(convertView==null){
			holder=new ChildViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.daily_search_item, null);
			holder.childName=(TextView) convertView.findViewById(R.id.txtChild1);
			holder.childNum1=(TextView) convertView.findViewById(R.id.txtChild2);
			holder.childNum2=(TextView) convertView.findViewById(R.id.txtChild3);
			holder.childNum3=(TextView) convertView.findViewById(R.id.txtChild4);
			convertView.setTag(holder);
		}else{
			holder=(ChildViewHolder) convertView.getTag();
		}
		// Child rows are read from the group entity's child list, so the same entity type serves
		// both levels. The shared info field is overwritten here and again in getGroupView.
		info=list.get(groupPosition).getChildList().get(childPosition);
		holder.childName.setText(info.getChildName());
		holder.childNum1.setText(info.getNum1());
		holder.childNum2.setText(info.getNum2());
		holder.childNum3.setText(info.getNum3());
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		LogUtil.i("=getChildrenCount="+(list!=null&&list.size()!=0?list.get(groupPosition).getChildList().size():0));
		// A null or empty list yields zero children. Otherwise the count is the size of the
		// group's child list; the log line above evaluates the same expression.
		return list!=null&&list.size()!=0?list.get(groupPosition).getChildList().size():0;
	}

	@Override
	public Object getGroup(int groupPosition) {
		// Returns the group entity itself, or null when there is no list.
		return list!=null?list.get(groupPosition):null;
	}

	@Override
	public int getGroupCount() {
		LogUtil.i("=getGroupCount="+(list!=null?list.size():0));
		// The group count is the list size, or zero for a null list. The ExpandableListView only
		// asks for group positions below this count.
		return list!=null?list.size():0;
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The id is the position itself, for example group 3 gets id 3.
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		GroupViewHolder holder=null;
		if(convertView==null){
			holder=new GroupViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.daily_search_group, null);
			holder.groupName=(TextView) convertView.findViewById(R.id.txtGroup);
			holder.month1=(TextView) convertView.findViewById(R.id.txt1);
			holder.month2=(TextView) convertView.findViewById(R.id.txt2);
			holder.month3=(TextView) convertView.findViewById(R.id.txt3);
			convertView.setTag(holder);
		}else{
			holder=(GroupViewHolder) convertView.getTag();
		}
		// The group row takes its name and month texts from the entity at this position in the
		// top-level list.
		info=list.get(groupPosition);
		holder.groupName.setText(info.getGroupName());
		holder.month1.setText(info.getMonth1());
		holder.month2.setText(info.getMonth2());
		holder.month3.setText(info.getMonth3());
		
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Returning true tells the ExpandableListView that the ids from getGroupId and getChildId
		// identify the same items across data changes.
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Every child row is selectable, so child click events reach the list's listeners.
		return true;
	}

	/**
	 * Holds the child row's name and its three number columns, in layout order.
	 */
	static class ChildViewHolder{
		private TextView childName;
		private TextView childNum1;
		private TextView childNum2;
		private TextView childNum3;
	}
	
	/**
	 * Holds the group row's name and its three month columns, in layout order.
	 */
	static class GroupViewHolder{
		private TextView groupName;
		private TextView month1;
		private TextView month2;
		private TextView month3;
	}
}
