package com.dradatra.hqj.view.acti.business.utils;

import java.math.BigDecimal;

/**
 * @Description: BigDecimal 类型数据操作工具类（使用String后 精度问题）
 */

public class BigDecimalUtil {


    // 默认除法运算精度
    private static final int DEF_DIV_SCALE = 10;

    /**
     * 两个Double数相加
     * @param v1
     * @param v2
     * @return Double
     */
    public static double add(double v1, double v2)	{
        // Going through Double.toString keeps each double's shortest decimal form, so 0.1 + 0.2 is
        // summed as the decimals 0.1 and 0.2 and gives 0.3, not 0.30000000000000004.
        return add(Double.toString(v1), Double.toString(v2));
    }

    /**
     * 两个Double数相减
     * @param v1
     * @param v2
     * @return Double
     */

    public static double sub(double v1, double v2) {
        return sub(Double.toString(v1), Double.toString(v2));
    }

    /**
     * 两个Double数相乘
     * @param v1
     * @param v2
     * @return Double
     */

    public static double mul(double v1, double v2) {
        return mul(Double.toString(v1), Double.toString(v2));
    }

    /**
     * 两个Double数相除
     * @param v1
     * @param v2
     * @return Double
     */

    public static double div(double v1, double v2) {
        return div(Double.toString(v1), Double.toString(v2));
    }

    /**
     * 两个Double数相除，按scale参数指定的精度计算
     * @param v1
     * @param v2
     * @param scale
     * @return Double
     */

    public static double div(double v1, double v2, int scale) {

        return div(Double.toString(v1), Double.toString(v2), scale);
    }

    /**
     * 四舍五入
     * @param v
     * @param scale
     * @return
     */
    public static double round(double v, int scale) {
        // Rounding goes through the string form, so 2.675 is treated as exactly 2.675 and HALF_UP
        // at scale 2 gives 2.68.
        return round(Double.toString(v), scale);
    }

    /**
     * 提供（相对）精确的加法运算。
     * @param v1		被加数
     * @param v2		加数
     * @return Double 两个参数的和
     */
    public static double add(String v1, String v2) {
        // new BigDecimal throws NumberFormatException for text that is not a decimal number. The
        // exact result is turned back into a double only at the end.
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.add(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的减法运算。
     * @param v1		被减数
     * @param v2		减数
     * @return Double
     */
    public static double sub(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     * @param v1    被乘数
     * @param v2    乘数
     * @return Double
     */
    public static double mul(String v1, String v2) {
        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，精确到
     * 小数点以后10位，以后的数字四舍五入。
     * @param v1		被除数
     * @param v2		除数
     * @return Double
     */
    public static double div(String v1, String v2) {
        // Divides to 10 decimal places by default. For example, 1 / 3 gives 0.3333333333.
        return div(v1, v2, DEF_DIV_SCALE);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     * @param v1		被除数
     * @param v2		除数
     * @param scale	表示表示需要精确到小数点以后几位。
     * @return Double
     */
    public static double div(String v1, String v2, int scale) {
        return div(v1, v2, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     * @param v1		被除数
     * @param v2		除数
     * @param scale	表示表示需要精确到小数点以后几位。
     * @param round_mode 舍入方式
     * @return Double
     */
    public static double div(String v1, String v2, int scale, int round_mode) {
        // A negative scale is rejected before either string is parsed.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal b1 = new BigDecimal(v1);
        BigDecimal b2 = new BigDecimal(v2);
        // With an explicit scale, a quotient that never terminates is rounded instead of throwing.
        // A zero divisor still throws ArithmeticException.
        return b1.divide(b2, scale, round_mode).doubleValue();
    }

    /**
     * 提供精确的小数位四舍五入处理。
     * @param v			需要四舍五入的数字
     * @param scale		小数点后保留几位
     * @return Double
     */
    public static double round(String v, int scale) {
        return round(v, scale, BigDecimal.ROUND_HALF_UP);
    }

    /**
     * 提供精确的小数位四舍五入处理。
     * @param v			需要四舍五入的数字(Double)
     * @param scale		小数点后保留几位
     * @param round_mode
     * 					四舍五入的模式
     * @return Double
     */
    public static double round(String v, int scale, int round_mode) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }

        BigDecimal b1 = new BigDecimal(v);
        BigDecimal b2 = new BigDecimal("1");
        // Dividing by 1 at the given scale only rounds. With HALF_UP, "2.345" at scale 2 gives
        // 2.35.
        return b1.divide(b2, scale, round_mode).doubleValue();
    }

}
