/*
 * Static logging front end over XLog that writes to logcat and to monthly files under the external
 * cache's log folder. Each call that logs first passes checkInit, which initializes lazily from
 * AppUtils.getApplication and drops the message while setup has not succeeded. Error calls and
 * printInfoLog use errLog, which adds thread info and up to 15 stack frames; the other levels use
 * the global XLog.
 */
package sg.torneto.common.logs;

import android.content.Context;
import android.util.Log;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.Logger;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.printer.AndroidPrinter;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import sg.torneto.common.util.AppUtils;

/**
 * 日志工具类。基于XLOG
 */
public class SdkLogUtils {

    /**
     * Set by initLog and stays null until initialization reaches that step.
     */
    private static String logPath;
    /**
     * Built by initLog; error calls check it for null in addition to checkInit.
     */
    private static Logger errLog;

    /**
     * Becomes true only after every initLog step succeeds; while it is false, each checked call
     * tries to initialize again.
     */
    private static boolean isInit;

    /**
     * 确保初始化成功
     */
    private static synchronized boolean checkInit() {
        // Synchronized so that concurrent first calls cannot both initialize; returns false while
        // the application is null, has no external cache dir, or setup threw.
        if (!isInit) {
            initLog(AppUtils.getApplication());
        }
        return isInit;
    }

    public static void e(String tag, Throwable throwable) {
        if (checkInit()) {
            if (errLog != null) {
                errLog.e(tag, throwable);
            }
        }
    }

    public static void e(Object object) {
        if (checkInit()) {
            if (errLog != null) {
                errLog.e(object);
            }
        }
    }

    public static void e(Object[] objects) {
        if (checkInit()) {
            if (errLog != null) {
                errLog.e(objects);
            }
        }
    }

    public static void e(String msg) {
        if (checkInit()) {
            if (errLog != null) {
                errLog.e(msg);
            }
        }
    }

    public static void i(Object object) {
        if (checkInit()) {
            XLog.i(object);
        }
    }

    public static void i(Object[] objects) {
        if (checkInit()) {
            XLog.i(objects);
        }
    }

    public static void i(String msg) {
        if (checkInit()) {
            XLog.i(msg);
        }
    }

    public static void i(String tag, String msg) {
        if (checkInit()) {
            XLog.tag(tag).i(msg);
        }
    }

    public static void w(Object object) {
        if (checkInit()) {
            XLog.w(object);
        }
    }

    public static void w(Object[] objects) {
        if (checkInit()) {
            XLog.w(objects);
        }
    }

    public static void w(String msg) {
        if (checkInit()) {
            XLog.w(msg);
        }
    }

    public static void w(String tag, String msg) {
        if (checkInit()) {
            XLog.tag(tag).w(msg);
        }
    }

    public static void d(Object object) {
        if (checkInit()) {
            XLog.d(object);
        }
    }

    public static void d(Object[] objects) {
        if (checkInit()) {
            XLog.d(objects);
        }
    }

    public static void d(String msg) {
        if (checkInit()) {
            XLog.d(msg);
        }
    }

    public static void d(String tag, String msg) {
    }

    public static void d(String tag, Object[] objects) {
        if (checkInit()) {
            XLog.tag(tag).d(objects);
        }
    }

    public static void i(String tag, String msg, Throwable throwable) {
        if (checkInit()) {
            XLog.tag(tag).i(msg, throwable);
        }
    }

    public static void w(String tag, String msg, Throwable throwable) {
        if (checkInit()) {
            XLog.tag(tag).w(msg, throwable);
        }
    }

    public static void d(String tag, String msg, Throwable throwable) {
        if (checkInit()) {
            XLog.tag(tag).d(msg, throwable);
        }
    }


    ////================ 初始化日志系统和打印系统 ================

    public static void initLog(Context context) {
        // Returns without setting isInit on a null context or a missing external cache dir, so a
        // later checkInit tries again.
        if (isInit || context == null) {
            return;
        }

        try {
            File dir = context.getExternalCacheDir();
            if(dir == null)
                return;
            // getLogPath returns this folder.
            logPath = dir.getAbsolutePath() + File.separator + "log";
            LogConfiguration config = new LogConfiguration.Builder()
                    .logLevel(3)
                    .tag("SdkLogUtils")
                    .enableBorder()
                    .stackTraceFormatter(new LogStackTraceFormatter())
                    .borderFormatter(new LogBorderFormatter())
                    .build();
            Printer androidPrinter = new AndroidPrinter(true);
            // File output uses the custom flattener and month-based names, and NeverBackupStrategy
            // keeps old files.
            Printer filePrinter = new FilePrinter
                    .Builder(logPath)
                    // 日志文件的保存备份策略，此处为永不删除
                    .backupStrategy(new NeverBackupStrategy())
                    // 日志消息打印时间信息,默认
                    .flattener(new LogFileFlattener())
                    // 记录日志文件名，按照日期来记录
                    .fileNameGenerator(new LogDateFileNameGenerator())
                    .build();
            // After the global setup, errLog is built from XLog with thread info and 15-frame
            // stack traces enabled.
            XLog.init(config, androidPrinter, filePrinter);
            errLog = XLog.tag("SdkLogUtils")
                    .logLevel(3)
                    .tag("SdkLogUtils")
                    .enableThreadInfo()
                    .enableStackTrace(15)
                    .enableBorder()
                    .stackTraceFormatter(new LogStackTraceFormatter())
                    .borderFormatter(new LogBorderFormatter())
                    .build();

            // Set last so that any exception above leaves initialization to be retried.
            isInit = true;
        } catch (Throwable e) {
            // Failures go straight to the Android log, since XLog may not be set up.
            Log.e("SdkLogUtils", e.getMessage());
        }
    }

    /**
     * 使用错误日志器（带线程信息和调用栈）打印信息日志
     */
    public static void printInfoLog(String msg) {
        // Uses errLog, so info messages also carry thread info and the call stack.
        if (checkInit()) {
            if (errLog != null)
                errLog.i(msg);
        }
    }

    public static String getLogPath() {
        return logPath;
    }

    /**
     * 获取当前线程的错误栈
     */
    public static List<String> getStackTrace() {
        // Lists the calling thread's frames as "[class:method:line]", skipping native frames and
        // java.lang.Thread frames; unlike the CrashHandler version, it has no message entry.
        Thread thread = Thread.currentThread();
        StackTraceElement[] elements = thread.getStackTrace();
        List<String> list = new ArrayList<>();
        if (elements == null)
            return list;
        for (StackTraceElement element : elements) {
            if (element.isNativeMethod())
                continue;
            if (element.getClassName().equals(Thread.class.getName()))
                continue;
            list.add("[" + element.getClassName() + ":" + element.getMethodName() + ":" + element.getLineNumber() + "]");
        }
        return list;
    }

}
