package com.sl.aiyetuan;

/**
 * Resource identifier constants. The dimen class holds the identifiers of
 * the dimension resources.
 */
public final class R {

    public static final class dimen {
        public static final int x2=2131230787;
        public static final int x3=2131230788;
        public static final int x4=2131230789;
        public static final int x5=2131230790;
        public static final int x6=2131230791;
        public static final int x17=2131230802;
        public static final int x18=2131230803;
        public static final int x19=2131230804;
        public static final int x20=2131230805;

        public static final int x21=2131230806;
        public static final int x22=2131230807;
        public static final int x23=2131230808;
        public static final int x24=2131230809;
        public static final int x25=2131230810;
        public static final int x26=2131230811;
        public static final int x27=2131230812;
        public static final int x28=2131230813;
        public static final int x29=2131230814;

        public static final int x30=2131230815;
        public static final int x31=2131230816;
        public static final int x32=2131230817;
        public static final int x33=2131230818;
        public static final int x34=2131230819;
        public static final int x35=2131230820;
        public static final int x36=2131230821;
        public static final int x37=2131230822;
        public static final int x38=2131230823;
        public static final int x39=2131230824;

        public static final int x40=2131230825;
        public static final int x41=2131230826;
        public static final int x42=2131230827;
        public static final int x43=2131230828;
        public static final int x44=2131230829;
        public static final int x45=2131230830;
        public static final int x46=2131230831;
        public static final int x47=2131230832;
        public static final int x48=2131230833;
        public static final int x49=2131230834;

        public static final int x50=2131230835;
        public static final int x51=2131230836;
        public static final int x52=2131230837;
        public static final int x53=2131230838;
        public static final int x54=2131230839;
        public static final int x55=2131230840;
        public static final int x56=2131230841;
        public static final int x57=2131230842;
        public static final int x58=2131230843;
        public static final int x59=2131230844;

        public static final int x60=2131230845;
        public static final int x61=2131230846;
        public static final int x62=2131230847;
        public static final int x63=2131230848;
        public static final int x64=2131230849;

        public static final int x167=2131230952;
        public static final int x168=2131230953;
        public static final int x169=2131230954;
        public static final int x170=2131230955;
        public static final int x171=2131230956;
        public static final int x172=2131230957;
        public static final int x173=2131230958;
        public static final int x174=2131230959;
        public static final int x175=2131230960;
        public static final int x176=2131230961;
        public static final int x177=2131230962;
        public static final int x178=2131230963;
        public static final int x179=2131230964;

        public static final int x180=2131230965;
        public static final int x181=2131230966;
        public static final int x182=2131230967;
        public static final int x183=2131230968;
        public static final int x184=2131230969;
        public static final int x185=2131230970;
        public static final int x186=2131230971;
        public static final int x187=2131230972;
        public static final int x188=2131230973;
        public static final int x189=2131230974;

        public static final int x190=2131230975;
        public static final int x191=2131230976;
        public static final int x192=2131230977;
        public static final int x193=2131230978;
        public static final int x194=2131230979;
        public static final int x195=2131230980;
        public static final int x196=2131230981;
        public static final int x197=2131230982;
        public static final int x198=2131230983;
        public static final int x199=2131230984;

        public static final int x200=2131230985;
        public static final int x201=2131230986;
        public static final int x202=2131230987;
        public static final int x203=2131230988;
        public static final int x204=2131230989;
        public static final int x205=2131230990;
        public static final int x206=2131230991;
        public static final int x207=2131230992;
        public static final int x208=2131230993;
        public static final int x209=2131230994;

        public static final int x210=2131230995;
        public static final int x211=2131230996;
        public static final int x212=2131230997;
        public static final int x213=2131230998;
        public static final int x214=2131230999;
        public static final int x215=2131231000;
        public static final int x216=2131231001;
        public static final int x217=2131231002;
        public static final int x218=2131231003;
        public static final int x219=2131231004;

        public static final int x220=2131231005;
        public static final int x221=2131231006;
        public static final int x222=2131231007;
        public static final int x223=2131231008;
        public static final int x224=2131231009;
        public static final int x225=2131231010;
        public static final int x226=2131231011;
        public static final int x227=2131231012;
        public static final int x228=2131231013;
        public static final int x229=2131231014;

        public static final int x230=2131231015;
        public static final int x231=2131231016;
        public static final int x232=2131231017;
        public static final int x233=2131231018;
        public static final int x234=2131231019;
        public static final int x235=2131231020;
        public static final int x236=2131231021;
        public static final int x237=2131231022;
        public static final int x238=2131231023;
        public static final int x239=2131231024;

