/*
 * Renders NoticEntity notices as rows. Each row shows a name, a publish date with a fixed label,
 * and an optional publisher, plus an icon when isTop is true and a highlighted background when the
 * notice is unread. Every conditional property is set in both branches on each bind, because a
 * recycled row keeps whatever visibility or color the previous item left. Views are cached in a
 * holder stored as the row's tag.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.NoticEntity;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

/**
 * 通知公告adapter
 */
public class NoticAdapter extends BaseAdapter{

	private Context context;
	private List<NoticEntity> list;
	private NoticEntity entity;
	
	public NoticAdapter(Context context,List<NoticEntity> list) {
		this.context=context;
		this.list=list;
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
		NoticViewHolder holder=null;
		if(convertView==null){
			// Only new rows are inflated and searched for their five views. Recycled rows reuse
			// the holder from the tag.
			holder=new NoticViewHolder();
			convertView=LayoutInflater.from(context).inflate(R.layout.notic_item, null);
			holder.view=(LinearLayout) convertView.findViewById(R.id.view);
			holder.name=(TextView)convertView.findViewById(R.id.txtName);
			holder.time=(TextView)convertView.findViewById(R.id.txtTime);
			holder.post=(TextView)convertView.findViewById(R.id.txtPost);
			holder.img=(ImageView) convertView.findViewById(R.id.img);
			convertView.setTag(holder);
		}else{
			holder=(NoticViewHolder) convertView.getTag();
		}
		entity=list.get(position);
		holder.name.setText(entity.getName());
		holder.time.setText("发布日期："+entity.getTime());
		// When the publisher is empty, the label is hidden rather than cleared. Any old text left
		// from a recycled row is therefore never visible.
		if(!StringUtil.isStringEmpty(entity.getPost())){
			holder.post.setText("发布者："+entity.getPost());
			holder.post.setVisibility(View.VISIBLE);
		}else{
			holder.post.setVisibility(View.GONE);
		}
		// The icon is shown only for entities whose isTop is true; otherwise it is removed from
		// the layout.
		if(entity.isTop()){
			holder.img.setVisibility(View.VISIBLE);
		}else{
			holder.img.setVisibility(View.GONE);
		}
		// Read notices get a transparent background and unread ones get the light_green color
		// resource. Both branches run on every bind, so a recycled row never keeps the wrong
		// color.
		if(entity.isRead()){
			holder.view.setBackgroundColor(Color.TRANSPARENT);
		}else{
			holder.view.setBackgroundColor(context.getResources().getColor(R.color.light_green));
		}
		return convertView;
	}

	/**
	 * Caches the row container, whose background marks read state, plus the three text views and
	 * the isTop icon.
	 */
	static class NoticViewHolder{
		private LinearLayout view;
		private TextView name;
		private TextView time;
		private TextView post;
		private ImageView img;
	}
}
