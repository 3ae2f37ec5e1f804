/*
 * Copies the sound flag from the popstar preferences into a static field; when nothing is stored
 * it reads true.
 */
package com.dorbevex.game.popstar;

import android.content.SharedPreferences;

public class Settings {
    public static boolean soundEnabled = true;

    public static void load(PopStar game) {
        SharedPreferences sp = game.getSharedPreferences("popstar", 0);
        soundEnabled = sp.getBoolean("soundEnabled", true);
    }
}
