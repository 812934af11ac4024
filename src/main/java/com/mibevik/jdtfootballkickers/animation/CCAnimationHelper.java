/*
 * Builds a cocos2d frame animation from numbered image files, one texture per frame. It keeps the
 * frames, name and delay so animation() can build another animation from the same frames.
 * animationWithFile must run first, or animation() passes null values.
 */
package com.mibevik.jdtfootballkickers.animation;

import java.util.ArrayList;

import org.cocos2d.nodes.CCAnimation;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSpriteFrame;
import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;
import org.cocos2d.types.CGPoint;
import org.cocos2d.types.CGRect;
import org.cocos2d.types.CGSize;

public class CCAnimationHelper extends CCNode {
	/**
	 * Replaced on each animationWithFile call, so animation() always reflects the most recent
	 * call.
	 */
	private ArrayList<CCSpriteFrame> _frames;
	private String _realName;
	private float _realDelay;
	
	public CCAnimationHelper(){}
	
	public CCAnimation animationWithFile(String name, int frameCount, float delay){
		_frames = new ArrayList<CCSpriteFrame>(frameCount);
		String file;

		// Files are numbered from 1. For example, name "run" with frameCount 3 loads run1.png,
		// run2.png and run3.png, while frameCount 0 yields an animation with no frames.
		for(int i=1;i<=frameCount;i++){
			file = String.format("%s%d.png", name, i);
			CCTexture2D texture = CCTextureCache.sharedTextureCache().addImage(file);
			
			CGSize texSize = texture.getContentSize();
			CGRect texRect = CGRect.make(0, 0, texSize.width, texSize.height);
			// Each frame covers its whole texture with a zero offset.
			CCSpriteFrame frame = CCSpriteFrame.frame(texture, texRect, CGPoint.make(0, 0));
			_frames.add(frame);
		}
		
		_realName = name;
		_realDelay = delay;
		
		return CCAnimation.animation(name, delay, _frames);
	}
	
	public CCAnimation animation(){
		
		return CCAnimation.animation(_realName, _realDelay, _frames);
	}
	
	
}
