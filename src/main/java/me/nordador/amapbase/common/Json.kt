/*
 * One shared Gson turns any value into JSON text; null gives the text null.
 */
package me.nordador.amapbase.common

import com.google.gson.Gson

val gson = Gson()

/** The JSON of this value's fields (a call's argument map gives its entries), for gson to read back as an options class. */
fun Any?.toFieldJson(): String = gson.toJson(this)
