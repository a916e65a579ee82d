/*
 * Drives a home-screen widget whose RemoteViews show either a currency list fed by
 * CurrencyWidgetService or an upgrade prompt, depending on the stored subscription flag. Taps on
 * list rows, the refresh text and the upgrade text all return to this provider as broadcasts whose
 * action names the control. onReceive opens LandingPageActivity for row and upgrade taps. A
 * refresh re-runs the update, which also tells the list to reload its data.
 */
package com.teldavex.converter.liverate.exchange.WidgetUtils.CurrencyWidget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RemoteViews

import com.teldavex.converter.liverate.exchange.LandingPage.Activity.LandingPageActivity
import com.teldavex.converter.liverate.exchange.R
import com.teldavex.converter.liverate.exchange.Utils.AppPreference
import com.safedk.android.utils.Logger

/**
 * Implementation of App Widget functionality.
 */
class CurrencyAppWidgetProvider : AppWidgetProvider() {

    /**
     * These action strings are used both to build the click broadcasts and to match them in
     * onReceive, so changing one here changes both sides.
     */
    private val myOnClickCurrencyItem = "CURRENCY_ITEM"
    private val myOnclickRefreshButton = "CURRENCY_REFRESH"
    private val myOnclickCurrencyUpgradeAppButton = "CURRENCY_UPGRADE_APP"
    lateinit var  appPreference:AppPreference

    /**
     * The framework passes the ids of this provider's widgets that are due for an update, and each
     * id is rebuilt on its own. appWidgetIds must be non-null.
     */
    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        for (appWidgetId in appWidgetIds!!) {
            Log.e("WIDGET-->","OnUpdate")
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    private fun updateAppWidget(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetId: Int) {
        Log.e("WIDGET-->","UpdateAppWidget")
        // Preferences are created again from the given context on every update, so a refresh reads
        // the current subscription state.
        appPreference = AppPreference(context!!)
        val intentService = Intent(context, CurrencyWidgetService::class.java)
        intentService.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        // Intent equality ignores extras, so the intent is also written into the data URI. This
        // makes the adapter intents of different widgets distinct.
        intentService.data = Uri.parse(intentService.toUri(Intent.URI_INTENT_SCHEME))
        val views = RemoteViews(context.packageName, R.layout.currency_app_widget)
        // Subscribers see the list and others see only the upgrade text. The adapter and the click
        // handlers below are attached in both cases.
        if (appPreference.isSubscribed()){
            views.setViewVisibility(R.id.currency_widget_LV,View.VISIBLE)
            views.setViewVisibility(R.id.currency_upgrade_app_TV,View.GONE)
        }else{
            views.setViewVisibility(R.id.currency_widget_LV,View.GONE)
            views.setViewVisibility(R.id.currency_upgrade_app_TV,View.VISIBLE)
        }
        views.setRemoteAdapter(R.id.currency_widget_LV, intentService)
        views.setPendingIntentTemplate(R.id.currency_widget_LV, getPendingSelfIntent(context, myOnClickCurrencyItem, appWidgetId))
        views.setOnClickPendingIntent(R.id.widget_Refresh_Tv, getPendingSelfIntent(context, myOnclickRefreshButton, appWidgetId))
        views.setOnClickPendingIntent(R.id.currency_upgrade_app_TV, getPendingSelfIntent(context, myOnclickCurrencyUpgradeAppButton, appWidgetId))
        // This makes the framework call the factory's onDataSetChanged, which reloads the stored
        // currencies before the views are pushed.
        appWidgetManager!!.notifyAppWidgetViewDataChanged(appWidgetId, R.id.currency_widget_LV)
        appWidgetManager.updateAppWidget(appWidgetId, views)

    }

    private fun getPendingSelfIntent(context: Context, action: String, appWidgetId: Int): PendingIntent {
        Log.e("WIDGET-->", "getPendingSelfIntent")
        val intent = Intent(context, CurrencyAppWidgetProvider::class.java)
        intent.action = action
        // The action (also carried in this URI) and the widget id as request code keep the
        // PendingIntents apart. FLAG_UPDATE_CURRENT replaces the extras of an existing match.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
        val mgr = AppWidgetManager.getInstance(context)
        when {
            // Row taps and upgrade taps are handled the same way: both open the landing page.
            myOnClickCurrencyItem == intent!!.action ||myOnclickCurrencyUpgradeAppButton == intent.action   -> {
                Log.e("WIDGET-->", "myOnClickCurrencyItem")
                val i =Intent(context, LandingPageActivity::class.java)
                // The two flags are separate bits, so adding them gives the same value as
                // combining them with or. NEW_TASK is needed because a receiver context has no
                // activity task of its own.
                i.flags=Intent.FLAG_ACTIVITY_CLEAR_TASK+Intent.FLAG_ACTIVITY_NEW_TASK
                Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
                context!!.startActivity(i)

            }
            myOnclickRefreshButton == intent.action -> {
                Log.e("WIDGET-->", "myOnclickRefreshButton")
                // The widget id comes from the extra set in getPendingSelfIntent. When that extra
                // is absent, it falls back to INVALID_APPWIDGET_ID.
                updateAppWidget(context,mgr,intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,AppWidgetManager.INVALID_APPWIDGET_ID))
            }
        }
    }
}
