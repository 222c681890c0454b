// Stand-in for the ForceTV P2P engine: stopping it does nothing.
package com.anymediacloud.iptv.standard;

public class ForceTV {
    public int stop() {
        return 0;
    }
}
