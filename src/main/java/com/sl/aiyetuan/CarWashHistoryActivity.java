/*
 * Shows the wash history for the car id from the launching intent as a pull-to-refresh list,
 * fetched one page at a time. Each request sends the uid flag, car id and current page number,
 * with this activity as the callback. The ResponseCallback methods post message codes to this
 * instance's handler. On the main thread, that handler drives the progress dialog, rolls back the
 * page counter on failure, and refills the adapter on a CAR_LIST_WASH reply. A header pull
 * restarts at page 1, and a footer pull asks for the next page while one remains.
 */
package com.sl.aiyetuan;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;

import com.sl.aiyetuan.comment.Constant;
import com.sl.aiyetuan.entity.CarListWashEntity;
import com.sl.aiyetuan.httpUtil.AYTRequestUtil;
import com.sl.aiyetuan.listener.ResponseCallback;
import com.sl.aiyetuan.logic.CarLogic;
import com.sl.aiyetuan.logic.DataHandle;
import com.sl.aiyetuan.pull.PullToRefreshBase;
import com.sl.aiyetuan.pull.PullToRefreshListView;
import com.sl.aiyetuan.util.LayoutUtil;
import com.sl.aiyetuan.util.LogUtil;
import com.sl.aiyetuan.util.quickadapter.BaseAdapterHelper;
import com.sl.aiyetuan.util.quickadapter.QuickAdapter;
import com.sl.aiyetuan.view.ScrollForeverTextView;

import java.util.ArrayList;
import java.util.List;

public class CarWashHistoryActivity extends BaseActivity implements ResponseCallback {
    /**
     * This is static so sendHandlerMessage needs no instance. It refers to the handler made by the
     * most recent initHandler call, until that instance is destroyed.
     */
    private static Handler handler;
    private Handler ownHandler;
    private ScrollForeverTextView txtTitle;
    private Button btnLeft;

    /**
     * Defaults used when the intent has no extras: an empty car id and no uid, passed as they are
     * to reqCarListWash.
     */
    private String car_id = "";
    private Boolean isNeedUid = false;

    private PullToRefreshListView usePull;
    private ListView useListview;
    private QuickAdapter<CarListWashEntity> adapter;
    /**
     * Holds the list from the latest CAR_LIST_WASH reply, which replaces it there; the footer pull
     * reads an empty or null list as nothing more to load.
     */
    private List<CarListWashEntity> carListWashEntityList = new ArrayList<CarListWashEntity>();
    /**
     * TotapPage is the page count from the last reply and NowPage is the page being asked for;
     * with three pages, footer pulls move NowPage from 1 to 2 to 3 and then only show the
     * no-more-data toast.
     */
    private int TotapPage = 1;
    private int NowPage = 1;

