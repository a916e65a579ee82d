/*
 * Shows each crypto currency as a list row with its symbol, name, 24-hour change and price in both
 * BTC and USD. The adapter reads rows from the list it was given and binds them through an inner
 * view holder. The holder needs the AppPreference created in onCreateViewHolder and the stored
 * Bitcoin rate to price each coin in BTC.
 */
package com.teldavex.converter.liverate.exchange.CryptoCurrency.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldavex.converter.liverate.exchange.CryptoCurrencies.Model.CryptoItems
import com.teldavex.converter.liverate.exchange.R
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.databinding.CryptoCurrencyListItemBinding

class CryptoCurrencyAdapter(var cryptoCurrency: List<CryptoItems>, val context: Context) :
    RecyclerView.Adapter<CryptoCurrencyAdapter.CryptoCurrencyViewHolder>() {
    lateinit var appPreference: AppPreference

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CryptoCurrencyViewHolder {
        val itemBinding = CryptoCurrencyListItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Set each time a view holder is created; bindItems reads it, and RecyclerView creates a
        // holder before binding it, so it is initialized by then.
        appPreference = AppPreference(context)
        return CryptoCurrencyViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CryptoCurrencyViewHolder, position: Int) {
        holder.bindItems(cryptoCurrency.get(position), position)
    }

    override fun getItemCount(): Int {
        return cryptoCurrency.size
    }

    inner class CryptoCurrencyViewHolder(var itemBinding: CryptoCurrencyListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItems(data: CryptoItems, position: Int) {
            itemBinding.cryptoCurrencyName1.setText(data.symbol)
            itemBinding.cryptoCurrencyName2.setText(data.name)
            // A null change throws here and a non-numeric one throws NumberFormatException. For
            // example, "1.23456" formats to "1.23" and shows as "1.23%". Formatting follows the
            // default locale.
            val changePercent = data.changePercent24Hr!!.toDouble()
            var number =
                String.format("%.2f", changePercent)
            itemBinding.cryptoCurrencyMarket1.setText("$number%")
            // Price expressed in BTC
            itemBinding.cryptoCurrencyRate1.setText(
                String.format(
                    "%.7f", data.priceUsd!!.toDouble()
                            / appPreference.bitcoinRate!!.toDouble()
                )
            )
            // Example: priceUsd "3000" with bitcoinRate "60000" shows 0.0500000 in the BTC field
            // above and "$3000.0000000" here.
            itemBinding.cryptoCurrencyRate2.setText(
                String.format("%.7f", data.priceUsd.toDouble())
                    .let { number2 -> "$" + number2 }
            )
            // A change of exactly zero falls to the red branch.
            if (changePercent > 0) {
                itemBinding.cryptoCurrencyMarket1.setBackgroundColor(context.getColor(R.color.green))
            } else {
                itemBinding.cryptoCurrencyMarket1.setBackgroundColor(context.getColor(R.color.red))
            }
        }
    }
}
