/*
 * Lists PlanEntity items with their content, modify time and a marker for items carried over. Each
 * row is styled by its reply state, in one of two modes fixed at construction. When nowIsDirector
 * is set, rows stay transparent and a stamp image shows the reply outcome. Otherwise the image is
 * left alone, and the row background color and a reply label show the outcome. The reply label is
 * shown only when the chosen branch left text in it.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.PlanEntity;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

/**
 * 计划详细adapter
 */
public class PlanDetailAdapter extends BaseAdapter{

	private Context context;
	private List<PlanEntity> list;
	private PlanEntity entity;
	private boolean nowIsDirector;//当前是否为直线
	
	public PlanDetailAdapter(Context context,List<PlanEntity> list,boolean nowIsDirector) {
		this.context=context;
		this.list=list;
		this.nowIsDirector = nowIsDirector;
	}
	@Override
	public int getCount() {
		// A null list counts as empty, so no rows are shown.
		return list!=null? list.size():0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PlanNewViewholder holder=null;
		if(convertView==null){
			holder=new PlanNewViewholder();
			convertView=LayoutInflater.from(context).inflate(R.layout.plan_detail_item, null);
			holder.view=(RelativeLayout) convertView.findViewById(R.id.view);
			holder.content=(TextView)convertView.findViewById(R.id.txtContent);
			holder.time=(TextView)convertView.findViewById(R.id.txtTime);
			holder.reply=(TextView)convertView.findViewById(R.id.txtReply);
			holder.imgYue=(ImageView) convertView.findViewById(R.id.imgYue);
			holder.level=(TextView) convertView.findViewById(R.id.txtlevel);
			convertView.setTag(holder);
		}else{
			holder=(PlanNewViewholder) convertView.getTag();
		}
		entity=list.get(position);
		holder.time.setText("添加时间："+entity.getModifyTime());
		holder.content.setText("计划内容："+entity.getContent());
		
		// Any level other than "0" marks the item as carried over. The orange note is shown then
		// and hidden otherwise, so recycled rows are reset.
		if(!entity.getLevel().equals("0")){
			holder.level.setVisibility(View.VISIBLE);
			holder.level.setText("(上周未处理计划)");
			holder.level.setTextColor(Color.rgb(255, 85, 0));
		}else{
			holder.level.setVisibility(View.GONE);
		}
		// Reply state comes from two fields. An empty directorReplyTime means no reply yet.
		// Otherwise isDeal "0" or "1" picks the outcome.
		if(nowIsDirector){//当前为直线
			holder.view.setBackgroundColor(Color.TRANSPARENT);
			// The label is cleared in this mode, so the visibility check at the end always hides
			// it.
			holder.reply.setText("");
			if(StringUtil.isStringEmpty(entity.getDirectorReplyTime())){//未回复
				holder.imgYue.setVisibility(View.GONE);
			}else{
				if(entity.getIsDeal().equals("0")){//未通过
					holder.imgYue.setVisibility(View.VISIBLE);
					// Not passed and replied use different stamp drawables on the same ImageView.
					holder.imgYue.setBackgroundResource(R.drawable.nopass);
				}else if(entity.getIsDeal().equals("1")){//已回复
					holder.imgYue.setVisibility(View.VISIBLE);
					holder.imgYue.setBackgroundResource(R.drawable.yue);
				}
			}
		}else{//当前非直线
			// With no reply yet, the label is cleared and the background reset. This undoes
			// whatever a recycled row showed.
			if(StringUtil.isStringEmpty(entity.getDirectorReplyTime())){//直线未回复
				holder.reply.setText("");
				holder.view.setBackgroundColor(Color.TRANSPARENT);
			}else{//直线已回复
				// A plan that did not pass gets a blue background; a replied one gets Color.GREEN.
				if(entity.getIsDeal().equals("0")){//未通过
					holder.reply.setText("未通过");
					holder.view.setBackgroundColor(Color.rgb(76, 142, 197));
				}else if(entity.getIsDeal().equals("1")){//已回复
					holder.reply.setText("已回复");
					holder.view.setBackgroundColor(Color.GREEN);
				}
			}
		}
		// Visibility follows the text set above. For example, "未通过" makes the label visible, and
		// the empty string from the other branches hides it.
		if(StringUtil.isStringEmpty(holder.reply.getText().toString())){
			holder.reply.setVisibility(View.GONE);
		}else{
			holder.reply.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	/**
	 * Caches the row container used for the background color, the three text views, the carry-over
	 * label and the stamp image.
	 */
	static class PlanNewViewholder{
		private RelativeLayout view;
		private TextView content;
		private TextView time;
		private TextView reply;
		private TextView level;
		private ImageView imgYue;
	}
}
