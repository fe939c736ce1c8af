package bap.com.learningenglish.feature

import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

/**
 * The dialog shown by showProgressDialog and dismissed by hideProgressDialog: a spinning
 * progress bar.
 */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return ProgressBar(context)
    }

    companion object {
        fun newInstance() = ProgressDialogFragment()
    }
}
