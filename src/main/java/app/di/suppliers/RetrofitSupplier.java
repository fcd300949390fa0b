/*
 * Lazy Function0 wrapper: each invoke call delegates to BasicDi's Retrofit provider and returns
 * its result.
 */
package app.di.suppliers;

import com.galrator.di.BasicDi;

import kotlin.jvm.functions.Function0;

public final class RetrofitSupplier implements Function0 {
    @Override
    public final Object invoke() {
        return BasicDi.provideRetrofit();
    }
}
