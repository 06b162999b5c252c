// Stands in for the Google Maps v1 add-on class com.google.android.maps.Overlay (no registry serves
// the add-on); it draws nothing. Only the members the app calls.
package com.google.android.maps;

/** Something a MapView shows over the map. */
public abstract class Overlay {
}
