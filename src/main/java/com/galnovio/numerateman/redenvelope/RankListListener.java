/*
 * ranking is the player's place, or 0 when the player is absent from the list.
 */
package com.galnovio.numerateman.redenvelope;

/** Implemented by the game's scripts; RedEnvelopeHelper passes results to it. */
public interface RankListListener {
    /** list: head&score&nickname&ranking entries joined by '#'. */
    void onSuccess(int ranking, String list);

    void onFailure(Exception exception);
}
