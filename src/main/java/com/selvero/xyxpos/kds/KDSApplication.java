/*
 * Starts the kitchen display app: onCreate keeps a static reference to the instance, sets up
 * scaling, push, crash reporting, toasts and fragment navigation, then starts the speech and print
 * services and prepares printing and stall state.
 */
package com.selvero.xyxpos.kds;

import android.content.Intent;
import android.os.Build;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.selvero.xyxpos.library.BaseApplication;
import com.selvero.xyxpos.library.print.quene.PrintQueueManager;
import com.selvero.xyxpos.library.service.AruzeSpeechService;
import com.selvero.xyxpos.library.service.PrintService;
import com.selvero.xyxpos.library.stall.KDSStallUtil;
import com.selvero.xyxpos.library.toast.Toaster;
import com.selvero.xyxpos.library.toast.style.MyBaseBlackToastStyle;
import com.selvero.xyxpos.library.util.LibAppUtils;
import com.paydevice.smartpos.sdk.SmartPosException;
import com.tencent.bugly.crashreport.CrashReport;

import me.jessyan.autosize.AutoSize;
import me.yokeyword.fragmentation.Fragmentation;

public class KDSApplication extends BaseApplication {
	private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
	/**
	 * Set in onCreate, so it stays null until the application has been created.
	 */
	public static KDSApplication kdsApplication;

	@Override
	public void onCreate() {
		super.onCreate();
		kdsApplication = this;
		AutoSize.initCompatMultiProcess(this);
		PushServiceFactory.init(this);
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(getApplicationContext());
		// Tags crash reports with the device serial so they can be matched to a terminal.
		strategy.setDeviceID(LibAppUtils.getSn());
		CrashReport.initCrashReport(getApplicationContext(), BUGLY_APP_ID, true, strategy);
		Toaster.init(this);
		Toaster.setStyle(new MyBaseBlackToastStyle());
		Fragmentation.builder().stackViewMode(0).debug(false)
			.install();
		hideNav(true);
		// From API 26 on, a service started in the background must use startForegroundService.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
			startForegroundService(new Intent(this, AruzeSpeechService.class));
			startForegroundService(new Intent(this, PrintService.class));
		} else {
			startService(new Intent(this, PrintService.class));
			startService(new Intent(this, AruzeSpeechService.class));
		}
		// Called only to create the singleton at startup.
		PrintQueueManager.getInstance();
		KDSStallUtil.getInstance().initCheckedStalls();
		// A SmartPosException is only logged, so startup still finishes.
		try {
			judgeBuildInPrinter();
		} catch (SmartPosException e) {
			e.printStackTrace();
		}
	}
}
