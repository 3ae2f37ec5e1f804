/*
 * Gates an app behind a one-session trial. init reads platform credentials from an asset and
 * registers an activation listener. onResume compares two flags kept in the "mma" preferences,
 * then either records the trial or shows a blocking dialog. A successful activation clears the
 * lock flag. All state sits in one eager singleton, so init must run before onResume, and release
 * drops the stored context.
 */
package com.app.shell;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.os.Handler;
import android.widget.Toast;

import com.nd.dianjin.DianJinPlatform;
import com.nd.dianjin.listener.AppActivatedListener;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class Facade {
	private static Facade _singleton = new Facade();
	
	private Context _Context;
	String id="YOUR_DIANJIN_APP_ID";
	String key="YOUR_DIANJIN_APP_KEY";
	final String prefs = "mma";
	boolean hasTry = false;
	/**
	 * isLocked and hasTry mirror the preference keys of the same names, and onResume overwrites
	 * both from storage.
	 */
	boolean isLocked = true;
	private Handler handler = new Handler();

	public  static Facade getInstance() {
		return _singleton;
	}
	
	public void init(Context context) {
		_Context = context;
		
		// 从assets中的pm文件读取"id:key"形式的配置
		BufferedReader br;
		String param=null;
		try {
			AssetManager am  = _Context.getResources().getAssets();
			// Only the first line of the asset is read; if the asset is missing, the default id
			// and key stay in place.
			br = new BufferedReader(new InputStreamReader(am.open("pm")));
			param = br.readLine();
			br.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		if(param!=null){
			String[] params = param.split(":");
			this.id=params[0];
			this.key=params[1];
		}
		int idVal;
		try {
			idVal = Integer.parseInt(this.id);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			//如果转换出错，使用默认数据
			idVal = 31595;
			this.key="YOUR_DIANJIN_APP_KEY";
		}
		
		DianJinPlatform.initialize(this._Context, idVal, this.key);
		DianJinPlatform.setAppActivatedListener(new AppActivatedListener() {
			@Override
			public void onAppActivatedResponse(int responseCode, Float money) {
				// 响应结果有一下几种:
				switch (responseCode) {

				case 7: {
					// 操作成功,money为此次操作获得的点金数额
					if (money <= 0)
						return;
					Toast.makeText(_Context, "应用解锁成功", Toast.LENGTH_SHORT).show();

					SharedPreferences sp = _Context.getSharedPreferences(prefs, 0);
					SharedPreferences.Editor e = sp.edit();
					// This is persisted so that later onResume calls, which reload isLocked from
					// storage, no longer show the dialog.
					e.putBoolean("isLocked", false);
					e.commit();
					
					isLocked = false;
					
					hasTry = sp.getBoolean("hasTry", hasTry);
					hasTry = true;
					break;
				}
				case 8: {
					// 失败
					Toast.makeText(_Context, "无法奖励M币", Toast.LENGTH_SHORT).show();
					break;
				}
				default: {
					// 失败
					Toast.makeText(_Context, "无法奖励M币", Toast.LENGTH_SHORT).show();
					break;
				}
				}
			}
		});
	}
	
	private Runnable showMsgRunnable = new Runnable() {
		
		@Override
		public void run() {
			showMsg();
		}
	};
	
	
    void showMsg(){
    	AlertDialog.Builder 	builder	= new AlertDialog.Builder(_Context);
	    builder.setTitle("体验时间结束")
	    		.setMessage("您当前的M币为：0，如果想永久免费使用，需要获取 50 M币")
	    		.setPositiveButton("现在获取", new DialogInterface.OnClickListener() {
         		    public void onClick(DialogInterface dialog, int which) {
         		    	DianJinPlatform.showOfferWall(_Context, DianJinPlatform.Oriention.SENSOR);
         		    	
         		    }})
     		   .setCancelable(false)
     		   .setNegativeButton("以后再说", new DialogInterface.OnClickListener() {
         		    public void onClick(DialogInterface dialog, int which) {
         		    	((Activity)_Context).finish();
         		        
         		    }});
 	    
	    AlertDialog 	ad = builder.create();
	    ad.show();
    }

	public void onResume() {
		SharedPreferences sp = _Context.getSharedPreferences(prefs, 0);
		hasTry = sp.getBoolean("hasTry", hasTry);
		isLocked = sp.getBoolean("isLocked", isLocked);
		// Example: on a fresh install both flags keep their defaults, so the first resume only
		// records hasTry=true. Any later resume while still locked shows the dialog.
		if(isLocked){
			if(hasTry){
				//提示需要解锁
				showMsg();
			}else{
				hasTry = sp.getBoolean("hasTry", hasTry);
				SharedPreferences.Editor e = sp.edit();
				e.putBoolean("hasTry", true);
				e.commit();
				hasTry = true;
			}
		}
	}

	public void release() {
		DianJinPlatform.destroy();
		
		if(handler!=null)
			handler.removeCallbacks(showMsgRunnable);
		
		// After this, onResume would throw until init runs again.
		_Context = null;
	}
}
