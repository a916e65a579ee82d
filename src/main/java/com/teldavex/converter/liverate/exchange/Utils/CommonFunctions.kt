/*
 * Fetches crypto prices and currency rates with Volley and passes the parsed results to a
 * ResponseView. It also reads currency names from a bundled asset. Each fetch shows the progress
 * dialog first and hides it on every exit: offline, a failure while queuing, an error response, a
 * parse failure or success. Crypto data arrives as JSON and maps to CryptoCurrencyPojo. Currency
 * data arrives as XML, is converted to JSON, maps to CurrencyPOJO and gets an extra EUR entry.
 * Results arrive in listeners after the method returns, so the view gets no callback when offline
 * or when parsing fails.
 */
package com.teldavex.converter.liverate.exchange.Utils

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log

import com.android.volley.DefaultRetryPolicy
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoCurrencyPojo
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CubeItem
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyName
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyPOJO
import com.teldavex.converter.liverate.exchange.LandingPage.ResponseView
import com.github.underscore.lodash.U
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import org.json.JSONObject

class CommonFunctions : BaseAppCompatActivity() {

    /**
     * Internet Connectivity
     */
    private fun isNetworkAvailable(context: Context): Boolean {
        // No active network counts as offline, and then no request is sent and the progress is
        // hidden again.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    /**
     * Each fetch sets this before sending its request. The listeners call the method parameter
     * they captured.
     */
    lateinit var responseView: ResponseView

    /**
     * CryptoCurrency List API
     */
    fun getCryptoList(context: Context, responseView: ResponseView, URL: String)
    {
        // The dialog is shown before the connectivity check, so the offline branch must hide it
        // again.
        showProgress(context)
        // Created before the request so the success listener can save the bitcoin rate.
        val preference = AppPreference(context)
        this.responseView = responseView
        if(isNetworkAvailable(context)) {
            try {
                val queue = Volley.newRequestQueue(context)
                val stringRequest: StringRequest = object : StringRequest(Method.GET, URL,
                    Response.Listener { response ->
                        try {
                            val gson = Gson()
                            Log.d("CryptoResponse", response)
                            Log.d("CryptoResponse", URL)
                            val cryptoCurrencyPOJO =
                                gson.fromJson(response, CryptoCurrencyPojo::class.java)
                            // A missing data field or null items give an empty list, so the view
                            // always receives a list on a parsed response.
                            val listCryptoItems = cryptoCurrencyPOJO.data?.filterNotNull() ?: emptyList()
                            responseView.getCryptoList(listCryptoItems)
                            // This runs after the view already has the list. Without Bitcoin in
                            // the list the stored rate stays as it was.
                            preference.bitcoinRate = listCryptoItems.find { it.id == "bitcoin" }?.priceUsd ?: preference.bitcoinRate
                            hideProgress()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            hideProgress()
                        }
                    }, Response.ErrorListener { error ->
                        Log.d("CryptoResponse",error.toString())
                        hideProgress()
                    }) {
                    // Returns an empty map, so the GET request carries no form parameters.
                    override fun getParams(): MutableMap<String, String> = HashMap()
                }
                queue.add(stringRequest)
                stringRequest.retryPolicy = DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)
            } catch (e: Exception) {
                Log.d("CryptoResponse","Exception: $e")
                e.printStackTrace()
                hideProgress()
            }
        } else {
            hideProgress()
        }

    }

    /**
     * Currency List API
     */
    fun getCurrencyList(context: Context, responseView: ResponseView)
    {
        showProgress(context)
        this.responseView = responseView
        if(isNetworkAvailable(context)){
            try {
                val queue = Volley.newRequestQueue(context)
                val stringRequest: StringRequest = object : StringRequest(Method.GET, URLs().CURRENCY_URL,
                    Response.Listener { response ->
                        try {
                            // The XML feed is turned into a JSON string with underscore's
                            // xmlToJson, which Gson then maps onto CurrencyPOJO.
                            val jsonObject = U.xmlToJson(response)
                            val gson = Gson()
                            val userContainer: CurrencyPOJO = gson.fromJson(jsonObject, CurrencyPOJO::class.java)
                            // Builds an EUR item from fixed values and appends it to the innermost
                            // cube list. The cast requires that list to be an ArrayList, and a
                            // null at any level of the chain throws into the catch below.
                            val item = CubeItem("1","","EUR")
                            (userContainer.gesmesEnvelope!!.cube!!.cube!!.cube as ArrayList<CubeItem?>).add(item)


                            // The view only gets the container once the EUR item has been added.
                            responseView.getCurrencyList(userContainer)
                            hideProgress()
                        } catch (e: Exception) {
                            // A feed of another form than expected is dropped like a failed request.
                            e.printStackTrace()
                            hideProgress()
                        }
                    }, Response.ErrorListener { error ->
                        hideProgress()
                    }) {
                    // As with the crypto request, no parameters are sent.
                    override fun getParams(): MutableMap<String, String> = HashMap()
                }
                queue.add(stringRequest)
                stringRequest.retryPolicy = DefaultRetryPolicy(0, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT)

            } catch (e: Exception) {
                e.printStackTrace()
                hideProgress()
            }
        } else {
            hideProgress()
        }

    }

    /**
     * Reads the asset text, checks it with JSONObject, turns it back into a string and maps it
     * with Gson. If the asset can't be read, the text becomes "null", and JSONObject throws on it.
     */
    fun getCurrencyNameList(context: Context): CurrencyName {
        val obj = JSONObject(readJSONFromAsset("CurrencyName.json", context).toString())
        val json = Gson()
        val type = object : TypeToken<CurrencyName>() {}.type
        return json.fromJson(obj.toString(), type)
    }

    /**
     * Returns the whole file as text, or null on any read error. use closes the reader either way.
     */
    private fun readJSONFromAsset(fileName: String, context: Context): String? {
        return try {
            context.assets.open(fileName).bufferedReader().use { it.readText() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }



}
