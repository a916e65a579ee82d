package com.teldavex.converter.liverate.exchange.ChooseCurrency.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.teldavex.converter.liverate.exchange.ChooseCurrency.Model.BaseCurrencyModel
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CubeItem
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyItem
import com.teldavex.converter.liverate.exchange.LandingPage.Model.CurrencyPOJO
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.teldavex.converter.liverate.exchange.databinding.ChooseCurrencyListItemBinding
import com.google.gson.Gson

import java.util.Locale

// Adapter for displaying a list of currencies with selectable base currency
class ChooseCurrencyDetailsAdapter(
    var currencyDetail: CurrencyPOJO, // Data model containing currency rates
    val context: Context, // Application context for resources and preferences
    val currency: List<CurrencyItem> // List of currency details
) : RecyclerView.Adapter<ChooseCurrencyDetailsAdapter.ChooseCurrencyListViewHolder>() {

    // Preferences to store base currency details
    lateinit var appPreference: AppPreference
    lateinit var baseCurrencyModel: BaseCurrencyModel

    // Initialize ViewHolder by inflating the item layout
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseCurrencyListViewHolder {
        val binding = ChooseCurrencyListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        appPreference = AppPreference(context) // Access preferences for base currency
        // Re-read each time a holder is created. Every holder shares this one field, and bindItems
        // reads it.
        baseCurrencyModel = Gson().fromJson(appPreference.baseCurrencyObject, BaseCurrencyModel::class.java)
        return ChooseCurrencyListViewHolder(binding) // Return the ViewHolder instance
    }

    // Bind data to the ViewHolder at a specific position
    override fun onBindViewHolder(holder: ChooseCurrencyListViewHolder, position: Int) {
        // Every row gets the whole rate list and finds its own code inside it. A null at any level
        // throws here.
        val cubeItem = currencyDetail
            .gesmesEnvelope!!.cube!!.cube!!.cube!!
        holder.bindItems(cubeItem, position, currency) // Bind currency data
    }

    // Return the size of the currency list
    override fun getItemCount(): Int {
        // The row count follows the currency list, not the rate list.
        return currency.size
    }

    // ViewHolder for individual currency list items
    inner class ChooseCurrencyListViewHolder(var itemBinding: ChooseCurrencyListItemBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        // Bind currency data to UI elements
        fun bindItems(data: List<CubeItem>, i: Int, currencyName: List<CurrencyItem>) {
            // Find the matching currency and set its UI representation
            for (p in data.indices) {
                // Codes must match exactly, including case.
                if (data[p].currency.equals(currencyName[i].code, ignoreCase = false)) {
                    // Android resource names must be valid Java identifiers and "try" is a
                    // keyword, so this flag drawable uses a different name.
                    if (currencyName[i].code!!.lowercase(Locale.ROOT) == "try") {
                        setImage("try_img") // Set country flag image
                    } else {
                        setImage(currencyName[i].code!!.lowercase(Locale.ROOT)) // Set country flag image
                    }
                    itemBinding.currencyCodeTv.text = currencyName[i].code // Set currency code
                    itemBinding.countryName.text =
                        currencyName[i].symbol + " - " + currencyName[i].name // Set symbol and name
                    break
                }

            }
            // Show or hide the selection icon for the base currency
            if (baseCurrencyModel.baseCurrencyCode.equals(currencyName[i].code, ignoreCase = false)) {
                itemBinding.currencySelectedImv.visibility = View.VISIBLE // Highlight selected currency
            } else {
                itemBinding.currencySelectedImv.visibility = View.GONE // Hide otherwise
            }

            // Handle click event to update the base currency
            itemBinding.mainLl.setOnClickListener {
                // The stored base, with any quantity typed since the holders were created.
                baseCurrencyModel = Gson().fromJson(appPreference.baseCurrencyObject, BaseCurrencyModel::class.java)
                for (x in data.indices) {
                    if (data[x].currency.equals(currencyName[i].code, ignoreCase = false)) {
                        // This divides the stored base rate by the chosen row's rate. For example,
                        // "1.1" / "1.35" is stored as "0.8148148148148148".
                        appPreference.baseCurrencyInDollar =
                            (baseCurrencyModel.baseCurrencyRate!!
                                .toDouble() / data[x].rate!!.toDouble()).toString() // Update base currency value

                        // The new rate, code and symbol replace the old ones, and the previous
                        // quantity is kept.
                        baseCurrencyModel = BaseCurrencyModel(
                            data[x].rate, currencyName[i].code, currencyName[i].symbol,
                            baseCurrencyModel.baseCurrencyQuantity
                        )
                        appPreference.baseCurrencyObject = Gson().toJson(baseCurrencyModel) // Store updated base currency details
                    }
                }
                // Rebinds every row so each selection icon is checked again against
                // baseCurrencyModel.
                notifyDataSetChanged() // Refresh the list
            }
        }

        // Set the flag image for the corresponding currency
        private fun setImage(lowercase: String) {
            // Returns 0 when no drawable has this name.
            val resId = context.resources.getIdentifier(
                lowercase,
                "drawable", context.packageName
            ) // Get resource ID for the flag
            itemBinding.countryFlagImv.setImageResource(resId) // Set the image

        }
    }
}
