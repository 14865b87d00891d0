/*
 * A screen shell whose only logic is the shared request pattern: ResponseCallback events are
 * posted through a static Handler to the thread that created it, where a progress dialog is shown
 * or dismissed and failures and timeouts are shown as toasts.
 */
package com.sl.aiyetuan.view.Home;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.activity_home)
public class HomeActivity extends BaseActivity implements ResponseCallback {
    /**
     * Static so the static sendHandlerMessage can reach the live instance; it is null until
     * initHandler runs, and messages sent before then are dropped.
     */
    private   static Handler   handler;
    private Handler ownHandler;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.back)
    public ImageButton back;

    @Override
    protected void initComp() {
        x.view().inject(this);
        initHandler();

    }

    @Override
    protected void initData() {


    }

    /**
     * 向handler传递消息
     * @param what 消息类型
     * @param obj  传递的数据
     */
    public static void sendHandlerMessage(int what,Object obj){
        if(handler!=null){
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }
    /**
     * 初始化Handler
     */

    private void initHandler(){
        // Both fields share one Handler bound to the Looper of the thread that calls initComp.
        handler = ownHandler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // 发送中
                        if (!HomeActivity.this.isFinishing()) {
                            showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
                        }

                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        // 请求失败
                        dismissProgressDialog();
                        // The text comes from DataHandle's last message; msg.obj holds only the
                        // failed request type.
                        LayoutUtil.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        // 请求超时
                        dismissProgressDialog();
                        LayoutUtil
                                .toast(R.string.qingqiuchaoshi);
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;
                    // A TUISONG reply only closes the progress dialog; its data is not read here.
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

    /**
     * 请求回调，转到主线程处理
     */
    @Override
    public void onReqSuc(int type) {
        // The request type is used as the message code, so replies land in the HTTP_TYPE cases.
        sendHandlerMessage(type, null);
    }
    @Override
    public void onReqFail(int type) {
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

    @Override
    protected void onDestroy() {
        // Passes the static handler and this instance's own handler to release and keeps the
        // result in the static field, before the base class teardown.
        handler = release(handler, ownHandler);
        super.onDestroy();
    }
}
