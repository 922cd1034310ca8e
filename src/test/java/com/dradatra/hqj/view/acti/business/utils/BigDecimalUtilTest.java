package com.dradatra.hqj.view.acti.business.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The money arithmetic that cart totals and payments rest on works on decimals, not binary doubles. */
public class BigDecimalUtilTest {

    @Test
    public void sumsAndRoundsAsDecimals() {
        assertEquals(0.3, BigDecimalUtil.add(0.1, 0.2), 0.0);
        assertEquals(0.7, BigDecimalUtil.sub(1.0, 0.3), 0.0);
        assertEquals(3.3, BigDecimalUtil.mul(1.1, 3), 0.0);
        assertEquals(2.68, BigDecimalUtil.round(2.675, 2), 0.0);
    }
}
