package com.sl.aiyetuan.util;

import android.graphics.Bitmap;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 类型转换器
 *
 */
@SuppressWarnings("all")
public class ConvertUtils {

    /**
     * 进制转换
     *
     * @param x
     * @return
     */
    public static String toDecByHex(String x) {
        // "1f" gives "31". Null or empty gives "0"; a character that is not a hex digit throws
        // NumberFormatException.
        if (ObjectJudge.isNullOrEmpty(x)) return "0";
        // 1：大写字母
        x = x.toUpperCase();
        // 2：逐位累加
        var dec = BigInteger.ZERO;

        // Horner's rule: each step multiplies the running value by 16 and adds the next digit, so
        // "A0" gives 10, then 160.
        for (var i = 0; i < x.length(); i++) {
            dec = dec.multiply(BigInteger.valueOf(16)).add(new BigInteger(toDec("" + x.charAt(i))));
        }

        return dec.toString();
    }

    /**
     * 辅助类，根据字符返回值
     *
     * @param x
     * @return
     */
    public static String toDec(String x) {
        // Digits 0–9 pass through unchanged; any other char is returned as is and later fails in
        // the BigInteger constructor.
        if (x.equalsIgnoreCase("A")) {
            x = "10";
        } else if (x.equalsIgnoreCase("B")) {
            x = "11";
        } else if (x.equalsIgnoreCase("C")) {
            x = "12";
        } else if (x.equalsIgnoreCase("D")) {
            x = "13";
        } else if (x.equalsIgnoreCase("E")) {
            x = "14";
        } else if (x.equalsIgnoreCase("F")) {
            x = "15";
        }

        return x;
    }

