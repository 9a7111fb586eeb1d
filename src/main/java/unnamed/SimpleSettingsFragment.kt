/*
 * A settings screen with a single switch for anonymous mode. When the view is created, the switch
 * starts on if the anonymous table is empty and off otherwise. updateSwitchState then sets the
 * switch's label and colours. Toggling the switch updates the visuals at once and calls
 * AnonymousModeManager.setEnabled in a coroutine tied to the fragment's lifecycle.
 */
package unnamed

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import io.nekohasekai.sagernet.R
import io.nekohasekai.sagernet.database.SagerDatabase
import kotlinx.coroutines.launch

/**
 * 简洁设置页面
 * 只包含一个匿名化开关
 */
class SimpleSettingsFragment : BaseFragment(R.layout.layout_simple_settings) {

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Assigned in onViewCreated, so updateSwitchState must not be called before the view exists.
     */
    lateinit var switchView: SwitchCompat

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.anonymous_mode)

        switchView = view.findViewById(R.id.anonymous_mode_switch)

        // anonymous 表为空时开关为开启状态
        val isOn = SagerDatabase.anonymousDao
            .getAll()
            .isEmpty()
        // The initial state is set before the listener is attached, so loading the screen does not
        // call setEnabled.
        switchView.isChecked = isOn
        updateSwitchState(isOn)

        switchView.setOnCheckedChangeListener { _, checked ->
            updateSwitchState(checked)
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the call is cancelled if the fragment's lifecycle
                // ends first.
                AnonymousModeManager.setEnabled(checked)
            }
        }
    }

    fun updateSwitchState(on: Boolean) {
        val labelRes = if (on) R.string.state_on else R.string.state_off
        switchView.setText(labelRes)

        // 使用不同颜色增强直观性
        try {
            // requireContext throws when the fragment is not attached, and the catch below then
            // leaves the current tints unchanged.
            val onColor = if (on) {
                ContextCompat.getColor(requireContext(), android.R.color.holo_green_dark)
            } else {
                ContextCompat.getColor(requireContext(), android.R.color.darker_gray)
            }
            val trackColor = if (on) {
                ContextCompat.getColor(requireContext(), android.R.color.holo_green_light)
            } else {
                ContextCompat.getColor(requireContext(), android.R.color.tertiary_text_light)
            }

            switchView.thumbTintList = ColorStateList.valueOf(onColor)
            switchView.trackTintList = ColorStateList.valueOf(trackColor)
        } catch (e: Exception) {
            // 颜色设置失败时使用默认颜色
            e.message
        }
    }

}
