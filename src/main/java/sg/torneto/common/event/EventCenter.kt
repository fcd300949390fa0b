/*
 * Routes named events to registered listeners on the main thread. Add, remove and post wrap their
 * arguments in a MsgParam and send it to one main-looper Handler, so registration changes and
 * dispatch run there in the order the calls were sent. Listeners are held through weak references,
 * so registering does not keep them alive. The single instance comes from inst().
 */
package sg.torneto.common.event

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import java.lang.ref.WeakReference
import sg.torneto.common.logs.SdkLogUtils
import sg.torneto.common.util.SdkUtils

class EventCenter private constructor() {
    private val HT_ADD_LISTENER = 1
    private val HT_REMOVE_LISTENER = 2
    private val HT_POST_LISTENER = 3
    /**
     * Per event type, listener entries in registration order; collected references stay in the
     * list and are skipped at dispatch.
     */
    private val eventList = HashMap<String, MutableList<WeakReference<EventListener>>>()
    private val mainThreadHandler = Handler(Looper.getMainLooper(), Handler.Callback { msg: Message ->
        val param = msg.obj as MsgParam
        if (msg.what == HT_ADD_LISTENER) {
            var list = eventList[param.eventType]
            val l = param.data as EventListener
            if (list == null) {
                list = ArrayList()
                eventList[param.eventType] = list
            }
            // Adding the same instance twice for one type is ignored; comparison is by identity.
            val index = checkHas(param.eventType, l)
            if (index == -1) {
                list.add(WeakReference(l))
            }
        } else if (msg.what == HT_REMOVE_LISTENER) {
            val list = eventList[param.eventType]
            val l = param.data as EventListener
            if (list != null) {
                // Removes at most one entry, matched by identity.
                for (i in list.indices.reversed()) {
                    if (list[i].get() === l) {
                        list.removeAt(i)
                        break
                    }
                }
            }
        } else if (msg.what == HT_POST_LISTENER) {
            invokePost(param.eventType, param.data)
        }
        true
    })

    /**
     * Carries the event type plus either the listener or the payload in Message.obj.
     */
    class MsgParam {
        var data: Any? = null
        var eventType: String

        constructor(eventType: String, data: Any?) {
            this.data = data
            this.eventType = eventType
        }
    }

    fun clear() {
        SdkLogUtils.d("EventCenter clear")
        // Queued messages are discarded too, so pending adds, removes and posts never run.
        mainThreadHandler.removeCallbacksAndMessages(null)
        eventList.clear()
    }

    /**
     * Takes effect only when the main looper handles the message, so events posted before this
     * call are not delivered to the listener; an empty type is ignored.
     */
    fun addEventLister(eventType: String, listener: EventListener) {
        SdkLogUtils.d("EventCenter addEventLister " + SdkUtils.safeStr(eventType))
        if (TextUtils.isEmpty(eventType)) {
            return
        }
        val msg = Message.obtain()
        msg.what = HT_ADD_LISTENER
        msg.obj = MsgParam(eventType, listener)
        mainThreadHandler.sendMessage(msg)
    }

    private fun checkHas(eventType: String, l: EventListener): Int {
        var list = eventList[eventType]
        if (list == null) {
            return -1
        }
        var i = list.size - 1
        while (i >= 0) {
            if (list[i].get() === l) {
                return i
            }
            i--
        }
        return -1
    }

    fun removeEventLister(eventType: String, listener: EventListener) {
        SdkLogUtils.d("EventCenter removeEventLister " + SdkUtils.safeStr(eventType))
        if (TextUtils.isEmpty(eventType)) {
            return
        }
        val msg = Message.obtain()
        msg.what = HT_REMOVE_LISTENER
        msg.obj = MsgParam(eventType, listener)
        mainThreadHandler.sendMessage(msg)
    }

    /**
     * Delivery always waits for the message queue, even when called on the main thread.
     */
    fun postEvent(eventType: String, param: Any?) {
        val msg = Message.obtain()
        msg.what = HT_POST_LISTENER
        msg.obj = MsgParam(eventType, param)
        mainThreadHandler.sendMessage(msg)
    }

    /**
     * Because adds and removes are queued, a listener changing registrations inside onEvent cannot
     * alter the list during this loop.
     */
    private fun invokePost(eventType: String, data: Any?) {
        SdkLogUtils.d("EventCenter postEvent " + SdkUtils.safeStr(eventType))
        if (TextUtils.isEmpty(eventType)) {
            return
        }
        val list = eventList[eventType]
        if (list != null) {
            for (i in list) {
                val l = i.get()
                // A null payload reaches listeners as an empty string.
                l?.onEvent(eventType, data ?: "")
            }
        }
    }

    companion object {
        @JvmStatic
        fun inst(): EventCenter {
            return SingletonHolder.INSTANCE
        }
    }

    object SingletonHolder {
        val INSTANCE = EventCenter()
    }
}
