package com.syneno.slideshow.network

import android.os.Handler
import android.os.Looper
import com.syneno.slideshow.BuildConfig
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit client of the app, on the content server at BuildConfig.SERVER_URL (Gson
 * bodies). It is rebuilt when that setting changes. Callbacks run on the main thread, as Retrofit's
 * own Android platform does (Retrofit picks it by the VM name, which a JVM run does not have).
 */
object RetrofitInstance {
    private var instance: Retrofit? = null
    private var baseUrl: String? = null

    val retrofit: Retrofit
        get() = getRetrofit()

    @JvmName("retrofitClient")
    @Synchronized
    fun getRetrofit(): Retrofit {
        val url = BuildConfig.SERVER_URL.let { if (it.endsWith("/")) it else "$it/" }
        val current = instance
        if (current != null && url == baseUrl) return current
        return Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create())
            .callbackExecutor { Handler(Looper.getMainLooper()).post(it) }
            .build()
            .also {
                instance = it
                baseUrl = url
            }
    }
}
