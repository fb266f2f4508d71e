package com.bumptech.glide.manager;

/**
 * A support-library fragment that holds a request manager.
 */
public final class v_2 {
}
