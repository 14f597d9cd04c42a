// Stand-in for AndEngine's RenderOptions: keeps the two flags set on it; nothing is rendered.
package org.andengine.engine.options;

public class RenderOptions {
	private boolean mDithering;
	private boolean mMultiSampling;

	public void setDithering(boolean pDithering) {
		mDithering = pDithering;
	}

	public boolean isDithering() {
		return mDithering;
	}

	public void setMultiSampling(boolean pMultiSampling) {
		mMultiSampling = pMultiSampling;
	}

	public boolean isMultiSampling() {
		return mMultiSampling;
	}
}
