/*
 * Holds one account transaction and turns its raw fields into display values. isReward, isCashPay
 * and isBounsPay sort a record by its exchangeType code, and getTradetypeStr and getAmount choose
 * a label and an amount from that group. The three groups share no code, so the order of the
 * checks does not change the result. Amounts are formatted through Util.roundDown, and
 * epoch-second timestamps through Util.transferLongToDate.
 */
package com.dradatra.hqj.view.acti.bouns.been;

import com.dradatra.hqj.view.acti.business.utils.Util;

import java.io.Serializable;

public class CrashDealModel implements Serializable {
    private long id;
    private long uid;
    private int itype;
    private int exchangeType;
    private long exchangeFromId;
    private long exchangeToId;
    private double tradedCash;
    private double tradedScore;

    private int isChangeable;//是否可换物物券
    private int isLocked;  //是否锁定
    private int lockLast; //锁定期
    private int curstate;
    private double currentZh;   //账户物物券
    private double currentScore; //当前兑奖券
    private String note;
    private String trader;  //交易方
    /**
     * getZhValue returns the absolute value, so this sign does not appear in displayed text.
     */
    private double zhValue;  //物物券  负数为消费  正数为积分

    private double score;    // 兑奖券
    private double rich;
    private double merchantRich;
    private double activityScore;

    private String orderNo;
    private double cash;
    /**
     * Epoch seconds; getCreateTime multiplies it by 1000 before formatting.
     */
    private long createTime;

    public boolean isBounsPay() {
        // Returns true for exchangeType 15, 29, 32, 48, 56, 61, 71 and 75, and false for every
        // other code.
        if (exchangeType == 15 || exchangeType == 29 || exchangeType == 32) {
            return true;
        }
        if (exchangeType == 48) {
            return true;
        }
        if (exchangeType == 71) {
            return true;
        }
        if (exchangeType == 75) {
            return true;
        }

        if (exchangeType == 56 || exchangeType == 61) {
            return true;
        }
        return false;
    }

    public boolean isCashPay() {
        // Code 10 has no label of its own in getTradetypeStr and falls to its default string.
        if (exchangeType == 10 || exchangeType == 12 || exchangeType == 13 || exchangeType == 14 || exchangeType == 79 || exchangeType == 80) {
            return true;
        }
        return false;
    }

    public boolean isReward() {
        if (exchangeType == 23 || exchangeType == 30) {
            return true;
        }
        return false;
    }

    public String getTradetypeStr() {
        String str;
        if (isReward()) {
            str = "互动奖励";
        } else if (isBounsPay()) {
            str = "物物券消费";
        } else {
            // Only cash or unclassified codes reach this switch. Codes 13 and 79 share a label, as
            // do 14 and 80, and any other code, such as 10 or 99, gets the default.
            switch (exchangeType) {
                case 12:
                    str = "银联消费";
                    break;
                case 13:
                    str = "支付宝消费";
                    break;
                case 79:
                    str = "支付宝消费";
                    break;
                case 14:
                case 80:
                    str = "微信消费";
                    break;
                default:
                    str = "现金消费";
            }
        }

        return str;
    }

    /**
     * A code in none of the three groups is treated as cash. For example, exchangeType 99 returns
     * tradedCash formatted to 2 places.
     */
    public String getAmount() {
        if (isReward()) {
            return getScore();
        } else if (isBounsPay()) {
            return getTradedScore();
        } else {
            return getCash();
        }
    }


    public String getCreateTime() {
        return Util.transferLongToDate("yyyy-MM-dd HH:mm", createTime * 1000);

    }

    public String getZhValue() {
        // Math.abs drops the sign first, so -3.5 and 3.5 give the same text at 5 places.
        return Util.roundDown(Math.abs(zhValue), 5);
    }

    public String getTradedScore() {
        return Util.roundDown(tradedScore, 5);
    }

    public String getScore() {
        return Util.roundDown(score, 5);
    }

    public String getActivityScoreFormat() {
        return Util.roundDown(activityScore, 5);
    }

    public double getActivityScore() {
        return activityScore;
    }

    public String getCash() {
        // This formats tradedCash, not the cash field.
        return Util.roundDown(tradedCash, 2);
    }

    public long getId() {
        return id;
    }


    public long getUid() {
        return uid;
    }

    public int getItype() {
        return itype;
    }

    public int getExchangeType() {
        return exchangeType;
    }

    /**
     * True only when orderNo starts with "AA" and exchangeType is 32 or 56. Both codes also count
     * as isBounsPay. A null orderNo gives false.
     */
    public boolean isAAPrime() {
        if (orderNo != null && orderNo.startsWith("AA")) {
            if (exchangeType == 32) {
                return true;
            }
            if (exchangeType == 56) {
                return true;
            }
        }
        return false;
    }

    public long getExchangeFromId() {
        return exchangeFromId;
    }

    public long getExchangeToId() {
        return exchangeToId;
    }

    public double getTradedCash() {
        return tradedCash;
    }

    public int getIsChangeable() {
        return isChangeable;
    }

    public int getIsLocked() {
        return isLocked;
    }

    public int getLockLast() {
        return lockLast;
    }

    public int getCurstate() {
        return curstate;
    }

    public double getCurrentZh() {
        return currentZh;
    }

    public double getCurrentScore() {
        return currentScore;
    }

    public String getNote() {
        return note;
    }

    public String getTrader() {
        return trader;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getRich() {
        return rich;
    }

    public double getMerchantRich() {
        return merchantRich;
    }
}
