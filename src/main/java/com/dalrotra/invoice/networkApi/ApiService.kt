/*
 * Declares the Retrofit endpoints that the app calls on its server. Each endpoint is a POST that
 * returns a Call, and nothing is sent until the caller runs execute or enqueue on it. The first
 * two take a RequestBody whose content type the caller sets, and the last two send named form
 * fields.
 */
package com.dalrotra.invoice.networkApi

import com.dalrotra.invoice.view.model.AboutUsResModel
import com.dalrotra.invoice.view.model.VersionCheckResModel
import com.dalrotra.stockscreener.responseBean.DeviceInfoModel
import com.dalrotra.stockscreener.responseBean.FeedbackResModel
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    /**
     * The RequestBody is written out unchanged, so the caller must build it already encoded for
     * this endpoint.
     */
    @POST("versionCheckAPI")
    fun checkVersion(@Body data: RequestBody): Call<VersionCheckResModel?>

    @POST("SendFeedback")
    fun sendFeedback(@Body data: RequestBody): Call<FeedbackResModel?>

    @FormUrlEncoded
    @POST("GetAboutUs")
    fun getAboutUs(@Field("app_id") id: String): Call<AboutUsResModel?>

    /**
     * All seven fields are non-null Strings, so the caller must pass a value such as an empty
     * string when no push token is saved.
     */
    @FormUrlEncoded
    @POST("device_info")
    fun addDeviceInfo(@Field("app_id") id: String, @Field("os") strOs: String,
                      @Field("model_name") strModelName: String, @Field("os_version") strOsVersion: String,
                      @Field("push_token") strPushToken: String,
                      @Field("app_version") app_version: String,
                      @Field("app_version_code") app_version_code: String): Call<DeviceInfoModel?>

    /**
     * The property is read on every call, so setting it later changes the result of later calls.
     */
    companion object {
        /**
         * The server's address, taken from the system property "invoice.server.url"; by default the
         * stand-in server of stubs/server on this machine.
         */
        fun baseUrl(): String = System.getProperty("invoice.server.url", "http://127.0.0.1:8765/")
    }
}
