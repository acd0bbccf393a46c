package com.galrotro.android.utilities

import java.net.URLEncoder

/**
 * [value] encoded for a URL's query or path (UTF-8); null gives an empty string.
 */
fun urlEncode(value: String?): String = if (value == null) "" else URLEncoder.encode(value, "UTF-8")
