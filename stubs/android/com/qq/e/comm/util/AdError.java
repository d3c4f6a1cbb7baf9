// Plain stand-in for the ad SDK (not served).
package com.qq.e.comm.util;

/**
 * Empty here, while the SDK's AdError carries an error code and message.
 */
public class AdError {
}
