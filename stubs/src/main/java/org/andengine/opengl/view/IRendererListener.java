// Stand-in for AndEngine's IRendererListener: the type the wallpaper engine is made with; nothing is
// rendered, so it is never called.
package org.andengine.opengl.view;

public interface IRendererListener {
}
