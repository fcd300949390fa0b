/*
 * Window the web container runs in: it finds views by id, sets the title, opens another window
 * class with a Bundle, closes itself with a result code, flag and message, takes named commands,
 * and receives banner view and visibility callbacks.
 */
package sg.torneto.common.web.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

public interface IWebShell {

    String CMD_SHOW_FLOAT_MENU  = "showFloatMenu";

    View getView(int id);

    Class getActivityClass();

    void setTitle(String title);

    void openWindow(Class clazz, Bundle data);

    void closeWindow(int resultCode, boolean kill, String message);

    Activity getActivity();

    void onCommand(String cmd, Object param1, Object param2);

    void onBannerCreateView(View view);

    void onBannerDisplay(boolean isShow, boolean forbidImg, boolean isTop);
}
