package moe.matsuri.nb4a.ui

import android.content.Context
import android.text.InputType
import android.view.ViewGroup
import android.widget.EditText
import androidx.preference.EditTextPreference
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.DataStore
import unnamed.UrlTestIntervalListener

/**
 * The URL that latency tests fetch. Its dialog has a number field beside the URL, which
 * UrlTestIntervalListener stores when the URL is set.
 */
class UrlTestPreference(context: Context) : EditTextPreference(context) {

    @JvmField
    var editText: EditText? = null

    init {
        key = "testUrl"
        setTitle(R.string.url_test)
        // The stored test URL is the default when nothing is stored under "testUrl".
        setDefaultValue(DataStore.testUrl)
        summaryProvider = SimpleSummaryProvider.getInstance()
        onPreferenceChangeListener = UrlTestIntervalListener(this)
        // Runs on every bind of the dialog, adding a new number field beside the URL each time.
        setOnBindEditTextListener { urlText ->
            val number = EditText(context)
            number.inputType = InputType.TYPE_CLASS_NUMBER
            // Shows the stored interval each time the dialog opens.
            number.setText(DataStore.urlTestInterval.toString())
            (urlText.parent as ViewGroup).addView(number)
            // Replaced on every bind, so it refers to the field of the dialog now open.
            editText = number
        }
    }
}
