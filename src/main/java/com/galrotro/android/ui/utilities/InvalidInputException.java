/*
 * Checked exception for rejected input, with an optional detail message.
 */
package com.galrotro.android.ui.utilities;

public class InvalidInputException extends Exception {
  public InvalidInputException() {
  }

  public InvalidInputException(final String detailMessage) {
    super(detailMessage);
  }
}
