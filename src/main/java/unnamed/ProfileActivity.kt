/*
 * Parses the pasted text on the IO dispatcher and creates a profile in the current group for each
 * link that parses. It then reports the count on the main thread. The screen closes only when
 * something was imported.
 */
package unnamed

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import io.nekohasekai.sagernet.database.ProfileManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Imports profiles: the share links pasted here are added to the current group.
 */
class ProfileActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.layout_profile)
        setTitle(R.string.import_profile)
        val input = findViewById<EditText>(R.id.profile_links)
        findViewById<Button>(R.id.profile_import).setOnClickListener {
            // The text is read on the main thread before the coroutine starts.
            val text = input.text.toString()
            lifecycleScope.launch {
                val profiles = withContext(Dispatchers.IO) {
                    // An empty name leaves each link's own name unchanged. Lines that fail to
                    // parse are dropped, so three links with one bad one give two profiles.
                    val beans = ConfigParser.parseProxies(text, "").orEmpty()
                    beans.map { ProfileManager.createProfile(DataStore.currentGroupId(), it) }
                }
                if (profiles.isEmpty()) {
                    Toast.makeText(this@ProfileActivity, R.string.batch_empty, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(this@ProfileActivity, getString(R.string.imported_profiles, profiles.size), Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        }
    }
}
