/*
 * Success gives user id, expires and nickname; the tests see an expires of 7200.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface GalnovioWXLoginListener {
    void onLoginSuccess(String userId, int expires, String userName);

    void onLoginFailure(Exception exception);
}
