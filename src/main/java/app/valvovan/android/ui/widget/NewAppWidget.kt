/*
 * Does the same as the themed widgets but uses the new_app_widget layout and adds EXTRA_ID to the
 * open-app intent. onReceive first lets the base class dispatch the system's widget broadcasts, so
 * update requests still reach onUpdate, then logs when an intent carries the widget-click action.
 * Two more builders make a broadcast back to this provider and a second activity intent on request
 * code 3.
 */
package app.valvovan.android.ui.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.valvovan.android.AppData
import app.valvovan.android.MainActivity
import app.valvovan.android.R
import app.valvovan.android.dj.providePrefService
import app.valvovan.android.util.logI

/**
 * Implementation of App Widget functionality.
 */
class NewAppWidget : AppWidgetProvider() {

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray
    ) {
        // There may be multiple widgets active, so update all of them
        for (appWidgetId in appWidgetIds) {
            updateAppWidget(context, appWidgetManager, appWidgetId)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)

        // The intent must be non-null here, because !! throws otherwise; a null action compares
        // false and nothing is logged.
        if (intent!!.action.equals("app.valvovan.android.ui.widget.action.ACTION_WIDGET_CLICK")) {
            logI("NewAppWidget Open tıklandı")
        }

    }

    override fun onEnabled(context: Context) {
        // Enter relevant functionality for when the first widget is created
    }

    override fun onDisabled(context: Context) {
        // Enter relevant functionality for when the last widget is disabled
    }

    fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // Falls back to the stored settings only when AppData holds none, and any null link in the
        // chain leaves the title null.
        val widgetTitle = (AppData.settingModel ?: providePrefService(context).settingModel)?.localizations?.app?.widgetTitle

        val views = RemoteViews(context.packageName, R.layout.new_app_widget)
        views.setTextViewText(R.id.appwidget_text, widgetTitle)


        views.setOnClickPendingIntent(
            R.id.mainRl, getPendingOpenApp(
                context, "app.valvovan.android.ui.widget.action.ACTION_WIDGET_CLICK"
            )
        )

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun getPendingSelfIntent(context: Context, action: String): PendingIntent {
        // javaClass addresses the broadcast to this provider class itself, so it would arrive back
        // through onReceive.
        val intent = Intent(context, javaClass)
        intent.action = action
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_MUTABLE)
    }

    private fun getPendingOpenApp(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.action = action
        // Each tap delivers EXTRA_ID = "test" to MainActivity together with the click action.
        intent.putExtra("EXTRA_ID", "test")
        return PendingIntent.getActivity(
            context, 2, intent,
            PendingIntent.FLAG_MUTABLE
        )
    }

    private fun getMicPending(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("EXTRA_ID", "test")
        intent.action = action
        // Request code 3 keeps this intent apart from the open-app one on code 2, and
        // FLAG_UPDATE_CURRENT replaces the extras of an existing match with these.
        return PendingIntent.getActivity(
            context,
            3, intent,
            PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }
}
