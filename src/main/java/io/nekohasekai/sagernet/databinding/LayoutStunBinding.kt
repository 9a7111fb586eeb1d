package io.nekohasekai.sagernet.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import io.nekohasekai.sagernet.R

/**
 * The views of the STUN test screen (layout_stun).
 */
class LayoutStunBinding(val root: View) {
    val serverInput: EditText = root.findViewById(R.id.serverInput)
    val stunTest: Button = root.findViewById(R.id.stunTest)
    val progress: View = root.findViewById(R.id.progress)
    val resultText: TextView = root.findViewById(R.id.resultText)

    companion object {
        fun inflate(inflater: LayoutInflater) = LayoutStunBinding(inflater.inflate(R.layout.layout_stun, null, false))
    }
}
