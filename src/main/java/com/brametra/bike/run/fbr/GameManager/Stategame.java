/*
 * Pause flag that actors compare against each frame; any other value lets them move.
 */
package com.brametra.bike.run.fbr.GameManager;

public enum  Stategame {
    PAUSE,
    RESUME;
}
