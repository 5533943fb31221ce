package com.google.android.gms.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/** Stand-in for the Google sign-in button: a plain button with its word. */
public class SignInButton extends Button {
    /**
     * A Button here; the library's SignInButton is a FrameLayout.
     */
    public SignInButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Sign in with Google");
    }
}
