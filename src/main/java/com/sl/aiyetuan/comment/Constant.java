package com.sl.aiyetuan.comment;

import android.os.Environment;

/**
 * 项目用常量类,常量整合类
 */
public class Constant {

	// 判断使用界面
	public static final int DAILY_LIST_ZG = 1;
	public static final int DAILY_LIST_YH = 2;
	public static final String PATH = Environment.getExternalStorageDirectory()
			+ "/aiyetuan";
	public static final String FILEPATH = PATH + "/aiyetuanFile";
	// 筛选条件 全部，与我有关
	public static final int FILTER_0 = 0;
	public static final int FILTER_1 = 1;
	public static final int CLICK_TIME = 1000 * 60 * 5;// 点击间隔5分钟

	public static final int PAGESIZE = 10;// 默认每页显示数

	public interface PAGE_CHANGED {
		int SHARE = 101;
		int DAILY_DETAIL = 102;
		int BACK_TO_PLAN = 103;
		int SHOW = 104;
		int HINT = 105;
		int SLIDE_LEFT = 106;
		int SLIDE_RIGHT = 107;
		int GET_NEW_MSG = 108;
		int BACK_TO_SEARCH_DAILY = 109;
	}

	// 刷新
	public interface REFRESH {
		int REFRESH_DAILY = 129;
		int REFRESH_SECONDRATIO = 130;
		int REFRESH_FIFTHRATIO = 131;
		int CONTACT_REFRESH = 128;
	}

	public interface HTTP_URL {
		String INTERFACE = "http://service.example:88/api";
		// 图片路径地址：
		String IMG = "http://service.example:88/";
	}

	public interface VIEW_REFRESH {
		/**
		 * 发送请求
		 */
		int MSG_SEND_REQUEST = 10;
		/**
		 * 请求失败
		 */
		int MSG_REQ_FAIL = 11;
		/**
		 * 请求超时
		 */
		int MSG_REQ_TIMEOUT = 12;
		int NETWORK_STOP = 13;
		int NETWORK_START = 14;
	}

	public interface HTTP_TYPE {
		/**
		 * 转移登录
		 */
		int CHANGE = 1002;
		/**
		 * 登录
		 */
		int LOGIN = 1001;
		/**
		 * 游客登陆
		 */
		int LOGIN_VISITOR = 1003;
		/**
		 * 推送
		 */
		int TUISONG = 9208;

		// 系统配置信息
		/**
		 * 获取系统配置信息
		 */
		int SYNC = 7001;
		/**
		 * 获取部门
		 */
		int DEP = 7002;
		/**
		 * 获取职位
		 */
		int POS = 7003;
		/**
		 * 获取品牌
		 */
		int BRAND = 7004;
		/**
		 * 获取品牌大类
		 */
		int BRAND_BIG = 7005;
		/**
		 * 获取品牌小类
		 */
		int BRAND_SMALL = 7006;
		/**
		 * 获取工作类型
		 */
		int WORK_TYPE = 7007;
		/**
		 * 工作类型详情
		 */
		int WORK_DETAIL = 7008;
		/**
		 * 省份
		 */
		int PROVINCE = 7009;
		/**
		 * 城市
		 */
		int CITY = 7010;
		/**
		 * 国家
		 */
		int COUNTRY = 7011;
		/**
		 * 经营对象
		 */
		int BUSINESS_OBJ = 7012;
		/**
		 * 财务大类
		 */
		int FINANCE_LARGE = 7013;
		/**
		 * 财务小类
		 */
		int FINANCE_SMALL = 7014;

		// 个人资料 账户
		/**
		 * 创建账户
		 */
		int ACCOUNT_ADD = 5001;
		/**
		 * 团队列表
		 */
		int ACCOUNT_LIST_GR = 5002;
		/**
		 * 账户详情
		 */
		int ACCOUNT_LIST_ZG = 5003;
		/**
		 * 编辑账户
		 */
		int ACCOUNT_MODIFY = 5004;
		/**
		 * 主管编辑信息
		 */
		int ACCOUNT_MODIFY_ZG = 5005;
		/**
		 * 获取团队经销商市场专员列表
		 */
		int ACCOUNT_GROUP_CUSTOMER_NAME = 5006;
		/**
		 * 客户列表
		 */
		int ACCOUNT_CUSTOMER_LIST = 5007;
		/**
		 * 蛋交易记录列表
		 */
		int ACCOUNT_DAN_LIST = 5008;
		/**
		 * 蛋积分录入
		 */
		int ACCOUNT_DAN_ADD = 5009;
		/**
		 * 批量增减积分
		 */
		int ACCOUNT_DAN_MODIFY = 5010;
		/**
		 * 联系人记录
		 */
		int ACCOUNT_CONTACTS_LIST = 5011;

