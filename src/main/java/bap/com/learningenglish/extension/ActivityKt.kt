/*
 * Shows and hides the app's dialog fragments from an AppCompatActivity. Each show function builds
 * one transaction. It removes any fragment already registered under the dialog's class-name tag
 * and adds the transaction to the back stack. DialogFragment.show then commits that transaction
 * with a new instance, so an earlier copy is replaced rather than stacked. Hiding finds the
 * progress dialog by the same tag.
 */
package bap.com.learningenglish.extension

import android.support.v4.app.DialogFragment
import android.support.v7.app.AppCompatActivity
import bap.com.learningenglish.feature.ProgressDialogFragment
import bap.com.learningenglish.feature.translate.SetupTranslateDialogFragment
import bap.com.learningenglish.feature.translate.TranslateDialogFragment

/**
 * Displays a progress dialog.
 */
fun AppCompatActivity.showProgressDialog(isCancelable: Boolean = false) {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    // The simple class name serves as the tag, so showProgressDialog and hideProgressDialog must
    // keep using the same expression to find each other's fragment.
    val fragment = supportFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.simpleName)
    fragment?.apply {
        fragmentTransaction.remove(this)
    }
    fragmentTransaction.addToBackStack(null)
    ProgressDialogFragment.newInstance().apply {
        this.isCancelable = isCancelable
        this.show(fragmentTransaction, ProgressDialogFragment::class.java.simpleName)
    }
}

/**
 * Hides the progress dialog.
 */
fun AppCompatActivity.hideProgressDialog() {
    // Does nothing when no fragment has the tag, and the showsDialog check keeps it from
    // dismissing a fragment that is not acting as a dialog.
    val dialogFragment = supportFragmentManager.findFragmentByTag(ProgressDialogFragment::class.java.simpleName) as DialogFragment?
    dialogFragment?.apply {
        if (showsDialog) dismiss()
    }
}

/**
 * Displays the setup translate dialog fragment.
 */
fun AppCompatActivity.showSetupGoogleTranslateDialogFragment() {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    val fragment = supportFragmentManager.findFragmentByTag(SetupTranslateDialogFragment::class.java.simpleName)
    fragment?.apply {
        fragmentTransaction.remove(this)
    }
    fragmentTransaction.addToBackStack(null)
    SetupTranslateDialogFragment.newInstance().apply {
        this.isCancelable = true
        this.show(fragmentTransaction, SetupTranslateDialogFragment::class.java.simpleName)
    }
}

/**
 * Displays a translate dialog fragment.
 */
fun AppCompatActivity.showTranslateDialogFragment(currentLanguage: String = "vi", textForTranslate: String = "") {
    val fragmentTransaction = supportFragmentManager.beginTransaction()
    val fragment = supportFragmentManager.findFragmentByTag(TranslateDialogFragment::class.java.simpleName)
    fragment?.apply {
        fragmentTransaction.remove(this)
    }
    fragmentTransaction.addToBackStack(null)
    // The defaults "vi" and an empty string are passed on unless the caller supplies its own
    // values.
    TranslateDialogFragment.newInstance(currentLanguage, textForTranslate).apply {
        this.isCancelable = true
        this.show(fragmentTransaction, TranslateDialogFragment::class.java.simpleName)
    }
}
