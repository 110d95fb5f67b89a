/*
 * Shows the privacy policy page at ConsentTracker.Default's URL in a WebView with JavaScript on.
 * The toolbar's up arrow acts like the back button.
 */
package de.elnonix.consent

import android.annotation.SuppressLint
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import de.elnonix.consent.databinding.ActivityConsentDataPolicyBinding

class ConsentDataPolicyActivity : AppCompatActivity() {

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityConsentDataPolicyBinding.inflate(layoutInflater)
        setSupportActionBar(binding.toolbar)

        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
        }

        // Sends the up arrow to onBackPressed so that it behaves exactly like system back.
        binding.toolbar.setNavigationOnClickListener { onBackPressed() }

        binding.policyWebView.run {
            with(settings) {
                javaScriptEnabled = true
            }
            // A plain WebViewClient keeps links that are followed inside this WebView instead of
            // handing them to another app.
            webViewClient = WebViewClient()
            ConsentTracker.Default.privacyPolicyUrl
                .run(::loadUrl)
        }
        setContentView(binding.root)
    }
}
