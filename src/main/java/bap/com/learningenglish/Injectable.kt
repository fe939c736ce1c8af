package bap.com.learningenglish

/**
 * Marks a fragment that MainApplication injects when it is created.
 */
interface Injectable
