/*
 * Declares an empty class with no fields or methods.
 */
package com.vellatra;

public class EndViewer {

}
