/*
 * Immutable holder pairing a NavGraph with a String key and any value.
 */
package app.valvovan.android.navigation.graphs

import androidx.navigation.NavGraph

data class NavigateUpData(
    val backStackNavGraph: NavGraph,
    val key: String,
    val value: Any
)
