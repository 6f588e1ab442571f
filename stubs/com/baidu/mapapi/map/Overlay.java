// Stand-in for the Baidu map SDK's Overlay: something shown on the map.
package com.baidu.mapapi.map;

/**
 * Empty here, while the SDK's Overlay has remove and visibility methods.
 */
public abstract class Overlay {
}
