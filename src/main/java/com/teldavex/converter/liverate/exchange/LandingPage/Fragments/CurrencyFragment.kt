package com.teldavex.converter.liverate.exchange.LandingPage.Fragments

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import com.teldavex.converter.liverate.exchange.LandingPage.Adapter.CurrencyDetailsAdapter
import com.teldavex.converter.liverate.exchange.LandingPage.ItemTouchHelper.DragRVTouchHelper
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CubeItem
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyItem
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyName
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyPOJO
import com.teldavex.converter.liverate.exchange.LandingPage.ResponseView
import com.teldavex.converter.liverate.exchange.Utils.AdsUtils
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.Utils.CommonFunctions
import com.teldavex.converter.liverate.exchange.Utils.URLs
import com.teldavex.converter.liverate.exchange.databinding.FragmentCurrencyBinding

import java.util.Collections
import java.util.Locale

/**
 * Acts as the ResponseView for both CommonFunctions requests, receiving getCurrencyList and
 * getCryptoList, and as the drag listener that reorders the visible rows.
 */
class CurrencyFragment : Fragment(),
    ResponseView, DragRVTouchHelper.DragRVTouchHelperListener {

    lateinit var currencyPOJO: CurrencyPOJO
    lateinit var currencyDetailsAdapter: CurrencyDetailsAdapter
    lateinit var layoutBinding: FragmentCurrencyBinding
    lateinit var landingActivity: LandingPageActivity
    var currencyDetail = ArrayList<CubeItem>()
    var currencyNameList = ArrayList<CurrencyName>()
    lateinit var cubeItem: CubeItem
    lateinit var mainCurrencyList: List<CurrencyItem>
    /**
     * Rebuilt as a new ArrayList on every keystroke; the casts in onTextChanged rely on that
     * concrete type.
     */
    lateinit var filteredCurrencyList: List<CurrencyItem>
    lateinit var appPreference: AppPreference

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is any other activity; landingActivity serves as
        // the Context for preferences, requests and adapters.
        landingActivity = context as LandingPageActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        Log.d("NavTag", "CurrencyFragment->onCreate")
        layoutBinding = FragmentCurrencyBinding.inflate(inflater, container, false)
        // Must be set before the crypto response arrives, since getCryptoList writes into
        // appPreference.
        appPreference = AppPreference(landingActivity)

        // Passing this makes the fragment's getCurrencyList the receiver, which fills
        // mainCurrencyList and currencyPOJO and shows the first adapter.
        CommonFunctions().getCurrencyList(landingActivity, this)
        val cryptoIds = appPreference.savedCryptoCurrencyIds
        // The saved ids are appended as an ids query parameter, so ids "a" yields CRYPTO_URL
        // followed by "&ids=a".
        CommonFunctions().getCryptoList(
            landingActivity,
            this,
            URLs().CRYPTO_URL + "&" + "ids" + "=" + cryptoIds
        )



        layoutBinding.filterCurrencyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Typing before getCurrencyList has set mainCurrencyList and currencyPOJO filters
            // nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!this@CurrencyFragment::mainCurrencyList.isInitialized) return
                filteredCurrencyList = ArrayList()
                for (i in 0 until mainCurrencyList.size) {
                    // A row matches on name first, otherwise on code; the else-if keeps a row that
                    // matches both from being added twice. Typing "us" keeps code "USD", and empty
                    // text keeps every row because every string contains "".
                    if (mainCurrencyList[i].name!!.lowercase(Locale.ROOT)
                            .contains(s.toString().lowercase(Locale.ROOT))
                    )
                        (filteredCurrencyList as ArrayList<CurrencyItem>).add(mainCurrencyList[i])
                    else if (mainCurrencyList[i].code!!.lowercase()
                            .contains(s.toString().lowercase())
                    )
                        (filteredCurrencyList as ArrayList<CurrencyItem>).add(mainCurrencyList[i])
                }
                // With no matches the list is only hidden, so the previous adapter stays attached
                // and reappears when a later search matches.
                if (filteredCurrencyList.isNotEmpty()) {
                    layoutBinding.currencyRv.visibility = View.VISIBLE
                    setCurrencyAdapter(filteredCurrencyList)
                } else
                    layoutBinding.currencyRv.visibility = View.GONE
            }

            override fun afterTextChanged(s: Editable?) {}

        })

        // Only up and down drags are enabled; a swipe direction of 0 turns swiping off.
        val itemTouchHelperCallback: ItemTouchHelper.SimpleCallback = DragRVTouchHelper(this, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)

        ItemTouchHelper(itemTouchHelperCallback).apply { attachToRecyclerView(layoutBinding.currencyRv) }

        // Load an interstitial ad once the list can no longer scroll down
        layoutBinding.currencyRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Triggers on every scroll-state change while at the bottom, so dragging, settling
                // and going idle there can each request an ad; a list short enough to fit the
                // screen also counts as bottom.
                if (!recyclerView.canScrollVertically(1)) {
                    context?.let { AdsUtils().loadInterstitialAd(it) }
                }
            }
        })

        return layoutBinding.root
    }

    /**
     * Moves the row by swapping adjacent items one step at a time, so from 1 to 3 it swaps 1↔2
     * then 2↔3, leaving the moved item at 3 and shifting the others up by one. Each swap is
     * notified separately.
     */
    override fun onMove(originalPos: Int, newPos: Int) {
        if (originalPos < newPos) {
            for (i in originalPos until newPos) {
                Collections.swap(currencyDetailsAdapter.currency, i, i + 1)
                currencyDetailsAdapter.notifyItemMoved(i, i + 1)
            }
        } else {
            // Mirror case: from 3 to 1 it swaps 3↔2 then 2↔1.
            for (j in originalPos downTo newPos + 1) {
                Collections.swap(currencyDetailsAdapter.currency, j, j - 1)
                currencyDetailsAdapter.notifyItemMoved(j, j - 1)
            }
        }
    }

    override fun getCurrencyList(currencyPOJO: CurrencyPOJO) {
        this.currencyPOJO = currencyPOJO

        // The !! throws if getCurrencyNameList has no currency list; this is the unfiltered source
        // for every search.
        mainCurrencyList = CommonFunctions().getCurrencyNameList(landingActivity).currency!!

        setCurrencyAdapter(mainCurrencyList)
    }

    /**
     * Bitcoin's price, where the list holds it, becomes bitcoinRate. The cast needs the list to be
     * an ArrayList.
     */
    override fun getCryptoList(cryptoPOJO: List<CryptoItems>) {
        appPreference.apply {
            // When no item has id "bitcoin", the stored rate is kept unchanged.
            bitcoinRate = cryptoPOJO.find { it.id == "bitcoin" }?.priceUsd ?: bitcoinRate
            widgetCryptoList = cryptoPOJO as ArrayList<CryptoItems>
        }
    }


    /**
     * Replaces the adapter on every call, so onMove always works on the list last shown;
     * currencyPOJO must already be set, which getCurrencyList guarantees by assigning it first.
     */
    private fun setCurrencyAdapter(currencyList: List<CurrencyItem>) {
        currencyDetailsAdapter =
            CurrencyDetailsAdapter(currencyPOJO, landingActivity, currencyList)
        layoutBinding.currencyRv.adapter = currencyDetailsAdapter
    }
}
