package unnamed

import android.os.Bundle
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import io.nekohasekai.sagernet.R

/**
 * A screen of MainActivity: it shares the activity's toolbar and adds its own menu to it.
 */
open class ToolbarFragment(@LayoutRes layout: Int) : Fragment(layout) {

    /**
     * The toolbar is looked up on every read. requireActivity throws IllegalStateException when
     * the fragment is not attached.
     */
    val toolbar: Toolbar get() = requireActivity().findViewById(R.id.toolbar)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, the fragment's options menu callbacks are not invoked.
        setHasOptionsMenu(true)
    }
}

typealias BaseFragment = ToolbarFragment
