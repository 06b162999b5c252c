/*
 * Declares no methods, so implementing it adds no obligations.
 */
package com.meldevex.android.controls;

public interface ControlMarker {

}