        public static final int x240=2131231025;
        public static final int x241=2131231026;
        public static final int x242=2131231027;
        public static final int x243=2131231028;
        public static final int x244=2131231029;
        public static final int x245=2131231030;
        public static final int x246=2131231031;
        public static final int x247=2131231032;
        public static final int x248=2131231033;
        public static final int x249=2131231034;

        public static final int x250=2131231035;
        public static final int x251=2131231036;
        public static final int x252=2131231037;
        public static final int x253=2131231038;
        public static final int x254=2131231039;
        public static final int x255=2131231040;
        public static final int x256=2131231041;
        public static final int x257=2131231042;
        public static final int x258=2131231043;
        public static final int x259=2131231044;

        public static final int x260=2131231045;
        public static final int x261=2131231046;
        public static final int x262=2131231047;
        public static final int x263=2131231048;
        public static final int x264=2131231049;
        public static final int x265=2131231050;
        public static final int x266=2131231051;
        public static final int x267=2131231052;
        public static final int x268=2131231053;
        public static final int x269=2131231054;

        public static final int x270=2131231055;
        public static final int x271=2131231056;
        public static final int x272=2131231057;
        public static final int x273=2131231058;
        public static final int x274=2131231059;
        public static final int x275=2131231060;
        public static final int x276=2131231061;
        public static final int x277=2131231062;
        public static final int x278=2131231063;
        public static final int x279=2131231064;

        public static final int x280=2131231065;
        public static final int x281=2131231066;
        public static final int x282=2131231067;
        public static final int x283=2131231068;
        public static final int x284=2131231069;
        public static final int x285=2131231070;
        public static final int x286=2131231071;
        public static final int x287=2131231072;
        public static final int x288=2131231073;
        public static final int x289=2131231074;

        public static final int x290=2131231075;
        public static final int x291=2131231076;
        public static final int x292=2131231077;
        public static final int x293=2131231078;
        public static final int x294=2131231079;
        public static final int x295=2131231080;
        public static final int x296=2131231081;
        public static final int x297=2131231082;
        public static final int x298=2131231083;
        public static final int x299=2131231084;

        public static final int x300=2131231085;
        public static final int x301=2131231086;
        public static final int x302=2131231087;
        public static final int x303=2131231088;
        public static final int x304=2131231089;
        public static final int x305=2131231090;
        public static final int x306=2131231091;
        public static final int x307=2131231092;
        public static final int x308=2131231093;
        public static final int x309=2131231094;

        public static final int x310=2131231095;
        public static final int x311=2131231096;
        public static final int x312=2131231097;
        public static final int x313=2131231098;
        public static final int x314=2131231099;
        public static final int x315=2131231100;
        public static final int x316=2131231101;
        public static final int x317=2131231102;
        public static final int x318=2131231103;
        public static final int x319=2131231104;

        public static final int x320=2131231105;
        public static final int x321=2131231106;
        public static final int x322=2131231107;
        public static final int x323=2131231108;
        public static final int x324=2131231109;
        public static final int x325=2131231110;
        public static final int x326=2131231111;
        public static final int x327=2131231112;
        public static final int x328=2131231113;
        public static final int x329=2131231114;

        public static final int x330=2131231115;
        public static final int x331=2131231116;
        public static final int x332=2131231117;
        public static final int x333=2131231118;
        public static final int x334=2131231119;
        public static final int x335=2131231120;
        public static final int x336=2131231121;
        public static final int x337=2131231122;
        public static final int x338=2131231123;
        public static final int x339=2131231124;

        public static final int x340=2131231125;
        public static final int x341=2131231126;
        public static final int x342=2131231127;
        public static final int x343=2131231128;
        public static final int x344=2131231129;
        public static final int x345=2131231130;
        public static final int x346=2131231131;
        public static final int x347=2131231132;
        public static final int x348=2131231133;
        public static final int x349=2131231134;

        public static final int x350=2131231135;
        public static final int x351=2131231136;
        public static final int x352=2131231137;
        public static final int x353=2131231138;
        public static final int x354=2131231139;
        public static final int x355=2131231140;
        public static final int x356=2131231141;
        public static final int x357=2131231142;
        public static final int x358=2131231143;
        public static final int x359=2131231144;

        public static final int x360=2131231145;
        public static final int x361=2131231146;
        public static final int x362=2131231147;
        public static final int x363=2131231148;
        public static final int x364=2131231149;
        public static final int x365=2131231150;
        public static final int x366=2131231151;
        public static final int x367=2131231152;
        public static final int x368=2131231153;
        public static final int x369=2131231154;

        public static final int x370=2131231155;
        public static final int x371=2131231156;
        public static final int x372=2131231157;
        public static final int x373=2131231158;
        public static final int x374=2131231159;
        public static final int x375=2131231160;
        public static final int x376=2131231161;
        public static final int x377=2131231162;
        public static final int x378=2131231163;
        public static final int x379=2131231164;

