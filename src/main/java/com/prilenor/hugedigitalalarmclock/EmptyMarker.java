/*
 * Declares an empty final class with no members or behavior.
 */
package com.prilenor.hugedigitalalarmclock;

public final class EmptyMarker {}
