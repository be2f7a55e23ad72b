/*
 * The tests hear onStart first and then exactly one of the two outcome callbacks.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface GalnovioShareListener {
    void onStart();

    void onShareSuccess();

    void onShareFailure(Exception exception);
}