		// 联系人
		/**
		 * 联系人详情
		 */
		int CONTACTS = 6001;
		/**
		 * 编辑公司联系人
		 */
		int CONTACTS_GS = 6002;
		/**
		 * 新增关系
		 */
		int CONTACTS_NEW = 6003;
		/**
		 * 删除关系
		 */
		int CONTACTS_DEL = 6004;
		/**
		 * 编辑关系
		 */
		int CONTACTS_EDIT = 6005;
		/**
		 * 获取联系人关系列表
		 */
		int CONTACTS_GX = 11302;

		// 工作日志
		/**
		 * 工作列表
		 */
		int DAILYLIST_ZG = 4001;
		/**
		 * 团队日志
		 */
		int DAILYLIST_GR = 4002;
		/**
		 * 工作录入
		 */
		int DAILY_CREATE = 4003;
		/**
		 * 工作新增/修改
		 */
		int DAILY_EDIT = 4004;
		
		/**
		 * 日志关系批量设置
		 */
		int DAILY_RELATION = 4005;
		
		/**
		 * 修改工作日报/周报
		 */
		int DAILY_MODITY_BY_DIRECTOR = 4006;
		
		/**
		 * 根据团队统计列表
		 */
		int DAILY_STAT_BY_GR = 4007;
		
		/**
		 * 根据主管统计数据清唠榜
		 */
		int DAILY_STAT_BY_ZG = 4008;
		
		/**
		 * 查询清唠榜
		 */
		int DAILY_QINLAO = 4009;
		
		/**
		 * 工作详情
		 */
		int DAILY_READ_ZG = 4010;
		
		/**
		 * 根据经销商查询市场专员列表
		 */
		int DAILY_GROUP_CUSTOMER_BY_DIRECTOR = 4011;
		
		/**
		 * 获取市场专员客户列表
		 */
		int DAILY_LIST_CURTOMER_BY_DIRECTOR = 4012;
		
		
		
		// 通知
		/**
		 * 通知&分组通知
		 */
		int NOTIC_LIST = 2001;
		/**
		 * 通知读取
		 */
		int NOTIC_READ = 2002;
		/**
		 * 发布企业通知
		 */
		int NOTIC_POST = 2003;
		/**
		 * 编辑企业通知
		 */
		int NOTIC_EDIT = 2004;

		// 销售管理 订单
		/**
		 * 订单列表
		 */
		int ORDERS_LIST = 8001;
		/**
		 * 创建订单
		 */
		int ORDERS_ADD = 8002;
		/**
		 * 修改订单
		 */
		int ORDERS_MODIFY = 8003;

		// 知识库
		/**
		 * 知识库项目类型
		 */
		int KNOWLEDGE_TYPE_GG = 3001;
		/**
		 * 知识库公共列表
		 */
		int KNOWLEDGE_LIST_GG = 3003;
		/**
		 * 知识库详情（公共）
		 */
		int KNOWLEDGE_DETAIL_GG = 3005;

		/**
		 * 删除私有知识库
		 */
		int KNOWLEDGE_DEL_SY = 3007;

		/**
		 * 知识库私有列表
		 */
		int KNOWLEDGE_LIST_SY = 3004;
		/**
		 * 知识库详情（私有）
		 */
		int KNOWLEDGE_DETAIL_SY = 3006;

