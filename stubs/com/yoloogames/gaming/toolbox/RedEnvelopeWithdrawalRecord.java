/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.RedEnvelopeWithdrawalRecord: one
 * withdrawal, from server.json or from applyForWithdrawal.
 */
package com.yoloogames.gaming.toolbox;

public class RedEnvelopeWithdrawalRecord {
    public enum Status { Accepted, Paid, Rejected }

    private String orderId;
    private int amount;
    private long createTime;
    private Status status;
    private String describe;

    public RedEnvelopeWithdrawalRecord(String orderId, int amount, long createTime, Status status, String describe) {
        this.orderId = orderId;
        this.amount = amount;
        this.createTime = createTime;
        this.status = status;
        this.describe = describe;
    }

    public String getOrderId() {
        return orderId;
    }

    public int getAmount() {
        return amount;
    }

    public long getCreateTime() {
        return createTime;
    }

    public Status getStatus() {
        return status;
    }

    public String getDescribe() {
        return describe;
    }
}
