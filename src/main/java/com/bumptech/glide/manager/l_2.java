package com.bumptech.glide.manager;

/**
 * A fragment that holds a request manager.
 */
public final class l_2 {
}
