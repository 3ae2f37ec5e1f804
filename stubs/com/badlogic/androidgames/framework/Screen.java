// Stand-in for the game framework's Screen; draws nothing.
package com.badlogic.androidgames.framework;

public interface Screen {
    void present();
}
