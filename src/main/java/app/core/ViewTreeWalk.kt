package app.core

import android.view.View
import android.view.ViewGroup

/** Iterates the views that its [nextStep] walk yields. */
class ViewSequenceIterator : Iterator<View> {
    var nextStep: ViewTreeWalk? = null

    override fun hasNext(): Boolean = nextStep!!.pending.isNotEmpty()

    override fun next(): View = nextStep!!.advance()
}

/** Walks the root and then every descendant, depth first, for the [receiver] iterator. */
class ViewTreeWalk(root: View, var receiver: ViewSequenceIterator) {
    val pending = ArrayDeque(listOf(root))

    fun advance(): View {
        val view = pending.removeLast()
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) pending.add(view.getChildAt(i))
        return view
    }
}

class ContainerListenerHolder {
    val listeners = ArrayList<Any>()
}
