/*
 * Fills account_item rows with AccountEntity records for a list view, reusing inflated rows
 * through a tag holder. Each row shows the time, the document id, either the fee sub-item or the
 * document type, a staff, quantity or money line, and an approval status. The status is worked out
 * from the admin and supervisor pass flags. getItem and getItemId return fixed placeholders, so
 * callers can only read entries through the list they passed in.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.AccountEntity;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

public class AccountAdapter extends BaseAdapter {
	private Context context;
	private List<AccountEntity> list;
	/**
	 * Overwritten on every getView call, so it holds the entity of the row bound last.
	 */
	private AccountEntity info;
	
	public AccountAdapter(Context context,List<AccountEntity> list){
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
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
		AccoutViewHolder vh;
		// A new row gets its six text views looked up once and kept in the holder tag. Recycled
		// rows reuse them.
		if(convertView == null){
			vh = new AccoutViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.account_item, null);
			vh.txt1 = (TextView) convertView.findViewById(R.id.txt1);
			vh.txt2 = (TextView) convertView.findViewById(R.id.txt2);
			vh.txt3 = (TextView) convertView.findViewById(R.id.txt3);
			vh.txt4 = (TextView) convertView.findViewById(R.id.txt4);
			vh.txt5 = (TextView) convertView.findViewById(R.id.txt5);
			vh.txtId = (TextView) convertView.findViewById(R.id.txtId);
			convertView.setTag(vh);
		}else{
			vh = (AccoutViewHolder) convertView.getTag();
		}
		info = list.get(position);
		vh.txt1.setText(info.getShowTime());
		vh.txtId.setText("单号：" + info.getId());
		// An empty fee sub-item means the document type name is shown, looked up from brandSmall.
		if(StringUtil.isStringEmpty(info.getFinanceSmall())){
			vh.txt2.setText("单据类型：" + StringUtil.getBrandSmallName(info.getBrandSmall()));
		}else{
			vh.txt2.setText("费用细项："+ StringUtil.getFinanceSmallNameById(info.getFinanceSmall()));
		}
		// The first non-empty value wins: staff name, then quota in pieces, then money, which is
		// shown even if empty.
		if(!StringUtil.isStringEmpty(info.getStaffName())){
			vh.txt3.setText("业务员：" + info.getStaffName());
		}else if(!StringUtil.isStringEmpty(info.getQuota())){
			vh.txt3.setText("数量：" + info.getQuota() + "件");
		}else{
			vh.txt3.setText("金额：" + info.getMoney() + "元");
		}
		// Both status texts are blank when the admin flag is "-1" and there is no supervisor flag,
		// or when the supervisor flag is "-1". Otherwise the admin flag is checked before the
		// supervisor flag. For example, admin "-1" with supervisor "1" fails the blank test and
		// both admin tests, then shows supervisor approval in blue. The admin flag must not be
		// null, since equals is called on it. If neither flag matches any branch, the row keeps
		// the texts it had.
		if((info.getIsPass_admin().equals("-1")&&StringUtil.isStringEmpty(info.getIsPass_zg()))||(!StringUtil.isStringEmpty(info.getIsPass_zg())&&info.getIsPass_zg().equals("-1"))){
			vh.txt4.setText("");
			vh.txt5.setText("");
		}else if(info.getIsPass_admin().equals("1")){
			vh.txt4.setText("财务审核通过");
			vh.txt5.setText("审核人：" + info.getAdmin());
			vh.txt4.setTextColor(Color.rgb(62, 148, 255));
			vh.txt5.setTextColor(Color.rgb(62, 148, 255));
		}else if(info.getIsPass_admin().equals("0")){
			vh.txt4.setText("作废");
			vh.txt5.setText("审核人：" + info.getAdmin());
			vh.txt4.setTextColor(Color.rgb(255, 85, 0));
			vh.txt5.setTextColor(Color.rgb(255, 85, 0));
		}else if(!StringUtil.isStringEmpty(info.getIsPass_zg()) && info.getIsPass_zg().equals("1")){
			vh.txt4.setText("主管审核通过");
			vh.txt5.setText("审核人：" + info.getZhuguan());
			vh.txt4.setTextColor(Color.rgb(62, 148, 255));
			vh.txt5.setTextColor(Color.rgb(62, 148, 255));
		}else if(!StringUtil.isStringEmpty(info.getIsPass_zg()) && info.getIsPass_zg().equals("0")){
			vh.txt4.setText("作废");
			vh.txt5.setText("审核人：" + info.getZhuguan());
			vh.txt4.setTextColor(Color.rgb(255, 85, 0));
			vh.txt5.setTextColor(Color.rgb(255, 85, 0));
		}

		return convertView;
	}
	/**
	 * Caches a row's views so getView skips findViewById on recycled rows.
	 */
	static class AccoutViewHolder{
		
		TextView txt1;
		TextView txt2;
		TextView txt3;
		TextView txt4;
		TextView txt5;
		TextView txtId;

	}

}
