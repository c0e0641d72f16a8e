/*
 * Reports whether a string parses as JSON by trying org.json's object parser and then its array
 * parser; null, or text both parsers reject, gives false.
 */
package app.valvovan.android.util

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ControlUtil {
    companion object {
        fun isJSONValid(model: String?): Boolean {
            if (model == null) {
                return false
            }

            try {
                JSONObject(model)
            } catch (ex: JSONException) {
                // e.g. in case JSONArray is valid as well...
                try {
                    // For example, "[1,2]" fails JSONObject but passes here.
                    JSONArray(model)
                } catch (ex1: JSONException) {
                    return false
                }

            }

            return true
        }
    }
}
