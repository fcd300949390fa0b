/*
 * Contract for a handler of page-script commands bound to a web container. init hands it the
 * shell, web view and starting Intent. exec receives each cmd/action pair with its callbackId and
 * JSON params and returns a boolean. The pause, resume, stop, deInit and activity-result methods
 * follow the host's lifecycle. The constants name lifecycle events, JSON message keys and script
 * callback templates.
 */
package sg.torneto.common.web.plugins;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;

import sg.torneto.common.bean.WebCommand;
import sg.torneto.common.web.view.IWebShell;
import sg.torneto.common.web.view.WebViewWrapper;

/**
 * 网页插件
 */
public interface IWebPlugin {

    int EVENT_INIT          = 0;
    int EVENT_DEINIT        = 1;
    int EVENT_RESULT_DATA   = 2;
    int EVENT_EXEC          = 3;
    int EVENT_PAUSE         = 4;
    int EVENT_RESUME        = 5;
    int EVENT_STOP          = 6;

    String CMD              = "cmd";
    String ACTION           = "action";
    String PARAMS           = "params";
    String CALLBACK         = "callbackId";
    String CALL_BACK_FUN    = "Bridge.Callback.exec";
    String EXEC_LISTEN_FUN  = "Bridge.Callback.execListen";
    /**
     * Filled with a function name, a callback id placed inside single quotes, and two values
     * inserted as raw script, so those two must already be script literals such as JSON;
     * format(CALL_BACK_FORMAT, CALL_BACK_FUN, "7", "true", "{}") gives
     * javascript:Bridge.Callback.exec('7',true,{}). LISTEN_JS takes the same first two parts with
     * one raw value.
     */
    String CALL_BACK_FORMAT = "javascript:%s('%s',%s,%s)";
    String LISTEN_JS        = "javascript:%s('%s',%s)";

    String P_TYPE           = "type";
    String P_ERR_MSG        = "message";
    String P_ERR_CODE       = "code";
    String P_IS_SUCCESS     = "isSuccess";

    String P_YM_KEY         = "ymKey";
    String P_YM_KEY2        = "ymKey2";

    String getName();

    WebCommand getWebCommand();

    void init(IWebShell shell, WebViewWrapper webView, Intent intent);

    /**
     * @param callbackId    触发页面脚本的ID
     * @param jsonParams    参数
     */
    boolean exec(String cmd, String action, String callbackId, JSONObject jsonParams);

    void onPause();

    void onResume();

    void onStop();

    void deInit();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);
}
