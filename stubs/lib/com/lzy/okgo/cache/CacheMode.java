/* Stand-in for OkGo's CacheMode (see com.lzy.okgo.OkGo). */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
