/*
 * A plain data holder for the script to run and the reload choice used when a web page window
 * closes.
 */
package sg.torneto.tgasdk.bean;

import sg.torneto.common.data.BaseObject;

/**
 * 网页窗口关闭时使用的参数
 */
public class ActivityCloseWebParam extends BaseObject {
	// 所有处理完成后，在执行JS
	public String execJs;
	// 关闭时是否重新加载网页
	public boolean bReloadWebWhenClose;

	public ActivityCloseWebParam() {
	}

	public ActivityCloseWebParam(boolean bReloadWebWhenClose, String execJs) {
		this.bReloadWebWhenClose = bReloadWebWhenClose;
		this.execJs = execJs;
	}
}
