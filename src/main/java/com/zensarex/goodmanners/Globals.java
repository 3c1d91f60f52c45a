/*
 * Application subclass that holds state shared by every activity: the current manner key and the
 * map from manner keys to Stories. onCreate stores the instance in a static field, so getInstance
 * and getContext return it, and both return null before that runs.
 */
package com.zensarex.goodmanners;

import android.app.Application;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class Globals extends Application{
	
	private String MannerName;
	private Map<String,Stories> stories= new HashMap<String,Stories>();
	    private static Globals instance;
	    
	      public String getMannerName() {
	          return MannerName;
	      }

	      public void setMannerName(String mannerName) {
	    	  MannerName = mannerName;
	      }

	      public static Globals getInstance() {
	          return instance;
	      }

	      public static Context getContext() {
	          return instance;
	      }

	      @Override
	      public void onCreate() {
	          instance = this;
	          super.onCreate();
	      }

		public Map<String, Stories> getStories() {
			return stories;
		}

		public void setStories(Map<String, Stories> stories) {
			this.stories = stories;
		}
}
