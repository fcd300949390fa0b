/*
 * Records uncaught exceptions as CrashData files and starts their upload. install keeps the
 * application context, starts PostCrashService, and can put this handler in front of the existing
 * default one. On a crash, uncaughtException builds a CrashData, writeCrash serializes it to its
 * own .trace file under the external cache's crash folder, and the previous handler is then
 * called. PostCrashService reads the files back through getCrashList. install must run before any
 * crash so that appContext is set.
 */
package sg.torneto.common.exception;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import sg.torneto.common.logs.SdkLogUtils;
import sg.torneto.common.util.AppUtils;

/**
 * 捕获错误，写文件
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	private static final String CRASH_DIR = "crash";

	private Thread.UncaughtExceptionHandler defaultCrashHandler;

	private Context appContext;

	/**
	 * The holder class is loaded, and the single instance created, on the first call; JVM class
	 * initialization makes this thread-safe.
	 */
	public static final CrashHandler inst()
	{
		return SingletonHolder.INSTANCE;
	}
	
	public static class SingletonHolder
	{
		private final static CrashHandler INSTANCE = new CrashHandler();

		private SingletonHolder() {
		}
	}

	private CrashHandler() {
	}
	
	/**
	 * A null context is ignored. With setDefaultHandler false only the upload service starts, and
	 * crashes are not captured here.
	 */
	public void install(Context context, boolean setDefaultHandler) {
		if (context == null)
			return;
		appContext = context.getApplicationContext();

		openPost(appContext);

		if(setDefaultHandler) {
			// Saved so that the crash can be passed on to whichever handler was installed before.
			defaultCrashHandler = Thread.getDefaultUncaughtExceptionHandler();
			Thread.setDefaultUncaughtExceptionHandler(this);
		}
	}

	@Override
	public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
		try {
			CrashData crashData = new CrashData();
			long ts = System.currentTimeMillis();
			crashData.recordId = String.valueOf(ts);
			crashData.fpId = AppUtils.getAndroidId(appContext);
			crashData.phoneInfo = phoneInfo(appContext);
			crashData.sdkVersion = "2.4.1";

			// The list becomes a JSON array string whose first entry is the exception message.
			List<String> stack = getStackTrace(e);
			crashData.crashException = JSON.toJSONString(stack);

			crashData.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(ts));

			writeCrash(appContext, crashData);

			SdkLogUtils.e(e);

			// The previous handler runs only after the file is written, and is then put back as
			// the process default.
			if(defaultCrashHandler != null) {
				defaultCrashHandler.uncaughtException(t, e);
				Thread.setDefaultUncaughtExceptionHandler(defaultCrashHandler);
			}

		} catch (Throwable ex) {
			SdkLogUtils.e(ex);
		}
	}

	private void openPost(Context context) {
		Intent intent = new Intent(context, PostCrashService.class);
		context.startService(intent);
	}

	private List<String> getStackTrace(Throwable ex) {
		StackTraceElement[] elements = ex.getStackTrace();
		List<String> list = new ArrayList<>(elements.length+1);
		list.add(ex.getMessage());
		for(StackTraceElement element : elements) {
			if(element.isNativeMethod())
				continue;
			if(element.getClassName().equals(Thread.class.getName()))
				continue;
			list.add("[" + element.getClassName() + ":" + element.getMethodName() + ":" + element.getLineNumber() + "]");
		}
		return list;
	}

	private String phoneInfo(Context context) {
		String host = context.getPackageName();	// 包名
		String os = Build.VERSION.RELEASE;	// OS版本
		String mobileBrand = Build.MANUFACTURER;	// 手机品牌
		String mobileModel = Build.MODEL; // 手机型号
		// Model comes before brand: package com.x, release 13, model M and brand B give
		// "TGASDK/2.4.1(com.x;Android 13;M;B)".
		return String.format("TGASDK/%s(%s;Android %s;%s;%s)", "2.4.1", host, os, mobileModel, mobileBrand);
	}

	/**
	 * Writes one record per file, named by the current millisecond plus .trace. Nothing is written
	 * when either argument is null or there is no external cache dir, and write failures are
	 * logged rather than thrown.
	 */
	public static void writeCrash(Context context, CrashData crashData) {
		if(context == null || crashData == null)
			return;
		File cacheDir = context.getExternalCacheDir();
		if(cacheDir == null)
			return;
		String path = cacheDir.getAbsolutePath() + File.separator + CRASH_DIR + File.separator;
		File file = new File(path);
		if(!file.exists())
			file.mkdir();

		try {
			file = new File(path+System.currentTimeMillis()+".trace");
			try (FileOutputStream fos = new FileOutputStream(file)) {
				ObjectOutputStream oos = new ObjectOutputStream(fos);
				oos.writeObject(crashData);
				oos.flush();
				oos.close();
			}
		} catch (Throwable e) {
			SdkLogUtils.e(e);
		}
	}

	public static List<CrashData> getCrashList(Context context) {
		List<CrashData> list = new ArrayList<>();
		if(context == null)
			return list;
		File cacheDir = context.getExternalCacheDir();
		if(cacheDir == null)
			return list;
		String path = cacheDir.getAbsolutePath() + File.separator + CRASH_DIR;
		File pathFile = new File(path);
		if(pathFile.exists()) {
			File[] files = pathFile.listFiles();
			for(File file : files) {
				if(file.exists()){
					ObjectInputStream ois = null;
					FileInputStream fis = null;
					try {
						fis = new FileInputStream(file);
						// Only the CrashData class may be resolved and proxy classes are rejected,
						// so a file holding anything else fails, is logged and contributes
						// nothing.
						ois = new ObjectInputStream(fis) {
							@Override
							protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
								if (!CrashData.class.getName().equals(desc.getName()))
									throw new InvalidClassException(desc.getName(), "Unexpected class in crash file");
								return super.resolveClass(desc);
							}

							@Override
							protected Class<?> resolveProxyClass(String[] interfaces) throws IOException, ClassNotFoundException {
								throw new InvalidClassException("Unexpected proxy class in crash file");
							}
						};
						// writeCrash puts one record in each file, so the read after it throws
						// EOFException; the catch logs it, and records already added stay in the
						// list.
						Object object;
						// Stops at the first null or non-CrashData object
						while((object = ois.readObject()) instanceof CrashData) {
							((CrashData) object).savePath = file.getAbsolutePath();
							// savePath is not stored in the file, so it is filled in here;
							// PostCrashListener uses it to delete the file after a successful
							// upload.
							list.add((CrashData) object);
						}
					} catch (Throwable e) {
						SdkLogUtils.e(e);
					} finally {
						if(ois != null) {
							try {
								ois.close();
							} catch (Throwable e2) {
							}
						}
						if(fis != null) {
							try {
								fis.close();
							} catch (Throwable e3) {
							}
						}
					}
				}
			}
		}
		return list;
	}

}
