/*
 * Routes Spinner selections to a lambda through an OnItemSelectedListener whose onNothingSelected
 * does nothing.
 */
package bap.com.learningenglish.extension

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

/**
 * on item selected.
 */
fun Spinner.onItemSelected(onItemSelected: (AdapterView<*>, View?, Int, Long) -> Unit) {
    // Assigning the property replaces any listener set earlier, including one from an earlier call
    // to this function.
    this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
                adapterView: AdapterView<*>,
                view: View?,
                position: Int,
                id: Long
        ) {
            return onItemSelected(adapterView, view, position, id)
        }

        override fun onNothingSelected(adapterView: AdapterView<*>) {

        }
    }
}
