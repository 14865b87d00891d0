/*
 * Shows one leave request and, when a director opens a request they have not yet handled, lets
 * them approve or refuse it. The record is not fetched here: initData takes it by index from one
 * of two lists that DataHandle already holds, chosen by the isStaffApply extra. The director and
 * administrator outcomes are read from the bean's deal codes, where "-1" shows as not handled and
 * "0" as refused. Approve and refuse go to the server through the same static-Handler callback
 * pattern as the other screens, and a successful change closes the screen and notifies
 * LeaveListActivity.
 */
package com.sl.aiyetuan.view.Home;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.TimeListByBean;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.StringUtil;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.Event;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 请假详情页面
 *
 */
@ContentView(R.layout.activity_leavedetail)
public class LeaveDetailActivity extends BaseActivity implements ResponseCallback {
    /**
     * Static so the static sender reaches the live screen; messages are dropped while it is null.
     */
    private   static Handler   handler;
    private Handler ownHandler;
    @ViewInject(R.id.title)
    private TextView title;
    @ViewInject(R.id.right)
    private TextView right;
    @ViewInject(R.id.back)
    public ImageButton back;
    @ViewInject(R.id.tv_type)
    private TextView tv_type;
    @ViewInject(R.id.etContent)
    private EditText etContent;
    @ViewInject(R.id.etContent_check)
    private EditText etContent_check;

    @ViewInject(R.id.etContent_checkback)
    private EditText etContent_checkback;
    @ViewInject(R.id.tv_checkname)
    private TextView tv_checkname;


    @ViewInject(R.id.tv_checkstste)
    private TextView tv_checkstste;
    @ViewInject(R.id.tv_refuse)
    private TextView tv_refuse;
    @ViewInject(R.id.tv_checkststeback)
    private TextView tv_checkststeback;
    @ViewInject(R.id.tv_pass)
    private TextView tv_pass;

    @ViewInject(R.id.tv_checknameback)
    private TextView tv_checknameback;
    @ViewInject(R.id.ll_check)
    private LinearLayout ll_check;  //总管部分

    @ViewInject(R.id.ll_checkback)
    private LinearLayout ll_checkback;

    @ViewInject(R.id.ll_buttonview)
    private LinearLayout  ll_buttonview;
    /**
     * Opened on this activity in initComp to read the stored user, whose role is checked there.
     */
    private SQLiteDataBaseManager manager;
    private UserInfo userInfo = new UserInfo();
    private int statecolor= R.color.black;
    Intent intent;
    /**
     * Chooses which DataHandle list the record comes from and whether any review is possible; it
     * stays false unless the intent says otherwise.
     */
    private boolean isStaffApply=false;
    /**
     * Index into the chosen list; 0 if the extra is missing.
     */
    private int  position=0;
    TimeListByBean.ItemsBean bean;

    @Override
    protected void initComp() {
        x.view().inject(this);
        initHandler();
        manager = new SQLiteDataBaseManager(this);
        userInfo=manager.getUserInfo();
        // The right title button opens a new leave application; it does not submit this screen's
        // review.
        right.setText("提交");
        if(userInfo.getRole().equals("1")){

        }

        title.setText("请假详情");

        if(userInfo.getRole().equals("1")){

        }


    }

