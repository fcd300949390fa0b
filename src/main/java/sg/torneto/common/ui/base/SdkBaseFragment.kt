/*
 * Fragment counterpart of the base activity. It builds the binding and the view model from the
 * subclass's type arguments through reflection and routes the view model's loading and error
 * LiveData to a progress dialog and messages. onCreateView applies AutoSize density, creates the
 * binding and view model, runs initView, initData, initVM and initClick in that order, and returns
 * the binding root. Observers are bound to viewLifecycleOwner, and onDestroyView dismisses the
 * dialog and drops the binding. isVisibility is true between onResume and onPause.
 */
package sg.torneto.common.ui.base

import android.app.ProgressDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding

import java.lang.reflect.ParameterizedType

import kotlin.jvm.JvmField
import kotlin.jvm.JvmOverloads

import me.jessyan.autosize.AutoSizeCompat
import me.jessyan.autosize.internal.CustomAdapt

import sg.torneto.common.R
import sg.torneto.common.data.HttpErrorResult
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.util.SdkUtils

abstract class SdkBaseFragment<V:ViewBinding,VM: BaseViewModel> :  Fragment(),CustomAdapt {
    @JvmField
    protected var loadingDialog:ProgressDialog? = null
    @JvmField
    protected var view: V? = null
    @JvmField
    protected var vm: VM? = null
    //当前是否展示
    @JvmField
    protected var isVisibility: Boolean = false
    open fun canBack(): Boolean {
        return false
    }
    /**
     * Unlike the activity version, this does not set the content; onCreateView returns the root.
     * The view model is scoped to this fragment, not to its activity.
     */
    fun createViewVM(){
        //ViewBinding和vm自动初始化
        (javaClass.genericSuperclass as? ParameterizedType)?.let {
            try {
                (it.actualTypeArguments[0] as Class<*>)//ViewBinding
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater)
                    .let {
                        view = it as? V
                    }

                (it.actualTypeArguments[1] as? Class<out BaseViewModel>)?.let { vmCls ->//vm
                    vm =  ViewModelProvider(this).get(vmCls) as VM
                    vm?.setContext(this.context)
                }
            } catch (e: Throwable) {
               SdkLogUtils.e(e)
            }
        }
        //注册基础的通知
        vm?.isShowLoading?.observe(viewLifecycleOwner, Observer {
            if (it.second) {
                if (!TextUtils.isEmpty(it.first)) {
                    showLoading(it.first)
                } else {
                    showLoading()
                }
            } else {
                dismissLoading()
            }
        })
        //接口错误通知
        vm?.serviceErrorData?.observe(viewLifecycleOwner, Observer {
            if (it.show) {
                if (it.code==0 && !TextUtils.isEmpty(it.msg)) {
                    SdkUtils.showError(context, it.msg)
                } else {
                    SdkUtils.showServiceErrorCode(context, it.code)
                }
            }
            netErrorResult(it)
        })
        //界面错误返回
        vm?.uiErrorData?.observe(viewLifecycleOwner, Observer {
            if (!TextUtils.isEmpty(it.first)) {
                SdkUtils.showError(context, it.first)
            } else {
                SdkUtils.showError(context, resources.getString(it.second))
            }
        })
    }
    fun dismissLoading() {
        loadingDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }
   /**
    * The same 1080 width-based design size as the activity, passed to AutoSize in onCreateView and
    * onResume.
    */
   override fun getSizeInDp(): Float {
       return 1080f
   }
    abstract fun initClick()

    abstract fun initData()

    abstract fun initVM()

    abstract fun initView()
    override fun isBaseOnWidth(): Boolean {
        return true
    }
    open fun netErrorResult(result: HttpErrorResult) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Density is converted before inflation so layout sizes use the scaled metrics; if the binding
     * is null, this returns null and the fragment has no view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        AutoSizeCompat.autoConvertDensitySafe(getResources(), getSizeInDp(), isBaseOnWidth())
        createViewVM()
        initView()
        initData()
        initVM()
        initClick()
       return view?.root
    }

    /**
     * The dialog and the binding are released together with the view, matching the observers bound
     * to viewLifecycleOwner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        dismissLoading()
        view=null
    }

    /**
     * Every subclass must implement this; nothing in this class calls it.
     */
    abstract fun onNetworkChange(isHasNetwork: Boolean)
    override fun onPause() {
        isVisibility = false
        super.onPause()
    }

    /**
     * Density is reapplied before super.onResume, so resources read on resume use the converted
     * metrics.
     */
    override fun onResume() {
        AutoSizeCompat.autoConvertDensitySafe(getResources(), getSizeInDp(),isBaseOnWidth())
        isVisibility = true
        super.onResume()
    }



    @JvmOverloads
    fun showLoading(title: String? = getString(R.string.loading)) {
        dismissLoading()
        loadingDialog=ProgressDialog.show(context, null, title?:"")
    }
}
