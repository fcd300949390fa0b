/*
 * Declares an empty interface with no members, usable only as a type marker.
 */
package com.galrator.customviews;

public interface CustomViewMarker {}
