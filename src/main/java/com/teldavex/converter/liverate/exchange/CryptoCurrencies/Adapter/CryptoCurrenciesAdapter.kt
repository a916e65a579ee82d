/*
 * Binds each crypto item to a row showing its symbol, its name, its 24-hour change and its price,
 * both in USD and relative to the stored bitcoin rate. Each row has a radio button that adds or
 * removes the item's id in selected. The selection is read from AppPreference once, when the first
 * view holder is created. After that it is kept in memory, so the owning screen can read selected
 * when saving.
 */
package com.teldavex.converter.liverate.exchange.CryptoCurrencies.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.R
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.databinding.CryptoCurrenciesListItemBinding

class CryptoCurrenciesAdapter(
    var cryptoCurrencies: List<CryptoItems>?,
    val context: Context
) : RecyclerView.Adapter<CryptoCurrenciesAdapter.CryptoCurrenciesListViewHolder>() {
    lateinit var appPreference: AppPreference

    /**
     * Holds the ids of ticked items as strings. It is replaced by the saved list on the first
     * onCreateViewHolder and afterwards changes only through row clicks.
     */
    var selected: ArrayList<String> = ArrayList<String>()

    inner class CryptoCurrenciesListViewHolder(
        var itemBinding: CryptoCurrenciesListItemBinding,
    ) : RecyclerView.ViewHolder(itemBinding.root) {

        fun bindItems(data: CryptoItems?, position: Int) {
            itemBinding.cryptoCurrencyName1.text = data!!.symbol
            itemBinding.cryptoCurrencyName2.text = data.name

            // The checked state is set again on every bind, because a recycled holder still shows
            // its previous row's state.
            itemBinding.radioCrypto.isChecked = selected.contains(data.id)

            // Setting the listener on each bind replaces the one left from the holder's previous
            // row, so a click acts on the item now bound.
            itemBinding.radioCrypto.setOnClickListener {
                if (itemBinding.radioCrypto.isChecked) {
                    selected.add(data.id.toString())
                } else {
                    selected.remove(data.id.toString())
                }
                    }

            val changePercent24Hr = data.changePercent24Hr!!.toDouble()
            // Rounds to two decimals, so -1.234 is shown as "-1.23%".
            val string = String.format("%.2f", changePercent24Hr)

            itemBinding.cryptoCurrencyMarket1.text = "$string%"
            itemBinding.cryptoCurrencyRate1.text =
                String.format("%.5f", (data.priceUsd!!.toDouble()/appPreference.bitcoinRate!!.toDouble()))
            itemBinding.cryptoCurrencyRate2.text = "$"+String.format("%.5f", data.priceUsd!!.toDouble())

            // Only a strictly positive change turns green; zero and negative changes turn red.
            if (changePercent24Hr > 0) {
                itemBinding.cryptoCurrencyMarket1.setBackgroundColor(context.getColor(R.color.green))
            } else {
                itemBinding.cryptoCurrencyMarket1.setBackgroundColor(context.getColor(R.color.red))
            }

        }

    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CryptoCurrenciesListViewHolder {
        val itemBinding =
            CryptoCurrenciesListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // Load the saved selection only once so unsaved changes survive new view holders
        if (!::appPreference.isInitialized) {
            appPreference = AppPreference(context)

            // Splitting an empty string would give a list with one empty id, so an empty saved
            // value becomes an empty list instead.
            selected = if (appPreference.savedCryptoCurrencyIds.equals("")) {
                arrayListOf<String>()
            }else {
                appPreference.savedCryptoCurrencyIds?.split(",") as ArrayList<String>
            }
        }
        return CryptoCurrenciesListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CryptoCurrenciesListViewHolder, position: Int) {
        holder.bindItems(cryptoCurrencies!![position],position)
    }

    override fun getItemCount(): Int {
        return cryptoCurrencies!!.size
    }
}
