/*
 * Public-field holder; isfirst starts at -1, the rest at Java defaults.
 */
package com.dradatra.hqj.view.acti.deduction;

public class DeductionInfo {
    public int isfirst = -1;
    public double balance;
    public String consumptioncount;
    public String alldiscounts;
}
