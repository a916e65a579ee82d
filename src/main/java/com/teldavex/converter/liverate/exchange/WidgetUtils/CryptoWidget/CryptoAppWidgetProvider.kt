/*
 * Drives the home-screen crypto widget. onUpdate rebuilds each widget id through updateAppWidget.
 * That method shows either the rate list or an upgrade prompt depending on the stored subscribed
 * flag, binds the list to CryptoWidgetService, and wires three click actions as broadcasts back to
 * this provider. onReceive turns those broadcasts into opening LandingPageActivity or rebuilding
 * one widget, which makes the list reload its stored data.
 */
package com.teldavex.converter.liverate.exchange.WidgetUtils.CryptoWidget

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
class CryptoAppWidgetProvider : AppWidgetProvider() {

    /**
     * Recreated from the context on every updateAppWidget call; it is read only there.
     */
    lateinit var appPreference: AppPreference

    /**
     * Custom broadcast actions that the pending intents send back here and that onReceive matches
     * on.
     */
    private val myOnClickCryptoIntent = "CRYPTOCURRENCY_INTENT"
    private val myOnClickCryptoRefresh = "CRYPTO_REFRESH"
    private val myOnclickCryptoUpgradeAppButton="CRYPTO_UPGRADE_APP"

    override fun onUpdate(
        context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?
    ) {

        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // There may be multiple widgets active, so update all of them

        for (appWidgetID in appWidgetIds!!) {
            Log.e("WIDGET-->", "onUpdate")
            // Each id gets its own RemoteViews, adapter intent and pending intents.
            updateAppWidget(context!!, appWidgetManager!!, appWidgetID)
        }
    }

    private fun updateAppWidget(
        context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int
    ) {

        Log.e("WIDGET-->", "updateAppWidget")

        appPreference = AppPreference(context)


        val cryptoRemoteAdapter: Intent = Intent(context, CryptoWidgetService::class.java).apply {
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)

            // Encoding the intent, extras included, into its data makes each widget id's intent
            // distinct under Intent.filterEquals, which ignores extras; without this, widgets
            // could share one list factory.
            data = Uri.parse(toUri(Intent.URI_INTENT_SCHEME))
        }

        val cryptoViews = RemoteViews(context.packageName, R.layout.crypto_app_widget)


        // The adapter and click intents are bound in both cases; only the visibility of the list
        // and of the prompt changes.
        if (appPreference.isSubscribed()){
            cryptoViews.setViewVisibility(R.id.crypto_widget_LV,View.VISIBLE)
            cryptoViews.setViewVisibility(R.id.crypto_upgrade_app_TV,View.GONE)
        }
        else{
            cryptoViews.setViewVisibility(R.id.crypto_widget_LV,View.GONE)
            cryptoViews.setViewVisibility(R.id.crypto_upgrade_app_TV,View.VISIBLE)
        }

        cryptoViews.setRemoteAdapter(R.id.crypto_widget_LV, cryptoRemoteAdapter)
        // The template that each row's fill-in intent from the list factory is merged into when a
        // row is tapped.
        cryptoViews.setPendingIntentTemplate(
            R.id.crypto_widget_LV,
            getPendingSelfIntent(context, myOnClickCryptoIntent, appWidgetId)
        )
        cryptoViews.setOnClickPendingIntent(
            R.id.crypto_widget_Refresh_Tv,
            getPendingSelfIntent(context, myOnClickCryptoRefresh, appWidgetId)
        )

        cryptoViews.setOnClickPendingIntent(
            R.id.crypto_upgrade_app_TV,
            getPendingSelfIntent(context, myOnclickCryptoUpgradeAppButton, appWidgetId)
        )


        // Notifying makes the factory's onDataSetChanged reload the list from preferences, and
        // then the rebuilt views are pushed to the widget.
        appWidgetManager.notifyAppWidgetViewDataChanged(appWidgetId, R.id.crypto_widget_LV)
        appWidgetManager.updateAppWidget(appWidgetId, cryptoViews)
    }

    private fun getPendingSelfIntent(context: Context, action: String, appWidgetId:Int): PendingIntent {

        Log.e("WIDGET-->", "getPendingSelfIntent")

        val intent = Intent(context, CryptoAppWidgetProvider::class.java)
        intent.action = action

        // Unique data plus the widget id as request code keeps each widget's pending intents
        // separate; FLAG_UPDATE_CURRENT replaces the extras of a matching existing one.
        intent.data = Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME))

        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)


        return PendingIntent.getBroadcast(
            context,
            appWidgetId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {

        // super handles the standard widget broadcasts, such as update, by calling onUpdate; the
        // custom actions fall through to the when below, and unknown actions are ignored.
        super.onReceive(context, intent)

        val mgr = AppWidgetManager.getInstance(context)

        when (intent!!.action) {
            myOnClickCryptoIntent -> {
                Log.e("WIDGET-->", "myOnClickCryptoIntent")


                val launchNewActivity = Intent(context, LandingPageActivity::class.java)
                launchNewActivity.putExtra("isFromCrypto",true)
                // NEW_TASK is needed to start an activity from a receiver's context, and
                // CLEAR_TASK removes whatever activities the app's task already held.
                launchNewActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                safedk_Context_startActivity(context!!, launchNewActivity)

            }


            // The upgrade prompt opens the same screen with the same extra as a row tap.
            myOnclickCryptoUpgradeAppButton-> {
            Log.e("WIDGET-->", "myOnClickCryptoIntent")

            val launchNewActivity = Intent(context, LandingPageActivity::class.java)
            launchNewActivity.putExtra("isFromCrypto",true)
            launchNewActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            safedk_Context_startActivity(context!!, launchNewActivity)

        }

            myOnClickCryptoRefresh -> {
                Log.e("WIDGET-->", "myOnClickCryptoRefresh")
                // Falls back to INVALID_APPWIDGET_ID when the broadcast carries no id.
                val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                 // Rebuilding triggers the notify step, so the rows are re-read from stored
                 // preferences; nothing is fetched here.
                 updateAppWidget(context!!,mgr,appWidgetId)

            }
        }
    }

    companion object {
        // Logs the call, then starts the activity unless the intent is null
        @JvmStatic
        fun safedk_Context_startActivity(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }
}
