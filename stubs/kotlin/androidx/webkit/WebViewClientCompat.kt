/* Stand-in for androidx.webkit's WebViewClientCompat (not served here): the plain WebViewClient. */
package androidx.webkit

import android.webkit.WebViewClient

/**
 * Lacks androidx.webkit's WebResourceErrorCompat and SafeBrowsingResponseCompat callback
 * overloads.
 */
open class WebViewClientCompat : WebViewClient()
