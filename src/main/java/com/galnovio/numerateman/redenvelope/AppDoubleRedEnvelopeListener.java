/*
 * Amount and balance arrive as boxed Integers here, where most sibling listeners use int.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface AppDoubleRedEnvelopeListener {
    void onSuccess(Integer amount, Integer balance);

    void onFailure(Exception exception);
}