        public static final int x380=2131231165;
        public static final int x381=2131231166;
        public static final int x382=2131231167;
        public static final int x383=2131231168;
        public static final int x384=2131231169;
        public static final int x385=2131231170;
        public static final int x386=2131231171;
        public static final int x387=2131231172;
        public static final int x388=2131231173;
        public static final int x389=2131231174;

        public static final int x390=2131231175;
        public static final int x391=2131231176;
        public static final int x392=2131231177;
        public static final int x393=2131231178;
        public static final int x394=2131231179;
        public static final int x395=2131231180;
        public static final int x396=2131231181;
        public static final int x397=2131231182;
        public static final int x398=2131231183;
        public static final int x399=2131231184;

        public static final int x400=2131231185;
        public static final int x401=2131231186;
        public static final int x402=2131231187;
        public static final int x403=2131231188;
        public static final int x404=2131231189;
        public static final int x405=2131231190;
        public static final int x406=2131231191;
        public static final int x407=2131231192;
        public static final int x408=2131231193;
        public static final int x409=2131231194;

        public static final int x410=2131231195;
        public static final int x411=2131231196;
        public static final int x412=2131231197;
        public static final int x413=2131231198;
        public static final int x414=2131231199;
        public static final int x415=2131231200;

        public static final int x416=2131231201;

        public static final int x417=2131231202;
        public static final int x418=2131231203;
        public static final int x419=2131231204;

        public static final int x420=2131231205;
        public static final int x421=2131231206;
        public static final int x422=2131231207;
        public static final int x423=2131231208;
        public static final int x424=2131231209;
        public static final int x425=2131231210;
        public static final int x426=2131231211;
        public static final int x427=2131231212;
        public static final int x428=2131231213;
        public static final int x429=2131231214;
        public static final int x430=2131231215;

        public static final int x431=2131231216;
        public static final int x432=2131231217;
        public static final int x433=2131231218;
        public static final int x434=2131231219;
        public static final int x435=2131231220;
        public static final int x436=2131231221;
        public static final int x437=2131231222;
        public static final int x438=2131231223;
        public static final int x439=2131231224;
        public static final int x440=2131231225;

        public static final int x441=2131231226;
        public static final int x442=2131231227;
        public static final int x443=2131231228;
        public static final int x444=2131231229;
        public static final int x445=2131231230;
        public static final int x446=2131231231;
        public static final int x447=2131231232;
        public static final int x448=2131231233;
        public static final int x449=2131231234;
        public static final int x450=2131231235;

        public static final int x451=2131231236;
        public static final int x452=2131231237;
        public static final int x453=2131231238;
        public static final int x454=2131231239;
        public static final int x455=2131231240;
        public static final int x456=2131231241;
        public static final int x457=2131231242;
        public static final int x458=2131231243;
        public static final int x459=2131231244;
        public static final int x460=2131231245;

        public static final int x461=2131231246;
        public static final int x462=2131231247;
        public static final int x463=2131231248;
        public static final int x464=2131231249;
        public static final int x465=2131231250;
        public static final int x466=2131231251;
        public static final int x467=2131231252;
        public static final int x468=2131231253;
        public static final int x469=2131231254;
        public static final int x470=2131231255;

        public static final int x471=2131231256;
        public static final int x472=2131231257;
        public static final int x473=2131231258;
        public static final int x474=2131231259;
        public static final int x475=2131231260;
        public static final int x476=2131231261;
        public static final int x477=2131231262;
        public static final int x478=2131231263;
        public static final int x479=2131231264;
        public static final int x480=2131231265;

        public static final int x481=2131231266;
        public static final int x482=2131231267;
        public static final int x483=2131231268;
        public static final int x484=2131231269;
        public static final int x485=2131231270;
        public static final int x486=2131231271;
        public static final int x487=2131231272;
        public static final int x488=2131231273;
        public static final int x489=2131231274;
        public static final int x490=2131231275;

        public static final int x491=2131231276;
        public static final int x492=2131231277;
        public static final int x493=2131231278;
        public static final int x494=2131231279;
        public static final int x495=2131231280;
        public static final int x496=2131231281;
        public static final int x497=2131231282;
        public static final int x498=2131231283;
        public static final int x499=2131231284;
        public static final int x500=2131231285;

        public static final int x501=2131231286;
        public static final int x502=2131231287;
        public static final int x503=2131231288;

        public static final int x504=2131231289;
        public static final int x505=2131231290;
        public static final int x506=2131231291;
        public static final int x507=2131231292;
        public static final int x508=2131231293;
        public static final int x509=2131231294;

