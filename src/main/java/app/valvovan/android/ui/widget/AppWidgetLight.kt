/*
 * Fills every light-themed home screen widget with the localized widget title and a tap action
 * that opens MainActivity. onUpdate hands each widget id to updateAppWidget, which builds
 * RemoteViews from widget_light, sets the title and attaches the PendingIntent from
 * getPendingOpenApp, then pushes the views to the manager.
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

/**
 * Implementation of App Widget functionality.
 */
class AppWidgetLight : AppWidgetProvider() {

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

    private fun updateAppWidget(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int
    ) {
        // In-memory settings from AppData win, and the stored copy from the pref service is read
        // only when that is null; a null anywhere in the chain leaves the label text null.
        val widgetTitle = (AppData.settingModel ?: providePrefService(context).settingModel)?.localizations?.app?.widgetTitle
        val views = RemoteViews(context.packageName, R.layout.widget_light)
        views.setTextViewText(R.id.appwidget_text, widgetTitle)


        views.setOnClickPendingIntent(
            R.id.mainRl, getPendingOpenApp(
                context, "app.valvovan.android.ui.widget.action.ACTION_WIDGET_CLICK"
            )
        )

        // Instruct the widget manager to update the widget
        appWidgetManager.updateAppWidget(appWidgetId, views)
    }

    private fun getPendingOpenApp(context: Context, action: String): PendingIntent {
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.action = action
        // Every widget builds an equal intent with request code 2, so all instances share one
        // PendingIntent record.
        return PendingIntent.getActivity(
            context, 2, intent,
            PendingIntent.FLAG_MUTABLE
        )
    }
}
