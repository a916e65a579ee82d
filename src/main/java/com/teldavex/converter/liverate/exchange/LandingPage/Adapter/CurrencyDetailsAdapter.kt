/*
 * Shows one RecyclerView row per entry in the currency list, matching each entry by code to a rate
 * in the envelope's innermost cube list. When a view holder is created, the adapter makes sure a
 * base currency is saved in preferences, falling back to USD with quantity "1", and reads it back
 * as the model every row uses. Binding a row converts the saved base amount through that row's
 * rate and shows a flag drawable named after the lowercased code. Rows 0 to 2 feed a widget list
 * that is written back to preferences on every matched bind, and onCreateViewHolder must run first
 * because it sets the lateinit fields that binding reads.
 */
package com.teldavex.converter.liverate.exchange.LandingPage.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldavex.converter.liverate.exchange.ChooseCurrency.Model.BaseCurrencyModel
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CubeItem
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyItem
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyPOJO
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.WidgetUtils.CurrencyWidget.CurrencyWidgetModel
import com.teldavex.converter.liverate.exchange.databinding.CurrencyDetailListItemBinding
import com.google.gson.Gson

import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Locale

class CurrencyDetailsAdapter(
    var currencyDetail: CurrencyPOJO,
    val context: Context,
    val currency: List<CurrencyItem?>
) :
    RecyclerView.Adapter<CurrencyDetailsAdapter.CurrencyListViewHolder>() {
    lateinit var appPreference: AppPreference
    lateinit var baseCurrencyModel: BaseCurrencyModel
    /**
     * Overwritten on each matched bind, so it holds the model of the row bound most recently.
     */
    lateinit var currencyWidgetModel: CurrencyWidgetModel
    /**
     * Shared by all holders and persisted whole from bindItems, with at most one entry per
     * currency code.
     */
    var widgetCurrencyList: ArrayList<CurrencyWidgetModel> = ArrayList()

    inner class CurrencyListViewHolder(var itemBinding: CurrencyDetailListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        fun bindItems(data: List<CubeItem?>, position: Int, currencyName: List<CurrencyItem?>) {
            // Linear scan for the first rate with this row's code; with no match, the row's texts
            // and image are left as they were.
            for (i in data.indices) {
                if (data[i]!!.currency.equals(currencyName[position]!!.code)) {
                    // "try" is a reserved word and can't be used as a drawable name
                    if (currencyName[position]!!.code!!.lowercase(Locale.ROOT) == "try") {
                        setImage("try_img")
                    } else {
                        setImage(currencyName[position]!!.code!!.lowercase(Locale.ROOT))
                    }

                    currencyWidgetModel = CurrencyWidgetModel(
                        currencyName[position]!!.symbol,
                        currencyName[position]!!.code,
                        currencyName[position]!!.name,
                        data[i]!!.rate
                    )
                    // Only the first three rows feed the widget list, in row order. A row bound
                    // again replaces its entry, and a row before it without a rate leaves no gap.
                    if (position <= 2) {
                        val index = widgetCurrencyList.indexOfFirst { it.code == currencyWidgetModel.code }
                        if (index >= 0) widgetCurrencyList[index] = currencyWidgetModel
                        else widgetCurrencyList.add(minOf(position, widgetCurrencyList.size), currencyWidgetModel)
                    }
                    appPreference.widgetCurrencyList = widgetCurrencyList
                    itemBinding.currencyCodeTv.text = currencyName[position]!!.code
                    itemBinding.countryName.text = currencyName[position]!!.name
                    // Base amount is quantity times stored base rate, e.g. "1" × "1.1" = 1.1.
                    val baseCurrency =
                        (baseCurrencyModel.baseCurrencyQuantity)!!.toDouble() * (baseCurrencyModel.baseCurrencyRate)!!.toDouble()
                    // Divides by the row's rate: 1.1 / 0.85 ≈ 1.294, shown as "1.29" followed by
                    // the base code.
                    val euroCurrency = baseCurrency / data[i]!!.rate!!.toDouble()
                    // "#.##" keeps at most two decimals and drops trailing zeros, so 1.5 shows as
                    // "1.5".
                    val df = DecimalFormat("#.##")
                    df.roundingMode = RoundingMode.HALF_DOWN
                    itemBinding.currencyRate.text =
                        df.format(euroCurrency) + " " + baseCurrencyModel.baseCurrencyCode
                    break
                }
            }
        }

        private fun setImage(imageName: String?) {
            // Looks up a drawable by name at runtime and yields 0 when none has that name.
            val id: Int = context.resources
                .getIdentifier(imageName, "drawable", context.packageName)
            itemBinding.countryFlagImv.setImageResource(id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CurrencyListViewHolder {
        val itemBinding = CurrencyDetailListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        // Recreated for every new holder, so the base-currency check below runs each time.
        appPreference = AppPreference(context)

        // With no base currency saved yet, default to USD
        if (appPreference.baseCurrencyObject.equals("")) {
            // Stops the outer scan once USD has been saved from the first matching rate entry.
            var found = false
            for (i in currency.indices) {
                if (currency[i]?.code.equals("USD")) {
                    for (j in currencyDetail.gesmesEnvelope!!.cube!!.cube!!.cube!!.indices) {
                        if (currencyDetail.gesmesEnvelope!!.cube!!.cube!!.cube!![j]?.currency.equals(
                                "USD"
                            )
                        ) {
                            appPreference.baseCurrencyObject = Gson().toJson(
                                BaseCurrencyModel(
                                    currencyDetail.gesmesEnvelope!!.cube!!.cube!!.cube!![j]?.rate,
                                    currency[i]!!.code,
                                    currency[i]!!.symbol,
                                    "1"
                                )
                            )
                            // The USD default stores quantity "1" and also sets the base-in-dollar
                            // preference to "1".
                            appPreference.baseCurrencyInDollar = "1"
                            found = true
                            break
                        }
                    }
                    if (found) {
                        break
                    }
                }
            }

        }
        // Parsed again for each new holder, so holders created after a base change pick up the new
        // model.
        baseCurrencyModel = Gson().fromJson(
            appPreference.baseCurrencyObject,
            BaseCurrencyModel::class.java
        )
        return CurrencyListViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: CurrencyListViewHolder, position: Int) {
        holder.bindItems(
            currencyDetail.gesmesEnvelope!!.cube!!.cube!!.cube!!,
            position,
            currency
        )
    }

    override fun getItemCount(): Int {
        // Row count follows the currency list, not the rate list, so currencies without a rate
        // still get rows.
        return currency.size
    }
}
