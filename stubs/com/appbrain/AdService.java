/*
 * Stand-in for the AppBrain ad SDK's ad service handle: the menu only keeps it.
 */
package com.appbrain;

public interface AdService {
}
