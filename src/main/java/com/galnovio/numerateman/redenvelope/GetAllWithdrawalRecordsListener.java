/*
 * The status field is Chinese display text, not the server's raw value such as Paid.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface GetAllWithdrawalRecordsListener {
    /** Records as orderId&amount&createTime&status&describe, joined by '#'. */
    void onSuccess(String records);

    void onFailure(Exception exception);
}
