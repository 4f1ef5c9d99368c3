// Stand-in for SVGAPlayer's SVGAVideoEntity (not served): nothing is ever decoded into one.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    SVGAVideoEntity() {
    }
}
