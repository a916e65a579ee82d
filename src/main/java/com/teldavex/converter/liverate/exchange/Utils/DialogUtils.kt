/*
 * Builds the app's dialogs and returns them without showing them, so the caller decides when they
 * appear. The progress dialog has a transparent background and can't be cancelled, and
 * BaseAppCompatActivity uses it. The upgrade dialog's three buttons start a subscription, restore
 * purchases, or just close. Each button closes the dialog after its action.
 */
package com.teldavex.converter.liverate.exchange.Utils

import android.app.Dialog
import android.content.Context
import android.util.Log
import android.widget.TextView

import com.teldavex.converter.liverate.exchange.R

class DialogUtils {
    private var instance: DialogUtils? = null


    /**
     * Creates the instance field on this object's first call and returns it afterwards.
     */
    fun getInstance(): DialogUtils? {
        if (instance == null) {
            instance = DialogUtils()
        }
        return instance
    }


    fun createProgressDialog(mContext: Context?): Dialog {
        // A null context throws here because of the !! operator.
        val dialog = Dialog(mContext!!)
        dialog.setContentView(R.layout.dialog_progressbar)
        dialog.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        // Back presses and outside touches can't close it; only hideProgress dismisses it.
        dialog.setCancelable(false)
        return dialog
    }

    /**
     * Subscription dialog box
     *
     */

    fun upGradeAppShowDialog(context: Context?): Dialog{
        val upgradeAppDialog = Dialog(context!!)
        upgradeAppDialog.setContentView(R.layout.dialog_upgrade)

        // The dialog closes only through one of its three buttons.
        upgradeAppDialog.setCancelable(false)

        val btnUpgrade: TextView = upgradeAppDialog.findViewById(R.id.upgrade_tv)
        val cancelButton: TextView = upgradeAppDialog.findViewById(R.id.cancel_tv)
        val btnRestore: TextView = upgradeAppDialog.findViewById(R.id.restore_tv)

        btnUpgrade.setOnClickListener {
            Log.e("CURRENCY_APPLICATION--> DialogUtils--> ", "btnUpgrade")
            // Starts the billing connection through a SubscriptionActivity built with the same
            // context, then dismisses without waiting for a result.
            SubscriptionActivity(context).initConnection(context)
            upgradeAppDialog.dismiss()
        }
        cancelButton.setOnClickListener {
            Log.e("CURRENCY_APPLICATION--> DialogUtils--> ", "cancelButton")
            upgradeAppDialog.dismiss()
        }
        btnRestore.setOnClickListener {
            Log.e("CURRENCY_APPLICATION--> DialogUtils--> ", "btnRestore")
            // Restores purchases the same way, again dismissing right away.
            SubscriptionActivity(context).restorePurchase(context)
            upgradeAppDialog.dismiss()
        }

        return upgradeAppDialog
    }

}
