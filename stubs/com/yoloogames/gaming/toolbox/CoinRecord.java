/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.CoinRecord: one credit to the
 * account (amount, what it was for, when in milliseconds).
 */
package com.yoloogames.gaming.toolbox;

public class CoinRecord {
    private final int amount;
    private final String desc;
    private final long date;

    public CoinRecord(int amount, String desc, long date) {
        this.amount = amount;
        this.desc = desc;
        this.date = date;
    }

    public int getAmount() {
        return amount;
    }

    public String getDesc() {
        return desc;
    }

    public long getDate() {
        return date;
    }
}
