/*
 * Success gives a place and a score as plain ints; failures give the exception.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface GetRankingListener {
    void onSuccess(int ranking, int score);

    void onFailure(Exception exception);
}
