/*
 * Wraps CCProgressTimer with a factory that builds a preset bar from a leftRight code. Only code 1
 * is recognised; any other value returns null. changePercent clamps the value at zero, stores it
 * and applies it, and getPercent returns the stored value.
 */
package com.mibevik.jdtfootballkickers.custom;

import org.cocos2d.actions.CCProgressTimer;
import org.cocos2d.types.CGPoint;

public class ProgressBar extends CCProgressTimer {
	private float _percentage;
	
	protected ProgressBar(String filename) {
		super(filename);

	}
	
	 
	 public static ProgressBar initProgressBar(int leftRight){
		 ProgressBar pb = null;
		 
		 switch(leftRight){
		 case 1:
			 pb = new ProgressBar("Image/MainSence/ProgressBar/gas.png");
			 pb.setType(2);
			 pb.changePercent(0);
			 /*
			  * set the anchor
			  */
			 pb.setAnchorPoint(CGPoint.make(0, 0));
			 break;
		 }
		 return pb;
	 }
	 
	 public void changePercent(float percent){
		 _percentage = percent;
		 //reset the percentage to zero if it's negative
		 if(_percentage < 0 ) _percentage = 0;
		 
		 setPercentage(_percentage);
	 }
	 
	 public float getPercent(){
		 return _percentage;
	 }

}
