/*
 * Has a single method, so the test supplies registrars as lambdas that return a component list.
 */
package com.google.firebase.components;

import java.util.List;

/**
 * Supplies components to a {@link n}.
 */
public interface j {
  List<e<?>> getComponents();
}
