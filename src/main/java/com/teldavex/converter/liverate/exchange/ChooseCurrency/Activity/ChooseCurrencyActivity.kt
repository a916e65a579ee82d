/*
 * Lets the user pick a currency from a searchable list and edit the base quantity, which is kept
 * as JSON in stored preferences. onCreate binds the layout and toolbar, requests the currency data
 * with this activity as the ResponseView, and restores the base quantity from the stored model.
 * When getCurrencyList is called back, it keeps the POJO and loads the full name list, which both
 * the first adapter and every filter pass read. Each change to the filter text builds a new list
 * and a new adapter. Banner and interstitial ads are loaded and released across the lifecycle.
 */
package com.teldavex.converter.liverate.exchange.ChooseCurrency.Activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import com.teldavex.converter.liverate.exchange.ChooseCurrency.Adapter.ChooseCurrencyDetailsAdapter
import com.teldavex.converter.liverate.exchange.ChooseCurrency.Model.BaseCurrencyModel
import com.teldavex.converter.liverate.exchange.ChooseCurrency.Model.ChooseCurrency
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyItem
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyPOJO
import com.teldavex.converter.liverate.exchange.LandingPage.ResponseView
import com.teldavex.converter.liverate.exchange.R
import com.teldavex.converter.liverate.exchange.Utils.AdsUtils
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.Utils.BaseAppCompatActivity
import com.teldavex.converter.liverate.exchange.Utils.CommonFunctions
import com.teldavex.converter.liverate.exchange.databinding.ActivityChooseCurrencyBinding
import com.teldavex.converter.liverate.exchange.databinding.ToolbarBinding
import com.google.gson.Gson
import java.util.Locale

class ChooseCurrencyActivity : BaseAppCompatActivity(), ResponseView {
    var chooseCurrency = ArrayList<ChooseCurrency>()
    lateinit var layoutBinding: ActivityChooseCurrencyBinding
    lateinit var toolBarLayoutBinding: ToolbarBinding
    lateinit var chooseCurrencyDetailsAdapter: ChooseCurrencyDetailsAdapter
    lateinit var currencyPOJO: CurrencyPOJO
    lateinit var appPreference: AppPreference
    lateinit var baseCurrencyModel: BaseCurrencyModel
    lateinit var mainCurrencyList: List<CurrencyItem>
    lateinit var filteredCurrencyList: List<CurrencyItem>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        Log.d("NavTag", "ChooseCurrencyActivity->onCreate")
        layoutBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_choose_currency)

        toolBarLayoutBinding = layoutBinding.toolbarChooseCurrency


        toolBarLayoutBinding.toolbarTitle.text = "Choose Currency"
        toolBarLayoutBinding.navigationIcon.setImageResource(R.drawable.ic_back)
        toolBarLayoutBinding.navigationIcon.setOnClickListener { finish() }
        // The results arrive through getCurrencyList below. Until then currencyPOJO and
        // mainCurrencyList are unset, and both the filter watcher and setCurrencyAdapter read
        // them.
        CommonFunctions().getCurrencyList(this, this)
        appPreference = AppPreference(this)
        AdsUtils().loadBannerAds(this, layoutBinding.bannerAdContainer)
        baseCurrencyModel = Gson().fromJson(
            appPreference.baseCurrencyObject,
            BaseCurrencyModel::class.java
        )
        // The text is set before the watcher is attached, so restoring the saved quantity does not
        // write it straight back to preferences.
        layoutBinding.etEnterBaseQuantity.setText(baseCurrencyModel.baseCurrencyQuantity)
        layoutBinding.etEnterBaseQuantity.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Every keystroke saves the whole model as JSON, on the base stored last (a row tap
                // may have changed it). Cleared text is saved as an empty string.
                baseCurrencyModel = Gson().fromJson(appPreference.baseCurrencyObject, BaseCurrencyModel::class.java)
                baseCurrencyModel.baseCurrencyQuantity = s.toString()
                appPreference.baseCurrencyObject = Gson().toJson(baseCurrencyModel)
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Keeps currencies whose name or code contains the typed text
        layoutBinding.filterCurrencyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Both sides are lowercased with Locale.ROOT, so the match ignores case: typing "eur"
            // keeps an item whose code is "EUR". The name is tested first and the code only in the
            // else branch, so an item matching both is added once. Empty text is contained in
            // every string, so clearing the field keeps the whole list.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                filteredCurrencyList = ArrayList()
                for (i in 0 until mainCurrencyList.size) {
                    if (mainCurrencyList[i]!!.name!!.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        (filteredCurrencyList as ArrayList<CurrencyItem?>).add(
                            mainCurrencyList[i]
                        )
                    } else if (mainCurrencyList[i]!!.code!!.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    ) {
                        (filteredCurrencyList as ArrayList<CurrencyItem?>).add(
                            mainCurrencyList[i]
                        )
                    }
                }

                // When nothing matches, the list is hidden but keeps its previous adapter. The
                // next non-empty result makes it visible again with a fresh adapter.
                if (filteredCurrencyList.isNotEmpty()) {
                    layoutBinding.ChooseCurrencyRv.visibility = View.VISIBLE
                    setCurrencyAdapter(filteredCurrencyList)
                } else {
                    layoutBinding.ChooseCurrencyRv.visibility = View.GONE
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    override fun getCurrencyList(currencyPOJO: CurrencyPOJO) {
        hideProgress()
        this.currencyPOJO = currencyPOJO

        // The names come from getCurrencyNameList, not from the received POJO. The POJO is only
        // stored here and then passed into each adapter.
        mainCurrencyList = CommonFunctions().getCurrencyNameList(this).currency!!
        setCurrencyAdapter(mainCurrencyList)
    }


    /**
     * A new adapter is built on every call instead of updating the existing one, and it always
     * gets the latest stored currencyPOJO.
     */
    private fun setCurrencyAdapter(currencyList: List<CurrencyItem>) {
        chooseCurrencyDetailsAdapter =
            ChooseCurrencyDetailsAdapter(currencyPOJO, this, currencyList)
        layoutBinding.ChooseCurrencyRv.adapter = chooseCurrencyDetailsAdapter
    }

    override fun onResume() {
        // The interstitial is requested on every resume, so it is also requested when the user
        // comes back from another screen, not only on first launch.
        AdsUtils().loadInterstitialAd(this)
        super.onResume()
    }

    override fun onDestroy() {
        // Ad cleanup runs before the superclass teardown.
        AdsUtils().destroyBannerAd()
        super.onDestroy()
    }

    /**
     * This screen only uses currency data, so the crypto callback of ResponseView does nothing
     * here.
     */
    override fun getCryptoList(cryptoPOJO: List<CryptoItems>) {}
}
