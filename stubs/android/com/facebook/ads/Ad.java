package com.facebook.ads;

/** Stand-in for the Facebook ads type handed to listeners. */
public interface Ad {
}
