/*
 * Uploads stored crash records. Each start command reads every CrashData file through
 * CrashHandler.getCrashList and posts each one as JSON to the crash endpoint. Every request gets a
 * listener holding that record's file path, and the listener deletes the file only when the post
 * succeeds, so failed uploads are sent again on a later start.
 */
package sg.torneto.common.exception;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.List;

import sg.torneto.common.network.api.SdkApiUrls;
import sg.torneto.common.network.http.BaseHttpListener;
import sg.torneto.common.network.http.HttpUtilEx;

public class PostCrashService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        List<CrashData> list = CrashHandler.getCrashList(getApplicationContext());
        if(list.size() > 0) {
            for (CrashData crashData : list) {
                String params = JSON.toJSONString(crashData);
                // Each record is posted separately; a start with no files sends nothing.
                HttpUtilEx.post(this, SdkApiUrls.host("http://api.example") + "/api/v1/app/crash", null, params, new PostCrashListener(crashData.savePath));
            }
        }
         return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Passes this service to HttpUtilEx.close, the same object given to each post call.
        HttpUtilEx.close(this);
        super.onDestroy();
    }

    public static class PostCrashListener extends BaseHttpListener<String> {

        private String crashFilePath;

        public PostCrashListener(String filePath) {
            this.crashFilePath = filePath;
        }

        @Override
        public void onHttpResult(boolean success, String json, int errCode, String errMsg) {
            // A failed post or an empty path leaves the file in place for a later retry.
            if(success && !TextUtils.isEmpty(crashFilePath)) {
                File file = new File(crashFilePath);
                if(file.exists())
                    file.delete();
            }
        }

    }

}
