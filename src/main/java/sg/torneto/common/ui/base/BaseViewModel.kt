/*
 * Base ViewModel that runs network requests in viewModelScope: each request block runs on the IO
 * dispatcher, then its result is handled back on the main thread. A success sets the caller's
 * LiveData or invokes a callback. A failure becomes an HttpErrorResult posted to serviceErrorData.
 * The UI observes isShowLoading, serviceErrorData and uiErrorData. When a loading indicator is
 * requested, it is shown before the coroutine starts and hidden in a finally block, so it is
 * hidden on success, failure and exception alike.
 */
package sg.torneto.common.ui.base

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alibaba.fastjson.JSON
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import sg.torneto.common.data.HttpErrorResult
import sg.torneto.common.network.api.bean.SdkHttpResult
import sg.torneto.common.network.api.bean.SdkOldHttpResult

open class BaseViewModel : ViewModel() {

    /**
     * The pair holds a title and a visibility flag. It is posted with postValue, so the show and
     * hide helpers can be called from any thread.
     */
    val isShowLoading: MutableLiveData<Pair<String, Boolean>> = MutableLiveData()
    val serviceErrorData: MutableLiveData<HttpErrorResult> = MutableLiveData()
    val uiErrorData: MutableLiveData<Pair<String, Int>> = MutableLiveData()
    var wrContext: WeakReference<Context>? = null


    /**
     * A null context is ignored and leaves any earlier reference in place.
     */
    fun setContext(context: Context?) {
        context?.let {
            this.wrContext = WeakReference(it)
        }
    }

    /**
     * 显示提示框
     */
    @JvmOverloads
    fun showLoading(title: String? = null) {
        isShowLoading.postValue(Pair(title ?: "", true))
    }

    fun dismissLoading() {
        isShowLoading.postValue(Pair("", false))
    }

    /**
     * Hook called after a non-success response in launch and launchOld, but not after exceptions
     * and not from launchParam. It is empty here.
     */
    open fun handleError(code: Int){

    }

    /**
     * A response counts as success only if code is 200 and success is true. For example, code 200
     * with success false takes the error path: it sets errorData, posts the error and calls
     * handleError. An exception only posts an error built from the throwable.
     */
    fun <T> launch(
        block: suspend CoroutineScope.() -> SdkHttpResult<T>,
        liveData: MutableLiveData<T>,
        isShowLoading: Boolean = false,
        isShowError: Boolean = true,
        errorData: MutableLiveData<Int>? = null
    ) {

        if (isShowLoading) {
            showLoading()
        }
        //都在主线程中执行
        viewModelScope.launch {
            try {
                //在IO线程中执行
                val await = withContext(Dispatchers.IO) {
                    block()
                }
                val code = await.code
                if (code == 200 && await.success) {
                    // Setting value directly works because the coroutine resumes on
                    // viewModelScope's main dispatcher after withContext.
                    liveData.value = await.data
                } else {

                    errorData?.value = code
                    val error = HttpErrorResult(await.code, await.msg, isShowError)
                    showError(error)
                    handleError(await.code)
                }
            } catch (throwable: Throwable) {
                val errorResult = HttpErrorResult(throwable, isShowError)
                showError(errorResult)
            } finally {
                // Runs even when isShowLoading was false, so it then posts a hide without a prior
                // show.
                dismissLoading()
            }
        }
    }

    fun <T> launchOld(
        block: suspend CoroutineScope.() -> SdkOldHttpResult<T>,
        liveData: MutableLiveData<T>,
        isShowLoading: Boolean = false,
        isShowError: Boolean = true,
        errorData: MutableLiveData<Int>? = null
    ) {

        if (isShowLoading) {
            showLoading()
        }
        //都在主线程中执行
        viewModelScope.launch {
            try {
                //在IO线程中执行
                val await = withContext(Dispatchers.IO) {
                    block()
                }
                val code = await.stateCode
                // For old-style results, only stateCode 1 means success. The error is built with
                // an empty message.
                if (code == 1) {
                    liveData.value = await.resultInfo
                } else {

                    errorData?.value = code
                    val error = HttpErrorResult(await.stateCode, "", isShowError)
                    showError(error)
                    handleError(await.stateCode)
                }
            } catch (throwable: Throwable) {
                val errorResult = HttpErrorResult(throwable, isShowError)
                showError(errorResult)
            } finally {
                dismissLoading()
            }
        }
    }

    /**
     * There is no loading indicator, and only code 200 is checked. The error callback returns true
     * to suppress the default showError. Non-200 errors are always built with the show flag true,
     * so isShowError affects only exceptions.
     */
    fun <T> launchParam(block: suspend CoroutineScope.() -> SdkHttpResult<T>,
                        param: Any?,
                        isShowError: Boolean = true,
                        success: (v: SdkHttpResult<T>, param: Any?) -> Unit,
                         error: (v: HttpErrorResult) -> Boolean) {

        viewModelScope.launch {
            try {
                //在IO线程中执行
                val await = withContext(Dispatchers.IO) {
                    block()
                }

                val code = await.code
                if (code == 200) {
                    success(await, param)
                } else {

                    if (!error(HttpErrorResult(code, await.msg, true))) {
                        showError(HttpErrorResult(await.code, await.msg, true))
                    }
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                val errorResult = HttpErrorResult(throwable, isShowError)
                showError(errorResult)
            }
        }
    }


    fun showUIError(msg: String?, resId: Int){
        uiErrorData.postValue(Pair(msg ?: "", resId))
    }

    /**
     * A null error posts nothing.
     */
    fun showError(error: HttpErrorResult?) {

        error?.let {
            serviceErrorData.postValue(error)
        }
    }

    /**
     * 方便写入 RequestBody 的方法
     */
    fun getJsonBody(obj: Any?):RequestBody{
        // A null or empty-string argument yields an empty JSON object. Any other value, including
        // a non-empty String, is serialized by fastjson.
        val jsonBody = if (obj == null || (obj is String && TextUtils.isEmpty(obj))) {
            "{}"
        } else {
            JSON.toJSONString(obj)
        }
        return RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonBody)
    }

    /**
     * The data is sent as-is, so callers must supply already url-encoded form text.
     */
    fun getFormBody(data: String): RequestBody {
        return RequestBody.create(
            "application/x-www-form-urlencoded; charset=utf-8".toMediaTypeOrNull(), data
        )
    }
}
