/*
 * Opens the URL passed in the "url" extra in a WebView with JavaScript enabled, under a fixed
 * title. Network callbacks go through the same static-handler pattern as the list screen. A
 * successful MODIFYBYDIRECTOR result shows the server message, closes this screen and posts
 * message 128 to LeaveListActivity so its list reloads.
 */
package com.sl.aiyetuan.view.Home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_showwebview)
public class ShowWebviewActivity extends BaseActivity implements ResponseCallback {

    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.webview)
    private WebView webview;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.back)
    public ImageButton back;
    Intent intent;
    private SQLiteDataBaseManager manager;
    private UserInfo userInfo = new UserInfo();


    //处理请求回调的句柄
    private static Handler handler;
    //本界面创建的句柄
    private Handler ownHandler;

    @Override
    protected void initComp() {
        // Views must be injected before the WebView settings and title are touched.
        x.view().inject(this);
        initHandler();
        webview.getSettings().setJavaScriptEnabled(true);
        manager = new SQLiteDataBaseManager(this);
        userInfo = manager.getUserInfo();
        title.setText("详情");
    }


    @Override
    protected void initData() {
        // Loads only when some extra was passed; the URL itself is read from the "url" key.
        if (getIntent().getExtras() != null) {
            webview.loadUrl(getIntent().getStringExtra("url"));
        }


    }


    @Event({R.id.right, R.id.back})
    private void getEvent(View view) {
        switch (view.getId()) {
            case R.id.right:
                // The right button opens the new leave application screen.
                intent = new Intent(ShowWebviewActivity.this, AddLeaveAvtivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;
        }

    }


    //发送消息给起到放的句柄
    public static void sendHandlerMessage(int what, Object obj) {
        // Messages sent while no handler is set are dropped.
        if (null != handler) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    //初始化处理请求回调的句柄
    private void initHandler() {
        handler = new Handler() {
            public void handleMessage(Message msg) {
                switch (msg.what) {

                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: {//发送请求
                        if (!isFinishing()) {
                            showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    }
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: {//请求失败
                        dismissProgressDialog();
                        LayoutUtil.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    }
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: {//请求超时
                        dismissProgressDialog();
                        LayoutUtil.toast(R.string.qingqiuchaoshi);
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    }

                    case Constant.HTTP_TYPE.TIMELISTBYSTAFF: {
                        if ("1".equals(DataHandle.getIns().getCode())) {
                            // A staff list result only closes the progress dialog here; nothing is
                            // shown from it.
                            dismissProgressDialog();

                        }

                        break;
                    }
                    case Constant.HTTP_TYPE.MODIFYBYDIRECTOR: {
                        if ("1".equals(DataHandle.getIns().getCode())) {
                            dismissProgressDialog();
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                            // After finishing, message 128 asks the list screen to reload from
                            // page 1 so it shows the changed request.
                            finish();
                            LeaveListActivity.sendHandlerMessage(128,null);
                        }

                        break;
                    }
                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        ownHandler = handler;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared field takes whatever release returns for the shared and own handlers.
        handler = release(handler, ownHandler);
    }

    @Override
    public void onReqSuc(int type) {
        // The request type becomes msg.what, matching the HTTP_TYPE cases in the handler.
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(final int type) {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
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
