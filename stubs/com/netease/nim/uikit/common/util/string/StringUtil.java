// Stand-in for NetEase NIM UIKit com.netease.nim.uikit.common.util.string.StringUtil (UIKit is not served).
package com.netease.nim.uikit.common.util.string;

import java.math.BigDecimal;

public class StringUtil {

    /** A number in plain decimal notation without trailing zeros, e.g. 12.0 gives "12" and 0.50 gives "0.5". */
    public static String doubleToString(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
