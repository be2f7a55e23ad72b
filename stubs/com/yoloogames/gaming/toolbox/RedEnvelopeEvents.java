/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.RedEnvelopeEvents: keeps each
 * event, in order, in Server's events.
 */
package com.yoloogames.gaming.toolbox;

import com.yoloogames.gaming.Server;

public class RedEnvelopeEvents {
    public static void bonusShown(String eventID) {
        Server.get().events.add("bonusShown " + eventID);
    }

    public static void giveUpBonus(String eventID) {
        Server.get().events.add("giveUpBonus " + eventID);
    }
}
