/*
 * Shows the STUN test screen. Each tap of the test button shows the progress bar, clears the
 * previous result and starts the test work on the IO dispatcher in the activity's lifecycle scope.
 */
package io.nekohasekai.sagernet.ui

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.databinding.LayoutStunBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.StunTestCoroutine

/**
 * The STUN test: asks the server the user typed which address this device is mapped to.
 */
class StunActivity : AppCompatActivity() {

    /**
     * Nullable so that onDestroy can drop the views; the click listener uses the local copy
     * instead.
     */
    var binding: LayoutStunBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = LayoutStunBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        setTitle(R.string.stun_test)
        binding.stunTest.setOnClickListener {
            binding.progress.visibility = View.VISIBLE
            binding.resultText.text = ""
            lifecycleScope.launch(Dispatchers.IO) { StunTestCoroutine(this@StunActivity) }
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
}
