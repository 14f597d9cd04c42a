// Stand-in for AndEngine's RenderOptions: takes the two flags set on it; nothing is rendered, so it keeps neither.
package org.andengine.engine.options;

public class RenderOptions {

	public void setDithering(boolean pDithering) {
	}

	public void setMultiSampling(boolean pMultiSampling) {
	}
}
