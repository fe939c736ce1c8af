package com.facebook.ads;

/**
 * Stand-in for Facebook Audience Network's AdError (not the real SDK): a message only.
 */
public class AdError {

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
