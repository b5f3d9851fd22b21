/*
 * Carries a level value in a public field that the constructor sets.
 */
package com.ixterio.sgj.modulecore.event;

public class UserLevelUpdateEvent {
    public int level;
    public UserLevelUpdateEvent(int level){
        this.level = level;
    }
}
