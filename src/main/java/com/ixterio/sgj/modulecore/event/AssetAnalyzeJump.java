/*
 * Carries one boolean flag, set only by the constructor and read through getJump.
 */
package com.ixterio.sgj.modulecore.event;

public class AssetAnalyzeJump {
    private boolean jump;

    public AssetAnalyzeJump(boolean jump) {
        this.jump = jump;
    }

    public boolean getJump() {
        return jump;
    }
}
