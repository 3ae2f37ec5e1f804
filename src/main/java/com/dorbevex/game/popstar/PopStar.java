/*
 * Runs the Pop Star game on the GLGame framework, starting at MenuScreen, and routes create,
 * resume and destroy through the Facade trial lock. Settings and assets are loaded once, on the
 * first GL surface; later surfaces only reload assets.
 */
package com.dorbevex.game.popstar;

import android.os.Bundle;

import com.app.shell.Facade;
import com.badlogic.androidgames.framework.Screen;
import com.badlogic.androidgames.framework.impl.GLGame;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PopStar extends GLGame {
    
    final static String gameName="Pop Star for Android";
    final static String gameID="YOUR_GAME_ID";
    final static String gameKey="YOUR_GAME_KEY";
    final static String gameSecret="YOUR_GAME_SECRET";
    
    boolean firstTimeCreate = true;
        
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        // This runs after the base onCreate, so the Facade has this activity as its context before
        // onResume runs.
        Facade.getInstance().init(this);
    }
    
    @Override
    protected void onResume() {
    	super.onResume();
    	
    	Facade.getInstance().onResume();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		Facade.getInstance().release();
	}
    
    
    @Override
    public Screen getStartScreen(){
        return new MenuScreen(this);
    }
    
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config){
        super.onSurfaceCreated(gl, config);
        
        // The flag persists for the life of this instance, so a second surface in the same
        // instance calls only Assets.reload.
        if(firstTimeCreate){
            Settings.load(this);
            Assets.load(this);
            firstTimeCreate = false;
        }
        else {
            Assets.reload();
        }
    }
    
    @Override
    public void onPause(){
        super.onPause();
        
    }

    
}
