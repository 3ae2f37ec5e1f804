// Stand-in for the game framework's Texture, which draws nothing: it loads the asset's bitmap, uploading nothing to GL.
package com.badlogic.androidgames.framework.gl;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.badlogic.androidgames.framework.impl.GLGame;

import java.io.IOException;
import java.io.InputStream;

public class Texture {
    public static Texture bound;

    GLGame game;
    String fileName;
    public Bitmap bitmap;

    public Texture(GLGame game, String fileName) {
        this.game = game;
        this.fileName = fileName;
        load();
    }

    void load() {
        try (InputStream in = game.getAssets().open(fileName)) {
            bitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture '" + fileName + "'", e);
        }
    }

    public void reload() {
        load();
    }

    public void bind() {
        bound = this;
    }
}
