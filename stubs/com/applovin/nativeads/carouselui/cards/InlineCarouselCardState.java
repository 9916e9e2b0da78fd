/*
 * Stand-in for the AppLovin SDK's InlineCarouselCardState. The real AppLovin SDK is not part of
 * this repository: this is an empty state object handed to the card media view.
 */
package com.applovin.nativeads.carouselui.cards;

public class InlineCarouselCardState {
}
