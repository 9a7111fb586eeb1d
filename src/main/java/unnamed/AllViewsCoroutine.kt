/*
 * Lazily yields a view followed by all its descendants in depth-first pre-order, recursing through
 * a nested sequence for each child.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import kotlin.sequences.SequenceScope

internal suspend fun SequenceScope<View>.AllViewsCoroutine(
        view: View
) {
        yield(view)

        if (view is ViewGroup) {
            yieldAll(view.children.flatMap {
                sequence { AllViewsCoroutine(it) }
            })
        }
}