    @Override
    protected void initComp() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_carwashhisactivity);
        btnLeft = (Button) findViewById(R.id.btnLeft);
        txtTitle = (ScrollForeverTextView) findViewById(R.id.txtTitle);
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setText("返回");
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });

        if (getIntent().getExtras() != null) {
            txtTitle.setText(getIntent().getStringExtra("title") + "清洗记录");
            car_id = getIntent().getStringExtra("car_id");
            isNeedUid = getIntent().getBooleanExtra("isNeedUid", false);
        }
        // initHandler runs before the request, so its progress message is not dropped.
        initHandler();
        getCarWashList();
    }

    @Override
    protected void initData() {
        usePull = (PullToRefreshListView) findViewById(R.id.useList);
        useListview = usePull.getRefreshableView();
        adapter = new QuickAdapter<CarListWashEntity>(this, R.layout.car_use_item, carListWashEntityList) {
            @Override
            protected void convert(BaseAdapterHelper helper, CarListWashEntity item) {
                helper.setText(R.id.txt1, "清洗日期：" + item.getCwh_wash_time())
                        .setText(R.id.txt4, "车号：" + item.getCar_head() + item.getCar_plate_number() + "-" + item.getCar_brand())
                        .setText(R.id.txt2, "清洗人：" + item.getUsr_name())
                        .setText(R.id.txt3, "");

            }
        };
        useListview.setAdapter(adapter);

        usePull.setOnHeaderRefreshListener(new PullToRefreshBase.OnHeaderRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to page 1 before the request makes the reply refill the adapter with
                // the first page; the refresh indicator closes at once here, and the reply handler
                // closes it again.
                NowPage = 1;
                getCarWashList();
                carListWashEntityList.clear();
                usePull.onRefreshComplete();
            }
        });

        usePull.setOnFooterRefreshListener(new PullToRefreshBase.OnFooterRefreshListener() {
            @Override
            public void onRefresh() {
                if (carListWashEntityList != null && carListWashEntityList.size() != 0) {
                    if (TotapPage > NowPage) {
                        // The page moves forward before the request is sent; a failure or timeout
                        // steps it back in the handler.
                        NowPage = NowPage + 1;
                        getCarWashList();
                    } else {
                        LayoutUtil.toast(R.string.meiyougengduoshuju);
                    }
                } else {
                    LayoutUtil.toast(R.string.meiyougengduoshuju);
                }
                usePull.onRefreshComplete();
            }
        });
    }

    public void getCarWashList() {
        AYTRequestUtil.getIns().reqCarListWash(isNeedUid, car_id, NowPage, this);
    }


    /**
     * Posts through the static handler and does nothing while that field is null.
     */
    public static void sendHandlerMessage(int what, Object obj) {
        if (handler != null) {
            Message info = handler.obtainMessage(what, obj);
            handler.sendMessage(info);
        }
    }

    private void initHandler() {
        ownHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                switch (msg.what) {
                    case Constant.VIEW_REFRESH.MSG_SEND_REQUEST:
                        // No dialog is opened on a screen that is already finishing.
                        if (!CarWashHistoryActivity.this.isFinishing()) {
                            showProgressDialog(getString(R.string.zhengzaifasongqingqiu));
                        }
                        LogUtil.i("=MSG_SEND_REQUEST=");
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_FAIL:
                        dismissProgressDialog();
                        LayoutUtil.toast(DataHandle.getIns().getMsg());
                        LogUtil.i("=MSG_REQ_FAIL=");
                        // Undoes the footer pull's page advance without going below 1: a failure
                        // on page 2 returns to 1, and a failure on page 1 stays at 1.
                        if (NowPage > 1) {
                            NowPage = NowPage - 1;
                        }
                        break;
                    case Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT:
                        dismissProgressDialog();
                        LayoutUtil.toast(R.string.qingqiuchaoshi);
                        LogUtil.i("=MSG_REQ_TIMEOUT=");
                        if (NowPage > 1) {
                            NowPage = NowPage - 1;
                        }
                        break;
                    // The adapter is cleared and refilled with the returned page only, not
                    // appended to; TotapPage is read from the same reply, so the next footer pull
                    // compares against the newest count.
                    case Constant.HTTP_TYPE.CAR_LIST_WASH: {
                        dismissProgressDialog();
                        // From here the field points at CarLogic's list, not the list the adapter
                        // was built with.
                        carListWashEntityList = CarLogic.getIns().getCarListWashEntityList();

                        // The empty-history toast shows only for a non-null, empty list.
                        if ((carListWashEntityList != null) && (carListWashEntityList.size() == 0)) {
                            LayoutUtil.toast("暂无清洗记录");
                        }
                        adapter.clear();
                        TotapPage = CarLogic.getIns().getCarlistWashTotalPage();
                        adapter.addAll(carListWashEntityList);
                        adapter.notifyDataSetChanged();
                        usePull.onRefreshComplete();
                        break;
                    }

                    default:
                        break;
                }
                super.handleMessage(msg);
            }
        };
        handler = ownHandler;
    }

    /**
     * Uses this instance's handler rather than the static one, so this screen's callbacks reach it
     * even if another instance has taken the static field since; once onDestroy clears ownHandler
     * they are dropped.
     */
    private void postToOwnHandler(int what, Object obj) {
        Handler h = ownHandler;
        if (h != null) {
            h.sendMessage(h.obtainMessage(what, obj));
        }
    }

    @Override
    protected void onDestroy() {
        // The static field becomes whatever release returns for the current static handler and
        // this instance's own.
        handler = release(handler, ownHandler);
        // Clearing ownHandler stops postToOwnHandler from delivering late callbacks to this
        // destroyed screen.
        ownHandler = null;
        super.onDestroy();
    }

    @Override
    public void onReqSuc(int type) {
        // The request type itself becomes the message code, so a CAR_LIST_WASH success lands in
        // its case and any other type falls to default.
        postToOwnHandler(type, null);
    }

    @Override
    public void onReqFail(int type) {
        // The failed request type travels as obj, but the handler reads only the message code.
        postToOwnHandler(Constant.VIEW_REFRESH.MSG_REQ_FAIL, type);
    }

    @Override
    public void onTimeOut() {
        postToOwnHandler(Constant.VIEW_REFRESH.MSG_REQ_TIMEOUT, null);
    }

    @Override
    public void sendReq() {
        postToOwnHandler(Constant.VIEW_REFRESH.MSG_SEND_REQUEST, null);
    }
}
