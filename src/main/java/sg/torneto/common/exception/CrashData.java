/*
 * Serializable crash record that CrashHandler writes to and reads back from .trace files; savePath
 * is transient, so it is set after reading rather than stored.
 */
package sg.torneto.common.exception;

import java.io.Serializable;

public class CrashData implements Serializable {

	static final String ANDROID = "3";

	public String platform = ANDROID;

	/**
	 * 唯一记录ID，毫秒时间
	 */
	public String recordId;

	public String fpId; // 设备标识ID
	public String phoneInfo; // 手机型号
	public String sdkVersion; // SDK版本

	/**
	 * 错误栈
	 */
	public String crashException;
 	/**
	 * 错误产生时间
	 */
	public String createTime;

	transient public String savePath;

}
