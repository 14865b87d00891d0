/*
 * Builds and configures one custom dialog from a single fixed layout, sizing its window from the
 * screen width stored in preferences. Each setter finds a view in that layout through getView,
 * fills or hides it, and returns the builder so calls can be chained. Button and list handlers
 * dismiss the dialog first and then report to a listener, passing dialogId and, for buttons, the
 * visible edit field. create removes the button row when no setButtons call has stored the left
 * button, so it belongs after all setters; show only displays the window.
 */
package com.sl.aiyetuan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sl.aiyetuan.R;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.StringUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogBulder{

	/**
	 * Passed back unchanged to every button listener call so one listener can tell several dialogs
	 * apart; defaults to 0.
	 */
	public int dialogId;
	
	private Dialog dialog;
	private Context context;
	/**
	 * Set only by setButtons; create treats null as meaning no buttons were configured and removes
	 * the button row.
	 */
	private Button left;
	/**
	 * Set by setEditText or setEditTextHint; button handlers pass it on only while it is non-null
	 * and visible.
	 */
	private EditText editText;
	
	public DialogBulder(Context context) {
		this(context,0);
	}
	
	public DialogBulder(Context context,int dialogId) {
		Dialog dialog = new Dialog(context, R.style.Dialog_selfdefine);
		dialog.setContentView(R.layout.dilog_layout_);
		// Width steps on the stored screen width: 1080 or more gives 980, 720 to 1079 gives 550,
		// anything smaller gives 380; for example, a stored 800 yields 550. The value is written
		// into the window's attribute object.
		if(MySharedPreferences.getScreen_W()>=1080){
			dialog.getWindow().getAttributes().width =980;
		}else if(MySharedPreferences.getScreen_W()>=720){
			dialog.getWindow().getAttributes().width =550;
		}else{
			dialog.getWindow().getAttributes().width =380;
		}
		this.dialog = dialog;
		this.context = context;
		this.dialogId = dialogId;
	}

	
	/**
	 * Same as the three-argument form with dialogId 0.
	 */
	public DialogBulder(Context context, boolean cancelable) {
		this(context,0, cancelable);
	}
	
	/**
	 * Uses the same width rule as the two-argument constructor, and closes the dialog on a
	 * touch outside it only when cancelable is true.
	 */
	public DialogBulder(Context context,int dialogId, boolean cancelable) {
		Dialog dialog = new Dialog(context, R.style.Dialog_selfdefine);
		dialog.setContentView(R.layout.dilog_layout_);
		dialog.setCanceledOnTouchOutside(cancelable);
		if(MySharedPreferences.getScreen_W()>=1080){
			dialog.getWindow().getAttributes().width =980;
		}else if(MySharedPreferences.getScreen_W()>=720){
			dialog.getWindow().getAttributes().width =550;
		}else{
			dialog.getWindow().getAttributes().width =380;
		}
		this.dialog = dialog;
		this.context = context;
		this.dialogId = dialogId;
	}
	
	public DialogBulder setTitle(Object title){
		TextView titleView = getView(R.id.title);
		titleView.setText(parseParam(title));
		return this;
	}
	
	public DialogBulder setMessage(Object message){
		TextView messageView = getView(R.id.message);
		messageView.setAutoLinkMask(Linkify.ALL);
		// Hides the view when StringUtil reports the parsed text empty, so an empty message takes
		// no space; the text is set either way.
		if(StringUtil.isStringEmpty(parseParam(message))){
			messageView.setVisibility(View.GONE);
		}else{
			messageView.setVisibility(View.VISIBLE);
		}
		messageView.setText(parseParam(message));
		return this;
	}
	
	public DialogBulder setMessage2(Object message){
		TextView messageView = getView(R.id.message);
		messageView.setAutoLinkMask(Linkify.ALL);
		// Unlike setMessage, this always hides the view whatever the content, though it still sets
		// the text and link mask.
		messageView.setVisibility(View.GONE);
		messageView.setText(parseParam(message));
		return this;
	}
	
	public DialogBulder setMessage3(Object message){
		TextView messageView = getView(R.id.message);
		// Forces the view visible and sets no auto-link mask here.
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(parseParam(message));
		return this;
	}
	
	public DialogBulder setEditText(String msg){
		editText = getView(R.id.edittext_id);
		editText.setVisibility(View.VISIBLE);
		editText.setText(parseParam(msg));
		// Puts the caret after the new text; the null check avoids calling length on a null msg,
		// and in that case no selection is set.
		if(msg!=null){
			editText.setSelection(msg.length());
		}
		
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		// new Handler() binds to the calling thread's looper, so this must run on a thread that
		// has one, normally the UI thread. The keyboard request runs 100 ms later, after the
		// current message is handled.
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				LayoutUtil.showSoftInputBoard(context, editText);
			}
		}, 100);
		return this;
	}
	
	public DialogBulder setEditTextHint(String msg){
		editText = getView(R.id.edittext_id);
		editText.setVisibility(View.VISIBLE);
		editText.setHint(parseParam(msg));
		if(msg!=null){
			// A hint does not change the text, so the caret goes after whatever text the field
			// already holds.
			editText.setSelection(editText.getText().length());
		}
		editText.setFocusable(true);
		editText.setFocusableInTouchMode(true);
		editText.requestFocus();
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				LayoutUtil.showSoftInputBoard(context, editText);
			}
		}, 100);
		return this;
	}

	/**
	 * In this form the left button only dismisses and never reaches the listener; the right button
	 * dismisses and then calls the listener with BUTTON_RIGHT.
	 */
	public DialogBulder setButtons(Object leftBtn,Object rightBtn,final OnDialogButtonClickListener listener){
		ImageView img=getView(R.id.center);
		Button left = getView(R.id.left);
		left.setText(parseParam(leftBtn));
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		this.left = left;
		Button right = getView(R.id.right);
		right.setText(parseParam(rightBtn));
		// Only a literal empty String hides a button, because an Integer resource id or null never
		// equals "". Hiding either button also hides the center image between them.
		if("".equals(rightBtn)){
			right.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
		}
		if("".equals(leftBtn)){
			left.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
		}
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Dismissal comes before the callback, so a listener that wants the dialog open
				// again must show it itself.
				dialog.dismiss();
				if(listener!=null){
					// The edit field goes to the listener only when one was set up and is still
					// visible; otherwise the listener gets null.
					if(editText!=null&&editText.getVisibility()==View.VISIBLE){
						listener.onDialogButtonClick(context,DialogBulder.this, dialog,dialogId, OnDialogButtonClickListener.BUTTON_RIGHT, editText);
					}else{
						listener.onDialogButtonClick(context,DialogBulder.this, dialog,dialogId, OnDialogButtonClickListener.BUTTON_RIGHT,null);
					}
				}
			}
		});
		
		return this;
	}
	/**
	 * Like the three-argument form, except the left button also calls leftListener with
	 * BUTTON_LEFT under the same edit-field rule; note that the right listener comes before the
	 * left one in the parameters.
	 */
	public DialogBulder setButtons(Object leftBtn,Object rightBtn
			, final OnDialogButtonClickListener rightListener,
			final OnDialogButtonClickListener leftListener){
		ImageView img=getView(R.id.center);
		Button left = getView(R.id.left);
		left.setText(parseParam(leftBtn));
		this.left = left;
		Button right = getView(R.id.right);
		right.setText(parseParam(rightBtn));
		if("".equals(rightBtn)){
			right.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
		}
		if("".equals(leftBtn)){
			left.setVisibility(View.GONE);
			img.setVisibility(View.GONE);
		}
		right.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(rightListener != null){
					if(editText!=null&&editText.getVisibility()==View.VISIBLE){
						rightListener.onDialogButtonClick(context,DialogBulder.this, dialog,dialogId, OnDialogButtonClickListener.BUTTON_RIGHT, editText);
					}else{
						rightListener.onDialogButtonClick(context,DialogBulder.this, dialog,dialogId, OnDialogButtonClickListener.BUTTON_RIGHT,null);
					}
				}
			}
		});
		left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if(leftListener != null){
					if(editText!=null&&editText.getVisibility()==View.VISIBLE){
						leftListener.onDialogButtonClick(context,
								DialogBulder.this, dialog,
								dialogId, OnDialogButtonClickListener.BUTTON_LEFT,
								editText);
					}else{
						leftListener.onDialogButtonClick(context,
								DialogBulder.this, dialog,
								dialogId, OnDialogButtonClickListener.BUTTON_LEFT,
								null);
					}
				}
			}
		});
		return this;
	}
	
	/**
	 * Casts the found view to whatever type the caller assigns it to; a wrong id gives null, and a
	 * wrong type fails with ClassCastException at the caller's assignment.
	 */
	public <T extends View> T getView(int id) {
		return (T) dialog.findViewById(id);
	}
	
	/**
	 * An Integer is treated as a string resource id and resolved through the context, and a String
	 * is used as it is; any other value, including null, gives null.
	 */
	private String parseParam(Object param){
		if(param instanceof Integer){
			return context.getString((Integer)param);
		}else if(param instanceof String){
			return param.toString();
		}
		return null;
	}

	/**
	 * 创建Dialog,内部调用该方法后不能对Dialog进行参数设置
	 */
	public Dialog create(){
		// left is null when setButtons was never called, so the whole button row is taken out of
		// root instead of showing empty buttons.
		if(left == null){
			ViewGroup btnsLayout = getView(R.id.btns_layout);
			ViewGroup root = getView(R.id.root);
			root.removeView(btnsLayout);
		}
		return dialog;
	}
	
	/**
	 * Shows the dialog as it is; it does not run the button-row removal done in create.
	 */
	public void show(){
		dialog.show();
	}

	public DialogBulder setView(View view){
		ViewGroup messageLayout = getView(R.id.message_layout);
		// Replaces every existing child of the message area with the given view.
		messageLayout.removeAllViews();
		messageLayout.addView(view);
		return this;
	}
	public DialogBulder setView(int layout) {
		ViewGroup parent = getView(R.id.message_layout);
		LayoutInflater inflate = LayoutInflater.from(context);
		// Passing the parent lets the layout's root use message_layout's layout params, while
		// false leaves the attaching to the other setView.
		View view = inflate.inflate(layout, parent, false);
		return setView(view);
	}
	
	/**
	 * Fills the list, shows a search box when there are more than six items, and reports each
	 * click as an index into the original items array.
	 */
	public DialogBulder setItems(final String[] items,final OnDialogItemClickListener listener){
		final EditText et_listsearch=getView(R.id.et_listsearch);
		final MaxHeightListView listView = getView(R.id.listview);
		// Caps the list height at the stored screen height minus 500.
		listView.setListViewHeight(MySharedPreferences.getScreen_H()-500);
		listView.setVisibility(View.VISIBLE);
		ArrayAdapter<String> adapter=new ArrayAdapter<String>(context, R.layout.item_text_view, items);
		listView.setAdapter(adapter);
		if(items.length>6){
			et_listsearch.setVisibility(View.VISIBLE);
		}else{
			et_listsearch.setVisibility(View.GONE);
		}
		// Item order currently shown while filtering, used to map a clicked row back to its index in items
		final List<String> shownItems = new ArrayList<String>();
		et_listsearch.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// With a non-empty query, each match is inserted at the front, ahead of earlier
				// matches, and non-matches follow in their original order. For example, items [a,
				// ab, b, cb] with query b: a is appended, then ab, b and cb are each inserted at
				// 0, giving [cb, b, ab, a]. An empty query restores the original adapter and
				// leaves shownItems empty.
				List<String> curr = Arrays.asList(items);
				List<String> news = new ArrayList<String>();
				shownItems.clear();
				String query = et_listsearch.getText().toString();
				if (!StringUtil.isStringEmpty(query)) {
					for (int i = 0; i < curr.size(); i++) {
						if (curr.get(i).contains(query)) {
							news.add(0, curr.get(i));
							shownItems.add(0, curr.get(i));
						} else {
							news.add(curr.get(i));
							shownItems.add(curr.get(i));
						}
					}
					String[] newitems1 = news.toArray(new String[news.size()]);
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_text_view, newitems1);
					listView.setAdapter(adapter);
				} else {
					ArrayAdapter<String> adapter = new ArrayAdapter<String>(context, R.layout.item_text_view, items);
					listView.setAdapter(adapter);
				}
			}
		});


		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				if(listener!=null){
					// With the search box hidden or empty, the list is in its original order, so
					// position is already the index into items.
					if(et_listsearch.getVisibility()==View.VISIBLE){
						if(!StringUtil.isStringEmpty(et_listsearch.getText().toString())){
							// The shown row is mapped back through shownItems to its index in items. If
							// items holds duplicate strings, the listener fires once, for the
							// first equal entry.
							String clickedItem = shownItems.get(position);
							for (int i = 0; i < items.length; i++) {
								if(items[i].equals(clickedItem)){
									listener.onDialogItemClick(context,DialogBulder.this, dialog,i);
									break;
								}
							}
						}else{
							listener.onDialogItemClick(context,DialogBulder.this, dialog,position);
						}
					}else{
						listener.onDialogItemClick(context,DialogBulder.this, dialog,position);
					}
				}
			}
		});
		return this;
	}
	
	public DialogBulder setItems(int arrayId,OnDialogItemClickListener listener){
		// Loads the string array resource and passes it to the String[] form.
		String[] items = context.getResources().getStringArray(arrayId);
		return setItems(items, listener);
	}
	
	/**
	 * Callback for button presses; btnType is BUTTON_LEFT or BUTTON_RIGHT, and editText is
	 * non-null only while the dialog's edit field is visible.
	 */
	public static interface OnDialogButtonClickListener{
		public static final int BUTTON_LEFT = 0;
		public static final int BUTTON_RIGHT = 1;
		public void onDialogButtonClick(Context context,DialogBulder builder,Dialog dialog,int dialogId,int btnType,EditText editText);
	}
	
	/**
	 * position is an index into the array given to setItems, even while the list is filtered.
	 */
	public static interface OnDialogItemClickListener{
		public void onDialogItemClick(Context context,DialogBulder builder,Dialog dialog,int position);
	}
	
}
