/*
 * Lets the user pick a rating entry from one of two lists held by DataHandle, chosen by the
 * intent's "type" extra, and hands the choice to SlidingActivity. A tap opens a confirmation
 * dialog. Its first listener copies the entry into a new object, stores it in DataHandle, posts a
 * refresh message to SlidingActivity and finishes. Request callbacks become messages on a static
 * handler, which shows or closes the progress dialog and toasts errors on the handler's thread.
 */
package com.sl.aiyetuan.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.entity.DailyRatioEntity;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.quickadapter.BaseAdapterHelper;
import com.sl.aiyetuan.util.quickadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 选择关系/支持
 */
@ContentView(R.layout.activity_selectrelation)
public class SelectRelationActivity extends BaseActivity implements
		ResponseCallback {
	@ViewInject(R.id.back)
	public ImageButton back;
	@ViewInject(R.id.listview)
	private ListView listview;
	@ViewInject(R.id.title)
	private TextView title;

	public String type = "";
	private QuickAdapter<DailyRatioEntity> adapter;

	private List<DailyRatioEntity> guanxilist = new ArrayList<DailyRatioEntity>();
	private List<DailyRatioEntity> zhichilist = new ArrayList<DailyRatioEntity>();
	/**
	 * Static, so sendHandlerMessage can reach the live instance without a reference to it.
	 * ownHandler keeps the one this instance made.
	 */
	private static Handler handler;
	private Handler ownHandler;

	@Override
	protected void onDestroy() {
		// The shared static slot is reassigned from release, given this instance's own handler,
		// before the base class tears down.
		handler = release(handler, ownHandler);
		super.onDestroy();
	}

	@Override
	protected void initComp() {
		x.view().inject(this);
		initHandler();
	}

	@Override
	protected void initData() {
		guanxilist = DataHandle.getIns().getDailyRatioFifthlist();
		zhichilist = DataHandle.getIns().getDailyRatioSecondlist();

		// Type "2" shows the second list and "5" the fifth; any other value sets no adapter and
		// leaves the title unchanged. If extras exist but hold no "type" entry, getStringExtra
		// returns null and the equals call throws.
		if (getIntent().getExtras() != null) {
			type = getIntent().getStringExtra("type");
			if (type.equals("2")) {
				// 支持
				title.setText("选择支持程度");
				initzhichidapter();
			} else if (type.equals("5")) {
				// 关系
				title.setText("选择关系程度");
				initguanxiadapter();
			}
		}

	}

	private void initzhichidapter() {
		adapter = new QuickAdapter<DailyRatioEntity>(this,
				R.layout.item_relations, zhichilist) {
			@Override
			protected void convert(BaseAdapterHelper helper,
					DailyRatioEntity item) {
				// The value gets a 分 suffix, so a value of 3 shows as "3分".
				helper.setText(R.id.tv_value, item.getRao_value() + "分")
						.setText(R.id.tv_name, item.getRao_name())
						.setText(R.id.tv_detail, item.getRao_detail());

			}
		};
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The type passed here must match the list this adapter shows, because Dialogs
				// reads the entry at position from the list that type selects.
				Dialogs("2", position);
			}
		});

	}

	private void initguanxiadapter() {
		adapter = new QuickAdapter<DailyRatioEntity>(this,
				R.layout.item_relations, guanxilist) {
			@Override
			protected void convert(BaseAdapterHelper helper,
					DailyRatioEntity item) {
				helper.setText(R.id.tv_value, item.getRao_value() + "分")
						.setText(R.id.tv_name, item.getRao_name())
						.setText(R.id.tv_detail, item.getRao_detail());

			}
		};
		listview.setAdapter(adapter);
		adapter.notifyDataSetChanged();
		listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Dialogs("5", position);
			}
		});

	}

	private void Dialogs(final String type, final int position) {
		DialogBulder builder = new DialogBulder(this, true);
		// The title reads the value from the list named by type; any type other than "2" reads
		// guanxilist.
		builder.setTitle("是否确认修改为"
				+ (type.equals("2") ? zhichilist.get(position).getRao_value()
						: guanxilist.get(position).getRao_value()) + "分");
		builder.setMessage("确认修改后，您的日报将被特殊标记显示，以便主管有限审核。");
		builder.setButtons("取  消", "确  定",
				new DialogBulder.OnDialogButtonClickListener() {
					@Override
					public void onDialogButtonClick(Context context,
							DialogBulder builder, Dialog dialog, int dialogId,
							int which, EditText editText) {
						// Only id, name and value are copied into a fresh entity, and the detail
						// text is left out. The entity is stored in DataHandle before the refresh
						// message goes to SlidingActivity.
						if (type.equals("2")) {
							DailyRatioEntity entity = new DailyRatioEntity();
							entity.setRao_id(zhichilist.get(position)
									.getRao_id());
							entity.setRao_name(zhichilist.get(position)
									.getRao_name());
							entity.setRao_value(zhichilist.get(position)
									.getRao_value());
							DataHandle.getIns().setAddtmpSecondRatioentity(
									entity);
							SlidingActivity.sendHandlerMessage(
									Constant.REFRESH.REFRESH_SECONDRATIO, null);

						} else if (type.equals("5")) {
							DailyRatioEntity entity = new DailyRatioEntity();
							entity.setRao_id(guanxilist.get(position)
									.getRao_id());
							entity.setRao_name(guanxilist.get(position)
									.getRao_name());
							entity.setRao_value(guanxilist.get(position)
									.getRao_value());
							DataHandle.getIns().setAddtmpFifthRatioentity(
									entity);
							SlidingActivity.sendHandlerMessage(
									Constant.REFRESH.REFRESH_FIFTHRATIO, null);

						}
						// finish runs whenever this listener fires, for either type.
						finish();
					}

				}, new DialogBulder.OnDialogButtonClickListener() {
					@Override
					public void onDialogButtonClick(Context context,
							DialogBulder builder, Dialog dialog, int dialogId,
							int which, EditText editText) {

					}
				});
		builder.create();
		builder.show();
	}

	@Event({ R.id.back })
	private void getEvent(View view) {
		switch (view.getId()) {
		case R.id.back:
			finish();
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing while handler is null, for example before initHandler has run.
	 */
	public static void sendHandlerMessage(int action, Object obj) {
		if (handler != null) {
			Message info = handler.obtainMessage(action, obj);
			handler.sendMessage(info);
		}
	}

	private void initHandler() {
		// Each instance installs its handler as the shared static one, replacing any earlier
		// instance's.
		handler = ownHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {
				case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
					// The progress dialog is skipped while the activity is finishing, but the log
					// line still runs.
					if (!isFinishing()) {
						showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
					}
					LogUtil.i("=MSG_SEND_REQUEST=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
					dismissProgressDialog();
					LayoutUtil.toast(DataHandle.getIns().getMsg());
					LogUtil.i("=MSG_REQ_FAIL=");
					break;
				case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
					dismissProgressDialog();
					LayoutUtil.toast(R.string.qingqiuchaoshi);
					LogUtil.i("=MSG_REQ_TIMEOUT=");
					break;
				// A successful TUISONG request arrives through onReqSuc with that code and only
				// closes the progress dialog; other success codes fall to default.
				case Constant.HTTP_TYPE.TUISONG:
					dismissProgressDialog();
					break;
				default:
					break;
				}
				super.handleMessage(msg);
			}
		};
	}

	@Override
	public void onReqSuc(int what) {
		sendHandlerMessage(what, null);
	}

	@Override
	public void onReqFail(int what) {
		// The failing request code is sent as obj, but the handler toasts DataHandle's message and
		// does not use it.
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, what);
	}

	@Override
	public void onTimeOut() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
	}

	@Override
	public void sendReq() {
		sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
	}
}
