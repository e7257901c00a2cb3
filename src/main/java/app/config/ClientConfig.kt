package app.config

import org.json.JSONObject

/** The payment screen's client configuration as its route hands it over ("params", a JSON object). */
fun parseClientConfig(json: String): JSONObject = JSONObject(json)
