/*
 * Builds one Retrofit client on first use and sends the app's four server requests through it.
 * Each public method turns its arguments into a form body, query or path values, hands the
 * resulting Call to request, and returns the LiveData that request makes. Nothing is kept between
 * calls, so every call enqueues a new request and returns a new LiveData. A caller has to observe
 * the returned value to see the outcome.
 */
package com.dalrotra.invoice.viewModels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalrotra.invoice.core.HttpStatus
import com.dalrotra.invoice.core.Resource
import com.dalrotra.invoice.networkApi.ApiService
import com.dalrotra.invoice.view.model.AboutUsResModel
import com.dalrotra.invoice.view.model.VersionCheckResModel
import com.dalrotra.stockscreener.responseBean.DeviceInfoModel
import com.dalrotra.stockscreener.responseBean.FeedbackResModel
import okhttp3.FormBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.io.IOException

/**
 * The calls to the app's server. Each returns LiveData that starts at LOADING and then holds
 * SUCCESS with the body, ERROR with the HTTP reason, or NETWORK_ERROR when the server could not be
 * reached.
 */
class CommonViewModel : ViewModel() {

    /**
     * The by lazy block runs once, on the first request. The Retrofit instance and its Gson
     * converter are built only if this ViewModel sends something, and they are then shared by all
     * its calls.
     */
    private val apiService: ApiService by lazy {
        Retrofit.Builder()
            .baseUrl(ApiService.baseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService::class.java)
    }

    /**
     * Sends app_id as the single form field. Gson parses the body into VersionCheckResModel.
     */
    fun checkVersion(context: Context, appId: String): LiveData<Resource<VersionCheckResModel>> =
        request(apiService.checkVersion(FormBody.Builder().add("app_id", appId).build()))

    /**
     * A null push token is sent as an empty string, so every argument of addDeviceInfo always has
     * a value.
     */
    fun addDeviceInfo(
        context: Context, appId: String, os: String, modelName: String, osVersion: String,
        pushToken: String?, versionName: String, versionCode: String
    ): LiveData<Resource<DeviceInfoModel>> =
        request(apiService.addDeviceInfo(appId, os, modelName, osVersion, pushToken ?: "", versionName, versionCode))

    /**
     * Sends the four values as form fields named app_id, name, email and feedback, in that order.
     */
    fun sendFeedbackApi(
        context: Context, appId: String, name: String, email: String, feedback: String
    ): LiveData<Resource<FeedbackResModel>> =
        request(
            apiService.sendFeedback(
                FormBody.Builder().add("app_id", appId).add("name", name).add("email", email)
                    .add("feedback", feedback).build()
            )
        )

    fun getAboutUsApi(context: Context, appId: String): LiveData<Resource<AboutUsResModel>> =
        request(apiService.getAboutUs(appId))

    /**
     * The LiveData starts at LOADING, and the callback replaces it with one final state. postValue
     * hands that state to the main thread whichever thread the callback runs on. A successful
     * response with an empty body still gives SUCCESS, with null data. For example, a 404 response
     * with reason Not Found gives ERROR with the message "404 Not Found".
     */
    private fun <T> request(call: Call<T?>): LiveData<Resource<T>> {
        val result = MutableLiveData(Resource<T>(HttpStatus.LOADING, null, null))
        call.enqueue(object : Callback<T?> {
            override fun onResponse(call: Call<T?>, response: Response<T?>) {
                result.postValue(
                    if (response.isSuccessful) Resource(HttpStatus.SUCCESS, response.body(), null)
                    else Resource(HttpStatus.ERROR, null, "${response.code()} ${response.message()}")
                )
            }

            override fun onFailure(call: Call<T?>, t: Throwable) {
                // An IOException means the request never got a usable answer, such as no
                // connection or a timeout, and becomes NETWORK_ERROR. Any other throwable becomes
                // ERROR, and in both cases the throwable's message is kept.
                val status = if (t is IOException) HttpStatus.NETWORK_ERROR else HttpStatus.ERROR
                result.postValue(Resource(status, null, t.message))
            }
        })
        return result
    }
}
