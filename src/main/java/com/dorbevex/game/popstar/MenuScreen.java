/*
 * A start screen that binds the menu texture from Assets on every present, so Assets.load must
 * have run before the first frame.
 */
package com.dorbevex.game.popstar;

import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.GLGame;

public class MenuScreen implements Screen {
    public MenuScreen(GLGame game) {
    }

    @Override
    public void present() {
        Assets.menu.bind();
    }
}
