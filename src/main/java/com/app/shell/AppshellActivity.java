/*
 * Shows the main layout and hands its create, resume and destroy events to the shared Facade trial
 * lock.
 */
package com.app.shell;

import android.app.Activity;
import android.os.Bundle;

public class AppshellActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init stores this activity as the context that Facade.onResume needs later.
        Facade.getInstance().init(this);
        setContentView(R.layout.main);
       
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
}