    /**
     * object 转 int
     *
     * @param obj
     * @param defaultvlaue
     * @return
     */
    public static int toInt(Object obj, int defaultvlaue) {
        int val = defaultvlaue;
        if (obj != null) {
            try {
                // Goes through the string form, so Integer 5 and " 5 " both give 5, while "5.0"
                // fails to parse and leaves the default.
                String objstr = ("" + obj).trim();
                if (!ObjectJudge.isNullOrEmpty(objstr)) val = Integer.parseInt(objstr);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return val;
    }

    /**
     * Null, blank or unparsable input gives 0.
     */
    public static int toInt(Object obj) {
        return toInt(obj, 0);
    }

    /**
     * object 转 double
     *
     * @param obj
     * @param defaultvlaue
     * @return
     */
    public static double toDouble(Object obj, double defaultvlaue) {
        double val = defaultvlaue;
        if (obj != null) {
            try {
                String objstr = ("" + obj).trim();
                if (!ObjectJudge.isNullOrEmpty(objstr)) val = Double.parseDouble(objstr);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return val;
    }

    /**
     * The one-argument form falls back to 1, not 0.
     */
    public static double toDouble(Object obj) {
        return toDouble(obj, (double) 1);
    }

    /**
     * object 转 float
     *
     * @param obj
     * @param defaultvlaue
     * @return
     */
    public static float toFloat(Object obj, float defaultvlaue) {
        float val = defaultvlaue;
        if (obj != null) {
            try {
                String objstr = ("" + obj).trim();
                if (!ObjectJudge.isNullOrEmpty(objstr)) val = Float.parseFloat(objstr);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return val;
    }

    /**
     * Likewise falls back to 1.
     */
    public static float toFloat(Object obj) {
        return toFloat(obj, 1f);
    }

    /**
     * 字符串全半角 - 全角转半角
     *
     * @param qjstr 全角字符
     * @return
     */
    public static String toHalf(String qjstr) {
        String tStr = "", outStr = "";
        var outStrBuf = new StringBuffer("");

        byte[] b = null;

        for (var i = 0; i < qjstr.length(); i++) {
            tStr = qjstr.substring(i, i + 1);
            // The full-width ideographic space maps to an ASCII space.
            if (tStr.equals("　")) {
                outStrBuf.append(" ");

                continue;
            }

            try {
                // The "unicode" charset yields a two-byte byte-order mark and then the big-endian
                // char, so b[2] is the high byte and b[3] the low one; full-width forms have high
                // byte 0xFF, read as -1. Full-width U+FF21 has low byte 0x21, and adding 32 gives
                // 0x41, "A".
                b = tStr.getBytes("unicode");
                if (b[2] == -1) {
                    b[3] = (byte) (b[3] + 32);
                    b[2] = 0;
                    outStrBuf.append(new String(b, "unicode"));
                } else outStrBuf.append(tStr);

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        outStr = outStrBuf.toString();

        return outStr;
    }

    /**
     * 字符串全半角 - 半角转全角 半角空格为32,其他为33-126 全角空格是12288,其他为65281-65374
     *
     * @param bjstr 半角字符
     * @return
     */
    public static String toFull(String bjstr) {
        String tStr = "", outStr = "";
        byte[] b = null;
        var outStrBuf = new StringBuffer("");
        for (var i = 0; i < bjstr.length(); i++) {
            tStr = bjstr.substring(i, i + 1);

            if (tStr.equals(" ")) {
                outStrBuf.append(tStr);
                continue;
            }

            try {
                b = tStr.getBytes("unicode");
                // Only ASCII 33–126 with high byte 0 are shifted: "A" is 0x41, minus 32 gives
                // 0x21, and high byte 0xFF makes U+FF21. Spaces stay half-width here, unlike in
                // toSBC.
                if (b[2] == 0 && b[3] > 32 && b[3] < 127) {
                    b[3] = (byte) (b[3] - 32);
                    b[2] = -1;
                    outStrBuf.append(new String(b, "unicode"));
                } else outStrBuf.append(tStr);

            } catch (UnsupportedEncodingException e) {

                e.printStackTrace();
            }
        }
        outStr = outStrBuf.toString();

        return outStr;
    }

    /**
     * 半角字符串 转 全角
     *
     * @param bjstr
     * @return
     */
    public static String toSBC(String bjstr) {
        char[] c = bjstr.toCharArray();
        for (var i = 0; i < c.length; i++) {
            if (c[i] == 32) {
                // Space becomes the ideographic space U+3000.
                c[i] = (char) 12288;
            } else if (c[i] > 32 && c[i] < 127) {
                // 65248 is the offset between ASCII 33–126 and the full-width range 65281–65374:
                // "A" at 65 becomes 65313.
                c[i] = (char) (c[i] + 65248);
            }
        }
        return new String(c);
    }

    /**
     * 全角字符串 转 半角
     *
     * @param qjstr
     * @return
     */
    public static String toDBC(String qjstr) {
        var c = qjstr.toCharArray();
        for (var i = 0; i < c.length; i++) {
            if (c[i] == 12288) {
                c[i] = (char) 32;
            } else if (c[i] > 65280 && c[i] < 65375) {
                // Inverse of toSBC: 65313 minus 65248 gives 65, "A".
                c[i] = (char) (c[i] - 65248);
            }
        }
        return new String(c);
    }

    /**
     * 集合连接
     *
     * @param sources
     * @param splitchar
     * @return
     */

    public static String toJoin(List<?> sources, String splitchar) {
        var sb = new StringBuffer();
        // Each element is followed by the separator, so ["a","b"] with "," builds "a,b," before
        // the trailing separator is cut; a null or empty list gives "".
        if (!ObjectJudge.isNullOrEmpty(sources))
            for (var i = 0; i < sources.size(); i++)
                sb.append(String.format("%1$s%2$s", sources.get(i), splitchar));

        // 去掉末尾多余的分隔符
        if (sb.length() > 0) sb.setLength(sb.length() - splitchar.length());

        return sb.toString();
    }

    /**
     * 字符串转换成Date
     *
     * @param date
     * @return
     */
    public static Date toDate(String date) {
        // A new formatter per call, so no formatter is shared between threads; input that does not
        // fit the pattern leaves the result null.
        var dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = dateFormat.parse(date);
        } catch (ParseException e) {
        }
        return date1;
    }

    public static String toFormatData(Date date,String format){
        // The format argument uses SimpleDateFormat pattern letters.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);

    }

    /**
     * 文件转化为base64码
     *
     * @param file
     * @return
     */
    public static String toBase64(File file) {
        String str = "";
        try {
            var inputFile = new FileInputStream(file);
            // The buffer is sized from the file length; any exception, such as a missing file,
            // leaves the result as the empty string.
            var buffer = new byte[(int) file.length()];
            inputFile.read(buffer);
            inputFile.close();
            str = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (Exception ex) {
        }

        return str;
    }

    /**
     * 图片转化为base64码
     *
     * @param bitmap
     * @return
     */
    public static String toBase64(Bitmap bitmap) {
        //  字节输出流
        var bStream = new ByteArrayOutputStream();
        //  图片压缩为JPEG
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bStream);
        //  返回base64
        return Base64.encodeToString(bStream.toByteArray(), Base64.DEFAULT);
    }

    /**
     * 浮点数转字符串，主要用于去除小数点末尾多余的0
     *
     * @param digital
     * @return
     */
    public static String toString(double digital) {
        // Non-integral values print with two decimals and integral ones without a point: 2.5 gives
        // "2.50", 3.0 gives "3".
        return (digital - (int) digital) != 0 ? String.format("%.2f", digital) : "" + (int) digital;
    }

    /**
     * 取小数点后几位
     *
     * @param num   数值
     * @param limit
     * @return
     */
    public static double getDecimal(double num, int limit) {
        // NaN gives 0.
        if (Double.isNaN(num)) return 0;

        // new BigDecimal(double) takes the exact binary value, so 2.675 is stored slightly below
        // 2.675 and rounds to 2.67 with limit 2; HALF_UP applies to that exact value.
        return new BigDecimal(num).setScale(limit, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
