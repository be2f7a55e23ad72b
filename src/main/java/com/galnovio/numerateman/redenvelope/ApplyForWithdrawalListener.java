/*
 * Success carries only the new order's id, which also opens that order's withdrawal record.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface ApplyForWithdrawalListener {
    void onSuccess(String orderID);

    void onFailure(Exception exception);
}
