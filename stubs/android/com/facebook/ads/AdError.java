package com.facebook.ads;

/** Stand-in for the Facebook ads error. */
public class AdError {
}
