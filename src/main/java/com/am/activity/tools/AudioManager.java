package com.am.activity.tools;

/**
 * The game's sound: the switch and the players.
 */
public class AudioManager {

    private static AudioManager instance;
    private static boolean audioEnabled = true;

    public static AudioManager getInstance() {
        if (instance == null) {
            instance = new AudioManager();
        }
        return instance;
    }

    public static void setAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    /**
     * Stops whatever plays. The game starts no sound yet, so nothing plays.
     */
    public void stopAll() {
    }
}
