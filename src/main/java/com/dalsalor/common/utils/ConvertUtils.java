package com.dalsalor.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class ConvertUtils {

    /** A float as short text: at most two decimals, no trailing zeros (8.5f gives "8.5", 9f gives "9"). */
    public static String FloatToString(float value) {
        // Float.toString avoids binary noise: 8.1f stays 8.1. HALF_UP turns 1.005f into "1.01".
        // NaN or infinity throws NumberFormatException.
        return new BigDecimal(Float.toString(value)).setScale(2, RoundingMode.HALF_UP)
                .stripTrailingZeros().toPlainString();
    }
}
