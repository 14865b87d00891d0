/*
 * Produces lowercase pinyin initials for Chinese text. getAllFirstLetter walks the string one char
 * at a time: a char listed in exceptWords takes that set's key, and otherwise getFirstLetter
 * encodes it in GB2312 and maps its section/position code to a letter through two parallel tables.
 * Characters that are not two-byte GB2312 codes come back unchanged. conversionStr does the
 * encoding step that getFirstLetter uses in both directions.
 */
package com.sl.aiyetuan.util;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
* 获得汉字拼音首字母
*/
public class ChineseInitialUtil {
    // 无法通过区位码正确判断首字母的汉字
    private static Map<String, String> exceptWords=new HashMap<String, String>();
    static {
        // Matching is by indexOf on the value string, so each value is a plain concatenation of
        // single characters, and the key is the letter used for any of them.
        exceptWords.put("a", "\u5eb5\u9ccc\u972d");
        exceptWords.put("b", "\u74a7\u4eb3\u4e26\u4fbc\u5225\u5302\u84d3\u7423");
        exceptWords.put("c", "\u830c\u4e1e\u4e12\u4e33\u5205\u5c91\u741b\u7633\u9497\u555c\u6636\u5a75\u7985\u5bb8");
        exceptWords.put("d", "\u6e0e\u7800\u68e3\u510b\u4e1f\u7aa6\u5a23");
        exceptWords.put("e", "\u4f74");
        exceptWords.put("f", "\u90a1\u51b9\u515d\u822b\u8299\u5983");
        exceptWords.put("g", "\u5d2e\u85c1\u839e\u4e10\u4e31\u4e62\u4e81\u4ee0\u51ae\u5303\u5304\u6de6\u6772");
        exceptWords.put("h", "\u9a85\u73f2\u6f62\u6e5f\u4e06\u51b4\u5322\u6866\u6656\u7693\u6657\u90c7\u59ee\u73e9");
        exceptWords.put("j", "\u6cfe\u86df\u66a8\u7f19\u65cc\u8392\u9104\u4e0c\u4e29\u4e2e\u4e2f\u4e3c\u4e85\u4f0b\u518f\u530a\u531b\u531e\u5a55\u96bd\u622c\u73fa\u747e\u5a67\u73cf\u9451");
        exceptWords.put("k", "\u4e02\u531f\u9cb2\u607a\u7428");
        exceptWords.put("l", "\u5d02\u6d9e\u683e\u6ea7\u6f2f\u6d4f\u8012\u91b4\u6cf8\u9606\u5d03\u4e21\u5222\u52bd\u5570\u7490\u5c9a\u9e9f\u82d3");
        exceptWords.put("m", "\u6e11\u6c68\u4e0f\u5190\u51ba\u515e\u5187\u7f2a\u6dfc\u73c9\u65fb\u8317\u95f5\u54a9");
        exceptWords.put("n", "\u6960");
        exceptWords.put("o", "\u74ef\u5662");
        exceptWords.put("p", "\u90b3\u6fee\u90eb\u4e15\u4f02\u51b8\u9660");
        exceptWords.put("q", "\u55ac\u7da6\u8862\u5c90\u6710\u909b\u4e20\u4e2c\u4e9d\u51be\u515b\u5324\u742a\u88d8\u9011\u831c\u77bf\u5029\u7426\u7b90\u8343\u573b");
        exceptWords.put("r", "\u6995\u5204\u5d58\u777f");
        exceptWords.put("s", "\u6cd7\u7762\u6cad\u5d4a\u6b59\u8398\u5d69\u912f\u4e04\u4e17\u4fba\u5159\u836a\u6607\u980c\u59d7\u59cd\u639e\u9083");
        exceptWords.put("t", "\u6f7c\u6ed5\u90ef\u4ea3\u4fb9\u4fbb\u8983\u5a77\u66be\u9617");
        exceptWords.put("w", "\u5a7a\u6da0\u6c76\u4ebe\u4efc\u534d\u5350\u8587\u709c\u73ae\u90ac");
        exceptWords.put("x", "\u946b\u76f1\u6d54\u8365\u6dc5\u6d60\u4eb5\u4e05\u4f08\u5147\u6f47\u8340\u5a34\u7b71\u99a8\u73e3\u7487\u71b9\u96ef\u5cab\u6615\u66e6\u8431\u595a\u7166");
        exceptWords.put("y", "\u61ff\u7719\u9edf\u988d\u5156\u90d3\u5043\u9122\u664f\u4e23\u4e9c\u4f07\u5050\u5186\u531c\u6021\u83ba\u6633\u73a5\u745b\u65bc\u6bd3\u5955\u94b0\u6631\u82b8\u5d5b\u911e\u745c\u598d\u95eb\u6ee2\u5ae3\u7eee\u5f0b\u70e8\u8d5f\u5a9b\u7131\u7430\u6edf\u794e\u56ff\u71a4");
        exceptWords.put("z", "\u6893\u6dbf\u8bcf\u67d8\u79ed\u5733\u4f00\u5191\u5223\u8f08\u94ee\u5ce5\u7bb4");

        }

