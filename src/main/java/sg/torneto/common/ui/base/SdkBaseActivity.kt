/*
 * Base activity that inflates the ViewBinding named by the subclass's first type argument and
 * obtains the view model named by the second, both through reflection. It then connects the view
 * model's loading, service-error and UI-error LiveData to a progress dialog and error messages.
 * onCreate runs createViewVM, setContentView, onInitView, onInitData, onInitVM and initClick, in
 * that order, and then registers with ActivityManager. onResume may call onInitData again with
 * extras that ActivityManager hands back. AutoSize rescales resources to a 1080 design width on
 * each getResources call and before each view is created. setupCheckNetwork adds this activity as
 * a NetConnManager listener, and onDestroy removes it.
 */
package sg.torneto.common.ui.base

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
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
import sg.torneto.common.network.NetConnManager
import sg.torneto.common.util.ActivityManager
import sg.torneto.common.util.AppUtils
import sg.torneto.common.util.PermissionsUtil
import sg.torneto.common.util.SdkUtils

/**
 * The type arguments are read from the runtime class's direct generic superclass, so that
 * superclass must name V and VM as concrete classes.
 */
abstract class SdkBaseActivity<V : ViewBinding,VM : BaseViewModel> : AppCompatActivity(),NetConnManager.INetworkListener,CustomAdapt {
    /**
     * Holds the single dialog that showLoading creates; showLoading dismisses any earlier one
     * first, and onDestroy clears the field.
     */
    @JvmField
    protected var loadingDialog:ProgressDialog? = null
    /**
     * Set by createViewVM; onCreate dereferences it with !!, so it must be non-null when
     * createViewVM returns, and it is cleared after super.onDestroy.
     */
    @JvmField
    protected var view: V? = null
    @JvmField
    protected var vm: VM? = null
    @JvmField
    var isDirectFinish:Boolean=false
    //是拦截返回
    @JvmField
    protected var mMaskBackKey: Boolean = false
    //是返回时只是回到后台
    @JvmField
    protected var mToBackground: Boolean = false

