/*
 * The tests see a second claim of 40 as canOpen true, amount 40, types 1, isFirst false, two
 * remaining.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface ClaimMultipleRedEnvelopeListener {
    void onSuccess(boolean canOpen, int amount, int types, boolean isFirst, int redEnvelopeRemainCount);

    void onFailure(Exception exception);
}
