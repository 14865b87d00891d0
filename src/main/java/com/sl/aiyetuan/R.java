package com.sl.aiyetuan;

public final class R {
	public static final class style {
		public static final int AppBaseTheme = 2131361792;
		public static final int AppTheme = 2131361793;
		public static final int CustomCheckboxTheme = 2131361799;
		public static final int Dialog_selfdefine = 2131361796;
		public static final int Theme_AppStartLoad = 2131361794;
		public static final int Theme_UMDefault = 2131361810;
		public static final int Theme_UMDialog = 2131361809;
		public static final int Transparent = 2131361795;
		public static final int radiobutton_select = 2131361800;
		public static final int shadow2 = 2131361798;
		public static final int shadow5 = 2131361797;
		public static final int umeng_socialize_action_bar_item_im = 2131361802;
		public static final int umeng_socialize_action_bar_item_tv = 2131361803;
		public static final int umeng_socialize_action_bar_itemlayout = 2131361801;
		public static final int umeng_socialize_dialog_anim_fade = 2131361807;
		public static final int umeng_socialize_dialog_animations = 2131361806;
		public static final int umeng_socialize_divider = 2131361811;
		public static final int umeng_socialize_edit_padding = 2131361813;
		public static final int umeng_socialize_list_item = 2131361812;
		public static final int umeng_socialize_popup_dialog = 2131361805;
		public static final int umeng_socialize_popup_dialog_anim = 2131361804;
		public static final int umeng_socialize_shareboard_animation = 2131361808;
	};

	public static final class styleable {
		public static final int[] CalendarView = {
			2130771974, 2130771975, 2130771976, 2130771977,
			2130771978, 2130771979, 2130771980, 2130771981
		};
		/**
		 * <p>This symbol is the offset where the cv_dateFormatPattern
		 * attribute's value can be found in the {@link #CalendarView} array.
		 */
		public static final int CalendarView_cv_dateFormatPattern = 6;
		/**
		 * <p>This symbol is the offset where the cv_dayBackground
		 * attribute's value can be found in the {@link #CalendarView} array.
		 */
		public static final int CalendarView_cv_dayBackground = 4;
		/**
		 * <p>This symbol is the offset where the cv_isChangeDateStatus
		 * attribute's value can be found in the {@link #CalendarView} array.
		 */
		public static final int CalendarView_cv_isChangeDateStatus = 7;
		/**
		 * <p>This symbol is the offset where the cv_selectDayBackground
		 * attribute's value can be found in the {@link #CalendarView} array.
		 */
		public static final int CalendarView_cv_selectDayBackground = 5;
		/**
		 * <p>This symbol is the offset where the cv_selectTextColor
		 * attribute's value can be found in the {@link #CalendarView} array.
		 */
		public static final int CalendarView_cv_selectTextColor = 1;
		/**
		 * <p>This symbol is the offset where the cv_selectTextSize
		 * attribute's value can be found in the {@link #CalendarView} array.
		 */
		public static final int CalendarView_cv_selectTextSize = 3;
		/**
		 * <p>This symbol is the offset where the cv_textColor
		 * attribute's value can be found in the {@link #CalendarView} array.
		 */
		public static final int CalendarView_cv_textColor = 0;
		/**
		 * <p>This symbol is the offset where the cv_textSize
		 * attribute's value can be found in the {@link #CalendarView} array.
		 */
		public static final int CalendarView_cv_textSize = 2;
		public static final int[] PullToRefresh = {
			2130771968, 2130771969, 2130771970, 2130771971
		};
		/**
		 * <p>This symbol is the offset where the adapterViewBackground
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 */
		public static final int PullToRefresh_adapterViewBackground = 0;
		/**
		 * <p>This symbol is the offset where the headerBackground
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 */
		public static final int PullToRefresh_headerBackground = 1;
		/**
		 * <p>This symbol is the offset where the headerTextColor
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 */
		public static final int PullToRefresh_headerTextColor = 2;
		/**
		 * <p>This symbol is the offset where the mode
		 * attribute's value can be found in the {@link #PullToRefresh} array.
		 */
		public static final int PullToRefresh_mode = 3;
		public static final int[] WeekView = {
			2130771972, 2130771973
		};
		/**
		 * <p>This symbol is the offset where the wv_textColor
		 * attribute's value can be found in the {@link #WeekView} array.
		 */
		public static final int WeekView_wv_textColor = 0;
		/**
		 * <p>This symbol is the offset where the wv_textSize
		 * attribute's value can be found in the {@link #WeekView} array.
		 */
		public static final int WeekView_wv_textSize = 1;
	};
	public static final class menu {
		public static final int main = 2131427328;
	};
	
