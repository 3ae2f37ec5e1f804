/*
 * Keeps the menu texture in one static field: load builds it from menu.png, and reload re-reads
 * that same texture, so load must run first.
 */
package com.dorbevex.game.popstar;

import com.badlogic.androidgames.framework.gl.Texture;
import com.badlogic.androidgames.framework.impl.GLGame;

public class Assets {
    public static Texture menu;

    public static void load(GLGame game) {
        menu = new Texture(game, "menu.png");
    }

    public static void reload() {
        menu.reload();
    }
}
