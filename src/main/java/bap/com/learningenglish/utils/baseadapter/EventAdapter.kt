/*
 * Declares an empty marker type for the callback object that adapters pass into each item's
 * binding.
 */
package bap.com.learningenglish.utils.baseadapter

interface EventAdapter