    @Override
    protected void initData() {
        bean=new TimeListByBean.ItemsBean();
        if(getIntent().getExtras()!=null){
             // Both extras are read only when the intent carries extras; otherwise the field
             // defaults stay.
             isStaffApply= getIntent().getBooleanExtra("isStaffApply",false);
             position= getIntent().getIntExtra("position",0);
        }
        if(isStaffApply){
            //员工申请
            bean= DataHandle.getIns().getTimeListByBeanstaff().getItems().get(position);
            // A staff member's own request is read only: no buttons and no editable fields.
            ll_buttonview.setVisibility(View.GONE);
            etContent_check.setFocusable(false);
            etContent_checkback.setFocusable(false);
            etContent.setFocusable(false);

        }else {
            bean= DataHandle.getIns().getTimeListByBeandirector().getItems().get(position);
           // Director view: the buttons show only while the director deal code is "-1"; once the
           // request is handled, the screen turns read only like the staff view.
           if("-1".equals(bean.getTie_director_deal())){
               ll_buttonview.setVisibility(View.VISIBLE);
           }else {
               ll_buttonview.setVisibility(View.GONE);
               etContent_check.setFocusable(false);
               etContent_checkback.setFocusable(false);
               etContent.setFocusable(false);

           }

        }
        tv_type.setText("申请类型："+ bean.getTte_name());
        etContent.setText(bean.getTie_content());
        // The reason stays read only in every branch, including a director's pending review, where
        // only the advice field can be edited.
        etContent.setFocusable(false);
        etContent.setClickable(false);
        // An empty director name leaves just the label.
        tv_checkname.setText("审核主管："+  (StringUtil.isStringEmpty(bean.getTie_director_name())?"":bean.getTie_director_name()));
        etContent_check.setText(bean.getTie_director_advice());
        // "-1" shows 未处理 in gray, "0" shows 拒绝 in red, and any other value, null included, shows
        // 通过 in blue.
        tv_checkstste.setText(
                "-1".equals(bean.getTie_director_deal())?"未处理":"0".equals(bean.getTie_director_deal())?"拒绝":"通过"
        );
        tv_checkstste.setTextColor(
                "-1".equals(bean.getTie_director_deal())?getResources().getColor(R.color.gray_9):"0".equals(bean.getTie_director_deal())?getResources().getColor(R.color.red):getResources().getColor(R.color.blue_main)
        );
        // The administrator block shows only when the creator deal code is something other than
        // "-1"; a null code also shows it.
        if("-1".equals(bean.getTie_creator_deal())){
            ll_checkback.setVisibility(View.GONE);
        }else {
            ll_checkback.setVisibility(View.VISIBLE);
            etContent_checkback.setText(bean.getTie_creator_advice());
            tv_checknameback.setText("管理员："+  bean.getTie_creator_name());
            // Here only "0" counts as refused; every other code, null included, reads 通过.
            tv_checkststeback.setText(
                    "0".equals(bean.getTie_creator_deal())?"拒绝":"通过"
            );
            tv_checkststeback.setTextColor(
                    "0".equals(bean.getTie_creator_deal())?getResources().getColor(R.color.red):getResources().getColor(R.color.blue_main)
            );
            }
    }

    @Event({R.id.tv_refuse, R.id.tv_pass,R.id.right,R.id.back})
    private void getEvent(View v) {

        switch (v.getId()) {
            case R.id.tv_refuse:
                // Refuse and pass send the same request with deal "0" or "1", the codes the status
                // text above reads back, together with the typed director advice.
                AYTRequestUtil.getIns().reqModifyByDirector(bean.getTie_id(),etContent_check.getText().toString(),"0",LeaveDetailActivity.this);
                break;
            case R.id.tv_pass:
                AYTRequestUtil.getIns().reqModifyByDirector(bean.getTie_id(),etContent_check.getText().toString(),"1",LeaveDetailActivity.this);
                break;
            case R.id.right:
                // Starts a new leave application on top of this screen.
                intent = new Intent(LeaveDetailActivity.this, AddLeaveAvtivity.class);
                startActivity(intent);
                break;
            case R.id.back:
                finish();
                break;
            default:
                break;

        }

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
        // One Handler in both fields, bound to the Looper of the thread that calls initComp.
        handler = ownHandler = new Handler(){

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // 发送中
                        if (!LeaveDetailActivity.this.isFinishing()) {
                            showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
                        }

                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        // 请求失败
                        dismissProgressDialog();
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

                    case Constant.HTTP_TYPE.TIMELISTBYSTAFF:
                        // The progress dialog closes only when the code is "1".
                        if("1".equals(DataHandle.getIns().getCode())) {
                            dismissProgressDialog();
                        }
                        break;
                    case Constant.HTTP_TYPE.MODIFYBYDIRECTOR:
                        // On success the screen closes and LeaveListActivity is sent message 128;
                        // on failure the screen stays open with the server's message, so the
                        // director can try again.
                        if("1".equals(DataHandle.getIns().getCode())){
                            dismissProgressDialog();
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                            finish();
                            LeaveListActivity.sendHandlerMessage(128, null);

                        }else {
                            dismissProgressDialog();
                            LayoutUtil.toast(DataHandle.getIns().getMsg());
                        }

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
        // The request type becomes the message code for the HTTP_TYPE cases.
        sendHandlerMessage(type, null);
    }
    @Override
    public void onReqFail(int type) {
        // The failed type travels as msg.obj, which the handler does not read.
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    protected void onDestroy() {
        // Hands both handlers to release and stores the result in the static field before the base
        // class teardown.
        handler = release(handler, ownHandler);
        super.onDestroy();
    }

    @Override
    public void sendReq() {
        sendHandlerMessage(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);


    }
}