	public static final class string {
		public static final int account_1 = 2131165240;
		public static final int account_2 = 2131165241;
		public static final int action_settings = 2131165191;
		public static final int address_e_ = 2131165450;
		public static final int app_name = 2131165189;
		public static final int apply = 2131165433;
		public static final int back = 2131165192;
		public static final int baifangdanwei = 2131165318;
		public static final int baifangkehu = 2131165320;
		public static final int bangongdianhua = 2131165404;
		public static final int bangongdianhua_ = 2131165405;
		public static final int baocun = 2131165374;
		public static final int baoxiao = 2131165377;
		public static final int beizhushuoming = 2131165366;
		public static final int beizhushuoming_ = 2131165367;
		public static final int bianji = 2131165251;
		public static final int bianjigonggao = 2131165250;
		public static final int bianjizhangmu = 2131165353;
		public static final int birth = 2131165417;
		public static final int birth_ = 2131165418;
		public static final int butongdanwei = 2131165319;
		public static final int butongkehu = 2131165321;
		public static final int caiwu = 2131165354;
		public static final int caiwu_ = 2131165355;
		public static final int card = 2131165415;
		public static final int card_ = 2131165416;
		public static final int chakan = 2131165313;
		public static final int chakanribao = 2131165269;
		public static final int charibao = 2131165268;
		public static final int chaxun = 2131165286;
		public static final int chaxunjiehuo = 2131165324;
		public static final int chaxunkehu = 2131165323;
		public static final int chaxunribao = 2131165339;
		public static final int chazhangmu = 2131165348;
		public static final int cheliangliebiao = 2131165441;
		public static final int chengshi = 2131165395;
		public static final int chengshi_ = 2131165396;
		public static final int com_crashlytics_android_build_id = 2131165184;
		public static final int com_facebook_loading = 2131165515;
		public static final int company_addr = 2131165224;
		public static final int company_email = 2131165226;
		public static final int company_phone = 2131165225;
		public static final int contacts_1 = 2131165242;
		public static final int contacts_2 = 2131165243;
		public static final int daily_1 = 2131165238;
		public static final int daily_2 = 2131165239;
		public static final int dalei = 2131165297;
		public static final int dalei_ = 2131165371;
		public static final int danjia = 2131165384;
		public static final int danjia_ = 2131165385;
		public static final int danjuleixin = 2131165380;
		public static final int danwei = 2131165398;
		public static final int danwei_ = 2131165399;
		public static final int danweidizhi = 2131165400;
		public static final int danweidizhi_ = 2131165401;
		public static final int dianjihuoqugengduo = 2131165205;
		public static final int dianziyouxiang = 2131165408;
		public static final int dianziyouxiang_ = 2131165409;
		public static final int end_ = 2131165443;
		public static final int fabu = 2131165248;
		public static final int fabugonggao = 2131165249;
		public static final int feiyongguikou = 2131165358;
		public static final int feiyongguikou_ = 2131165359;
		public static final int fenzhi = 2131165280;
		public static final int fenzhi_ = 2131165281;
		public static final int gengduo = 2131165244;
		public static final int gonggaoliebiao = 2131165246;
		public static final int gonggaoxiangqing = 2131165247;
		public static final int gonggongku = 2131165259;
		public static final int gongsi = 2131165388;
		public static final int gongsigonggaolan = 2131165258;
		public static final int gongsiqinlaobang = 2131165342;
		public static final int gongsitongxunlu = 2131165391;
		public static final int gongxiang = 2131165389;
		public static final int gongzuojihua = 2131165424;
		public static final int gongzuoleixing = 2131165333;
		public static final int gongzuoleixing_ = 2131165334;
		public static final int gongzuomingxi = 2131165298;
		public static final int gongzuomingxi_ = 2131165302;
		public static final int gongzuoshichang = 2131165299;
		public static final int gongzuoxiangzhi = 2131165402;
		public static final int gongzuoxiangzhi_ = 2131165403;
		public static final int guanliyuanyijian = 2131165369;
		public static final int hejibaifang = 2131165314;
		public static final int hejibaifangbutong = 2131165316;
		public static final int help_account = 2131165230;
		public static final int help_contacts = 2131165231;
		public static final int help_daily = 2131165229;
		public static final int help_info = 2131165227;
		public static final int help_plan = 2131165228;
		public static final int homeAddr = 2131165419;
		public static final int homeAddr_ = 2131165420;
		public static final int info_1 = 2131165232;
		public static final int info_2 = 2131165233;
		public static final int info_3 = 2131165234;
		public static final int jihuaneirong = 2131165305;
		public static final int jine = 2131165360;
		public static final int jine_ = 2131165361;
		public static final int jingzhun = 2131165322;
		public static final int jingzhunchaxun = 2131165272;
		public static final int jizhangmu = 2131165347;
		public static final int kangonggao = 2131165245;
		public static final int kanxinxi = 2131165257;
		public static final int kaoqinbang = 2131165273;
		public static final int kehutongxunlu = 2131165390;
		public static final int kehuxingmin = 2131165331;
		public static final int kehuxingming = 2131165329;
		public static final int kehuxingming_ = 2131165330;
		public static final int kehuxingming__ = 2131165332;
		public static final int keshi = 2131165290;
		public static final int keshi_ = 2131165291;
		public static final int keshi_txl = 2131165397;
		public static final int kewuxingming = 2131165294;
		public static final int kilo_ = 2131165448;
		public static final int leibie = 2131165263;
		public static final int leibie_ = 2131165264;
		public static final int leixing_apply = 2131165435;
		public static final int leixing_apply_ = 2131165436;
		public static final int lianxiren = 2131165413;
		public static final int lianxiren_ = 2131165414;
		public static final int login = 2131165194;
		public static final int login1 = 2131165214;
		public static final int meiyougengduoshuju = 2131165209;
		public static final int menu_padding = 2131165215;
		public static final int message = 2131165456;
		public static final int mingxiguizeshuoming = 2131165300;
		public static final int mingxiguizeshuoming_ = 2131165301;
		public static final int month = 2131165428;
		public static final int month_ = 2131165429;
		public static final int more = 2131165421;
		public static final int nindezhanghao = 2131165190;
		public static final int order = 2131165378;
		public static final int paihangbang = 2131165270;
		public static final int password = 2131165196;
		public static final int pinpai = 2131165295;
		public static final int pinpai_ = 2131165296;
		public static final int plan_1 = 2131165235;
		public static final int plan_2 = 2131165237;
		public static final int plan_3 = 2131165236;
		public static final int pull_down_to_refresh_pull_label = 2131165186;
		public static final int pull_to_refresh_pull_label = 2131165458;
		public static final int pull_to_refresh_refreshing_label = 2131165188;
		public static final int pull_to_refresh_release_label = 2131165187;
		public static final int pull_to_refresh_tap_label = 2131165459;
		public static final int pull_up_to_refresh_pull_label = 2131165185;
		public static final int qingqiuchaoshi = 2131165208;
		public static final int qingshurudenglumima = 2131165266;
		public static final int qingshurugonggaobiaoti = 2131165252;
		public static final int qingshurugonggaoneirong = 2131165253;
		public static final int qingshuruguikou = 2131165375;
		public static final int qingshurujihuaneirong = 2131165431;
		public static final int qingshurukehuxingming = 2131165325;
		public static final int qingshurushenbaoneirong = 2131165440;
		public static final int qingxijilu = 2131165454;
		public static final int qingxuanze = 2131165338;
		public static final int qingxuanzecheliang = 2131165455;
		public static final int qinlaobang = 2131165341;
		public static final int queding = 2131165210;
		public static final int querenmima = 2131165201;
		public static final int querenmima_ = 2131165202;
		public static final int querenxiugai = 2131165203;
		public static final int quxiao = 2131165211;
		public static final int remark_txl = 2131165422;
		public static final int remark_txl_ = 2131165423;
		public static final int ribaoguanli = 2131165285;
		public static final int ribaotongji = 2131165271;
		public static final int ribaoxiangqing = 2131165283;
		public static final int rijunbaifang = 2131165315;
		public static final int riqi = 2131165278;
		public static final int riqi_jizhang = 2131165362;
		public static final int riqi_ribao = 2131165279;
		public static final int shanchu = 2131165352;
		public static final int share = 2131165265;
		public static final int shenbao = 2131165434;
		public static final int shenbaoneirong = 2131165437;
		public static final int shengfen = 2131165393;
		public static final int shengfen_ = 2131165394;
		public static final int shenhebutongguo = 2131165336;
		public static final int shenheribao = 2131165326;
		public static final int shenheshenbao = 2131165438;
		public static final int shenhetongguo = 2131165365;
		public static final int shenheyijian = 2131165368;
		public static final int shenheyijian_ = 2131165370;
		public static final int shenhezhangmu = 2131165363;
		public static final int shijiqingkuang = 2131165306;
		public static final int shijiqingkuang_ = 2131165307;
		public static final int shiyongren_ = 2131165449;
		public static final int shiyou1_ = 2131165447;
		public static final int shiyou_ = 2131165446;
		public static final int shoucang = 2131165262;
		public static final int shoujihaoma = 2131165406;
		public static final int shoujihaoma_ = 2131165407;
		public static final int shouqi = 2131165193;
		public static final int shuliang = 2131165382;
		public static final int shuliang_ = 2131165383;
		public static final int siyouku = 2131165260;
		public static final int soft_update_cancel = 2131165223;
		public static final int soft_update_info = 2131165219;
		public static final int soft_update_later = 2131165221;
		public static final int soft_update_no = 2131165217;
		public static final int soft_update_title = 2131165218;
		public static final int soft_update_updatebtn = 2131165220;
		public static final int soft_updating = 2131165222;
		public static final int sousuo = 2131165282;
		public static final int start_ = 2131165442;
		public static final int tijiao = 2131165287;
		public static final int title_length = 2131165212;
		public static final int tongji = 2131165274;
		public static final int tongjijieguo = 2131165310;
		public static final int tongxingren = 2131165289;
		public static final int tongxingren_ = 2131165328;
		public static final int tongxunlu = 2131165386;
		public static final int umeng_example_home_btn_plus = 2131165508;
		public static final int umeng_socialize_back = 2131165463;
		public static final int umeng_socialize_cancel_btn_str = 2131165511;
		public static final int umeng_socialize_comment = 2131165461;
		public static final int umeng_socialize_comment_detail = 2131165462;
		public static final int umeng_socialize_content_hint = 2131165510;
		public static final int umeng_socialize_friends = 2131165465;
		public static final int umeng_socialize_img_des = 2131165513;
		public static final int umeng_socialize_login = 2131165476;
		public static final int umeng_socialize_login_qq = 2131165475;
		public static final int umeng_socialize_msg_hor = 2131165471;
		public static final int umeng_socialize_msg_min = 2131165470;
		public static final int umeng_socialize_msg_sec = 2131165469;
		public static final int umeng_socialize_near_At = 2131165464;
		public static final int umeng_socialize_network_break_alert = 2131165460;
		public static final int umeng_socialize_send = 2131165466;
		public static final int umeng_socialize_send_btn_str = 2131165512;
		public static final int umeng_socialize_share = 2131165514;
		public static final int umeng_socialize_share_content = 2131165474;
		public static final int umeng_socialize_text_add_custom_platform = 2131165507;
		public static final int umeng_socialize_text_authorize = 2131165478;
		public static final int umeng_socialize_text_choose_account = 2131165477;
		public static final int umeng_socialize_text_comment_hint = 2131165482;
		public static final int umeng_socialize_text_douban_key = 2131165504;
		public static final int umeng_socialize_text_friend_list = 2131165483;
		public static final int umeng_socialize_text_loading_message = 2131165498;
		public static final int umeng_socialize_text_login_fail = 2131165481;
		public static final int umeng_socialize_text_qq_key = 2131165501;
		public static final int umeng_socialize_text_qq_zone_key = 2131165502;
		public static final int umeng_socialize_text_renren_key = 2131165503;
		public static final int umeng_socialize_text_sina_key = 2131165500;
		public static final int umeng_socialize_text_tencent_key = 2131165499;
		public static final int umeng_socialize_text_tencent_no_connection = 2131165485;
		public static final int umeng_socialize_text_tencent_no_install = 2131165488;
		public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131165486;
		public static final int umeng_socialize_text_tencent_version_no_match = 2131165487;
		public static final int umeng_socialize_text_ucenter = 2131165480;
		public static final int umeng_socialize_text_unauthorize = 2131165479;
		public static final int umeng_socialize_text_visitor = 2131165484;
		public static final int umeng_socialize_text_waitting = 2131165489;
		public static final int umeng_socialize_text_waitting_message = 2131165497;
		public static final int umeng_socialize_text_waitting_qq = 2131165494;
		public static final int umeng_socialize_text_waitting_qzone = 2131165495;
		public static final int umeng_socialize_text_waitting_redirect = 2131165496;
		public static final int umeng_socialize_text_waitting_share = 2131165509;
		public static final int umeng_socialize_text_waitting_weixin = 2131165490;
		public static final int umeng_socialize_text_waitting_weixin_circle = 2131165491;
		public static final int umeng_socialize_text_waitting_yixin = 2131165492;
		public static final int umeng_socialize_text_waitting_yixin_circle = 2131165493;
		public static final int umeng_socialize_text_weixin_circle_key = 2131165506;
		public static final int umeng_socialize_text_weixin_key = 2131165505;
		public static final int umeng_socialize_tip_blacklist = 2131165467;
		public static final int umeng_socialize_tip_loginfailed = 2131165468;
		public static final int umeng_socialize_ucenter_login_title_guide = 2131165472;
		public static final int umeng_socialize_ucenter_login_title_platform = 2131165473;
		public static final int username = 2131165195;
		public static final int version = 2131165216;
		public static final int version_login = 2131165213;
		public static final int wanchengjihua = 2131165303;
		public static final int wanchengjihua_ = 2131165304;
		public static final int weichuli = 2131165425;
		public static final int weizhangjilu = 2131165453;
		public static final int wode = 2131165387;
		public static final int wodepaiming = 2131165343;
		public static final int woderibao = 2131165284;
		public static final int wodeshenbao = 2131165439;
		public static final int wodeyijian = 2131165308;
		public static final int wodeyijian_ = 2131165309;
		public static final int wodezhangmu = 2131165349;
		public static final int wodezhoubao = 2131165430;
		public static final int wu = 2131165457;
		public static final int wufalianjiewangluo = 2131165206;
		public static final int xiadan = 2131165379;
		public static final int xiangqing = 2131165412;
		public static final int xiaolei = 2131165372;
		public static final int xiaolei_ = 2131165373;
		public static final int xiejihua = 2131165427;
		public static final int xieribao = 2131165340;
		public static final int xingchejilu = 2131165451;
		public static final int xingming = 2131165275;
		public static final int xingming_ = 2131165277;
		public static final int xingmingsousuo = 2131165350;
		public static final int xinjian = 2131165351;
		public static final int xinjiandanju = 2131165381;
		public static final int xinjianribao = 2131165337;
		public static final int xinjiantongxunlu = 2131165392;
		public static final int xinmima = 2131165197;
		public static final int xinmima_ = 2131165200;
		public static final int xinxizhongxin = 2131165254;
		public static final int xize = 2131165356;
		public static final int xize_ = 2131165357;
		public static final int xuezhishi = 2131165255;
		public static final int yansebeizhu = 2131165410;
		public static final int yansebeizhu_ = 2131165411;
		public static final int yewuduixiang = 2131165288;
		public static final int yewuduixiang_ = 2131165327;
		public static final int yewuyuan = 2131165276;
		public static final int yichuli = 2131165426;
		public static final int yuanmima = 2131165198;
		public static final int yuanmima_ = 2131165199;
		public static final int yuefen = 2131165311;
		public static final int yuefen_ = 2131165312;
		public static final int yuyuejilu = 2131165452;
		public static final int zanweikaifang = 2131165346;
		public static final int zhangmuguanli = 2131165376;
		public static final int zhengzaifasongqingqiu = 2131165207;
		public static final int zhishiku = 2131165256;
		public static final int zhishixiangqing = 2131165261;
		public static final int zhiwu = 2131165292;
		public static final int zhiwu_ = 2131165293;
		public static final int zhoubaotijiao = 2131165432;
		public static final int zhu1 = 2131165444;
		public static final int zhu2 = 2131165445;
		public static final int zhuangtai = 2131165344;
		public static final int zhuangtai_ = 2131165345;
		public static final int zhuguanyijian = 2131165335;
		public static final int zhuruxuzaici = 2131165204;
		public static final int zhuweibaozhang = 2131165267;
		public static final int zongfen = 2131165317;
		public static final int zuofei = 2131165364;
	};
};
