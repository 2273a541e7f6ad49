/*
 * Stand-in for the old AdMob ad request, which no registry serves. It holds nothing.
 */
package com.google.ads;

public class AdRequest {
}
