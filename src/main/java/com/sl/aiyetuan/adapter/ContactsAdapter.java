/*
 * Turns a list of contact entries into rows grouped under initial letters, each with a call area
 * and an SMS area whose taps go to a ContactsCallback by position. Two host-set flags change what
 * getView draws. isSelLeft swaps the phone number and position name for the entry's address.
 * isSendNote shows a check mark whose drawable follows each entry's selected flag. A header letter
 * is drawn only where an entry's initial differs from the previous one, so each letter appears
 * once only when the list is ordered by initial.
 */
package com.sl.aiyetuan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.entity.ContactsEntity;
import com.sl.aiyetuan.util.StringUtil;

import java.util.List;

public class ContactsAdapter extends BaseAdapter {
	private Context context;
	private List<ContactsEntity> list;
	private ContactsEntity info;
	private ContactsCallback callback;
	/**
	 * When true, rows show the address and hide the phone line.
	 */
	private boolean isSelLeft = false;
	/**
	 * When true, rows show the selection check mark.
	 */
	private boolean isSendNote = false;

	public boolean isSendNote() {
		return isSendNote;
	}

	public void setSendNote(boolean isSendNote) {
		this.isSendNote = isSendNote;
	}

	public boolean isSelLeft() {
		return isSelLeft;
	}

	public void setSelLeft(boolean isSelLeft) {
		this.isSelLeft = isSelLeft;
	}

	public ContactsAdapter(Context context, List<ContactsEntity> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list means zero rows.
		return list != null ? list.size() : 0;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup group) {
		// A fresh row is inflated every time so the click listeners always carry the current position
		ContactsViewHolder holder = new ContactsViewHolder();
		View contentview = LayoutInflater.from(context).inflate(
				R.layout.contacts_item, null);
		holder.name = (TextView) contentview.findViewById(R.id.txtName);
		holder.phone = (TextView) contentview.findViewById(R.id.txtPhone);
		holder.addr = (TextView) contentview.findViewById(R.id.txtAddr);
		holder.bg_tel = (RelativeLayout) contentview.findViewById(R.id.bg_view);
		holder.pingyin = (TextView) contentview.findViewById(R.id.txtPY);
		holder.imgTel = (ImageView) contentview.findViewById(R.id.imgTel);
		holder.bg_sms = (RelativeLayout) contentview.findViewById(R.id.bg_view2);
		holder.imgSms = (ImageView) contentview.findViewById(R.id.imgSms);
		holder.imgCheck = (ImageView) contentview.findViewById(R.id.check);
		holder.bg_tel.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// position is the final parameter captured when this row was built, so the
				// callback gets the index of the entry shown; the callback has to be set with
				// setCallback before any tap.
				callback.toCall(position);
				
			}
		});
		holder.bg_sms.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				callback.toSms(position);
				
			}
		});
		contentview.setTag(holder);
		info = list.get(position);
		holder.name.setText(info.getName());
		// The left mode shows the entry's address. Otherwise the row shows the mobile number,
		// falling back to the landline when the mobile is empty, and the name looked up from the
		// entry's posId.
		if (isSelLeft) {
			holder.addr.setText(info.getAddr());
			holder.phone.setVisibility(View.GONE);
		} else {

			holder.phone.setVisibility(View.VISIBLE);
			holder.phone
					.setText(StringUtil.isStringEmpty(info.getMobile()) ? info
							.getTel() : info.getMobile());
			holder.addr.setText(StringUtil.getPosName(info.getPosId()));
		}
		holder.pingyin.setText(info.getInitial());
		// The header letter shows on row 0 and on any row whose initial differs from the previous
		// entry's; for initials A, A, B it appears on rows 0 and 2 only.
		if (position > 0) {
			if (info.getInitial().equals(list.get(position - 1).getInitial())) {
				holder.pingyin.setVisibility(View.GONE);
			} else {
				holder.pingyin.setVisibility(View.VISIBLE);
			}
		} else {
			holder.pingyin.setVisibility(View.VISIBLE);
		}

		holder.imgTel.setImageResource(R.drawable.telphone);
		holder.imgSms.setImageResource(R.drawable.sms);

		// The background set in the else branch is then replaced by the isSel choice below, so the
		// check drawable always follows the entry's selected flag whether or not the mark is
		// visible.
		if (isSendNote) {
			holder.imgCheck.setVisibility(View.VISIBLE);
		} else {
			holder.imgCheck.setVisibility(View.GONE);
			holder.imgCheck.setBackgroundResource(R.drawable.note_icon_nor);
		}
		if (info.isSel()) {
			holder.imgCheck
					.setBackgroundResource(R.drawable.note_icon_sel);
		} else {
			holder.imgCheck
					.setBackgroundResource(R.drawable.note_icon_nor);
		}

		return contentview;
	}

	public void setCallback(ContactsCallback callback) {
		this.callback = callback;
	}

	/**
	 * Both methods receive the list position of the tapped row.
	 */
	public interface ContactsCallback {
		public void toCall(int index);

		public void toSms(int index);
	}

	static class ContactsViewHolder {
		ImageView imgTel, imgSms,imgCheck;
		TextView pingyin;
		private TextView name, phone, addr;
		private RelativeLayout bg_tel;
		private RelativeLayout bg_sms;
	}
}
