// Stand-in for AndEngine's RatioResolutionPolicy: made with a width and height; nothing is drawn, so it keeps neither.
package org.andengine.engine.options.resolutionpolicy;

public class RatioResolutionPolicy {

	public RatioResolutionPolicy(float pWidth, float pHeight) {
	}
}
