// Stand-in for zyyoona7 WheelView (not served by Maven Central): only what this app calls.
package com.zyyoona7.wheel;

/** An item that supplies the text a WheelView shows for it. */
public interface IWheelEntity {
    String getWheelText();
}
