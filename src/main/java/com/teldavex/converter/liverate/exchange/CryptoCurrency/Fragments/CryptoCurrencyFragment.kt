/*
 * Lists the crypto currencies the user saved, fetching live prices each time the fragment resumes.
 * setCryptoData builds the request from the saved comma-separated ids, always adding Bitcoin, and
 * passes the fragment to CommonFunctions().getCryptoList. The fragment's own getCryptoList then
 * stores Bitcoin's price in AppPreference for the adapter to read and installs a fresh adapter.
 * Dragging rows up or down calls onMove, which reorders cryptoCurrency in place and notifies the
 * adapter, so dragging expects a response to have created the adapter first.
 */
package com.teldavex.converter.liverate.exchange.CryptoCurrency.Fragments

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper

import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Activity.AddCryptoCurrenciesActivity
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.CryptoCurrency.Adapter.CryptoCurrencyAdapter
import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import com.teldavex.converter.liverate.exchange.LandingPage.ItemTouchHelper.DragRVTouchHelper
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyPOJO
import com.teldavex.converter.liverate.exchange.LandingPage.ResponseView
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.Utils.CommonFunctions
import com.teldavex.converter.liverate.exchange.Utils.URLs
import com.teldavex.converter.liverate.exchange.databinding.FragmentCryptoCurrencyBinding

import java.util.Collections

class CryptoCurrencyFragment : Fragment(), ResponseView ,
    DragRVTouchHelper.DragRVTouchHelperListener{
    lateinit var layoutBinding: FragmentCryptoCurrencyBinding
    lateinit var appPreference: AppPreference
    lateinit var cryptoCurrencyAdapter: CryptoCurrencyAdapter
    lateinit var landingActivity: LandingPageActivity
    var cryptoCurrency = ArrayList<CryptoItems>()
    var selected = ArrayList<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a LandingPageActivity; any other host fails this cast. The reference is
        // used for the toolbar, the preferences and the adapter context.
        landingActivity = context as LandingPageActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layoutBinding = FragmentCryptoCurrencyBinding.inflate(inflater, container, false)
        Log.d("NavTag", "CryptoCurrencyFragment->onCreate")
        // The toolbar icon's listener is replaced each time this view is created.
        landingActivity.toolBarLayoutBinding.addCurrencyIconImv.setOnClickListener {
            startActivity(Intent(landingActivity, AddCryptoCurrenciesActivity::class.java))
        }
        appPreference = AppPreference(landingActivity)
        // Only up and down drags are allowed; the zero swipe flags disable swiping.
        ItemTouchHelper(DragRVTouchHelper(this, ItemTouchHelper.UP or
                ItemTouchHelper.DOWN, 0)).attachToRecyclerView(layoutBinding.cryptoCurrencyRv)
        return layoutBinding.root
    }

    /**
     * Fetching on every resume picks up ids added in AddCryptoCurrenciesActivity after returning
     * from it.
     */
    override fun onResume() {
        super.onResume()
        setCryptoData()
    }

    private fun setCryptoData() {
        Log.d("TAG", "CryptoCurrencyFragment->")
        // An empty saved list hides the RecyclerView and sends no request.
        if (appPreference.savedCryptoCurrencyIds != "") {
            layoutBinding.cryptoCurrencyRv.visibility = View.VISIBLE
            selected =
                appPreference.savedCryptoCurrencyIds?.split(",") as java.util.ArrayList<String>
            var str = appPreference.savedCryptoCurrencyIds
            // Bitcoin is always requested so its price can be stored as the conversion base
            if ("bitcoin" !in selected) {
                // For example, saved "ethereum,litecoin" is requested as
                // "bitcoin,ethereum,litecoin", while selected stays [ethereum, litecoin].
                str = "bitcoin,$str"
            }
            CommonFunctions().getCryptoList(
                landingActivity, this, URLs().CRYPTO_URL
                    + "&ids=" + str
            )
        } else {
            layoutBinding.cryptoCurrencyRv.visibility = View.GONE
        }

    }


    override fun getCurrencyList(currencyPOJO: CurrencyPOJO) {
    }

    override fun getCryptoList(cryptoPOJO: List<CryptoItems>) {
        // Clearing and refilling keeps the same list instance, which onMove swaps in place.
        cryptoCurrency.clear()
        cryptoCurrency.addAll(cryptoPOJO)
        // Bitcoin's price is stored as the rate that the adapter divides by. A response without
        // Bitcoin throws here.
        appPreference.bitcoinRate = cryptoCurrency.first { it.id == "bitcoin" }.priceUsd
        // Bitcoin was only added for the rate; hide it when the user did not select it
        if ("bitcoin" !in selected) {
            cryptoCurrency.removeAt(0)
        }
        // A new adapter is built on every response, replacing the one onMove notifies.
        cryptoCurrencyAdapter = CryptoCurrencyAdapter(cryptoCurrency, landingActivity)
        layoutBinding.cryptoCurrencyRv.adapter = cryptoCurrencyAdapter
    }

    /**
     * Moves one step at a time so each swap matches one notifyItemMoved. For example, 1 to 3 swaps
     * (1,2) then (2,3), and 3 to 1 swaps (3,2) then (2,1); equal positions do nothing.
     */
    override fun onMove(original: Int, target: Int) {
        if(original < target) {
            (original..target-1).forEach {
                Collections.swap(cryptoCurrency, it, it+1)
                cryptoCurrencyAdapter.notifyItemMoved(it, it+1)
            }
        }else if(original > target){
            (target+1..original).reversed().forEach {
                Collections.swap(cryptoCurrency, it, it -1)
                cryptoCurrencyAdapter.notifyItemMoved(it, it-1)
            }
        }
    }
}
