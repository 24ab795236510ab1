package com.lge.android.flexlib;

/** Marks the flexlib's activities; it declares nothing. */
public interface FlexInterface {
}
