/*
 * Boxed Integer coin and balance; opening 30 on an empty balance is heard as 30 and 30.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface OpenRedEnvelopeListener {
    void onSuccess(Integer coin, Integer balance);

    void onFailure(Exception exception);
}
