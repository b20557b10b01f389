/*
 * Unchecked exception carrying only a message; the test expects it when a required dependency has
 * no provider.
 */
package com.google.firebase.components;

/**
 * Thrown when a required dependency of a component has no provider.
 */
public class w extends RuntimeException {
  public w(String message) {
    super(message);
  }
}
