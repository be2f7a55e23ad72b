/*
 * Stand-in for the backend SDK's com.yoloogames.gaming.toolbox.RedEnvelopeConfig: the remote
 * config that a login hands over.
 */
package com.yoloogames.gaming.toolbox;

import java.util.Map;

public class RedEnvelopeConfig {
    private final Map<String, Object> all;

    public RedEnvelopeConfig(Map<String, Object> all) {
        this.all = all;
    }

    public Map<String, Object> getAll() {
        return all;
    }
}
