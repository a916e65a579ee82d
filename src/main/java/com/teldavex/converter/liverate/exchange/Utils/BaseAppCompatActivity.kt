/*
 * Base activity that owns one progress dialog, created the first time it is needed. showProgress
 * and hideProgress wrap background work, and any exception in either is logged, not thrown.
 */
package com.teldavex.converter.liverate.exchange.Utils

import android.app.Dialog
import android.content.Context

import androidx.appcompat.app.AppCompatActivity

open class BaseAppCompatActivity : AppCompatActivity()
{
    /**
     * Built on the first showProgress and reused afterwards, so it stays bound to the first
     * context passed in.
     */
    private var pdProgress: Dialog? = null

    fun showProgress(mActivity: Context)
    {
        try {
            if (pdProgress == null) {
                pdProgress = DialogUtils().getInstance()?.createProgressDialog(mActivity)
            }
            pdProgress!!.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    fun hideProgress()
    {
        try{
            if(pdProgress != null) {
                // Dismisses only a showing dialog, so extra hideProgress calls do nothing.
                if (pdProgress!!.isShowing) {
                    pdProgress!!.dismiss()
                }
            }

        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