        public static final int x510=2131231295;
        public static final int x511=2131231296;
        public static final int x512=2131231297;
        public static final int x513=2131231298;
        public static final int x514=2131231299;
        public static final int x515=2131231300;
        public static final int x516=2131231301;
        public static final int x517=2131231302;
        public static final int x518=2131231303;
        public static final int x519=2131231304;

        public static final int x520=2131231305;
        public static final int x521=2131231306;
        public static final int x522=2131231307;
        public static final int x523=2131231308;
        public static final int x524=2131231309;
        public static final int x525=2131231310;

        public static final int x526=2131231311;

        public static final int x527=2131231312;
        public static final int x528=2131231313;
        public static final int x529=2131231314;

        public static final int x530=2131231315;
        public static final int x531=2131231316;
        public static final int x532=2131231317;
        public static final int x533=2131231318;
        public static final int x534=2131231319;
        public static final int x535=2131231320;

        public static final int x536=2131231321;
        public static final int x537=2131231322;
        public static final int x538=2131231323;
        public static final int x539=2131231324;
        public static final int x540=2131231325;
        public static final int x541=2131231326;
        public static final int x542=2131231327;
        public static final int x543=2131231328;
        public static final int x544=2131231329;
        public static final int x545=2131231330;
        public static final int x546=2131231331;

        public static final int x547=2131231332;
        public static final int x548=2131231333;
        public static final int x549=2131231334;

        public static final int x550=2131231335;
        public static final int x551=2131231336;
        public static final int x552=2131231337;
        public static final int x553=2131231338;
        public static final int x554=2131231339;
        public static final int x555=2131231340;
        public static final int x556=2131231341;
        public static final int x557=2131231342;
        public static final int x558=2131231343;
        public static final int x559=2131231344;
        public static final int x560=2131231345;
        public static final int x561=2131231346;
        public static final int x562=2131231347;

        public static final int x563=2131231348;
        public static final int x564=2131231349;
        public static final int x565=2131231350;
        public static final int x566=2131231351;
        public static final int x567=2131231352;
        public static final int x568=2131231353;
        public static final int x569=2131231354;

        public static final int x570=2131231355;
        public static final int x571=2131231356;
        public static final int x572=2131231357;
        public static final int x573=2131231358;
        public static final int x574=2131231359;
        public static final int x575=2131231360;
        public static final int x576=2131231361;
        public static final int x577=2131231362;
        public static final int x578=2131231363;
        public static final int x579=2131231364;
        public static final int x580=2131231365;
        public static final int x581=2131231366;
        public static final int x582=2131231367;

        public static final int x583=2131231368;
        public static final int x584=2131231369;
        public static final int x585=2131231370;
        public static final int x586=2131231371;
        public static final int x587=2131231372;
        public static final int x588=2131231373;
        public static final int x589=2131231374;

        public static final int x590=2131231375;
        public static final int x591=2131231376;
        public static final int x592=2131231377;
        public static final int x593=2131231378;
        public static final int x594=2131231379;
        public static final int x595=2131231380;
        public static final int x596=2131231381;
        public static final int x597=2131231382;
        public static final int x598=2131231383;
        public static final int x599=2131231384;
        public static final int x600=2131231385;
        public static final int x601=2131231386;
        public static final int x602=2131231387;
        public static final int x603=2131231388;
        public static final int x604=2131231389;
        public static final int x605=2131231390;
        public static final int x606=2131231391;
        public static final int x607=2131231392;
        public static final int x608=2131231393;
        public static final int x609=2131231394;
        public static final int x610=2131231395;

        public static final int x611=2131231396;
        public static final int x612=2131231397;
        public static final int x613=2131231398;

        public static final int x614=2131231399;

        public static final int x615=2131231400;
        public static final int x616=2131231401;
        public static final int x617=2131231402;

        public static final int x618=2131231403;
        public static final int x619=2131231404;
        public static final int x620=2131231405;
        public static final int x621=2131231406;
        public static final int x622=2131231407;
        public static final int x623=2131231408;
        public static final int x624=2131231409;
        public static final int x625=2131231410;
        public static final int x626=2131231411;

        public static final int x627=2131231412;
        public static final int x628=2131231413;
        public static final int x629=2131231414;
        public static final int x630=2131231415;
        public static final int x631=2131231416;
        public static final int x632=2131231417;
        public static final int x633=2131231418;
        public static final int x634=2131231419;
        public static final int x635=2131231420;
        public static final int x636=2131231421;
        public static final int x637=2131231422;
        public static final int x638=2131231423;
        public static final int x639=2131231424;

        public static final int x640=2131231425;
        public static final int x641=2131231426;
        public static final int x642=2131231427;
        public static final int x643=2131231428;
        public static final int x644=2131231429;
        public static final int x645=2131231430;
        public static final int x646=2131231431;
        public static final int x647=2131231432;
        public static final int x648=2131231433;
    }
}