    companion object {
        /**
         * Reads and writes the view's existing layout params, so the view must already have them;
         * the height comes from AppUtils.
         */
        @JvmStatic
        fun applyStatusBarHeight(v: View, activity: SdkBaseActivity<*,*>) {
            val p = v.layoutParams
            p.height = AppUtils.getStatusBarHeight1(activity)
            v.layoutParams = p
        }
    }
    //是返回一次退出app 默认都直接返回
    open fun backKeyCode():Boolean{
        return true
    }
    open fun changeTheme(){

    }
    /**
     * Synchronized on the activity; results come back through onRequestPermissionsResult, which
     * forwards them to the same PermissionsUtil instance.
     */
    @Synchronized
    fun checkPermissions(cb: PermissionsUtil.PermissionCallback?, vararg permissions: String) {
        PermissionsUtil.inst().checkPermissions(this, cb, *permissions)
    }
    //自动创建view和vm
    open fun createViewVM(){
        //ViewBinding和vm自动初始化
        (javaClass.genericSuperclass as? ParameterizedType)?.let {
            try {
                (it.actualTypeArguments[0] as Class<*>)//ViewBinding
                    .getMethod("inflate", LayoutInflater::class.java)
                    .invoke(null, layoutInflater)
                    .let {
                        view = it as? V
                        view?.let {
                            setContentView(it.root)
                        }
                    }

                (it.actualTypeArguments[1] as? Class<out BaseViewModel>)?.let { vmCls ->//vm
                    vm = ViewModelProvider(this).get(vmCls) as VM
                    vm?.setContext(this)
                }

            } catch (e: Throwable) {
                SdkLogUtils.e(e)
            }
        }
        //注册基础的通知
        vm?.isShowLoading?.observe(this, Observer {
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
        vm?.serviceErrorData?.observe(this, Observer {
            if (it.show) {
                if (!TextUtils.isEmpty(it.msg)) {
                    SdkUtils.showError(this, it.msg)
                } else {
                    SdkUtils.showServiceErrorCode(this, it.code)
                }
            }
            netErrorResult(it)
        })
        //界面错误返回
        vm?.uiErrorData?.observe(this, Observer {
            if (!TextUtils.isEmpty(it.first)) {
                SdkUtils.showError(this, it.first)
            } else {
                SdkUtils.showError(this, resources.getString(it.second))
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

    //获数获取配置后的Resources
    override fun getResources(): Resources {
        val resources = super.getResources()
        AutoSizeCompat.autoConvertDensitySafe(resources, 1080f, true)
        return resources
    }

    /**
     * Matches the 1080 passed in getResources and onCreateView; isBaseOnWidth returns true, so the
     * value is a design width.
     */
    override fun getSizeInDp(): Float {
        return 1080f
    }
    //隐藏键盘
    fun hideInputMethod(mEtContent: View?) {
        if (mEtContent == null) return
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(mEtContent.windowToken, 0)
    }

    open fun initClick() {}
    //初始化数据
    abstract fun onInitData(data: Intent?)
    //初始化VM
    open fun onInitVM(){}

    //初始化 view
    abstract fun onInitView(data: Intent?)

    override fun isBaseOnWidth(): Boolean {
        return true
    }

    //接口错见均会走此方法
    open fun netErrorResult(result: HttpErrorResult) {

    }
    /**
     * Called by NetConnManager after setupCheckNetwork has added this activity as a listener.
     */
    override fun onNetworkChange(isHasNetwork: Boolean) {
        onActivityNetworkChange(isHasNetwork)
    }

    //当前网络有变化
    open fun onActivityNetworkChange(isHasNetwork: Boolean){}
    /**
     * The binding must exist before setContentView and onInitView, and vm is set before onInitData
     * and onInitVM run; both init methods receive the launching intent.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewVM()
        setContentView(view!!.root)
        onInitView(intent)
        onInitData(intent)
        onInitVM()
        initClick()
        ActivityManager.inst().addActivity(this)
    }
    /**
     * Both onCreateView overloads reapply the density before each view inflates, so sizes read
     * during inflation use the converted metrics.
     */
    override fun onCreateView(
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        AutoSizeCompat.autoConvertDensitySafe(getResources(), 1080f, true)
        return super.onCreateView(name, context, attrs)
    }
    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet,
    ): View? {
        AutoSizeCompat.autoConvertDensitySafe(getResources(), 1080f, true)
        return super.onCreateView(parent, name, context, attrs)
    }

    /**
     * The listener is removed and the dialog dismissed before super.onDestroy; the binding is
     * dropped only afterwards.
     */
    override fun onDestroy() {
        stopCheckNetwork()
        dismissLoading()
        loadingDialog = null
        ActivityManager.inst().onDestroy(this)
        super.onDestroy()
        view = null
    }

    /**
     * Back key handling: masking, or backKeyCode returning false, consumes the key; otherwise
     * mToBackground moves the whole task to the back; otherwise the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mMaskBackKey || !backKeyCode()) {
                return true
            } else if (mToBackground) {
                moveTaskToBack(true)
                return true
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionsUtil.inst().onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        //检测跳转后数据变更
        ActivityManager.inst().getDataInOnResume(this)?.let {
            var tmp=Intent()
            tmp.putExtras(it)
            onInitData(tmp)
        }
        // Called only to reapply the density conversion; failures are logged.
        try {
            getResources()
        }catch (e:Throwable){
            SdkLogUtils.e(e)
        }
    }
    /**
     * While any fragment is attached, the method returns before super, so no instance state is
     * saved.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        try {
            if (supportFragmentManager.fragments.size > 0) {
                return
            }
        }catch (e:Throwable){
            SdkLogUtils.e(e)
        }
        super.onSaveInstanceState(outState)
    }

    /**
     * Sets both flags that onKeyDown reads; masking takes precedence over moving to the
     * background.
     */
    fun setBackFun(isMaskBack: Boolean, isToBackground: Boolean) {
        mMaskBackKey = isMaskBack
        mToBackground = isToBackground
    }

    fun setStatusBar(
        isShow: Boolean,
        statusBar: View?,
        color: String?
    ) {
        // A null statusBar returns at once. When the bar is shown, the activity goes full screen,
        // a colour that fails to parse is logged, and the height is set in a post callback; when
        // it is hidden, the height becomes 0.
        statusBar?:return
        if (isShow) {
            AppUtils.fullScreen(this)
            if (!TextUtils.isEmpty(color)) {
                try {
                    statusBar.setBackgroundColor(Color.parseColor(color))
                } catch (e: Exception) {
                    SdkLogUtils.e(e)
                }
            }
            statusBar.post { applyStatusBarHeight(statusBar, this) }
        } else {
            val p = statusBar.layoutParams
            p.height = 0
            statusBar.layoutParams = p
        }
    }
    //开启网络注册
    fun setupCheckNetwork(){
        NetConnManager.inst().addListener(this)
        // Reports the current state at once, so subclasses need not wait for the first change.
        onActivityNetworkChange(NetConnManager.inst().isNetSystemUsable(this));
    }


    @JvmOverloads
    fun showLoading(title: String? = getString(R.string.loading)) {
        dismissLoading()
        loadingDialog=ProgressDialog.show(this, null, title?:"")
    }
    //关闭网络注册
    fun stopCheckNetwork(){
        NetConnManager.inst().removeListener(this)
    }
}
