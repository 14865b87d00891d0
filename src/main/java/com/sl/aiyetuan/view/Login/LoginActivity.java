/*
 * Handles the login screen, where the user logs in with a name and password or as a visitor,
 * changes an initial password, and then moves on to SlidingActivity. Button clicks start requests
 * through AYTRequestUtil with this activity as the ResponseCallback. Each callback becomes a
 * message on the static handler, and each handled message starts the next step: LOGIN or
 * LOGIN_VISITOR leads to DAILY_RELATION, then SYNC. CHANGE also leads to SYNC. On SYNC,
 * toUpdateData requests reference data and the screen hands over to SlidingActivity. Login records
 * go to the local SQLite manager and to DataHandle, and request state comes back through
 * DataHandle's code and msg.
 */
package com.sl.aiyetuan.view.Login;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.crashlytics.android.Crashlytics;
import com.sl.aiyetuan.BaseActivity;
import com.sl.aiyetuan.R;
import com.sl.aiyetuan.SlidingActivity;
import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.db.SQLiteDataBaseManager;
import com.sl.aiyetuan.entity.BrandBigEntity;
import com.sl.aiyetuan.entity.BrandEntity;
import com.sl.aiyetuan.entity.BrandSmallEntity;
import com.sl.aiyetuan.entity.CityEntity;
import com.sl.aiyetuan.entity.DepartmentEntity;
import com.sl.aiyetuan.entity.FinanceLargeEntity;
import com.sl.aiyetuan.entity.FinanceSmallEntity;
import com.sl.aiyetuan.entity.ProvinceEntity;
import com.sl.aiyetuan.entity.SyncEntity;
import com.sl.aiyetuan.entity.UserInfo;
import com.sl.aiyetuan.entity.WorkDetailEntity;
import com.sl.aiyetuan.entity.WorkTypeEntity;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.AccountLogic;
import com.sl.aiyetuan.logic.ApplyLogic;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.logic.ContactsLogic;
import com.sl.aiyetuan.logic.DailyLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.logic.InfoLogic;
import com.sl.aiyetuan.logic.PlanLogic;
import com.sl.aiyetuan.util.DeviceUtil;
import com.sl.aiyetuan.util.DialogUtil;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.MyAnimationUtil;
import com.sl.aiyetuan.util.MySharedPreferences;
import com.sl.aiyetuan.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 登录界面
public class LoginActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private EditText etUser, etPwd;// 用户名、密码输入框
    private EditText etRePwd;// 修改密码页面的确认密码
    /**
     * Business ID taken from the stored user info in the DAILY_RELATION or CHANGE case;
     * toUpdateData uses it as the key for every table lookup and request.
     */
    private String busId;// 业务ID
    private CheckBox checkBox;// 记住密码

    private Button btnChange;// 确认修改密码的按钮
    private FrameLayout homeView;// 软键盘消失时，接收触摸事件的父布局
    private RelativeLayout changeLayout;// 修改密码页面
    private RelativeLayout rl_loginview;// 登录界面
    private ImageView imgUser, imgPwd;// 清除输入框内容按钮

    private TextView txtVisitor;// 游客登录
    private UserInfo userInfo;// 用户信息类

    /**
     * Static, so sendHandlerMessage can post to it without an activity reference; it is null until
     * initHandler runs, and onDestroy resets it from release().
     */
    private static Handler handler;// 处理请求结果的handler
    /**
     * The handler this instance created, passed with the shared one to release() in onDestroy.
     */
    private Handler ownHandler;
    /**
     * Rebuilt on each LOGIN and handed to DataHandle, whose login info the visitor case reads back
     * under the same "username" and "pwd" keys.
     */
    private Map<String, String> map;// 保存本地信息

    private SQLiteDataBaseManager manager;// 数据库操作类

    private EditText etChangePwd;// 修改新密码
    private ImageView iv_back;
    Animation mAnimation = null;

    /**
     * syncEntity1 is the local sync record read before reqSync is sent; syncEntity2 is read again
     * in toUpdateData after SYNC arrives, and each table compares the two change times.
     */
    private SyncEntity syncEntity1, syncEntity2;// 同步类

    /**
     * Binds views and listeners, then creates the handler. initData uses iv_back, etUser, etPwd
     * and checkBox, so it needs these fields assigned first.
     */
    @Override
    protected void initComp() {
        Crashlytics.start(this);
        setContentView(R.layout.login);
        findViewById(R.id.btnLogin).setOnClickListener(this);
        etUser = (EditText) findViewById(R.id.etUser);
        etPwd = (EditText) findViewById(R.id.etPwd);
        checkBox = (CheckBox) findViewById(R.id.checkbox);
        txtVisitor = (TextView) findViewById(R.id.txtVisitor);
        imgUser = (ImageView) findViewById(R.id.imgDel1);
        imgPwd = (ImageView) findViewById(R.id.imgDel2);
        txtVisitor.setOnClickListener(this);
        imgUser.setOnClickListener(this);
        imgPwd.setOnClickListener(this);

        etUser.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text; clearing the field through
                // imgDel1 fires this watcher again and hides the icon.
                if (StringUtil.isStringEmpty(etUser.getText().toString())) {
                    imgUser.setVisibility(View.GONE);
                } else {
                    imgUser.setVisibility(View.VISIBLE);
                }
            }
        });

        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start,int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isStringEmpty(etPwd.getText().toString())) {
                    imgPwd.setVisibility(View.GONE);
                } else {
                    imgPwd.setVisibility(View.VISIBLE);
                }
            }
        });

        iv_back = (ImageView) findViewById(R.id.iv_back);
        homeView = (FrameLayout) findViewById(R.id.home);
        homeView.setOnClickListener(this);

        changeLayout = (RelativeLayout) findViewById(R.id.changePwdLayout);
        rl_loginview = (RelativeLayout) findViewById(R.id.rl_loginview);
        changeLayout.setOnClickListener(this);
        etChangePwd = (EditText) findViewById(R.id.et_newpwd);
        etRePwd = (EditText) findViewById(R.id.et_repwd);
        btnChange = (Button) findViewById(R.id.btnChange);
        btnChange.setOnClickListener(this);

        // Built last, so no request callback can reach a null handler once the views are ready.
        initHandler();
    }

    @Override
    protected void initData() {// 在这里初始化数据
        manager = new SQLiteDataBaseManager(this);
        // Fills the fields only when the record fetched with "0" has type "1", which the LOGIN
        // case writes when the remember checkbox is ticked; otherwise the fields stay empty.
        if (manager.getLoginInfo("0") != null && !StringUtil.isStringEmpty(manager.getLoginInfo("0").get("type"))
                && manager.getLoginInfo("0").get("type").equals("1")) {
            etUser.setText(manager.getLoginInfo("0").get("userName"));
            etPwd.setText(manager.getLoginInfo("0").get("password"));
            checkBox.setChecked(true);
        }
        DeviceUtil.getDisplayMetrics(this);
        DataHandle.getIns().addActivity(this);
        MySharedPreferences.setLoginActivity(true);

        // Starts the anim_recycle animation on the iv_back image as soon as the screen's data is
        // set up.
        mAnimation = AnimationUtils.loadAnimation(this, R.anim.anim_recycle);
        iv_back.setAnimation(mAnimation);
        mAnimation.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MySharedPreferences.setLoginActivity(false);
        // Keeps whatever release() returns for the shared handler, so later sendHandlerMessage
        // calls depend on that result rather than on this destroyed activity.
        handler = release(handler, ownHandler);
    }

    /**
     * Handles every clickable view on both panels: the login panel and the change-password panel
     * share this one listener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.changePwdLayout:// 软键盘消失
                LayoutUtil.hideSoftInputBoard(this, changeLayout);
                break;
            case R.id.btnChange:// 修改密码
                // Checks run in a fixed order and stop at the first failure: empty new password,
                // empty confirmation, new password equal to "123456", then mismatch. For example,
                // new "abc" with confirmation "abd" passes the first three and fails the fourth,
                // so focus returns to the new-password field.
                if (StringUtil.isStringEmpty(etChangePwd.getText().toString())) {
                    LayoutUtil.toast(R.string.xinmima_);
                    etChangePwd.requestFocus();
                } else {
                    if (StringUtil.isStringEmpty(etRePwd.getText().toString())) {
                        LayoutUtil.toast(R.string.querenmima_);
                        etRePwd.requestFocus();
                    } else {
                        // "123456" is the value the LOGIN case treats as the initial password, so
                        // keeping it would just send the user back to this panel.
                        if (etChangePwd.getText().toString().equals("123456")) {
                            LayoutUtil.toast("新密码不能与初始密码一致，请重新输入！");
                            etChangePwd.requestFocus();
                        } else {
                            if (!etChangePwd.getText().toString().equals(etRePwd.getText().toString())) {
                                LayoutUtil.toast("密码输入不一致！");
                                etChangePwd.requestFocus();
                            } else {
                                // The old password comes from the stored "0" login record and not
                                // from etPwd. The reply arrives as the CHANGE message.
                                AYTRequestUtil.getIns().reqChangePwd(manager.getLoginInfo("0").get("password"),
                                        etChangePwd.getText().toString(),
                                        etRePwd.getText().toString(),
                                        LoginActivity.this);
                            }
                        }
                    }
                }
                break;
            case R.id.home:// 软键盘消失
                LayoutUtil.hideSoftInputBoard(this, homeView);
                break;
            case R.id.imgDel1:// 清除用户名输入框数据
                etUser.setText("");
                break;
            case R.id.imgDel2:// 清除密码输入框数据
                etPwd.setText("");
                break;
            case R.id.txtVisitor:// 游客登录
                AYTRequestUtil.getIns().reqLogin_visitor(this);
                break;
            case R.id.btnLogin:// 点击登录按钮业务处理
                // Sends imei with the credentials and this activity as the callback; success comes
                // back as Constant.HTTP_TYPE.LOGIN through onReqSuc.
                AYTRequestUtil.getIns().reqLogin(etUser.getText().toString(), etPwd.getText().toString(),
                        imei, LoginActivity.this, true, "", "");
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Handler线程发送消息
     *
     * @param what int
     * @param obj  Object
     */
    public static void sendHandlerMessage(int what, Object obj) {
        // When no handler is set, the message is dropped without any error.
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        // Runs on the thread that built it, so callbacks from request code can change views only
        // by posting here.
        handler = ownHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // The visitor path resets the click times and clears the cached data of each
                    // Logic singleton, so nothing from a previous account reaches SlidingActivity.
                    case Constant.HTTP_TYPE.LOGIN_VISITOR:// 游客登录成功
                        dismissProgressDialog();
                        MySharedPreferences.setClickTime(0);
                        MySharedPreferences.setClickTime2(0);
                        PlanLogic.getIns().clear();
                        InfoLogic.getIns().clear();
                        DailyLogic.getIns().clear();
                        ContactsLogic.getIns().clear();
                        AccountLogic.getIns().clear();
                        ApplyLogic.getIns().clear();
                        CarLogic.getIns().clear();
                        MySharedPreferences.setIsVisitor(true);
                        userInfo = manager.getUserInfo();
                        // Replaces the visitor row with the name and password now held in
                        // DataHandle's login info, marked type "0" with final flag "1".
                        manager.deleteLoginInfo("1");
                        manager.insertLoginInfo(DataHandle.getIns().getLoginInfo().get("username"),
                                DataHandle.getIns().getLoginInfo().get("pwd"), "0", "1");
                        AYTRequestUtil.getIns().reqDailyRelation(userInfo.getId(), false, LoginActivity.this);
                        break;
                    case Constant.HTTP_TYPE.LOGIN:// 登录成功
                        dismissProgressDialog();
                        MySharedPreferences.setIsVisitor(false);
                        userInfo = manager.getUserInfo();
                        // Replaces the "0" row with what is in the fields; type is "1" only when
                        // remember is ticked, and initData reads that on the next start.
                        manager.deleteLoginInfo("0");
                        manager.insertLoginInfo(etUser.getText().toString(), etPwd.getText().toString(),
                                checkBox.isChecked() ? "1" : "0", "0");

                        map = new HashMap<>();
                        map.put("username", etUser.getText().toString());// 保存本地信息
                        map.put("pwd", etPwd.getText().toString());
                        map.put("type", checkBox.isChecked() ? "1" : "0");
                        map.put("isVisitor", "0");
                        DataHandle.getIns().setLoginInfo(map);

                        // Only a password other than "123456" continues to DAILY_RELATION;
                        // otherwise the login panel is hidden and the change panel slides in over
                        // 500 ms, and the flow resumes from the CHANGE case.
                        if (!etPwd.getText().toString().equals("123456")) {
                            AYTRequestUtil.getIns().reqDailyRelation(userInfo.getId(), false, LoginActivity.this);
                        } else {
                            LayoutUtil.toast("请修改初始密码！");
                            rl_loginview.setVisibility(View.GONE);
                            changeLayout.setVisibility(View.VISIBLE);
                            MyAnimationUtil.animationRightIn(changeLayout, 500);
                        }
                        break;
                    // Skipped while finishing, because a dialog cannot be shown for an activity
                    // that is closing.
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST: // 发送请求时显示进度框
                        if (!isFinishing()) {
                            showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;

                    // onReqFail passes the request type as obj, but this case ignores it and shows
                    // the message stored in DataHandle instead.
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL: // 请求失败的时候显示msg的内容
                        dismissProgressDialog();
                        LayoutUtil.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        break;

                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT: // 请求超时的时候提示超时

                        dismissProgressDialog();
                        LayoutUtil.toast(R.string.qingqiuchaoshi);
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        break;

                    // Missing or empty "Title" and "Message" values become empty strings, and a
                    // null bundle shows nothing.
                    case Constant.PAGE_CHANGED.GET_NEW_MSG:// 弹出对话框
                        Bundle bundle = (Bundle) msg.obj;
                        if (bundle != null) {
                            String title = StringUtil.isStringEmpty(bundle.getString("Title")) ? "" : bundle.getString("Title");
                            String message = StringUtil.isStringEmpty(bundle.getString("Message")) ? "" : bundle.getString("Message");
                            DialogUtil.showMsg(LoginActivity.this, title, message, null, false);
                        }
                        break;

                    //获取日常活动关联信息后获取同步信息
                    case Constant.HTTP_TYPE.DAILY_RELATION:
                        dismissProgressDialog();
                        // When DataHandle's code is "1000", DialogUtil.initLogin takes over and
                        // the sync step is skipped.
                        if (DataHandle.getIns().getCode().equals("1000")) {
                            DialogUtil.initLogin(LoginActivity.this);
                        } else {
                            userInfo = manager.getUserInfo();
                            busId = userInfo.getBusinessId();
                            // Read before reqSync is sent, so it holds the local sync times that
                            // toUpdateData compares with the times it reads once SYNC arrives.
                            syncEntity1 = manager.getTableUpdateInfo(busId);//获取本地保存的同步信息
                            AYTRequestUtil.getIns().reqSync(busId, LoginActivity.this, true,
                                    userInfo.getId(), userInfo.getToken());
                        }
                        break;

                    case Constant.HTTP_TYPE.CHANGE://修改密码成功后获取同步信息
                        dismissProgressDialog();
                        if (DataHandle.getIns().getCode().equals("1000")) {
                            DialogUtil.initLogin(LoginActivity.this);
                        } else {
                            // The password is taken from etRePwd, which equals etChangePwd after
                            // the checks in onClick. Type "0" means remember is cleared after a
                            // change. userInfo is the value set in the LOGIN case.
                            manager.deleteLoginInfo("0");
                            manager.insertLoginInfo(etUser.getText().toString(),
                                    etRePwd.getText().toString(), "0", "0");

                            busId = userInfo.getBusinessId();
                            syncEntity1 = manager.getTableUpdateInfo(busId);//获取本地保存的同步信息
                            AYTRequestUtil.getIns().reqSync(busId, LoginActivity.this, true,
                                    userInfo.getId(), userInfo.getToken());
                        }
                        break;

                    // toUpdateData only sends requests with false as the progress flag; the
                    // activity then opens SlidingActivity and finishes without waiting for those
                    // replies.
                    case Constant.HTTP_TYPE.SYNC:// 主动刷新
                        dismissProgressDialog();
                        toUpdateData();
                        Intent intent = new Intent(LoginActivity.this, SlidingActivity.class);
                        startActivity(intent);
                        finish();
                        break;

                    default:
                        break;
                }
                // Called after every case, including those that start another activity and finish.
                super.handleMessage(msg);
            }
        };
    }

    /**
     * Forwards the request type unchanged as the message what, so every HTTP_TYPE case in the
     * handler matches one request kind.
     */
    @Override
    public void onReqSuc(int type) {
        sendHandlerMessage(type, null);
    }

    @Override
    public void onReqFail(int type) {

        // Uses MSG_REQ_FAIL as what and keeps the failed type only as obj.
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

    /**
     * 主动更新数据
     */
    private void toUpdateData() {
        // Second snapshot of the sync table, paired with syncEntity1. Each block below also fires
        // when syncEntity1 is null, so compare_date2 is reached only when a first snapshot exists.
        syncEntity2 = manager.getTableUpdateInfo(busId);//获取同步表信息

        List<ProvinceEntity> proList = manager.getProvinceList();// 省
        List<CityEntity> cityList = manager.getCityList();// 地市
        List<DepartmentEntity> depList = manager.getDepartmentList(busId);// 部门
        manager.getPositionList(busId);// 职位
        List<BrandEntity> brandList = manager.getBrandList(busId);// 品牌
        List<BrandBigEntity> brandBigList = manager.getBrandBigList(busId);// 品牌规模
        List<BrandSmallEntity> brandSmallList = manager.getBrandSmallList(busId);// 品牌子类
        List<WorkTypeEntity> workTypeList = manager.getWorkTypeList(busId);// 工作类型
        List<WorkDetailEntity> workDetailList = manager.getWorkDetailList(busId);// 工作细类
        manager.getBusinessObjList(busId);// 业务对象
        List<FinanceLargeEntity> financeLargeList = manager.getFinanceLargeList(busId);// 财务类型大类
        List<FinanceSmallEntity> financeSmallList = manager.getFinanceSmallList(busId);// 财务类型小类

        //省数据
        if (proList == null || proList.size() == 0) {
            // Requested only when the local province list is null or empty; no change time is
            // checked.
            AYTRequestUtil.getIns().reqProvince(LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }

        //地市信息
        if (cityList == null || cityList.size() == 0 || !MySharedPreferences.getIsCityUpdate()) {
            // Also sent when the list exists but MySharedPreferences reports no city update. For
            // example, 300 stored cities with getIsCityUpdate() false still send reqCity.
            AYTRequestUtil.getIns().reqCity(LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }

        //部门信息
        if (depList == null || depList.size() == 0 || syncEntity1 == null
                || StringUtil.compare_date2(syncEntity1.getDep_change_time(), syncEntity2.getDep_change_time())) {
            // Sent for an empty or missing department list, a missing first snapshot, or when
            // compare_date2 returns true for the two department change times.
            AYTRequestUtil.getIns().reqDep(busId, LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }

        //职位信息
        if (syncEntity1 != null) {
            // Logs only; it needs syncEntity1, and the position request below does not depend on
            // it.
            LogUtil.i(syncEntity1.getPos_change_time() + "====" + syncEntity2.getPos_change_time() + "----" + StringUtil.compare_date2(syncEntity1.getPos_change_time(), syncEntity2.getPos_change_time()));
        }

        // Positions and business objects are requested on every call, whatever the local lists or
        // sync times are.
        AYTRequestUtil.getIns().reqPos(busId, LoginActivity.this, false,
                userInfo.getId(), userInfo.getToken());

        //所有业务对象
        AYTRequestUtil.getIns().reqBusinessObj(busId, LoginActivity.this, false,
                userInfo.getId(), userInfo.getToken());

        //品牌信息
        if (brandList == null || brandList.size() == 0 || syncEntity1 == null
                || StringUtil.compare_date2(syncEntity1.getBrd_modify_time(), syncEntity2.getBrd_modify_time())) {
            // The same three-way test runs for each remaining table (brand, brand scale, brand
            // subtype, work type, work detail and both finance classes), each using its own modify
            // time.
            AYTRequestUtil.getIns().reqBrand(busId, LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }

        //品牌规模
        if (brandBigList == null || brandBigList.size() == 0 || syncEntity1 == null
                || StringUtil.compare_date2(syncEntity1.getBle_modify_time(), syncEntity2.getBle_modify_time())) {
            AYTRequestUtil.getIns().reqBrandBig(busId, LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }

        //品牌子类信息
        if (brandSmallList == null || brandSmallList.size() == 0 || syncEntity1 == null
                || StringUtil.compare_date2(syncEntity1.getBsl_modify_time(), syncEntity2.getBsl_modify_time())) {
            AYTRequestUtil.getIns().reqBrandSmall(busId, LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }

        //工作类型信息
        if (workTypeList == null || workTypeList.size() == 0 || syncEntity1 == null
                || StringUtil.compare_date2(syncEntity1.getWte_modify_time(), syncEntity2.getWte_modify_time())) {
            AYTRequestUtil.getIns().reqWorkType(busId, LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }

        //工作细类信息
        if (workDetailList == null || workDetailList.size() == 0 || syncEntity1 == null
                || StringUtil.compare_date2(syncEntity1.getWdl_modify_time(), syncEntity2.getWdl_modify_time())) {
            AYTRequestUtil.getIns().reqWorkDetail(busId, LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }

        //财务类型大类
        if (financeLargeList == null || financeLargeList.size() == 0 || syncEntity1 == null
                || StringUtil.compare_date2(syncEntity1.getFle_modify_time(), syncEntity2.getFle_modify_time())) {
            AYTRequestUtil.getIns().reqFinanceLarge(busId, LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }

        //财务类型小类
        if (financeSmallList == null || financeSmallList.size() == 0 || syncEntity1 == null
                || StringUtil.compare_date2(syncEntity1.getFsl_modify_time(), syncEntity2.getFsl_modify_time())) {
            AYTRequestUtil.getIns().reqFinanceSmall(busId, LoginActivity.this, false,
                    userInfo.getId(), userInfo.getToken());
        }
    }

    @Override
    protected void onResume() {
        // Tells JPush that this screen is resumed; onPause makes the matching pause call.
        JPushInterface.onResume(this);
        super.onResume();
    }

    @Override
    protected void onPause() {
        JPushInterface.onPause(this);
        super.onPause();
    }
}