		// 计划
		/**
		 * 获取计划小组列表(小组长调用)
		 */
		int PLAN_GROUP = 9001;
		/**
		 * 创建计划
		 */
		int PLAN_ADD = 9002;
		/**
		 * 计划标注、修改（小组长）
		 */
		int PLAN_MODIFY_BY_DIRECTOR = 9003;
		/**
		 * 获取工作计划列表(员工调用)
		 */
		int PLAN_LIST = 9004;
		/**
		 * 编辑我的工作计划(员工调用)
		 */
		int PLAN_MODIFY_BY_STAFF = 9005;
		/**
		 * 删除计划
		 */
		int PLAN_DEL = 9006;
		/**
		 * 未关联的计划列表
		 */
		int PLAN_NO_BIND = 9007;
		/**
		 * 转为工作日志
		 */
		int PLAN_TO_DAILY = 9008;
		/**
		 * 获取审批类型列表
		 */
		int APPLY_TYPE_LIST = 9010;
		/**
		 * 获取审批管理列表(员工调用)
		 */
		int APPLY_LIST_BY_STAFF = 9011;
		/**
		 * 员工审批录入
		 */
		int APPLY_ADD = 9012;
		/**
		 * 编辑我的工作审批(员工)
		 */
		int APPLY_MODIFY_BY_STAFF = 9013;
		/**
		 * 获取审批管理列表(小组长调用)
		 */
		int APPLY_LIST_BY_DIRECTOR = 9014;
		/**
		 * 审批标注、修改(小组长调用)
		 */
		int APPLY_MODIFY_BY_DIRECTOR = 9015;
		/**
		 * 删除审批信息
		 */
		int APPLY_DEL = 9016;
		/**
		 * 审批阅读
		 */
		int APPLY_READ = 9017;
		
		// 车
		/**
		 * 用车信息列表
		 */
		int CAR_LIST = 9101;
		/**
		 * 用车信息单条明细（权限控制）
		 */
		int CAR_READ = 9102;
		/**
		 * 待使用车辆列表
		 */
		int CAR_USE_LIST = 9103;
		/**
		 * 约车
		 */
		int CAR_YUE_ADD = 9104;
		/**
		 * 开始用车
		 */
		int CAR_START = 9105;
		/**
		 * 用车结束
		 */
		int CAR_END = 9106;
		/**
		 * 用车地点列表
		 */
		int CAR_ADDRESS_LIST = 9107;
		/**
		 * 查询车辆维修信息
		 */
		int CAR_WEI_LIST = 9108;
		/**
		 * 查询约车信息
		 */
		int CAR_YUE_LIST = 9109;
		/**
		 * 约车信息删除
		 */
		int CAR_YUE_DEL = 9110;
		
		/**
		 * 车辆保养信息
		 */
		int CAR_LIST_WASH = 9111;
		
		/**
		 * 保洗信息新增
		 */
		int CAR_WASH_ADD = 9112;
		
		// 信息(中控信息)
		/**
		 * 消息列表
		 */
		int MESSAGE_LIST = 9201;
		/**
		 * 删除消息
		 */
		int MESSAGE_DEL = 9202;
		
		
		
		// 自定义分组
		/**
		 * 获取分组列表
		 */
		int GROUP_LIST = 10551;
		
		/**
		 * 添加分组
		 */
		int GROUP_CREATE = 10552;
		
		/**
		 * 修改分组名称
		 */
		int GROUP_UPDATE = 10553;
		
		/**
		 * 删除分组
		 */
		int GROUP_DELETE = 10554;
		
		
		
		// 系统管理
		/**
		 * 系统管理--获取用户存在的后代的时间列表
		 */
		int TIMELISTTYPE = 10104;
		
		/**
		 * 系统管理--获取根据开始时间和结束时间获取时间列表
		 */
		int TIMELISTBYSTAFF = 10106;
		
		
		/**
		 * 系统管理--获取根据开始时间和结束时间获取用户后代列表
		 */
		int TIMELISTBYDIRECTOR = 10107;
		
		
		/**
		 * 系统管理--修改上下级关系
		 */
		int MODIFYBYDIRECTOR = 10108;
		
		
		/**
		 * 系统管理--读取用户后代关系后代
		 */
		int READBYSTAFF = 10109;
		
		/**
		 * 注销用户 
		 */
		int REMOVEBYSTAFF = 101110;
		
		
		//创建上下级关系
		int LEAVECREATEBYSTAFF = 10105;
		
		
		
		// 比率设置
		/**
		 * 操作用户
		 */
		int READNEWUSERRATIO = 10103;
		/**
		 * 读取第二比率信息
		 */
		int DAILY_RATIO_SECOND = 10101;
		
		/**
		 * 读取第5比率信息
		 */
		int DAILY_RATIO_FIFTH = 10102;
		

	}
}
