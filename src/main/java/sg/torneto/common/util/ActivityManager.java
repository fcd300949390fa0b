/*
 * Keeps the app's open activities as a stack of weak references, oldest first, so callers can
 * finish them by class simple name, by depth or all at once. Activities join through addActivity
 * and leave through onDestroy or delActivity, and each removal runs checkAllClose, which tells the
 * ActivityListener once the stack is empty. The exit methods (exitToClassName, exitToNum, popNum)
 * store a target activity and a Bundle, which the target collects once through getDataInOnResume.
 * Several lookups also drop entries whose activity has been garbage collected.
 */
package sg.torneto.common.util;

import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import sg.torneto.common.ui.base.SdkBaseActivity;

/**
 * activity管理类
 */

public class ActivityManager {

    /**
     * Holder idiom: INSTANCE is built the first time inst() touches this class.
     */
    public static class SingletonHolder {
        private static final ActivityManager INSTANCE = new ActivityManager();

        private SingletonHolder() {
        }
    }

    public interface ListCallback {
        public void onList(Activity act);
    }

    /**
     * Static and shared, ordered by registration: index 0 is the oldest activity and the last
     * index is the newest. Weak references keep the list from holding activities alive.
     */
    private static ArrayList<WeakReference<Activity>> actList = new ArrayList<>();
    /**
     * Armed by addActivity and set to closeAll's isNeedNotify argument.
     */
    private boolean isNotifyListener = false;
    public Bundle exitToData = null;
    public ActivityListener listener;
    /**
     * Target and data left by an exit call, handed over once by getDataInOnResume.
     */
    public WeakReference<Activity> exitToActivity;

    /**
     * Fires the listener only when the stack is empty and notification is armed. After
     * closeAll(false, ...) every check stays silent until addActivity arms it again.
     */
    private void checkAllClose() {
        if (!isNotifyListener) {
            return;
        }

        if (actList.size() == 0) {
            if (listener != null) {
                listener.onAllActivityClose();
            }
        }
    }

    public static final ActivityManager inst() {
        return SingletonHolder.INSTANCE;
    }

    private ActivityManager() {
    }

    /**
     * Null is ignored. Duplicates are not checked, so registering the same activity twice gives
     * two entries.
     */
    public void addActivity(Activity act) {
        if (act != null) {
            actList.add(new WeakReference<>(act));
            isNotifyListener = true;
        }
    }

    public void closeAll() {
        closeAll(true, false);
    }

    public void closeByClassName(String name) {
        Activity act;
        // Walks from the top down so removing index i leaves the indexes still to visit unchanged;
        // every match is finished, not only the first.
        for (int i = actList.size() - 1; i > -1; i--) {
            act = actList.get(i).get();
            if (act == null) {
                actList.remove(i);
                continue;
            }

            if (act.getClass().getSimpleName().equals(name)) {
                act.finish();
            }
        }
    }

    /**
     * Removes only the topmost entry whose referent is act, compared by identity. checkAllClose
     * runs even if act was not found.
     */
    public void delActivity(Activity act) {
        for (int i = actList.size() - 1; i >= 0; i--) {
            if (actList.get(i).get() == act) {
                actList.remove(i);
                break;
            }
        }
        checkAllClose();
    }

    /**
     * Finishes every activity above the newest one whose simple name matches, then stops and keeps
     * that one open as the exit target. If nothing matches, every activity is finished and no
     * target is stored.
     */
    public void exitToClassName(String exitName, Bundle data) {
        Activity act;
        for (int i = actList.size() - 1; i > -1; i--) {
            act = actList.get(i).get();
            if (act == null) {
                actList.remove(i);
                continue;
            }

            if (act.getClass().getSimpleName().equals(exitName)) {
                this.exitToActivity = actList.get(i);
                this.exitToData = data;
                break;
            }

            act.finish();
        }
    }


    /**
     * exitIdx counts from the bottom (0 = oldest). Finished entries stay in the list until their
     * onDestroy removes them.
     */
    public void exitToNum(int exitIdx, Bundle data) {
        if (exitIdx < 0) {
            return;
        }

        // The target is stored before anything finishes, so the data is waiting when the target
        // resumes.
        exitToActivity = actList.get(exitIdx);
        exitToData = data;

        Activity act;
        for (int i = actList.size() - 1; i > exitIdx; i--) {
            act = actList.get(i).get();
            if (act != null) {
                if (act instanceof SdkBaseActivity) {
                    ((SdkBaseActivity) act).isDirectFinish = true;
                }
                act.finish();
            }
        }
    }

    /**
     * One-shot hand-over: the data goes only to the stored target and only when it is non-null,
     * and then both fields are cleared. Any other caller gets null and the fields are kept.
     */
    public Bundle getDataInOnResume(Activity act) {
        if (exitToActivity != null && exitToActivity.get() == act) {
            if (exitToData != null) {
                Bundle exitData = exitToData;
                exitToActivity = null;
                exitToData = null;
                return exitData;
            }
        }
        return null;
    }

    /**
     * 用于exitto 某个类时 返回第几个界面，直接用于exitNum
     *
     * @param num 距离第几个界面
     */
    public int getNumByExitTo(int num) {
        // Example: with 5 activities and num 1 this gives 3, and exitToNum(3, ...) finishes only
        // index 4, the top.
        return actList.size() - num - 1;
    }

    public boolean isHasActivity(String clsName) {
        Activity act;
        for (int i = actList.size() - 1; i > -1; i--) {
            act = actList.get(i).get();
            if (act == null) {
                actList.remove(i);
                continue;
            }

            if (act.getClass().getSimpleName().equals(clsName)) {
                return true;
            }
        }
        return false;
    }

    public void listActivity(ListCallback cb) {
        if (cb != null) {
            Activity act;
            // Bottom-to-top order; cleared references are skipped but not removed.
            for (int i = 0; i < actList.size(); i++) {
                act = actList.get(i).get();
                if (act != null) {
                    cb.onList(act);
                }
            }
        }
    }

    public void onDestroy(Activity act) {
        delActivity(act);
    }

    /**
     * Example: 4 activities, num 1 gives exitIdx 2, so index 3 is finished. A num of size or more
     * closes everything with notification, and num 0 finishes nothing but makes the top the exit
     * target.
     */
    public void popNum(int num, Bundle data) {
        if (num >= actList.size()) {
            closeAll();
        } else { //上一个界面
            int exitIdx = actList.size() - num - 1;
            exitToNum(exitIdx, data);
        }
    }

    public void closeAll(boolean isNeedNotify, boolean isDirectFinish) {
        // Set before finishing, because the listener fires later, from the delActivity calls that
        // the finished activities make.
        isNotifyListener = isNeedNotify;

        Activity act;
        for (int i = actList.size() - 1; i >= 0; i--) {
            act = actList.get(i).get();
            if (act != null) {
                if (act instanceof SdkBaseActivity) {
                    ((SdkBaseActivity) act).isDirectFinish = isDirectFinish;
                }
                act.finish();
            }
        }
        // Cleared at once rather than entry by entry, so the first delActivity after this already
        // sees an empty stack and notifies if armed.
        actList.clear();
    }

    public interface ActivityListener {
        void onAllActivityClose();
    }
}
