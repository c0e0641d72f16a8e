/*
 * Named group of LogicModel items; selected defaults to false and can be changed later.
 */
package app.valvovan.android.network.models

data class Category(
    val title: String,
    val logics: List<LogicModel>,
    var selected: Boolean = false
)
