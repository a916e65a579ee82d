/*
 * Shows a portrait screen listing crypto currencies that the user can tick, reorder by dragging
 * and then save. onCreate sets up the toolbar and starts the list fetch through CommonFunctions,
 * passing this activity, which implements ResponseView. It also attaches the drag helper.
 * getCryptoList later fills the shared cryptoCurrencies list and builds the adapter. Save writes
 * the adapter's selected ids to AppPreference as one comma-joined string; the drag order itself is
 * not stored.
 */
package com.teldavex.converter.liverate.exchange.CryptoCurrencies.Activity

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Adapter.CryptoCurrenciesAdapter
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.LandingPage.ItemTouchHelper.DragRVTouchHelper
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyPOJO
import com.teldavex.converter.liverate.exchange.LandingPage.ResponseView
import com.teldavex.converter.liverate.exchange.R
import com.teldavex.converter.liverate.exchange.Utils.AdsUtils
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.Utils.BaseAppCompatActivity
import com.teldavex.converter.liverate.exchange.Utils.CommonFunctions
import com.teldavex.converter.liverate.exchange.Utils.URLs
import com.teldavex.converter.liverate.exchange.databinding.ActivityAddCryptoCurrenciesBinding
import com.teldavex.converter.liverate.exchange.databinding.ToolbarBinding
import java.util.Collections

class AddCryptoCurrenciesActivity : BaseAppCompatActivity(), ResponseView,
    DragRVTouchHelper.DragRVTouchHelperListener {

    lateinit var cryptoCurrenciesAdapter: CryptoCurrenciesAdapter
    /**
     * The adapter is given this same list object, so the swaps that onMove makes here in place are
     * what the adapter shows.
     */
    var cryptoCurrencies: ArrayList<CryptoItems> = ArrayList()
    lateinit var layoutBinding: ActivityAddCryptoCurrenciesBinding
    lateinit var appPreference: AppPreference
    lateinit var toolBarLayoutBinding: ToolbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        Log.d("NavTag", "AddCryptoCurrenciesActivity->onCreate")

        layoutBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_add_crypto_currencies)

        toolBarLayoutBinding = layoutBinding.toolbarChooseCurrency

        toolBarLayoutBinding.toolbarTitle.setText("All Crypto Currencies")
        toolBarLayoutBinding.navigationIcon.visibility = View.GONE
        toolBarLayoutBinding.toolbarSave.visibility = View.VISIBLE
        toolBarLayoutBinding.toolbarCancel.visibility = View.VISIBLE

        // The adapter only exists once getCryptoList is called back, so cryptoCurrenciesAdapter
        // stays uninitialised until the fetch answers.
        CommonFunctions().getCryptoList(this@AddCryptoCurrenciesActivity,this, URLs().CRYPTO_URL)

        appPreference = AppPreference(this)

        AdsUtils().loadBannerAds(this, layoutBinding.bannerAdContainer)

        layoutBinding.toolbarChooseCurrency.toolbarSave.setOnClickListener {
            // The ids are stored in the order they were ticked, so ticking two items saves their
            // two ids joined by one comma. An empty selection writes an empty string, which the
            // adapter reads back as no selection.
            appPreference.savedCryptoCurrencyIds =
                cryptoCurrenciesAdapter.selected.joinToString(",")
            onBackPressed()
        }

         layoutBinding.toolbarChooseCurrency.toolbarCancel.setOnClickListener {
             onBackPressed()
        }

        // This activity is passed as the DragRVTouchHelper listener, along with the up and down
        // flags and 0, so reorders on this RecyclerView reach onMove.
        val itemTouchHelper =
            ItemTouchHelper(DragRVTouchHelper(this, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0))
        itemTouchHelper.attachToRecyclerView(layoutBinding.AllCryptoCurrenciesRv)

    }
    override fun getCurrencyList(currencyPOJO: CurrencyPOJO) {

    }

    override fun getCryptoList(cryptoPOJO: List<CryptoItems>) {
        hideProgress()
        // Clearing and refilling the same list object keeps the reference given to the adapter
        // valid. A new adapter is then built each time, so it reloads the saved selection on its
        // first view holder.
        cryptoCurrencies.clear()
        cryptoCurrencies.addAll(cryptoPOJO)
        cryptoCurrenciesAdapter = CryptoCurrenciesAdapter(cryptoCurrencies, this)
        layoutBinding.AllCryptoCurrenciesRv.adapter = cryptoCurrenciesAdapter
    }

    override fun onResume() {
        AdsUtils().loadInterstitialAd(this)
        super.onResume()
    }

    override fun onDestroy() {
        AdsUtils().destroyBannerAd()
        super.onDestroy()
    }

    /**
     * The item moves one neighbour swap at a time, so each step gets its own notifyItemMoved.
     * Dragging from 1 to 3 swaps (1,2) and then (2,3), which leaves the dragged item at 3 and
     * moves the old items 2 and 3 up by one. Dragging from 3 to 1 swaps (3,2) and then (2,1).
     */
    override fun onMove(originalPos: Int, newPos: Int) {
        if (originalPos < newPos) {
            for (i in originalPos until newPos) {
                Collections.swap(cryptoCurrencies, i, i + 1)
                cryptoCurrenciesAdapter.notifyItemMoved(i, i + 1)
            }
        } else {
            for (i in originalPos downTo newPos + 1) {
                Collections.swap(cryptoCurrencies, i, i - 1)
                cryptoCurrenciesAdapter.notifyItemMoved(i, i - 1)
            }
        }
    }
}
