/*
 * In the tests renewed is true and status 200, and the wheel lists put a space after each '*'.
 */
package com.galnovio.numerateman.redenvelope;

import com.yoloogames.gaming.toolbox.RedEnvelopeConfig;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface LoginListener {
    /** result: the wheel's probabilities#mins#maxes, items separated by '*'; "" without a wheel. */
    void onSuccess(boolean renewed, int statusCode, RedEnvelopeConfig config, String result);

    void onFailure(Exception exception);
}