	// 简体中文各个汉字读音开头字母的GB2312区位码分界
    private final static int[] li_SecPosValue = { 1601, 1637, 1833, 2078,
            2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472, 3635, 3722, 3730,
            3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590 };
    // 简体中文各个汉字读音开头字母
    private final static String[] lc_FirstLetter = { "a", "b", "c", "d", "e",
            "f", "g", "h", "j", "k", "l", "m", "n", "o", "p", "q", "r", "s", "t",
            "w", "x", "y", "z" };

    /** 获取每个汉字的拼音首字母，例如：王小明，获得wxm
     */
    public static String getAllFirstLetter(String strChinese) {
        String buffer="";
        // Null, empty or whitespace-only input returns an empty string.
        if (strChinese==null || strChinese.trim().length()==0) return buffer;

        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < strChinese.length(); i++) {
            boolean isFound=true;
            String lc_G2String = strChinese.substring(i, i + 1);

            // The map is a HashMap, so if several sets contain the char, the first one in
            // iteration order wins.
            for(var letterSet:exceptWords.entrySet()){
                if(letterSet.getValue().indexOf(lc_G2String)!=-1){
                    sb.append(letterSet.getKey());
                    isFound=false;
                    break;
                }
            }

            // For a non-Chinese char, getFirstLetter returns the char itself, so letters and
            // digits pass into the result unchanged.
            if(isFound)
                sb.append(getFirstLetter(lc_G2String));

        }

        buffer=sb.toString();
        return buffer;
    }

    /** 取第一个汉字的第一个字符首字母
     */
    public static String getFirstLetter(String ChineseStr) {
        String strRet = "";

        if (ChineseStr==null || ChineseStr.trim().length()==0) return strRet;

        // Round-tripping GB2312 bytes through ISO8859-1 turns each byte into one char with the
        // byte's value 0–255, so a two-byte Chinese code becomes a two-char string while ASCII
        // stays one char.
        ChineseStr = conversionStr(ChineseStr, "GB2312", "ISO8859-1");
        strRet = ChineseStr;

        // A one-char result, such as ASCII, is returned as it is.
        if (ChineseStr.length() > 1) // 判断是不是汉字
        {
            int li_SectorCode = (int) ChineseStr.charAt(0); // 汉字区码
            int li_PositionCode = (int) ChineseStr.charAt(1); // 汉字位码
            // GB2312 bytes are 160 plus the section or position number, so subtracting 160
            // recovers them: bytes 176 and 161 give section 16 and position 1, code 1601.
            li_SectorCode = li_SectorCode - 160;
            li_PositionCode = li_PositionCode - 160;
            int li_SecPosCode = li_SectorCode * 100 + li_PositionCode; // 汉字区位码

            // Codes from 1601 to 5589 fall in the letter ranges; 1601 lands in [1601, 1637) and
            // gives "a".
            if (li_SecPosCode > 1600 && li_SecPosCode < 5590) {
                // There are 23 letters and 24 boundaries: letter i owns [li_SecPosValue[i],
                // li_SecPosValue[i+1]), so the last boundary only closes the "z" range. The
                // letters skip i, u and v, as no pinyin syllable starts with them.
                for (int i = 0; i < 23; i++) {
                    if (li_SecPosCode >= li_SecPosValue[i]
                            && li_SecPosCode < li_SecPosValue[i + 1]) {
                        strRet = lc_FirstLetter[i];
                        break;
                    }
                }
            } else // 非汉字字符,如图形符号或ASCII码
            {
                // Codes outside the range, such as symbols in the low sections, are converted back
                // to the original char and returned.
                ChineseStr = conversionStr(ChineseStr, "ISO8859-1", "GB2312");

                strRet = ChineseStr.substring(0, 1);//如果是字符，保持原样

            }
        }
        return strRet;
    }

    /** 所有字符串 字符编码转换
     */
    public static String conversionStr(String str, String charsetName,
            String toCharsetName) {
        try {
            // Encodes in charsetName and decodes the resulting bytes as toCharsetName.
            str = new String(str.getBytes(charsetName), toCharsetName);
        } catch (UnsupportedEncodingException ex) {
            // On an unknown charset the input string is returned unchanged.
            System.out.println("字符串编码转换异常：" + ex.getMessage());
        }
        return str;
    }

    public static void main(String[] args) {
        // Prints the initials of a sample name to standard output.
        System.out.println("获取拼音首字母：" + ChineseInitialUtil.getAllFirstLetter("王小明"));
    }

}
